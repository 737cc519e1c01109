package jobs.home;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calbeza.component.components.offers.OfferDialogFragment;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import app.dialog2.TwoButtonDialog;
import app.elleria.ElleRiaFragment;
import app.eltatix.EltaTixFragment;
import app.modal.LoggedInDialog;
import app.netherlands.limits.SessionLimitDialog;
import start.AppHarness;

/** U15 recently played: a real-money launch puts the game in the featured page's "Recently played" row. */
@RunWith(RobolectricTestRunner.class)
public class RecentlyPlayedTest {

    static View shown(MainActivity a, Class<? extends Fragment> type) {
        Fragment f = AppHarness.find(a.getSupportFragmentManager(), type);
        return f != null && f.isResumed() ? f.getView() : null;
    }

    /** Answers the notices that the app queues after a login (offer, PIN set-up offer, last login), one by one as they show. */
    static void closeDialogs(MainActivity a) {
        while (AppDep.getDep().getDialogProvider().hasDialogsInQueue() && AppHarness.idleUntil(() -> shown(a, OfferDialogFragment.class) != null
                || shown(a, TwoButtonDialog.class) != null || shown(a, LoggedInDialog.class) != null, 10000)) {
            View offer = shown(a, OfferDialogFragment.class);
            View twoButtons = shown(a, TwoButtonDialog.class);
            (offer != null ? offer.findViewById(R.id.linearLayoutImageClose) : twoButtons != null ? twoButtons.findViewById(R.id.buttonNegative)
                    : shown(a, LoggedInDialog.class).findViewById(R.id.buttonContinue)).performClick();
            AppHarness.idleFor(300);
        }
    }

    @Test
    public void aRealMoneyLaunchAddsTheGameToTheRecentlyPlayedRow() {
        MainActivity a = AppHarness.startApp();
        AppHarness.logIn(a);
        closeDialogs(a);

        GameInfoTest.openFromGamesTab(a, "Lucky Sevens").findViewById(R.id.buttonPlay).performClick();
        assertTrue(AppHarness.idleUntil(() -> shown(a, SessionLimitDialog.class) != null, 30000));
        shown(a, SessionLimitDialog.class).findViewById(R.id.bttContinue).performClick();
        FragmentManager fm = a.getSupportFragmentManager();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(fm, EltaTixFragment.class) != null
                && AppHarness.find(fm, EltaTixFragment.class).isDisplayed(), 30000));
        closeDialogs(a);

        a.onBackPressed();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(fm, EltaTixFragment.class) == null, 20000));
        a.onBackPressed();
        AppHarness.idleFor(500);
        a.findViewById(R.id.navBarItemFeatured).performClick();
        View featured = Screen.opens(a, ElleRiaFragment.class).getView();
        assertTrue(Screen.all(featured), Screen.scrollsTo(featured.findViewById(R.id.elleRiaRecyclerView), featured, "Recently played"));
        View row = (View) Screen.text(featured, "Recently played").getParent();
        assertTrue(Screen.all(row), AppHarness.idleUntil(() -> Screen.text(row, "Lucky Sevens") != null, 20000));
    }
}
