package jobs.auth;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import com.calbeza.component.components.webviews.members.MembersWebViewFragment;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import app.modal.LoggedInDialog;
import start.AppHarness;

/** A members page that finds its session expired asks for a login, then opens again where it was. */
@RunWith(RobolectricTestRunner.class)
public class MembersSessionExpiryTest {

    /**
     * Gives null both when the members fragment is absent and when its web view is not yet
     * created, so polling lambdas can call it before the page exists.
     */
    static WebView membersPage(MainActivity a) {
        MembersWebViewFragment page = AppHarness.find(a.getSupportFragmentManager(), MembersWebViewFragment.class);
        return page == null || page.getWebViewInstance() == null ? null : page.getWebViewInstance();
    }

    @Test
    public void reLoginRestoresTheMembersPage() {
        MainActivity a = AppHarness.startApp();
        AppHarness.logIn(a);
        a.findViewById(R.id.navBarLoggedInContainer).performClick();
        assertTrue(AppHarness.idleUntil(() -> Screen.shown(a, R.id.membersMenuListView), 10000));
        androidx.recyclerview.widget.RecyclerView menu = a.findViewById(R.id.membersMenuListView);
        assertTrue(AppHarness.idleUntil(() -> {
            // Scrolling to the last row on each poll makes the RecyclerView bind the bottom rows;
            // rows that are not bound have no views in which to find the Account history text.
            menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
            return Screen.text(a, "Account history") != null;
        }, 10000));
        Screen.tap(a, "Account history");
        assertTrue(AppHarness.idleUntil(() -> membersPage(a) != null && shadowOf(membersPage(a)).getLastLoadedUrl() != null, 10000));
        // The loaded URL is kept so the end of the test can compare the reopened page against it
        // exactly.
        String history = shadowOf(membersPage(a)).getLastLoadedUrl();
        assertTrue(history, history.contains("/history"));

        // the page finds the session expired and hands the app the URL to come back to
        Screen.navigate(membersPage(a), "gaming://sessionExpired?url=" + Uri.encode(history));
        // The history URL went in percent-encoded as the url parameter, so its own slashes and
        // query characters stay inside that parameter; the app must answer the link by showing the
        // login dialog.
        assertTrue(AppHarness.idleUntil(() -> Auth.dialog(a) != null && Auth.dialog(a).getView() != null, 10000));
        Auth.submit(Auth.dialog(a), "player1", "Secret123");
        // the login's passcode offer and logged-in dialog first
        assertTrue(AppHarness.idleUntil(() -> Screen.text(a, "Not now") != null, 20000));
        Screen.tap(a, "Not now");
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(a.getSupportFragmentManager(), LoggedInDialog.class) != null
                && AppHarness.find(a.getSupportFragmentManager(), LoggedInDialog.class).getView() != null, 10000));
        AppHarness.find(a.getSupportFragmentManager(), LoggedInDialog.class).getView().findViewById(R.id.buttonContinue).performClick();
        // Equality rather than contains: the page must reopen at the exact URL it had, not just
        // any history page.
        assertTrue(AppHarness.idleUntil(() -> membersPage(a) != null && history.equals(shadowOf(membersPage(a)).getLastLoadedUrl()), 20000));
        assertNotNull(AppHarness.find(a.getSupportFragmentManager(), MembersWebViewFragment.class));
    }
}
