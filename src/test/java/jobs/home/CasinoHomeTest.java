/*
 * Tests the casino home page under an application that turns on CasinoTypeHomePage and
 * GamesAllProvider. Before the app starts, that application also writes the home page and search
 * page class names into the app's meta-data. games() waits until the games page's list shows
 * tiles. tiles() turns the visible tile views into a comma-separated list of their content
 * descriptions, so each test compares game order as a plain string. The tests drive the categories
 * bottom sheet, the sort menu, the size switch between grid and pager, a tile's info popup and the
 * search field.
 */
package jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calbeza.component.components.casino.gamespage.CasinoGamesPageFragment;
import com.calbeza.component.components.casino.homepage.CasinoHomePageFragment;
import com.calbeza.component.components.casino.search.CasinoSearchFragment;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.R;
import start.AppHarness;
import start.FreshProcessApplication;

/**
 * The casino-type home page: its flags (off in this build) on in the market's features, its class and its
 * search page's class in the app's meta-data. A game tile shows the game's picture, named by the game's name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CasinoHomeTest.CasinoOn.class)
public class CasinoHomeTest {

    public static class CasinoOn extends FreshProcessApplication {
        @Override
        public void onCreate() {
            AppHarness.turnOn(HardcodedFeaturesProvider.InDevelopmentFeature.CasinoTypeHomePage, HardcodedFeaturesProvider.InDevelopmentFeature.GamesAllProvider);
            // The meta-data is edited through the shadow package manager's mutable package info,
            // before super.onCreate, so the app finds the casino classes as soon as it reads them.
            Bundle meta = shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).applicationInfo.metaData;
            meta.putString("HomePageClass", CasinoHomePageFragment.class.getName());
            meta.putString("SearchPageClass", CasinoSearchFragment.class.getName());
            super.onCreate();
        }
    }

    /** The casino home page's games list, once it shows games. */
    private static RecyclerView games(MainActivity a) {
        // The home fragment has to open first, because the games page is hosted under it.
        Screen.opens(a, CasinoHomePageFragment.class);
        RecyclerView games = Screen.opens(a, CasinoGamesPageFragment.class).getView().findViewById(R.id.casinoGamesPageRecyclerView);
        // A non-empty result means at least one visible tile has been bound into the list.
        assertTrue(AppHarness.idleUntil(() -> !tiles(games).isEmpty(), 20000));
        return games;
    }

    /** The names of the game tiles shown under root, in their order, each followed by a comma. */
    private static String tiles(View root) {
        // A view that is invisible or gone adds nothing, and neither do its children, so hidden
        // tiles never count.
        if (root.getVisibility() != View.VISIBLE) {
            return "";
        }
        // A tile is known by its melneVelElement id; its content description is taken as the name
        // and its children are not searched, so two tiles give "Fruit Reels,Lucky Sevens,".
        if (root.getId() == R.id.melneVelElement) {
            return root.getContentDescription() + ",";
        }
        StringBuilder names = new StringBuilder();
        // The instanceof check in the loop condition makes a leaf view that is not a tile return
        // an empty string.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            names.append(tiles(((ViewGroup) root).getChildAt(i)));
        }
        return names.toString();
    }

    @Test
    public void theCasinoHomePageShowsItsGames() {
        assertTrue(tiles(games(AppHarness.launch())).startsWith("Fruit Reels,Lucky Sevens,"));
    }

    @Test
    public void theCategoriesDrawerShowsTheTickedCategorysGamesAndClosesOnShowSelected() {
        MainActivity a = AppHarness.launch();
        RecyclerView games = games(a);
        View drawer = a.findViewById(R.id.categoriesDrawerInclude);
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(drawer);
        // The categories drawer starts expanded, so its rows can be tapped straight away.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());

        Screen.tap(drawer, "Table Games");
        // Ticking Table Games must change the list so it starts with that category's games,
        // Roulette then Blackjack.
        assertTrue(tiles(games), AppHarness.idleUntil(() -> tiles(games).startsWith("Roulette,Blackjack,"), 10000));

        Screen.tap(drawer, "Show selected");
        assertTrue(AppHarness.idleUntil(() -> sheet.getState() == BottomSheetBehavior.STATE_COLLAPSED, 10000));
        // Collapsing the sheet must keep the selected category's games in front.
        assertTrue(tiles(games).startsWith("Roulette,"));
    }

    @Test
    public void theSortMenuOrdersTheGamesByNameAToZThenZToA() {
        MainActivity a = AppHarness.launch();
        RecyclerView games = games(a);
        View sortButton = a.findViewById(R.id.sortButton);
        assertTrue(Screen.text(sortButton, "Sort by default option") != null);

        sortButton.performClick();
        assertTrue(AppHarness.idleUntil(() -> a.findViewById(R.id.sortOptionsList) != null, 10000));
        // The first pick sorts A to Z, so Blackjack comes before Fruit Reels; the list must also
        // close and the button must show the chosen option's label.
        Screen.tap(a.findViewById(R.id.sortOptionsList), "Sort by az option");
        assertTrue(tiles(games), AppHarness.idleUntil(() -> tiles(games).startsWith("Blackjack,Fruit Reels,")
                && a.findViewById(R.id.sortOptionsList) == null && Screen.text(sortButton, "Sort by az option") != null, 10000));

        sortButton.performClick();
        assertTrue(AppHarness.idleUntil(() -> a.findViewById(R.id.sortOptionsList) != null, 10000));
        // Picking the same option again reverses the order to Z to A, so Roulette comes before
        // Mega Wheel.
        Screen.tap(a.findViewById(R.id.sortOptionsList), "Sort by az option");
        assertTrue(tiles(games), AppHarness.idleUntil(() -> tiles(games).startsWith("Roulette,Mega Wheel,"), 10000));
    }

    /** The open sort list shows the selected option in the highlight colour and the others in white. */
    @Test
    public void theSortListHighlightsTheSelectedOption() {
        MainActivity a = AppHarness.launch();
        games(a);
        a.findViewById(R.id.sortButton).performClick();
        assertTrue(AppHarness.idleUntil(() -> a.findViewById(R.id.sortOptionsList) != null, 10000));
        View list = a.findViewById(R.id.sortOptionsList);
        int highlight = a.getColor(R.color.Green28FFBB);
        assertEquals(highlight, Screen.text(list, "Sort by default option").getCurrentTextColor());
        // Only requires that the unselected option is not in the highlight colour; the exact white
        // is not checked.
        assertTrue(Screen.text(list, "Sort by az option").getCurrentTextColor() != highlight);
    }

    @Test
    public void theSizeSwitchShowsTheGamesAsLargePagesAndBackAsAGrid() {
        MainActivity a = AppHarness.launch();
        RecyclerView games = games(a);

        a.findViewById(R.id.sizeSwitch).performClick();
        // Large mode is shown by a pager container with no grid info buttons and the game's 96.10
        // figure on screen.
        assertTrue(AppHarness.idleUntil(() -> games.findViewById(R.id.gameInfoPagerContainer) != null
                && games.findViewById(R.id.melneVelInfoButton) == null && Screen.text(games, "96.10") != null, 10000));
        // The pager's adapter must hold six items.
        assertEquals(6, ((ViewPager2) games.findViewById(R.id.gameInfoPagerContainer)).getAdapter().getItemCount());

        a.findViewById(R.id.sizeSwitch).performClick();
        // Switching back removes the pager and brings back the grid in its first order.
        assertTrue(tiles(games), AppHarness.idleUntil(() -> games.findViewById(R.id.gameInfoPagerContainer) == null
                && tiles(games).startsWith("Fruit Reels,Lucky Sevens,"), 10000));
    }

    @Test
    public void aTilesInfoButtonOpensAPopupWithThatGamesDetails() {
        RecyclerView games = games(AppHarness.launch());
        View info = games.findViewById(R.id.melneVelInfoButton);
        assertEquals("Fruit Reels", info.getContentDescription());

        info.performClick();
        // A fixed idle lets the popup show; it is then taken as the application's latest popup
        // window.
        AppHarness.idleFor(300);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        String shown = Screen.all(popup.getContentView());
        // The checks expect each label followed by a newline and its value, such as RTP then
        // 96.10, plus a Play entry.
        assertTrue(shown, shown.contains("RTP\n96.10") && shown.contains("Reels\n5") && shown.contains("Lines\n10") && shown.contains("Play"));

        // A second click on the same info button must close the popup that the first one opened.
        info.performClick();
        AppHarness.idleFor(300);
        assertFalse(popup.isShowing());
    }

    @Test
    public void casinoSearchFindsTheGameWhoseNameIsTyped() {
        MainActivity a = AppHarness.launch();
        games(a);
        a.findViewById(R.id.imgViewSearchIcon).performClick();
        View search = Screen.opens(a, CasinoSearchFragment.class).getView();

        ((EditText) search.findViewById(R.id.editTextSearch)).setText("Fruit");
        View results = search.findViewById(R.id.recyclerViewSearchResults);
        // Equality rather than startsWith: typing "Fruit" must leave Fruit Reels as the only
        // visible tile.
        assertTrue(tiles(results), AppHarness.idleUntil(() -> tiles(results).equals("Fruit Reels,"), 10000));
    }
}
