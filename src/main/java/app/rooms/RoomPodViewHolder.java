/*
 * Shows one bingo room pod and keeps it current. bind wraps the RoomData in a
 * BingoSchedulePodModel and gives the pod view that model plus a play listener for its game token.
 * It also records the room id and loads the pod image. While attached, the holder is registered
 * with the rooms provider. When the provider calls onRoomsUpdated, the holder looks its room up
 * again by the stored id and refreshes either the countdown alone or the whole layout.
 */
package app.rooms;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.lambdas.ClickDispatcher;
import app.ui.binding.BingoRoomBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.components.rooms.RoomData;
import com.calbeza.component.components.rooms.RoomsGameWrapper;

public final class RoomPodViewHolder extends RecyclerView.ViewHolder implements RoomsUpdateListener {
    private final BingoRoomBinding binding;
    private int roomId;

    public RoomPodViewHolder(BingoRoomBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // -1 marks a holder that has not yet been bound to a room.
        this.roomId = -1;
    }

    private final View.OnClickListener getPlayBtnOnClickListener(String gameToken) {
        return new ClickDispatcher(gameToken, 18);
    }

    // Opens the game for the token, falling back to a rooms wrapper when the dictionary has none
    private static final void getPlayBtnOnClickListener$lambda_1(String gameToken, View view) {
        GameDictionary gameDictionaryFromToken = AppDepComponent.getComponentDep().getGamesDictionaryProvider().getGameDictionaryFromToken(gameToken);
        if (gameDictionaryFromToken == null) {
            gameDictionaryFromToken = new RoomsGameWrapper(gameToken);
        }
        gameDictionaryFromToken.setStartsImmediately(false);
        AppDepComponent.getComponentDep().getOrchestratorInterface().getGamePlayManagerInterface().presentGame(gameDictionaryFromToken, false);
        AppDepComponent.getComponentDep().getAnalyticsHandler().tagGame(AnalyticsTags.Events.PLAY_BUTTON_TAPPED.getTag(), gameDictionaryFromToken);
    }

    private final RoomsProvider getRoomsProvider() {
        RoomsProvider roomsProvider = AppDepComponent.getComponentDep().getRoomsProvider();
        return roomsProvider;
    }

    public static void onPlayButtonClick(String gameToken, View view) {
        getPlayBtnOnClickListener$lambda_1(gameToken, view);
    }

    private final void updateLayout(BingoSchedulePodModel data) {
        // The click listener is rebuilt on every layout update, so it always uses the current
        // model's game token.
        this.binding.roomPodItem.setRoomViewModel(data, getPlayBtnOnClickListener(data.getGameToken()));
        // Stored so onRoomsUpdated can fetch fresh data for this pod later.
        this.roomId = data.getRoomId();
        data.loadPodImage(this.binding.roomPodItem.getRoomsPodImageView());
    }

    public final void bind(RoomData roomData) {
        updateLayout(new BingoSchedulePodModel(roomData));
    }

    public final BingoRoomBinding getBinding() {
        return this.binding;
    }

    public void onAttached$component_release() {
        getRoomsProvider().onAttached(this);
    }

    public void onDetached$component_release() {
        getRoomsProvider().onDetached(this);
    }

    @Override
    public void onRoomsUpdated(boolean countdownOnly) {
        // The room is looked up again on each update rather than kept, so the pod shows the
        // provider's latest data; a null result leaves the pod as it is.
        RoomData roomDataForId = getRoomsProvider().getRoomDataForId(this.roomId);
        if (roomDataForId != null) {
            BingoSchedulePodModel bingoSchedulePodModel = new BingoSchedulePodModel(roomDataForId);
            // A countdown-only update changes just the countdown text and gradient, skipping the
            // listener rebuild and image reload that updateLayout does.
            if (countdownOnly) {
                getBinding().roomPodItem.updateCountdownText(bingoSchedulePodModel.getNextGameStart(), bingoSchedulePodModel.shouldShowCountdownGradient());
            } else {
                updateLayout(bingoSchedulePodModel);
            }
        }
    }
}
