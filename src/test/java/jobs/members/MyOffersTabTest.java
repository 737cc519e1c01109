package jobs.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.resources2.ViewIds;
import offers.OfferCancelDialog;
import start.AppHarness;

/** O3, O4: the my offers tab of the members menu. */
@RunWith(RobolectricTestRunner.class)
public class MyOffersTabTest {

    /** O3, O4: the tab lists the user's offer; its claim goes to the server and the tab then shows it claimed; a confirmed cancel takes it off the tab. */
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
        Screen.shown(a, OfferCancelDialog.class).getView().findViewById(ViewIds.btnPositive).performClick();
        assertTrue(AppHarness.idleUntil(() -> Screen.menuText(a).contains("You have no offers at the moment."), 10000));
        assertEquals(1, AppHarness.backend().requests("myoffers/cancel"));
    }
}
