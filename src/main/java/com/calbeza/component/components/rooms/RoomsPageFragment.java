/*
 * Shows the bingo rooms list as a grid and swaps it for an error message when room data cannot be
 * loaded. The constructor builds an adapter that reads the room list from the shared RoomsProvider
 * each time it asks for its data, and onViewCreated then sets up the grid, the header's play
 * button and any error the poller already reports. Room update and failure events arrive through
 * the event bus subscription, are queued, and are applied later in uiReadyToBeUpdated. Both the
 * recycler setup and the update handling depend on recyclerAdapter, which the constructor assigns.
 */
package com.calbeza.component.components.rooms;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;
import app.adapter.DataSetProvider;
import app.adapter.DisplayAdapter;
import app.adapter.DisplayableItem;
import app.base.BaseFragment;
import app.ui.binding.BingoRoomsHeaderBinding;
import app.ui.binding.RoomsPageBinding;
import app.navigation.FragmentSwitcher;
import app.navigation.UiEvent;
import app.resources2.ColorResources;
import app.resources2.DimenRes;
import app.resources2.DrawableIds;
import app.resources2.IntegerRes;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.rooms.PragmaticBingoHelper;
import app.rooms.RoomPodAdapter;
import app.rooms.RoomsProvider;
import app.transitions.FragmentTransitions;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.adapter_framework.ViewHolderType;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_SelectBottomNavItem;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.greenrobot.eventbus.Subscribe;

public final class RoomsPageFragment extends BaseFragment<RoomsPageBinding> implements FragmentSwitcher {

    /**
     * Built once in the constructor and reused by every grid setup, so item notifications always
     * target the adapter attached to the recycler.
     */
    private DisplayAdapter recyclerAdapter;
    /**
     * Read from an integer resource in initView; it must be set before initRecyclerView, because
     * the grid layout manager takes its span count from it.
     */
    private int columns;

    public static final Companion Companion = new Companion(null);
    private static final String TAG = RoomsPageFragment.class.getCanonicalName();

    @Override
    public FragmentTransaction getShowFragmentTransaction(FragmentTransaction ft) {
        ft.setTransition(FragmentTransitions.DEFAULT);
        ft.replace(ViewIds.homeScreenChildContainer, this, TAG);
        return ft;
    }

    @Override
    public RoomsPageBinding injectLayout(LayoutInflater inflater, ViewGroup container) {
        RoomsPageBinding inflate = RoomsPageBinding.inflate(inflater, container, false);
        return inflate;
    }

    /**
     * Opens the lobby game: a RoomsGameWrapper gets the lobby token, is marked not to start
     * immediately, and is passed to the game play manager.
     */
    private static final void onPlayButtonClick(View v) {
        GameDictionary gameDictionary = new RoomsGameWrapper();
        gameDictionary.setGameToken(PragmaticBingoHelper.Companion.getLobbyGameToken());
        gameDictionary.setStartsImmediately(false);

        AppDepComponent.getComponentDep().getOrchestratorInterface()
                .getGamePlayManagerInterface()
                .presentGame(gameDictionary, false);
    }

    /**
     * The selected state is flipped first because both setters below read isSelected to choose
     * green with ic_dropdown_chevron, or white with ic_dropdown_chevron_white.
     */
    private static final void onSortButtonClick(RoomsPageFragment this$0, View it) {
        AppCompatButton sortBtn = ((RoomsPageBinding)this$0.getBinding()).roomsPageSortHeader.sortSpinnerButton;
        sortBtn.setSelected(!sortBtn.isSelected());
        this$0.setSortBtnDrawableEnd(sortBtn);
        this$0.setSortBtnTextColor(sortBtn);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_RoomsDataUpdated event) {
        addToUIEventQueue(event);
    }

