/*
 * Checks that with keep-me-logged-in ticked, a login after the server has ended the session goes
 * through without the standard login dialog. The test logs in through the dialog with the box
 * ticked. It takes the pstk cookie from the app's cookie jar and sends it to the CSP
 * Session/Logout endpoint, so the server drops the session while the app is not told. After
 * relaunching with the launcher intent, it expects the logged-out nav bar. It then holds
 * lp/default.aspx so the loading dialog can be caught, releases it and expects exactly one new
 * login request and no login dialog.
 */
package jobs.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calbeza.orchestrator.activities.MainActivity;
import com.calbeza.orchestrator.auth.loading.LoadingDialogFragment;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginDialogFragment;

import okhttp3.Cookie;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import app.authentication.Authentication;
import app.cookies.CookieSyncManager;
import start.AppHarness;
import webview2.NotificationsWebViewFragment;

/** With keep-me-logged-in ticked, a login after the session ended uses the stored token, without the dialog; a loading dialog shows while it runs. */
@RunWith(RobolectricTestRunner.class)
public class KeepMeLoggedInTest {

    @Test
    public void anEndedSessionIsRenewedWithTheToken() throws Exception {
        MainActivity a = AppHarness.startApp();
        StandardLoginDialogFragment d = Auth.openLogin(a);
        assertTrue(d.keepMeLoggedInCheckbox.isShown());
        d.keepMeLoggedInCheckbox.performClick();
        assertTrue(d.keepMeLoggedInCheckbox.isChecked());
        AppHarness.idleFor(200);
        Auth.submit(d, "player1", "Secret123");
        assertTrue(AppHarness.idleUntil(() -> Screen.loggedIn(a), 20000));
        AppHarness.closeDialogs(a);

        // the session ends on the server (e.g. it timed out); the app starts again
        Cookie session = CookieSyncManager.getInstance(a).getCookies().stream().filter(c -> c.name().equals("pstk")).findFirst().get();
        // The trailing slashes are stripped before "/Session/Logout" is appended, so a base such
        // as ".../csp//" gives ".../csp/Session/Logout" with one slash.
        String csp = Authentication.getDep().getManagementInterface().getExternalAppConfiguration().getBaseCSPURL();
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(csp.replaceAll("/+$", "") + "/Session/Logout")
                .header("Cookie", "pstk=" + session.value()).build()).execute()) {
            // A 200 only shows the server ended the session; the app still holds its cookie, so
            // only the relaunch can find out the session is gone.
            assertEquals(200, r.code());
        }
        Intent launcher = a.getPackageManager().getLaunchIntentForPackage(a.getPackageName());
        MainActivity b = AppHarness.relaunch(launcher);
        // Accepting either nav-bar state lets the wait end as soon as the startup check settles;
        // the next line then requires the logged-out one.
        assertTrue(AppHarness.idleUntil(() -> AppHarness.isHomePageShowing(b) && (Screen.loggedIn(b) || Screen.loggedOut(b)), 30000));
        assertTrue(Screen.loggedOut(b));
        // the app has logged the user out: its session summary page shows, and closes itself
        AppHarness.closeNotificationsPage(b);
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(b.getSupportFragmentManager(), NotificationsWebViewFragment.class) == null, 10000));
        // The count is taken before the tap, so the final check measures only the login that the
        // tap starts with the stored token.
        int logins = AppHarness.backend().requests("lp/default.aspx");
        // Holding the login path keeps the request open, so the loading dialog stays up long
        // enough to be found with its title; without it, the dialog could come and go between
        // polls.
        AppHarness.backend().hold("lp/default.aspx");
        b.findViewById(R.id.navBarLoggedOutContainer).findViewById(R.id.btnLogin).performClick();
        assertTrue("the loading dialog shows its title", AppHarness.idleUntil(() -> loading(b) != null && loading(b).getView() != null
                && AppHarness.findText(loading(b).getView(), b.getString(R.string.auth_login)) != null, 20000));
        AppHarness.backend().release("lp/default.aspx");
        assertTrue(AppHarness.idleUntil(() -> Screen.loggedIn(b) && loading(b) == null, 20000));
        // No login dialog means the login used the stored token rather than asking for the
        // password.
        assertNull("no login dialog", Auth.dialog(b));
        assertEquals(logins + 1, AppHarness.backend().requests("lp/default.aspx"));
    }

    /**
     * Looked up again on every call because the loading dialog appears and leaves during the test;
     * the waits treat a null result as not shown.
     */
    private static LoadingDialogFragment loading(MainActivity a) {
        return AppHarness.find(a.getSupportFragmentManager(), LoadingDialogFragment.class);
    }
}
