package jobs.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.calbeza.component.components.webviews.members.MembersWebViewFragment;
import com.calbeza.orchestrator.activities.DeepLinkActivity;
import com.calbeza.orchestrator.activities.MainActivity;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.AppHarness;

/** M2: a logged-out user's members page asks for the login. */
@RunWith(RobolectricTestRunner.class)
public class MembersLoginTest {

    private static final String ACCOUNT_LIMITS = "https://members.games-backend.nl/account-limits?prdid=5&platform=94&aurl=gaming://close";

    private static String url(MembersWebViewFragment page) {
        return page == null ? null : Screen.url(page.getWebViewInstance());
    }

    /**
     * M2: a members link, logged out: the link asks for no login itself; the page opens, finds no session and says so
     * (as the members site does), the login shows, and after it the page opens again at its URL.
     */
    @Test
    public void membersLinkAsksForTheLoginThenOpensThePage() {
        AppHarness.startApp();
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("appscheme://members?url=%2Faccount-limits"))).setup().get();
        MainActivity a = AppHarness.relaunch(shadowOf(link).getNextStartedActivity());
        assertTrue(AppHarness.idleUntil(() -> url(Screen.shown(a, MembersWebViewFragment.class)) != null, 30000));
        MembersWebViewFragment first = Screen.shown(a, MembersWebViewFragment.class);
        assertEquals(ACCOUNT_LIMITS, url(first));
        assertTrue(Screen.follow(first.getWebViewInstance(), "gaming://sessionexpired?url=" + Uri.encode(ACCOUNT_LIMITS)));
        assertTrue("no login dialog; in front: " + AppHarness.front(a),
                AppHarness.idleUntil(() -> Screen.shown(a, StandardLoginDialogFragment.class) != null, 20000));
        AppHarness.logInAtDialog(a, "player1");
        AppHarness.closeDialogs(a, true);
        assertTrue(AppHarness.idleUntil(() -> Screen.shown(a, MembersWebViewFragment.class) != first
                && url(Screen.shown(a, MembersWebViewFragment.class)) != null, 10000));
        assertEquals(ACCOUNT_LIMITS, url(Screen.shown(a, MembersWebViewFragment.class)));
    }
}