    @Override
    public void onPause() {
        if (PragmaticBingoHelper.Companion.isBingoAppEnabled()) {
            new UIEventMessage_RoomsData<>(UIEventMessageType.ROOMS_UI_PAUSED);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (PragmaticBingoHelper.Companion.isBingoAppEnabled()) {
            new UIEventMessage_RoomsData<>(UIEventMessageType.ROOMS_UI_RESUMED);
        }
        super.onResume();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private final void initView() {
        // Columns are read first because getGridLayoutManager uses them; checkForError runs last
        // so a stored poller error can hide the grid and header set up before it.
        columns = getResources().getInteger(IntegerRes.rooms_page_row_pods_number);
        initRecyclerView();
        initRoomsHeader();
        checkForError();
    }

    private final void checkForError() {
        // An error reported before this view existed is shown at once; only the exact string
        // "unsupported_currency" picks the currency message, and any other non-null value gets the
        // generic one.
        String error = getRoomsProvider().getRoomsPollerError();
        if (error != null) {
            boolean isUnsupportedCurrency = "unsupported_currency".equals(error);
            handleRoomsDataError(isUnsupportedCurrency);
        }
    }

    private final void initRoomsHeader() {
        BingoRoomsHeaderBinding binding = ((RoomsPageBinding)getBinding()).roomsPageSortHeader;

        binding.headerPlayButton.setOnClickListener(playBtnOnClickListener());

        // Only the play button is wired; the sorting controls stay hidden.
        binding.sortingGroup.setVisibility(View.GONE);
    }

    private final void initRecyclerView() {
        // A new layout manager and spacing decoration are created on every call.
        GridLayoutManager roomsPageGridMngr = getGridLayoutManager();
        RecyclerView.ItemDecoration spacingDecor = getGridSpacingDecor();
        
        RecyclerView roomsPageGridRecycler = ((RoomsPageBinding)getBinding()).roomsPageGridRecycler;

        roomsPageGridRecycler.setAdapter(recyclerAdapter);
        roomsPageGridRecycler.removeItemDecoration(spacingDecor);
        roomsPageGridRecycler.addItemDecoration(spacingDecor);
        roomsPageGridRecycler.setLayoutManager(roomsPageGridMngr);
        recyclerAdapter.notifyDataSetChanged();
    }

    private final GridLayoutManager getGridLayoutManager() {
        return new GridLayoutManager(getContext(), columns, RecyclerView.VERTICAL, false) {
            // Keeps the default focus result unless the adapter holds exactly one item and the
            // direction is 2 (View.FOCUS_FORWARD); then the focused view's FOCUS_DOWN neighbour is
            // used if one exists.
            public View onInterceptFocusSearch(View focused, int direction) {
                View next = super.onInterceptFocusSearch(focused, direction);

                boolean ifOnlyOneverticalRowItem = recyclerAdapter.getItemCount() == 1; // only when a single item exists
                if(ifOnlyOneverticalRowItem && direction == 2) {
                    View below = focused.focusSearch(View.FOCUS_DOWN);
                    if (below != null) {
                        next = below;
                    }
                }
                return next;
            }
        };
    }

    private final RecyclerView.ItemDecoration getGridSpacingDecor() {
        return new RecyclerView.ItemDecoration() {
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item gets the pod margin above and below; only the item whose position
                // equals the list size minus one gets the bottom navigation height as its bottom
                // inset, so other items in a multi-column last row keep the normal margin.
                int pos = parent.getChildAdapterPosition(view);
                outRect.top = parent.getResources().getDimensionPixelSize(DimenRes.rooms_pod_info_item_margin);
                outRect.bottom = parent.getResources().getDimensionPixelSize(DimenRes.rooms_pod_info_item_margin);

                if (pos == getRoomsProvider().getRoomDataList().size() - 1) {
                    outRect.bottom = parent.getResources().getDimensionPixelSize(DimenRes.rooms_page_bottom_navigation_height);
                }
            }
        };
    }

    private final RoomsProvider getRoomsProvider() {
        RoomsProvider roomsProvider = AppDepComponent.getComponentDep().getRoomsProvider();
        return roomsProvider;
    }

    @Override
    public void uiReadyToBeUpdated() {
        // Drains every queued event in order: data updates and failures are handled here, and any
        // other type goes to the one-argument overload.
        while(hasUIEvents()) {
            UiEvent event = getUiEvent();
            UIEventMessageType eventType = event.getUIEventType();
            if (eventType == UIEventMessageType.ROOMS_DATA_UPDATED
            ) {
                int removedCount = ((UIEventMessage_RoomsDataUpdated) event).removedCount();
                handleRoomsDataUpdated(removedCount);
                continue;
            }
            if (eventType == UIEventMessageType.ROOMS_DATA_FAILURE
            ) {
                // Failure events are cast to the same update message class and read for the
                // currency flag.
                boolean isUnsupportedCurrencyError = ((UIEventMessage_RoomsDataUpdated) event).getIsUnsupportedCurrencyError();
                handleRoomsDataError(isUnsupportedCurrencyError);
                continue;
            }
            uiReadyToBeUpdated(event);
        }
    }

    private final void handleRoomsDataUpdated(int removedCount) {

        // Any update clears a shown error first, so a recovery after a failure brings the grid and
        // header back.
        removeError();

        if (removedCount > 0) {
            // The count is taken before the removals are announced, and one removal at position 0
            // is sent per removed item, then a change for each counted position; for example,
            // removedCount 2 with a count of 5 gives two removals at 0 and changes at 0 through 4.
            // A count of zero or less falls back to a full refresh.
            int dataCount = recyclerAdapter.getItemCount();
            for (int i = 0; i < removedCount; i++) {
                recyclerAdapter.notifyItemRemoved(0);
            }
            for (int i = 0; i < dataCount; i++) {
                recyclerAdapter.notifyItemChanged(i);
            }
        } else {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    private final void handleRoomsDataError(boolean isUnsupportedCurrencyError) {
        String title, description;
        // The currency flag picks the title and description pair; any other failure shows the
        // not-available and back-shortly texts.
        if (isUnsupportedCurrencyError) {
            title = getString(StringResources.rooms_currency_not_supported);
            description = getString(StringResources.rooms_restrictions_apply);
        } else {
            title = getString(StringResources.rooms_not_available);
            description = getString(StringResources.rooms_back_shortly);
        }
        initErrorPage(title, description);
    }

    private final void initErrorPage(String title, String description) {
        // Hides the grid and the whole header and shows both error texts; removeError restores
        // exactly these four views.
        RoomsPageBinding binding = (RoomsPageBinding)getBinding();

        binding.roomsPageGridRecycler.setVisibility(View.GONE);
        binding.roomsPageSortHeader.getRoot().setVisibility(View.GONE);

        TextView textViewErrorTitle = binding.textViewErrorTitle;
        textViewErrorTitle.setVisibility(View.VISIBLE);
        textViewErrorTitle.setText(title);

        TextView textViewErrorDescription = binding.textViewErrorDescription;
        textViewErrorDescription.setVisibility(View.VISIBLE);
        textViewErrorDescription.setText(description);
    }

    private final void removeError() {
        RoomsPageBinding binding = (RoomsPageBinding)getBinding();

        TextView textViewErrorTitle = binding.textViewErrorTitle;
        textViewErrorTitle.setVisibility(View.GONE);

        TextView textViewErrorDescription = binding.textViewErrorDescription;
        textViewErrorDescription.setVisibility(View.GONE);

        binding.roomsPageGridRecycler.setVisibility(View.VISIBLE);
        binding.roomsPageSortHeader.getRoot().setVisibility(View.VISIBLE);
    }

    private final View.OnClickListener playBtnOnClickListener() {
        return RoomsPageFragment::onPlayButtonClick;
    }

    private final View.OnClickListener sortBtnOnClickListener() {
        return view -> onSortButtonClick(this, view);
    }

    private final void setSortBtnTextColor(AppCompatButton sortSpinnerButton) {
        int sortedColorId = sortSpinnerButton.isSelected() ? ColorResources.Green28FFBB : ColorResources.WhiteFF;
        int sortBtnColor = sortSpinnerButton.getContext().getColor(sortedColorId);
        sortSpinnerButton.setTextColor(sortBtnColor);
    }

    private final void setSortBtnDrawableEnd(AppCompatButton sortSpinnerButton) {
        int sortedDrawableId = sortSpinnerButton.isSelected() ? DrawableIds.ic_dropdown_chevron : DrawableIds.ic_dropdown_chevron_white;
        sortSpinnerButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, sortedDrawableId, 0);
    }

    public RoomsPageFragment() {
        super();

        // The data set provider reads the room list from RoomsProvider on each call rather than
        // keeping a copy, so a refresh shows the provider's current list; the list is cast
        // unchecked to DisplayableItem.
        DisplayAdapter displayAdapter = new DisplayAdapter(new DataSetProvider() {
            public <T> List<DisplayableItem> getDataSet() {
                return (List<DisplayableItem>) (List) RoomsPageFragment.this.getRoomsProvider().getRoomDataList();
            }

            public Bundle getParameters() {
                return new Bundle();
            }
        }, null);

        // Bingo room items are rendered by RoomPodAdapter, registered under
        // ViewHolderType.BINGO_ROOM.
        displayAdapter.getDelegatesManager().addDelegate(ViewHolderType.BINGO_ROOM, (AdapterDelegate)(new RoomPodAdapter(true)));
        displayAdapter.notifyDataSetChanged();
        this.recyclerAdapter = displayAdapter;
        // Sets the flag for event registration, which lets onEventMessage receive room data
        // events.
        this.setRegisterForEvents(true);
    }

    private static final void onSelectRoomsTab() {
        new UIEventMessage_SelectBottomNavItem(UIEventMessageType.BOTTOM_NAVBAR_SELECT_ROOMS_TAB);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Gives static access to the tag used when this fragment is placed in the container.
         */
        public final String getTAG() {
            return RoomsPageFragment.TAG;
        }

        // $FF: synthetic method
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
