package jobs.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.websocket.push_message.SocketStatus;
import com.calbeza.orchestrator.activities.MainActivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bellerio.BelleRioFragment;
import app.dialog2.TwoButtonDialog;
import app.modal.LoggedInDialog;
import app.resources2.ViewIds;
import app.push.PushMessageProvider;
import start.AppHarness;

/** P1 and P2: the push socket of a logged-in user, against the stand-in's socket, and its plugins. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** Logs in, says "not now" to the PIN offer and leaves the post-login dialog with Continue: the end of the post-login modals opens the socket. */
    private static void logIn(MainActivity activity) {
        AppHarness.logIn(activity);
        FragmentManager fm = activity.getSupportFragmentManager();
        PushMessageProvider push = AppDepComponent.getComponentDep().getPushMessageProvider();
        for (int step = 0; step < 3 && push.getStatus() == SocketStatus.CLOSED; step++) {
            AppHarness.idleUntil(() -> push.getStatus() != SocketStatus.CLOSED || shown(fm, TwoButtonDialog.class) || shown(fm, LoggedInDialog.class), 15000);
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
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(activity.getSupportFragmentManager(), webview2.NotificationsWebViewFragment.class) != null, 20000));
    }
}
