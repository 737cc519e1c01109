/*
 * Holds the casino home page state and turns it into lists for the view. The onEventMessage
 * subscribers only queue EventBus messages, and handleIncomingEvents later drains that queue,
 * updating the category selection, sort option or view type and building a matching
 * CasinoHomePageUpdate for the types it handles. getGamesList filters the full game catalogue by
 * the selected categories and orders the result by the selected sort option. getGridDataSet and
 * getViewPagerGamesDataSet wrap that list for the two display modes, and the spacer item doubles
 * as the store for the top bar height.
 */
package app.casino;

import app.casino.gamespage.NullDataItem;

import app.ui.binding.CasinoHomePageBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.components.casino.categories.UIEventMessage_CategoriesDrawer;
import com.calbeza.component.components.casino.homepage.CasinoHomePageUpdate;
import com.calbeza.component.components.casino.homepage.UIEventMessage_CasinoHomePageUpdate;
import com.calbeza.component.components.casino.prefs.GamesViewType;
import com.calbeza.component.components.casino.prefs.SortListIdentifier;
import com.calbeza.component.components.casino.prefs.UIEventMessage_SortGames;
import com.calbeza.component.components.casino.prefs.UIEventMessage_ToggleGamesViewType;
import com.calbeza.component.components.categories.GameCategoryDictionary;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.components.games_all.UIEventMessage_GamesAllDataUpdated;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_CoreContentUpdated;

import app.casino2.SortOption;

import app.adapter.DisplayableItem;

import app.events.EventHandler;

import app.listeners.GameInfoPopup;

import app.navigation.UiEvent;

import app.spacer.SpacerItem;

import app.resources2.StringResources;

import footer.FooterDisplayableItem;
import footer.NativeFooter;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.Subscribe;

