package jobs.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.resources2.ViewIds;
import start.AppHarness;
import webview2.NotificationsWebViewFragment;

/** The members drop-down menu of a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class MembersMenuTest {

    /**
     * The menu shows the user and balance, the account links with the unread-message badge,
     * and its log out goes through the members notifications page to the logged-out nav bar.
     */
    @Test
    public void menuShowsTheAccountAndLogsOut() {
        MainActivity a = AppHarness.startApp();
        Screen.logIn(a);
        int polls = AppHarness.backend().requests("membersmessages/unreadcount");
        Screen.openMenu(a);
        assertTrue(AppHarness.idleUntil(() -> Screen.menuText(a).contains("Deposit\nWithdraw\nMessages\n2\n"), 5000));
        String text = Screen.menuText(a);
        assertTrue(text, text.contains("player1") && text.contains("€ 250,00") && text.contains("Account history"));
        assertTrue(AppHarness.backend().requests("membersmessages/unreadcount") > polls);
        Screen.tapInMenu(a, "Log out");
        assertTrue(AppHarness.idleUntil(() -> Screen.shown(a, NotificationsWebViewFragment.class) != null, 10000));
        WebView page = Screen.shown(a, NotificationsWebViewFragment.class).getWebViewInstance();
        assertEquals("https://csp.games-backend.nl/notifications/account?sequence=StandardLogout", Screen.url(page));
        assertTrue(Screen.follow(page, "gaming://close"));
        assertTrue(AppHarness.idleUntil(() -> !AppDep.getDep().getAuthenticationProvider().isAuthenticated()
                && a.findViewById(ViewIds.btnLogin).isShown(), 15000));
    }
}
