/*
 * Checks that a logged-in real-money launch adds the game to the featured page's "Recently played"
 * row. It opens Lucky Sevens through GameInfoTest's helper and passes the session limit dialog. It
 * then waits for the game fragment, backs out twice and scrolls the featured list to that row. The
 * shown helper counts a fragment only when it is resumed, so waits end only when the fragment is
 * actually in front.
 */
package jobs.home;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import app.elleria.ElleRiaFragment;
import app.eltatix.EltaTixFragment;
import app.netherlands.limits.SessionLimitDialog;
import start.AppHarness;

/** Recently played: a real-money launch puts the game in the featured page's "Recently played" row. */
@RunWith(RobolectricTestRunner.class)
public class RecentlyPlayedTest {

    static View shown(MainActivity a, Class<? extends Fragment> type) {
        Fragment f = AppHarness.find(a.getSupportFragmentManager(), type);
        // A fragment that is added but not resumed yields null, the same as an absent one.
        return f != null && f.isResumed() ? f.getView() : null;
    }

    @Test
    public void aRealMoneyLaunchAddsTheGameToTheRecentlyPlayedRow() {
        MainActivity a = AppHarness.startApp();
        AppHarness.logIn(a);
        AppHarness.closeDialogs(a);

        GameInfoTest.openFromGamesTab(a, "Lucky Sevens").findViewById(R.id.buttonPlay).performClick();
        // Play on a logged-in account raises the session limit dialog, and Continue must be
        // pressed before the game opens.
        assertTrue(AppHarness.idleUntil(() -> shown(a, SessionLimitDialog.class) != null, 30000));
        shown(a, SessionLimitDialog.class).findViewById(R.id.bttContinue).performClick();
        FragmentManager fm = a.getSupportFragmentManager();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(fm, EltaTixFragment.class) != null
                && AppHarness.find(fm, EltaTixFragment.class).isDisplayed(), 30000));
        // Dialogs raised during the launch are closed so the back presses below reach the game.
        AppHarness.closeDialogs(a);

        a.onBackPressed();
        // The first back must remove the game fragment before the second leaves game info.
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(fm, EltaTixFragment.class) == null, 20000));
        a.onBackPressed();
        AppHarness.idleFor(500);
        a.findViewById(R.id.navBarItemFeatured).performClick();
        View featured = Screen.opens(a, ElleRiaFragment.class).getView();
        assertTrue(Screen.all(featured), Screen.scrollsTo(featured.findViewById(R.id.elleRiaRecyclerView), featured, "Recently played"));
        // The heading's parent is the whole row, so the game's title is searched only within it.
        View row = (View) Screen.text(featured, "Recently played").getParent();
        assertTrue(Screen.all(row), AppHarness.idleUntil(() -> Screen.text(row, "Lucky Sevens") != null, 20000));
    }
}
