package jobs.auth;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.CookieManager;

import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.authentication.Authentication;
import app.cookies.CookieSyncManager;
import start.AppHarness;

/**
 * Logging out from the account menu (the session summary page first, then the server and
 * the app end the session); the session cookie stands in the app's cookie jar and the web views'
 * cookie manager alike, and leaves both.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    static boolean sessionCookie(MainActivity a, String url) {
        String web = CookieManager.getInstance().getCookie(url);
        boolean jar = CookieSyncManager.getInstance(a).getCookies().stream().anyMatch(c -> c.name().equals("pstk"));
        assertTrue("jar and web view agree", jar == (web != null && web.contains("pstk=")));
        return jar;
    }

    @Test
    public void logOutFromTheAccountMenu() {
        MainActivity a = AppHarness.startApp();
        AppHarness.logIn(a);
        String members = Authentication.getDep().getManagementInterface().getExternalAppConfiguration().getBaseMembersURL("/");
        assertTrue(sessionCookie(a, members));
        Auth.logOut(a);
        assertFalse(sessionCookie(a, members));
    }
}
