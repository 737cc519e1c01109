package jobs.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.calbeza.component.components.webviews.members.MembersWebViewFragment;
import com.calbeza.orchestrator.activities.DeepLinkActivity;
import com.calbeza.orchestrator.activities.MainActivity;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.AppHarness;

/** The members web pages. */
@RunWith(RobolectricTestRunner.class)
public class MembersPagesTest {

    private static final String ACCOUNT_LIMITS = "https://members.games-backend.nl/account-limits?prdid=5&platform=94&aurl=gaming://close";

    private static WebView page(MainActivity a) {
        MembersWebViewFragment f = Screen.shown(a, MembersWebViewFragment.class);
        return f == null ? null : f.getWebViewInstance();
    }

    /** Starts the app, opens the members link as another app hands it over, and waits until the page has loaded its URL. */
    private static MainActivity openMembersLink(String link) {
        AppHarness.startApp();
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        MainActivity a = AppHarness.relaunch(shadowOf(deepLink).getNextStartedActivity());
        assertTrue(AppHarness.idleUntil(() -> page(a) != null && Screen.url(page(a)) != null, 30000));
        return a;
    }

    /** A link of the menu opens its members page, with the app's parameters, which closes on gaming://close. */
    @Test
    public void menuLinkOpensItsMembersPage() {
        MainActivity a = AppHarness.startApp();
        Screen.logIn(a);
        Screen.openMenu(a);
        Screen.tapInMenu(a, "Withdraw");
        assertTrue(AppHarness.idleUntil(() -> page(a) != null && Screen.url(page(a)) != null, 10000));
        assertEquals("https://members.games-backend.nl/withdraw", Screen.url(page(a)));
        assertTrue(Screen.follow(page(a), "gaming://close"));
        assertTrue(AppHarness.idleUntil(() -> Screen.shown(a, MembersWebViewFragment.class) == null, 10000));
    }

    /** A members link opens its page on the members host with the app's parameters. */
    @Test
    public void membersLinkOpensThePageWithTheAppParameters() {
        MainActivity a = openMembersLink("appscheme://members?url=%2Fdeposit");
        assertEquals("https://members.games-backend.nl/deposit?prdid=5&platform=94&aurl=gaming://close", Screen.url(page(a)));
    }

    /**
     * A members link, logged out: the link asks for no login itself; the page opens, finds no session and says so
     * (as the members site does), the login shows, and after it the page opens again at its URL.
     */
    @Test
    public void membersLinkAsksForTheLoginThenOpensThePage() {
        MainActivity a = openMembersLink("appscheme://members?url=%2Faccount-limits");
        MembersWebViewFragment first = Screen.shown(a, MembersWebViewFragment.class);
        assertEquals(ACCOUNT_LIMITS, Screen.url(first.getWebViewInstance()));
        assertTrue(Screen.follow(first.getWebViewInstance(), "gaming://sessionexpired?url=" + Uri.encode(ACCOUNT_LIMITS)));
        assertTrue("no login dialog; in front: " + AppHarness.front(a),
                AppHarness.idleUntil(() -> Screen.shown(a, StandardLoginDialogFragment.class) != null, 20000));
        AppHarness.logInAtDialog(a, "player1");
        AppHarness.closeDialogs(a, true);
        assertTrue(AppHarness.idleUntil(() -> Screen.shown(a, MembersWebViewFragment.class) != first
                && page(a) != null && Screen.url(page(a)) != null, 10000));
        assertEquals(ACCOUNT_LIMITS, Screen.url(page(a)));
    }

    /**
     * The deposit page asks whether Google Pay can be used; this build is not the Play store's, so
     * the app answers the page "notsupported", and it takes the page's payment links itself.
     */
    @Test
    public void googlePayOnTheDepositPage() {
        MainActivity a = AppHarness.startApp();
        Screen.logIn(a);
        Screen.openMenu(a);
        Screen.tapInMenu(a, "Deposit");
        assertTrue(AppHarness.idleUntil(() -> page(a) != null && Screen.url(page(a)) != null, 10000));
        WebView deposit = page(a);
        assertTrue(Screen.follow(deposit, "exampleapp://queryGooglePaySupported?networks=visa,mastercard&allowCreditCards=true"));
        assertTrue(AppHarness.idleUntil(() -> shadowOf(deposit).getLastEvaluatedJavascript() != null, 5000));
        assertEquals("javascript:GooglePayManager.GooglePaySupportedResponseHandler('notsupported');", shadowOf(deposit).getLastEvaluatedJavascript());
        assertTrue(Screen.follow(deposit, "exampleapp://requestGooglePayPayment?amount=1000&countryCode=NL&currencyCode=EUR&merchantId=merchant:gateway&exponent=2"));
        assertTrue(Screen.follow(deposit, "exampleapp://completeGooglePayPayment"));
    }
}
