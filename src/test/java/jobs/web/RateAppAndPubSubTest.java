/*
 * Covers two features that each need a flag turned on before the app builds its modules, so each
 * test supplies its own Application subclass through @Config. The rate-app test plays a real-money
 * game and lets the balance settle higher before leaving the game. It then checks that a request
 * date was written to the rate-app preferences and that the Play review library received the
 * request. The pub/sub test points the socket host at the harness backend through the dynamic
 * constants, then waits for one connection and an active state machine.
 */
package jobs.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;

import com.calbeza.component.bratadex.StateMachine;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

import app.R;
import app.config2.ComponentConfig;
import app.core2.BratadexBridge;
import app.netherlands.limits.SessionLimitDialog;
import app.taldenix.TaldeNixProvider;
import build.AppDefaults;
import jobs.members.GooglePayTest;
import jobs.play.GamePlayTest;
import start.AppHarness;
import start.FreshProcessApplication;

/** Rate-my-app after real-money play, the pub/sub socket: each with its feature (off in this build) on in the build's market features. */
@RunWith(RobolectricTestRunner.class)
public class RateAppAndPubSubTest {

    /** The Play store build with rate-my-app on. */
    public static class RateAppOn extends GooglePayTest.PlayStoreBuild {
        @Override
        public void onCreate() {
            // The flag is turned on before super.onCreate(), so it is already set when the
            // application initialises.
            AppHarness.turnOn(HardcodedFeaturesProvider.ProductFeature.TaldeNix);
            super.onCreate();
        }
    }

    /** The pub/sub feature on, with its socket's host (this build's dynamic constants give none) at the stand-in. */
    public static class PubSubOn extends FreshProcessApplication {
        @Override
        public void onCreate() {
            AppHarness.turnOn(HardcodedFeaturesProvider.InDevelopmentFeature.Bratadex);
            super.onCreate();
        }

        @Override
        public ComponentConfig initDynamicConstants() {
            ComponentConfig constants = super.initDynamicConstants();
            try {
                // The host field is private, so it is set by reflection on the config that super
                // built; a failed lookup becomes an AssertionError, so the test stops instead of
                // running without a host.
                Field host = ComponentConfig.class.getDeclaredField("bratadexWebSocketHost");
                host.setAccessible(true);
                host.set(constants, AppDefaults.EXTRA);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            return constants;
        }
    }

    @Test
    @Config(application = RateAppOn.class)
    public void aRealMoneyGameThatEndsWithAHigherBalanceAsksPlayForAReview() {
        MainActivity a = GamePlayTest.startLoggedIn();
        GamePlayTest.openGameInfo(a, "goldmine").getView().findViewById(R.id.buttonPlay).performClick();
        FragmentManager fm = a.getSupportFragmentManager();
        // Starting the game first shows the session limit dialog, and Continue must be pressed
        // before the game view appears.
        assertTrue(AppHarness.idleUntil(() -> GamePlayTest.shown(fm, SessionLimitDialog.class), 20000));
        AppHarness.find(fm, SessionLimitDialog.class).getView().findViewById(R.id.bttContinue).performClick();
        assertTrue(AppHarness.idleUntil(() -> GamePlayTest.game(a) != null && GamePlayTest.game(a).isDisplayed(), 20000));
        AppHarness.closeDialogs(a);
        // Mode 0 is MODE_PRIVATE; the balance key must already be stored once the game is showing.
        SharedPreferences prefs = a.getSharedPreferences(TaldeNixProvider.FILENAME, 0);
        assertTrue(prefs.contains(TaldeNixProvider.BALANCE_KEY));

        // Settling 40 for player1 at the backend raises the balance, and backing out of the game
        // then makes the app write the request date.
        AppHarness.backend().settle("player1", 40);
        a.onBackPressed();
        assertTrue(AppHarness.idleUntil(() -> prefs.contains(TaldeNixProvider.LAST_REQUESTED_DATE_KEY), 30000));
        // the Play review library takes the request (and, with no Play Store here, answers that it can't show the flow)
        assertTrue(AppHarness.idleUntil(() -> ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.contains("requestInAppReview")), 20000));
    }

    @Test
    @Config(application = PubSubOn.class)
    public void thePubSubSocketConnectsToItsHostWhenTheAppStarts() throws Exception {
        int connections = AppHarness.backend().requests("gam-bratadex-svcv1/ws");
        AppHarness.startApp();
        BratadexBridge bridge = AppDep.getDep().getBratadexProvider();
        // The state machine is private in the bridge, so it is read by reflection.
        Field field = BratadexBridge.class.getDeclaredField("stateMachine");
        field.setAccessible(true);
        StateMachine machine = (StateMachine) field.get(bridge);
        assertTrue(AppHarness.idleUntil(() -> machine.getState() == StateMachine.States.SYSTEM_ACTIVE, 30000));
        // Starting the app makes exactly one connection to the socket path.
        assertEquals(connections + 1, AppHarness.backend().requests("gam-bratadex-svcv1/ws"));
    }
}
