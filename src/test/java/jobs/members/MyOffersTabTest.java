package jobs.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import offers.OfferCancelDialog;
import start.AppHarness;

/** The my offers tab of the members menu. */
@RunWith(RobolectricTestRunner.class)
public class MyOffersTabTest {

    /** The tab lists the user's offer; its claim goes to the server and the tab then shows it claimed; the cancel asks to confirm, and a confirmed cancel takes it off the tab. */
    @Test
    public void tabListsTheOfferClaimsItAndCancelsIt() {
        MainActivity a = AppHarness.startApp();
        Screen.logIn(a);
        Screen.openMenu(a);
        Screen.tapInMenu(a, "Members tab my offers");
        assertTrue(AppHarness.idleUntil(() -> Screen.menuText(a).contains("Claim\nPlay Fruit Reels with a 10 Euro bonus.\nFull terms\n"), 10000));
        Screen.tapInMenu(a, "Claim");
        assertTrue(AppHarness.idleUntil(() -> Screen.menuText(a).contains("Claimed: 10 Euro bonus\nExpires 31 Dec 2099 23:59\n"), 10000));
        assertEquals(1, AppHarness.backend().requests("myoffers/claim"));
        assertTrue(Screen.menuText(a), Screen.menuText(a).contains("Bonus funds\n€ 10,00\n"));
        Screen.tapInMenu(a, "Cancel offer");
        assertTrue(AppHarness.idleUntil(() -> Screen.shown(a, OfferCancelDialog.class) != null, 10000));
        View cancel = Screen.shown(a, OfferCancelDialog.class).getView();
        assertTrue(Screen.text(cancel), Screen.text(cancel).contains("Are you sure?\nCancelling your offer cannot be undone."));
        AppHarness.tap(cancel, "Yes");
        assertTrue(AppHarness.idleUntil(() -> Screen.menuText(a).contains("You have no offers at the moment."), 10000));
        assertEquals(1, AppHarness.backend().requests("myoffers/cancel"));
    }
}
