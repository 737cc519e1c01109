/*
 * Declares what the casino home page view needs from its presenter: the game lists and grid items
 * it renders, the selected view type and sort option, the top navigation bar height, and the
 * shutdown hooks inherited from ShutdownHandler.
 */
package app.casino;

import app.ui.binding.CasinoHomePageBinding;

import com.calbeza.component.components.casino.prefs.GamesViewType;
import com.calbeza.component.components.melnevel.GameDictionary;

import java.util.List;

import app.adapter.DisplayableItem;

import app.casino2.SortOption;

import app.navigation.ShutdownHandler;

public interface CasinoHomePageContract extends ShutdownHandler {
	String getAnalyticsTag();

	List<GameDictionary> getGamesList();

	/**
	 * Range of grid positions that hold games, as recorded by the last grid data set build.
	 */
	kotlin.ranges.IntRange getGetGamesIndexRange();

	List<DisplayableItem> getGridDataSet();

	GamesViewType getSelectedGamesViewType();

	SortOption getSelectedSortListItem();

	int getTopNavBarHeight();

	List<DisplayableItem> getViewPagerGamesDataSet();

	@Override
	boolean isShutdownRequired();

	void onBottomSheetStateChanged();

	@Override
	void reInitialise();

	void setSelectedGamesViewType(GamesViewType gamesViewType);

	void setSelectedSortListItem(SortOption sortOption);

	void setTopNavBarHeight(int i);

	@Override
	void shutdown();

	@Override
	void shutdownProcess();

	void updateTopNavBarHeight(CasinoHomePageBinding casinoHomePageBinding);
}
