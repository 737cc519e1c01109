/*
 * Tests that reach the game info pager either from a Games-tab tile or from search, and check
 * detail fetches and the favourite toggle. openFromGamesTab is shared, and RecentlyPlayedTest also
 * uses it. The favourites test starts the app twice, so the list it checks must outlive a fresh
 * startApp.
 */
package jobs.home;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;


import com.calbeza.component.components.categories.CategoriesPageFragment;
import com.calbeza.component.components.favourites.FavouritesPageFragment;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import app.gameinfo.GameInfoFragment;
import app.gameinfo.GameInfoSubFragment;
import start.AppHarness;

/** Game info pager and the one-game detail fetch, favourites. */
@RunWith(RobolectricTestRunner.class)
public class GameInfoTest {

    /** Taps a game's tile on the Games tab's first category and waits for its game info page. */
    static View openFromGamesTab(MainActivity a, String game) {
        // The bottom bar may not be inflated right after startApp, and findViewById would return
        // null, so the wait comes first.
        assertTrue(AppHarness.idleUntil(() -> a.findViewById(R.id.navBarItemGames) != null, 10000));
        a.findViewById(R.id.navBarItemGames).performClick();
        View page = Screen.opens(a, CategoriesPageFragment.class).getView();
        assertTrue(AppHarness.idleUntil(() -> Screen.text(page, game) != null, 20000));
        Screen.tap(page, game);
        // Callers find the Play button and the favourite checkbox inside the returned view.
        return Screen.opens(a, GameInfoSubFragment.class).getView();
    }

    @Test
    public void tileOpensGameInfoWithItsVolatilityAndSearchFetchesAGameTheAppDoesNotHold() {
        MainActivity a = AppHarness.startApp();
        assertTrue(AppHarness.idleUntil(() -> a.findViewById(R.id.imgViewSearchIcon) != null, 10000));
        // Counted before searching, so an increase can only come from this search.
        int details = AppHarness.backend().requests("games/detail");
        a.findViewById(R.id.imgViewSearchIcon).performClick();
        // Gives the search field time to appear before it is cast and filled.
        AppHarness.idleFor(500);
        ((EditText) a.findViewById(R.id.editTextSearch)).setText("wheel");
        assertTrue(AppHarness.idleUntil(() -> Screen.text(a.findViewById(R.id.recyclerViewSearchResults), "Mega Wheel") != null, 10000));
        Screen.tap(a.findViewById(R.id.recyclerViewSearchResults), "Mega Wheel");
        assertTrue(Screen.text(Screen.opens(a, GameInfoSubFragment.class).getView(), "Mega Wheel") != null);
        // A higher games/detail count shows that opening Mega Wheel fetched its details.
        assertTrue(AppHarness.backend().requests("games/detail") > details);

        // A second start; the activity is taken from the harness controller rather than the return
        // value.
        AppHarness.startApp();
        MainActivity a0 = AppHarness.controller().get();
        openFromGamesTab(a0, "Fruit Reels");
        View info = AppHarness.find(a0.getSupportFragmentManager(), GameInfoFragment.class).getView();
        // "2" is the volatility value expected for Fruit Reels on its info page.
        assertTrue(Screen.text(info, "Fruit Reels") != null && Screen.text(info, "Volatility") != null && Screen.text(info, "2") != null);
    }

    @Test
    public void favouriteToggleAddsAndRemovesTheGameAndTheListOutlivesARestart() {
        MainActivity a = AppHarness.startApp();
        openFromGamesTab(a, "Fruit Reels");
        // First click marks Fruit Reels as a favourite; back and an idle leave game info.
        a.findViewById(R.id.checkBoxFavourite).performClick();
        a.onBackPressed();
        AppHarness.idleFor(500);

        // Starting again checks that the favourite persisted rather than living only in the first
        // activity.
        MainActivity again = AppHarness.startApp();
        assertTrue(AppHarness.idleUntil(() -> again.findViewById(R.id.navBarItemFavourites) != null, 10000));
        again.findViewById(R.id.navBarItemFavourites).performClick();
        View page = Screen.opens(again, FavouritesPageFragment.class).getView();
        assertTrue(AppHarness.idleUntil(() -> Screen.text(page, "Fruit Reels") != null, 10000));
        Screen.tap(page, "Fruit Reels");
        Screen.opens(again, GameInfoSubFragment.class);
        // The checkbox is in GameInfoFragment, found through the fragment manager; this second
        // click removes the favourite.
        AppHarness.find(again.getSupportFragmentManager(), GameInfoFragment.class).getView().findViewById(R.id.checkBoxFavourite).performClick();
        again.onBackPressed();
        // After back, the favourites page must drop Fruit Reels.
        assertTrue(AppHarness.idleUntil(() -> Screen.text(page, "Fruit Reels") == null, 10000));
    }
}
