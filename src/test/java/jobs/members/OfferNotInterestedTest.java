package jobs.members;

import static org.junit.Assert.assertTrue;

import com.calbeza.component.components.offers.OfferDialogFragment;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppHarness;

/** "not interested" in the offer dialog that follows the login (in its own class: a second post-login offer dialog in one process doesn't show). */
@RunWith(RobolectricTestRunner.class)
public class OfferNotInterestedTest {

    /** "not interested" goes to the server and closes the dialog; the offer is off the my offers tab. */
    @Test
    public void notInterestedDismissesTheOffer() {
        MainActivity a = AppHarness.startApp();
        Screen.logIn(a);
        assertTrue(AppHarness.idleUntil(() -> Screen.shown(a, OfferDialogFragment.class) != null, 10000));
        Screen.tap(Screen.shown(a, OfferDialogFragment.class).getView(), "Not interested");
        assertTrue(AppHarness.idleUntil(() -> Screen.shown(a, OfferDialogFragment.class) == null, 10000));
        assertTrue(AppHarness.idleUntil(() -> AppHarness.backend().requests("myoffers/notinterested") == 1, 10000));
        Screen.openMenu(a);
        Screen.tapInMenu(a, "Members tab my offers");
        assertTrue(AppHarness.idleUntil(() -> Screen.menuText(a).contains("You have no offers at the moment."), 10000));
    }
}
