package jobs.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.calbeza.component.components.webviews.members.MembersWebViewFragment;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.offers.OffersWebViewFragment;
import app.resources2.ViewIds;
import start.AppHarness;

/** The offers tab and its calls to action. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    /**
     * Waits up to 10 seconds for both the fragment and its web view's URL; before the URL is set,
     * a caller's URL check would see null.
     */
    private static WebView offersTab(MainActivity a) {
        a.findViewById(ViewIds.navBarItemOffers).performClick();
        assertTrue(AppHarness.idleUntil(() -> Screen.shown(a, OffersWebViewFragment.class) != null
                && Screen.url(Screen.shown(a, OffersWebViewFragment.class).getWebViewInstance()) != null, 10000));
        return Screen.shown(a, OffersWebViewFragment.class).getWebViewInstance();
    }

    /** The offers tab loads the promotions page of the web product; an offer's deposit button opens the deposit page. */
    @Test
    public void offersTabLoadsThePromotionsAndItsDepositButtonOpensTheDepositPage() {
        MainActivity a = AppHarness.startApp();
        Screen.logIn(a);
        WebView offers = offersTab(a);
        // The tab adds bottompadding=8 and gn=1 to the games host's offers page.
        assertEquals("https://games.games-backend.nl/offers?bottompadding=8&gn=1", Screen.url(offers));
        assertTrue(Screen.follow(offers, "gaming://offer?offerid=summer&type=1"));
        assertTrue(AppHarness.idleUntil(() -> Screen.shown(a, MembersWebViewFragment.class) != null
                && Screen.url(Screen.shown(a, MembersWebViewFragment.class).getWebViewInstance()) != null, 10000));
        // An exact match, so the deposit page opens with no query parameters.
        assertEquals("https://members.games-backend.nl/deposit", Screen.url(Screen.shown(a, MembersWebViewFragment.class).getWebViewInstance()));
    }

    /** An offer's opt-in button opts the user in at the server, once. */
    @Test
    public void optInButtonOptsTheUserIn() {
        MainActivity a = AppHarness.startApp();
        Screen.logIn(a);
        WebView offers = offersTab(a);
        assertTrue(Screen.follow(offers, "gaming://offer?offerid=summer&type=2&optinid=5001"));
        // The wait ends at the first poll that counts exactly one opt-in request; none within 10
        // seconds fails.
        assertTrue(AppHarness.idleUntil(() -> AppHarness.backend().requests("optin/optin") == 1, 10000));
    }
}
