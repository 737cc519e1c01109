package jobs.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.websocket.push_message.SocketStatus;
import com.calbeza.orchestrator.activities.MainActivity;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bellerio.BelleRioFragment;
import app.dialog2.TwoButtonDialog;
import app.modal.LoggedInDialog;
import app.resources2.ViewIds;
import app.push.PushMessageProvider;
import start.AppHarness;
import webview2.NotificationsWebViewFragment;

/** The push socket of a logged-in user, against the stand-in's socket, its plugins, and its close on logout. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** Logs in, says "not now" to the PIN offer and leaves the post-login dialog with Continue: the end of the post-login modals opens the socket. */
    private static void logIn(MainActivity activity) {
        int sockets = AppHarness.backend().requests("zap");
        AppHarness.logIn(activity);
        FragmentManager fm = activity.getSupportFragmentManager();
        for (int step = 0; step < 3 && AppHarness.backend().requests("zap") == sockets; step++) {
            AppHarness.idleUntil(() -> AppHarness.backend().requests("zap") > sockets || shown(fm, TwoButtonDialog.class) || shown(fm, LoggedInDialog.class), 15000);
            if (shown(fm, TwoButtonDialog.class)) {
                AppHarness.find(fm, TwoButtonDialog.class).getView().findViewById(ViewIds.buttonNegative).performClick();
            } else if (shown(fm, LoggedInDialog.class)) {
                AppHarness.find(fm, LoggedInDialog.class).getView().findViewById(ViewIds.buttonContinue).performClick();
            }
        }
    }

    private static boolean shown(FragmentManager fm, Class<? extends Fragment> dialog) {
        Fragment f = AppHarness.find(fm, dialog);
        return f != null && f.getView() != null;
    }

    @Test
    public void socketOpensOnLoginAndHandsItsMessagesToThePlugins() {
        MainActivity activity = AppHarness.startApp();
        PushMessageProvider push = AppDepComponent.getComponentDep().getPushMessageProvider();
        assertEquals(SocketStatus.CLOSED, push.getStatus());
        int sockets = AppHarness.backend().requests("zap");
        AppHarness.backend().queueMessage("player1", "{\"type\":1,\"message\":{\"messageType\":3,\"promotionTermsToken\":\"welcome\",\"amount\":\"10.00\"}}");

        logIn(activity);
        assertTrue(AppHarness.idleUntil(() -> push.getStatus() == SocketStatus.OPEN, 20000));
        assertEquals(sockets + 1, AppHarness.backend().requests("zap"));
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(activity.getSupportFragmentManager(), BelleRioFragment.class) != null, 20000));

        push.getComponent().onMessage("\u0014__udgm\u00011\u0002I\u0002impact\u0002type\u0002RGNotification\u00020");
        NotificationsWebViewFragment notice = page(activity, null);
        close(notice);

        // logging out from the account menu (its session summary page first) closes the socket, and it stays closed
        activity.findViewById(ViewIds.navBarLoggedInContainer).performClick();
        assertTrue(AppHarness.idleUntil(() -> {
            RecyclerView menu = activity.findViewById(ViewIds.membersMenuListView);
            menu.scrollToPosition(menu.getAdapter() == null ? 0 : menu.getAdapter().getItemCount() - 1);
            return AppHarness.findText(menu, "Log out") != null;
        }, 20000));
        AppHarness.tap(activity.findViewById(ViewIds.membersMenuListView), "Log out");
        close(page(activity, notice));
        assertTrue(AppHarness.idleUntil(() -> push.getStatus() == SocketStatus.CLOSED, 20000));
        AppHarness.idleFor(1000);
        assertEquals(SocketStatus.CLOSED, push.getStatus());
        assertEquals(sockets + 1, AppHarness.backend().requests("zap"));
    }

    /** A socket that keeps dropping is opened again five times at most (PushMessageProvider's retry limit), then left closed. */
    @Test
    public void aDroppedSocketIsOpenedAgainAtMostFiveTimes() {
        MainActivity activity = AppHarness.startApp();
        PushMessageProvider push = AppDepComponent.getComponentDep().getPushMessageProvider();
        int sockets = AppHarness.backend().requests("zap");
        AppHarness.backend().dropSockets();

        logIn(activity);
        // the first socket and five more, each dropped; then the app gives up
        assertTrue(AppHarness.idleUntil(() -> AppHarness.backend().requests("zap") >= sockets + 6 && push.getStatus() == SocketStatus.CLOSED, 20000));
        AppHarness.idleFor(2000);
        assertEquals(sockets + 6, AppHarness.backend().requests("zap"));
        assertEquals(SocketStatus.CLOSED, push.getStatus());
    }

    /** The notifications page that the app shows (another than the one before). */
    private static NotificationsWebViewFragment page(MainActivity activity, Fragment before) {
        assertTrue(AppHarness.idleUntil(() -> {
            NotificationsWebViewFragment page = AppHarness.find(activity.getSupportFragmentManager(), NotificationsWebViewFragment.class);
            return page != null && page != before && page.getWebViewInstance() != null;
        }, 20000));
        return AppHarness.find(activity.getSupportFragmentManager(), NotificationsWebViewFragment.class);
    }

    /** The page asks to be closed, as its close link does. */
    private static void close(NotificationsWebViewFragment page) {
        WebView web = page.getWebViewInstance();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, AppHarness.request("gaming://close"));
        assertTrue(AppHarness.idleUntil(() -> !page.isAdded(), 20000));
    }
}
