/*
 * Holds the header row of the bingo rooms list. bind puts the given adapter on a horizontal
 * RecyclerView of room pods, sets the header play button's listener and hides the sorting group.
 * The static click entries forward to private handlers. The play handler builds a rooms game
 * wrapper with the lobby token and presents it. The sort handler flips the sort button's selected
 * state, then restyles its chevron and text colour to match.
 */
package app.rooms;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DisplayAdapter;
import app.lambdas.ClickDispatcher;
import app.listeners.PlayButtonListener;
import app.resources2.ColorResources;
import app.resources2.DrawableIds;
import app.ui.binding.BingoRoomsBinding;
import app.ui.binding.BingoRoomsHeaderBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.components.rooms.RoomsGameWrapper;

public final class PlayBingoHeaderViewHolder extends RecyclerView.ViewHolder {
    private final BingoRoomsBinding binding;

    public PlayBingoHeaderViewHolder(BingoRoomsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Needs the holder so the handler can reach its binding; the view itself is ignored.
     */
    public static void onSortButtonClick(PlayBingoHeaderViewHolder holder, View view) {
        sortBtnOnClickListener$lambda_5(holder, view);
    }

    public static void onPlayButtonClick(View view) {
        playBtnOnClickListener$lambda_3(view);
    }

    private final void initHeader(BingoRoomsHeaderBinding header) {
        header.sortingGroup.setVisibility(8);
    }

    private final View.OnClickListener playBtnOnClickListener() {
        return PlayButtonListener.HEADER_PLAY;
    }

    // Opens the lobby game without starting it straight away
    private static final void playBtnOnClickListener$lambda_3(View view) {
        // A new wrapper is built on each tap, so no game state carries over between taps.
        GameDictionary dictionary = new RoomsGameWrapper();
        dictionary.setGameToken(PragmaticBingoHelper.Companion.getLobbyGameToken());
        dictionary.setStartsImmediately(false);
        AppDepComponent.getComponentDep().getOrchestratorInterface().getGamePlayManagerInterface().presentGame(dictionary, false);
    }

    private final void setSortBtnDrawableEnd(AppCompatButton appCompatButton) {
        // Only the end drawable is set, and 0 on the other three sides means no drawable. A
        // selected button shows the plain chevron, an unselected one the white chevron.
        appCompatButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                appCompatButton.isSelected() ? DrawableIds.ic_dropdown_chevron : DrawableIds.ic_dropdown_chevron_white, 0);
    }

    private final void setSortBtnTextColor(AppCompatButton appCompatButton) {
        // Follows the same selection rule as the chevron: green text when selected, white when
        // not.
        int colorRes = appCompatButton.isSelected() ? ColorResources.Green28FFBB : ColorResources.WhiteFF;
        appCompatButton.setTextColor(appCompatButton.getContext().getColor(colorRes));
    }

    private final View.OnClickListener sortBtnOnClickListener() {
        return new ClickDispatcher(this, 20);
    }

    // Toggles the sort button and restyles it for its new state
    private static final void sortBtnOnClickListener$lambda_5(PlayBingoHeaderViewHolder this$0, View view) {
        AppCompatButton appCompatButton = this$0.binding.playBingoHeader.sortSpinnerButton;
        // The flip must come first, because both styling helpers read isSelected to choose the new
        // look.
        appCompatButton.setSelected(!appCompatButton.isSelected());
        this$0.setSortBtnDrawableEnd(appCompatButton);
        this$0.setSortBtnTextColor(appCompatButton);
    }

    @SuppressLint({"SetTextI18n"})
    public final void bind(DisplayAdapter roomAdapter) {
        // Orientation 0 is horizontal and not reversed, so the room pods scroll sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.itemView.getContext(), 0, false);
        BingoRoomsBinding bingoRoomsBinding = this.binding;
        RecyclerView recyclerView = bingoRoomsBinding.roomsPodRecyclerView;
        recyclerView.setAdapter(roomAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        BingoRoomsHeaderBinding bingoRoomsHeaderBinding = bingoRoomsBinding.playBingoHeader;
        bingoRoomsHeaderBinding.headerPlayButton.setOnClickListener(playBtnOnClickListener());
        // 8 is View.GONE, so the sorting controls take no space.
        bingoRoomsHeaderBinding.sortingGroup.setVisibility(8);
        initHeader(bingoRoomsHeaderBinding);
    }

    public final BingoRoomsBinding getBinding() {
        return this.binding;
    }
}