public final class CasinoHomePagePresenter extends EventHandler implements CasinoHomePageContract {
	public static final Companion Companion = new Companion(null);
	/**
	 * Default sort option; it is the starting selection and is exposed through the companion.
	 */
	private static final SortOption SORT_DEFAULT = new SortOption(StringResources.sort_by_default_option, SortListIdentifier.Default, null, 4, null);
	/**
	 * Grid positions of the first game and of the slot just after the last game, written by
	 * getGridDataSet when the small view is built.
	 */
	private int gamesIndexEnd;
	private int gamesIndexStart;
	private final GameInfoPopup gameInfoPopupProvider;
	private GamesViewType selectedGamesViewType;
	private SortOption selectedSortListItem;
	/**
	 * Ids of every category from the latest content update, used as the fallback whenever the
	 * selection would be empty.
	 */
	private final ArrayList<Integer> allCategories;
	/**
	 * Category ids used to filter games; it starts empty, so no game passes the category filter
	 * until a content update event fills it.
	 */
	private ArrayList<Integer> selectedCategories;
	/**
	 * Spacer placed at the top of the small grid; its height is the stored top bar height.
	 */
	private final SpacerItem topNavBarSpacerDisplayableItem;

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final SortOption getSORT_DEFAULT() {
			return CasinoHomePagePresenter.SORT_DEFAULT;
		}
	}

	public CasinoHomePagePresenter() {
		register();
		this.gameInfoPopupProvider = AppDepComponent.getComponentDep().getGameInfoPopupProvider();
		this.selectedGamesViewType = GamesViewType.Small;
		this.selectedSortListItem = SORT_DEFAULT;
		this.allCategories = new ArrayList<>();
		this.selectedCategories = new ArrayList<>();
		this.topNavBarSpacerDisplayableItem = new SpacerItem(0);
	}

	/**
	 * Full game catalogue from the content provider, before any filter or sort; a null result
	 * fails the null check.
	 */
	private final List<GameDictionary> getUnfilteredUnsortedList() {
		List<GameDictionary> casinoGamesAllData = AppDepComponent.getComponentDep().getContentProviderInterface().getCasinoGamesAllData();
		Intrinsics.checkNotNullExpressionValue(casinoGamesAllData, "getComponentDep().conten…erface.casinoGamesAllData");
		return casinoGamesAllData;
	}

	private final void sendUiEvent(CasinoHomePageUpdate.Event event) {
		new UIEventMessage_CasinoHomePageUpdate(new CasinoHomePageUpdate(event));
	}

	@Override
	public String getAnalyticsTag() {
		return AnalyticsTags.Screens.GAMES.getTag();
	}

	/**
	 * Keeps catalogue order while filtering, then sorts. Default and Recommended keep that order,
	 * AZ sorts by name with direction "DESC" reversing it, New puts new games first, and Recent
	 * puts recently played games before the rest.
	 */
	@Override
	public List<GameDictionary> getGamesList() {
		List<GameDictionary> list;
		Comparator comparator;
		Iterable<GameDictionary> allUnSortedList = getUnfilteredUnsortedList();
		ArrayList arrayList = new ArrayList();
		for (GameDictionary gameDictionary : allUnSortedList) {
			if (this.selectedCategories.contains(gameDictionary.getCategoryId())) {
				arrayList.add(gameDictionary);
			}
		}
		// WhenMappings turns the identifier ordinal into a case number; an identifier it does not
		// list maps to 0 and throws.
		switch (WhenMappings.$EnumSwitchMapping$1[getSelectedSortListItem().getIdentifier().ordinal()]) {
		case 1:
		case 5:
			return arrayList;
		case 2:
			if (Intrinsics.areEqual(getSelectedSortListItem().getDirection(), "DESC")) {
				comparator = new NameDescComparator();
			} else {
				comparator = new NameAscComparator();
			}
			// sortedWith returns a new list and is stable, so games with equal names keep
			// catalogue order.
			return kotlin.collections.CollectionsKt.sortedWith(arrayList, comparator);
		case 3:
			// Stable sort on the new flag only, so new games keep their catalogue order ahead of
			// the rest.
			return kotlin.collections.CollectionsKt.sortedWith(arrayList, new NewFirstComparator());
		case 4:
			// Recent games are looked up in the whole catalogue, not the filtered list, so a
			// recently played game appears even when its category is not selected.
			Iterable<Integer> recentlyPlayedGamesList = AppDepComponent.getComponentDep().getContentProviderInterface().getRecentlyPlayedGamesList();
			// Sizes the id map for the catalogue so it does not rehash while filling, with a floor
			// of 16.
			int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(allUnSortedList, 10));
			if (capacity < 16) {
				capacity = 16;
			}
			LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
			// Maps game id to game; if an id repeats, the later game is kept.
			for (Object obj : allUnSortedList) {
				linkedHashMap.put(((GameDictionary) obj).getGameId(), obj);
			}
			Intrinsics.checkNotNullExpressionValue(recentlyPlayedGamesList, "recentList");
			ArrayList arrayList2 = new ArrayList();
			// Keeps the order of the recent list and drops ids not in the catalogue; an id
			// repeated in the recent list adds its game twice.
			for (Integer num : recentlyPlayedGamesList) {
				GameDictionary gameDictionary2 = (GameDictionary) linkedHashMap.get(num);
				if (gameDictionary2 != null) {
					arrayList2.add(gameDictionary2);
				}
			}
			list = new ArrayList<>();
			Iterator it = arrayList.iterator();
			while (it.hasNext()) {
				Object next = it.next();
				if (!arrayList2.contains((GameDictionary) next)) {
					list.add((GameDictionary) next);
				}
			}
			// Example: recent ids 7 and 3, filtered games 3, 5 and 9 in that order; the recent
			// part is 7, 3, the rest is 5, 9, and the result is 7, 3, 5, 9.
			return kotlin.collections.CollectionsKt.plus(arrayList2, (Iterable) list);
		default:
			throw new NoWhenBranchMatchedException();
		}
	}

	/**
	 * Built from the two indices as they stood after the last small-view grid build; both are 0
	 * before any such build.
	 */
	@Override
	public kotlin.ranges.IntRange getGetGamesIndexRange() {
		return new kotlin.ranges.IntRange(this.gamesIndexStart, this.gamesIndexEnd);
	}

	/**
	 * The small view gets the spacer, then the games, then a footer when the provider has one; any
	 * other view type gets a single NullDataItem in place of the spacer and games.
	 */
	@Override
	public List<DisplayableItem> getGridDataSet() {
		ArrayList arrayList = new ArrayList();
		if (getSelectedGamesViewType() == GamesViewType.Small) {
			arrayList.add(this.topNavBarSpacerDisplayableItem);
			// Games start right after the spacer, so the start is 1; with three games the end
			// becomes 4, one past the last game.
			this.gamesIndexStart = arrayList.size();
			arrayList.addAll(getGamesList());
			this.gamesIndexEnd = arrayList.size();
		} else {
			// The game indices are left unchanged here, so the range still describes the last
			// small-view build.
			arrayList.add(new NullDataItem());
		}
		NativeFooter nativeFooter$component_release = AppDepComponent.getComponentDep().getFooterProvider().getNativeFooter();
		if (nativeFooter$component_release != null) {
			arrayList.add(new FooterDisplayableItem(nativeFooter$component_release, AppDepComponent.getComponentDep().getFooterProvider().getHelpLinksDictionaryElements(), getAnalyticsTag()));
		}
		return arrayList;
	}

	@Override
	public GamesViewType getSelectedGamesViewType() {
		return this.selectedGamesViewType;
	}

	@Override
	public SortOption getSelectedSortListItem() {
		return this.selectedSortListItem;
	}

	@Override
	public int getTopNavBarHeight() {
		// Reads the height back from the spacer item, which is where setTopNavBarHeight stores it.
		return this.topNavBarSpacerDisplayableItem.getHeight();
	}

	@Override
	public List<DisplayableItem> getViewPagerGamesDataSet() {
		ArrayList arrayList = new ArrayList();
		arrayList.addAll(getGamesList());
		return arrayList;
	}

	/**
	 * Drains the queued messages in order on the calling thread, acts on five message types, and
	 * passes every message, handled or not, on to the base handler.
	 */
	@Override
	public void handleIncomingEvents() {
		while (hasUIEvents()) {
			UiEvent uIEvent = getUiEvent();
			UIEventMessageType uiEventType = uIEvent.getUIEventType();
			// A null type maps to -1 and an unlisted type to 0; both fall to the default branch
			// and only reach the base handler.
			int eventIndex = uiEventType == null ? -1 : WhenMappings.$EnumSwitchMapping$0[uiEventType.ordinal()];
			switch (eventIndex) {
			case 1:
			case 2:
				// Both content update types rebuild the category list from scratch, so categories
				// removed from the content disappear from it.
				this.allCategories.clear();
				ArrayList<Integer> arrayList = this.allCategories;
				Iterable<GameCategoryDictionary> gameCategoryDictionaryElements = AppDepComponent.getComponentDep().getContentProviderInterface().getGameCategoryDictionaryElements();
				Intrinsics.checkNotNullExpressionValue(gameCategoryDictionaryElements, "getComponentDep().conten…ategoryDictionaryElements");
				ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(gameCategoryDictionaryElements, 10));
				for (GameCategoryDictionary gameCategoryDictionary : gameCategoryDictionaryElements) {
					arrayList2.add(gameCategoryDictionary.getId());
				}
				arrayList.addAll(arrayList2);
				// Selects every category only when nothing is selected yet, so an existing
				// selection survives content refreshes.
				if (this.selectedCategories.isEmpty()) {
					this.selectedCategories.addAll(this.allCategories);
				}
				sendUiEvent(CasinoHomePageUpdate.Event.NOTIFY_DATASET_CHANGED);
				break;
			case 3:
				// Each cast relies on messages of this type being of the matching class; any other
				// class would throw ClassCastException.
				ArrayList<Integer> categoryIdList = ((UIEventMessage_CategoriesDrawer) uIEvent).getCategoryIdList();
				// Replaces the selection with the drawer's list; an empty list means all
				// categories.
				this.selectedCategories.clear();
				this.selectedCategories.addAll(categoryIdList);
				if (this.selectedCategories.isEmpty()) {
					this.selectedCategories.addAll(this.allCategories);
				}
				sendUiEvent(CasinoHomePageUpdate.Event.UPDATED_SELECTED_CATEGORIES);
				break;
			case 4:
				SortOption sortListItem = ((UIEventMessage_SortGames) uIEvent).getSortListItem();
				// A message with no sort option changes nothing and builds no update.
				if (sortListItem != null) {
					setSelectedSortListItem(sortListItem);
					sendUiEvent(CasinoHomePageUpdate.Event.HIDE_DISPLAY_SORT_MENU);
					sendUiEvent(CasinoHomePageUpdate.Event.UPDATED_SELECTED_SORT_OPTION);
					sendUiEvent(CasinoHomePageUpdate.Event.NOTIFY_DATASET_CHANGED);
				}
				break;
			case 5:
				setSelectedGamesViewType(((UIEventMessage_ToggleGamesViewType) uIEvent).getType());
				sendUiEvent(CasinoHomePageUpdate.Event.UPDATED_SELECTED_GAMES_VIEW_TYPE);
				break;
			default:
				break;
			}
			super.handleIncomingEvents(uIEvent);
		}
	}

	@Override
	public boolean isShutdownRequired() {
		return false;
	}

	/**
	 * Dismisses the game info popup, if the provider supplied one, whenever the bottom sheet
	 * changes state.
	 */
	@Override
	public void onBottomSheetStateChanged() {
		GameInfoPopup gameInfoPopup = this.gameInfoPopupProvider;
		if (gameInfoPopup != null) {
			gameInfoPopup.dismiss();
		}
	}

	/**
	 * The subscribers only enqueue the message; the actual work is deferred to
	 * handleIncomingEvents.
	 */
	@Subscribe
	public final void onEventMessage(UIEventMessage_CategoriesDrawer eventMessage) {
		Intrinsics.checkNotNullParameter(eventMessage, "eventMessage");
		addToUIEventQueue(eventMessage);
	}

	@Subscribe
	public final void onEventMessage(UIEventMessage_SortGames eventMessage) {
		Intrinsics.checkNotNullParameter(eventMessage, "eventMessage");
		addToUIEventQueue(eventMessage);
	}

	@Subscribe
	public final void onEventMessage(UIEventMessage_ToggleGamesViewType eventMessage) {
		Intrinsics.checkNotNullParameter(eventMessage, "eventMessage");
		addToUIEventQueue(eventMessage);
	}

	@Subscribe
	public final void onEventMessage(UIEventMessage_GamesAllDataUpdated event) {
		Intrinsics.checkNotNullParameter(event, "event");
		addToUIEventQueue(event);
	}

	@Subscribe
	public final void onEventMessage(UIEventMessage_CoreContentUpdated eventMessage) {
		Intrinsics.checkNotNullParameter(eventMessage, "eventMessage");
		addToUIEventQueue(eventMessage);
	}

	@Override
	public void setSelectedGamesViewType(GamesViewType gamesViewType) {
		Intrinsics.checkNotNullParameter(gamesViewType, "<set-?>");
		this.selectedGamesViewType = gamesViewType;
	}

	@Override
	public void setSelectedSortListItem(SortOption sortOption) {
		Intrinsics.checkNotNullParameter(sortOption, "<set-?>");
		this.selectedSortListItem = sortOption;
	}

	@Override
	public void setTopNavBarHeight(int i) {
		this.topNavBarSpacerDisplayableItem.setHeight(i);
	}

	/**
	 * Sums the heights of the two upper bar containers and, only when the sum differs from the
	 * stored height, stores it and builds an UPDATE_NAV_BAR_HEIGHT update; views not yet laid out
	 * report 0.
	 */
	@Override
	public void updateTopNavBarHeight(CasinoHomePageBinding casinoHomePageBinding) {
		Intrinsics.checkNotNullParameter(casinoHomePageBinding, "binding");
		int height = casinoHomePageBinding.navBarUpperContainer.getHeight() + casinoHomePageBinding.navBarUpperPreferencesContainer.getHeight();
		if (getTopNavBarHeight() != height) {
			setTopNavBarHeight(height);
			sendUiEvent(CasinoHomePageUpdate.Event.UPDATE_NAV_BAR_HEIGHT);
		}
	}

	/**
	 * Maps enum ordinals to the case numbers the two switches use, and constants not listed stay
	 * 0; the first array serves handleIncomingEvents, the second getGamesList.
	 */
	public static final class WhenMappings {
		public static final int[] $EnumSwitchMapping$0;
		public static final int[] $EnumSwitchMapping$1;

		static {
			int[] iArr = new int[UIEventMessageType.values().length];
			iArr[UIEventMessageType.GAMES_ALL_DATA_UPDATED.ordinal()] = 1;
			iArr[UIEventMessageType.CORE_CONTENT_UPDATED.ordinal()] = 2;
			iArr[UIEventMessageType.CATEGORY_DRAWER_SELECTIONS_CHANGED.ordinal()] = 3;
			iArr[UIEventMessageType.UPDATED_SELECTED_SORT_OPTION.ordinal()] = 4;
			iArr[UIEventMessageType.UPDATED_SELECTED_GAMES_VIEW_TYPE.ordinal()] = 5;
			$EnumSwitchMapping$0 = iArr;
			int[] iArr2 = new int[SortListIdentifier.values().length];
			iArr2[SortListIdentifier.Default.ordinal()] = 1;
			iArr2[SortListIdentifier.AZ.ordinal()] = 2;
			iArr2[SortListIdentifier.New.ordinal()] = 3;
			iArr2[SortListIdentifier.Recent.ordinal()] = 4;
			iArr2[SortListIdentifier.Recommended.ordinal()] = 5;
			$EnumSwitchMapping$1 = iArr2;
		}
	}
}
