/*
 * Tests the messages the game page sends and the in-game net position header, with the net
 * position feature turned on by a custom Application before the app starts up. Messages come in
 * through the NotificationsBridge object that the game fragment registers as a JavaScript
 * interface on its WebView. Answers go back as scripts, which lastScript reads. The backend's
 * request counters show which net position endpoints the app called. The launch helpers are
 * GamePlayTest's, imported statically.
 */
package jobs.play;

import static jobs.play.GamePlayTest.game;
import static jobs.play.GamePlayTest.lastScript;
import static jobs.play.GamePlayTest.shown;
import static jobs.play.GamePlayTest.web;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.activities.MainActivity;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.R;
import app.netherlands.limits.SessionLimitDialog;
import app.session.GamePlayHeaderFragment;
import app.webbridge.NotificationsBridge;
import start.AppHarness;
import start.FreshProcessApplication;

/** The game page's messages and the in-game net position, with that feature (off in this build) on in the build's market features. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NetPositionTest.NetPositionOn.class)
public class NetPositionTest {

    /**
     * Path prefix of the net position service; the tests add the endpoint names to it to count the
     * requests for each one.
     */
    private static final String NET_POSITION = "gamingservices/gam-client-net-position-svcv1/";

    public static class NetPositionOn extends FreshProcessApplication {
        @Override
        public void onCreate() {
            // The feature is turned on before super.onCreate, so the app's own start-up already
            // sees it.
            AppHarness.turnOn(HardcodedFeaturesProvider.RegulatedFeature.NetPositionHeader);
            super.onCreate();
        }
    }

    @Test
    public void gamePageMessagesAreAnsweredAndSwitchGameLaunchesTheOther() {
        MainActivity a = GamePlayTest.playDemo("fruitreels");
        // The object the app registered under this interface name. Calling postMessage on it does
        // what the page's script would do when it calls into the app.
        NotificationsBridge bridge = (NotificationsBridge) shadowOf(web(a)).getJavascriptInterface(NotificationsBridge.ANDROID_NOTIFICATIONS_INTERFACE);

        // The page's handshake must be answered with a p2s.handshake script.
        bridge.postMessage("{\"message\":\"s2p.handshake\"}");
        assertTrue(AppHarness.idleUntil(() -> lastScript(a) != null && lastScript(a).contains("p2s.handshake"), 5000));

        // A switch request closes the demo and launches the other game. That launch is real-money,
        // and playDemo never logged in, so it stops at the login dialog.
        bridge.postMessage("{\"message\":\"s2p.switch-game\",\"gameToken\":\"roulette\"}");
        FragmentManager fm = a.getSupportFragmentManager();
        assertTrue(AppHarness.idleUntil(() -> game(a) == null && shown(fm, StandardLoginDialogFragment.class), 20000));
        AppHarness.find(fm, StandardLoginDialogFragment.class).loginCloseBtn.performClick();
        // Closing the dialog cancels the second launch; this only waits for the dialog to go.
        AppHarness.idleUntil(() -> AppHarness.find(fm, StandardLoginDialogFragment.class) == null, 5000);
    }

    @Test
    public void aSwitchToAGameThatIsNotInTheCatalogueStopsAtTheGameCheckBeforeAnyLogin() {
        MainActivity a = GamePlayTest.playDemo("fruitreels");
        ((NotificationsBridge) shadowOf(web(a)).getJavascriptInterface(NotificationsBridge.ANDROID_NOTIFICATIONS_INTERFACE))
                .postMessage("{\"message\":\"s2p.switch-game\",\"gameToken\":\"nosuchgame\"}");
        // An unknown game token still closes the game that is running.
        assertTrue(AppHarness.idleUntil(() -> game(a) == null, 10000));
        // Waits two seconds, so that a login that is about to show would have time to appear
        // before the checks below.
        AppHarness.idleFor(2000);
        assertNull(AppHarness.find(a.getSupportFragmentManager(), StandardLoginDialogFragment.class));
        assertNull(game(a));
    }

    @Test
    public void theGameAsksForItsNetPositionConfigThenShowsTheNetPositionThatThePollFetches() {
        // Counts the polls made so far, so that the later check needs a poll made during this
        // test.
        int polls = AppHarness.backend().requests(NET_POSITION + "getnetposition");
        MainActivity a = GamePlayTest.startLoggedIn();
        GamePlayTest.openGameInfo(a, "goldmine").getView().findViewById(R.id.buttonPlay).performClick();
        FragmentManager fm = a.getSupportFragmentManager();
        assertTrue(AppHarness.idleUntil(() -> shown(fm, SessionLimitDialog.class), 20000));
        AppHarness.find(fm, SessionLimitDialog.class).getView().findViewById(R.id.bttContinue).performClick();
        // The net position header is a child fragment of the game fragment, so it is looked up in
        // the game's child fragment manager.
        assertTrue(AppHarness.idleUntil(() -> game(a) != null && game(a).isDisplayed()
                && shown(game(a).getChildFragmentManager(), GamePlayHeaderFragment.class), 20000));
        // The game config has already been fetched by the time the header shows.
        assertTrue(AppHarness.backend().requests(NET_POSITION + "getnetpositiongameconfig") > 0);
        View header = AppHarness.find(game(a).getChildFragmentManager(), GamePlayHeaderFragment.class).getView();
        TextView amount = header.findViewById(R.id.netPositionAmountTextView);
        assertTrue(AppHarness.idleUntil(() -> AppHarness.backend().requests(NET_POSITION + "getnetposition") > polls, 10000));
        // The amount is formatted as euros with a comma before the cents, for example "€ 0,00" for
        // a zero position.
        assertTrue(AppHarness.idleUntil(() -> amount.getText().toString().equals("\u20ac 0,00"), 5000));
    }
}
