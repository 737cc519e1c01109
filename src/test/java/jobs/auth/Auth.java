package jobs.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.orchestrator.activities.MainActivity;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginDialogFragment;

import app.R;
import start.AppHarness;
import webview2.NotificationsWebViewFragment;

/** The login and logout steps a user takes, for this package's tests. */
final class Auth {

    private Auth() {
    }

    /** Taps the nav bar's login button and waits for the login dialog. */
    static StandardLoginDialogFragment openLogin(MainActivity a) {
        a.findViewById(R.id.navBarLoggedOutContainer).findViewById(R.id.btnLogin).performClick();
        assertTrue("the login dialog shows", AppHarness.idleUntil(() -> dialog(a) != null && dialog(a).getView() != null, 20000));
        return dialog(a);
    }

    static StandardLoginDialogFragment dialog(MainActivity a) {
        return AppHarness.find(a.getSupportFragmentManager(), StandardLoginDialogFragment.class);
    }

    /** Types the username and password and taps the dialog's login button. */
    static void submit(StandardLoginDialogFragment d, String user, String password) {
        d.userNameInput.getEdTxt().setText(user);
        d.passwordInput.getEdTxt().setText(password);
        d.loginButton.performClick();
    }

    /**
     * Opens the account menu, taps "Log out", and closes the session summary page that comes
     * first, as the page does itself; returns once the nav bar shows the login button.
     */
    static void logOut(MainActivity a) {
        a.findViewById(R.id.navBarLoggedInContainer).performClick();
        assertTrue(AppHarness.idleUntil(() -> Screen.shown(a, R.id.membersMenuListView), 10000));
        RecyclerView menu = a.findViewById(R.id.membersMenuListView);
        assertTrue(AppHarness.idleUntil(() -> {
            menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
            return Screen.text(a, "Log out") != null;
        }, 10000));
        int logouts = AppHarness.backend().requests("session/logout");
        Screen.tap(a, "Log out");
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(a.getSupportFragmentManager(), NotificationsWebViewFragment.class) != null, 10000));
        WebView page = AppHarness.find(a.getSupportFragmentManager(), NotificationsWebViewFragment.class).getWebViewInstance();
        AppHarness.idleUntil(() -> shadowOf(page).getLastLoadedUrl() != null, 5000);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith("/notifications/account?sequence=StandardLogout"));
        assertEquals("no logout before the page closes", logouts, AppHarness.backend().requests("session/logout"));
        Screen.navigate(page, "gaming://close");
        assertTrue(AppHarness.idleUntil(() -> Screen.loggedOut(a), 10000));
        assertEquals(logouts + 1, AppHarness.backend().requests("session/logout"));
    }
}
