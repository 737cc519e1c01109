package jobs.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.AppHarness;
import start.FreshProcessApplication;

/**
 * A8, A10: the session-expiry watchdog and the domain redirection check, with those features (off
 * in this build) on in the build's market features.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RedirectionAndSessionKickTest.KickAndRedirectionOn.class)
public class RedirectionAndSessionKickTest {

    private static final HardcodedFeaturesProvider.ConfigurableFeature[] FEATURES = {
            HardcodedFeaturesProvider.RegulatedFeature.SessionKick, HardcodedFeaturesProvider.ProductFeature.DomainRedirection};

    public static class KickAndRedirectionOn extends FreshProcessApplication {
        @Override
        public void onCreate() {
            AppHarness.turnOn(FEATURES);
            super.onCreate();
        }
    }

    @Test
    public void theWatchdogLogsOutWhenTheServerHasEndedTheSession() {
        MainActivity a = AppHarness.startApp();
        AppHarness.logIn(a);
        int logouts = AppHarness.backend().requests("session/logout");
        int checks = AppHarness.backend().requests("session/authenticationstate");
        AppHarness.backend().endSessions("player1");
        assertTrue("logged out", AppHarness.idleUntil(() -> Screen.loggedOut(a), 40000));
        assertTrue("the watchdog asked", AppHarness.backend().requests("session/authenticationstate") > checks);
        assertEquals("the server's session is gone already", logouts, AppHarness.backend().requests("session/logout"));
    }

    @Test
    public void aLoginAsksWhetherToRedirectBeforeItFetchesTheSession() {
        MainActivity a = AppHarness.startApp();
        int redirects = AppHarness.backend().requests("redirection/required");
        int sessions = AppHarness.backend().requests("session/data");
        Auth.submit(Auth.openLogin(a), "player1", "Secret123");
        boolean[] redirectedFirst = new boolean[1];
        assertTrue(AppHarness.idleUntil(() -> {
            boolean session = AppHarness.backend().requests("session/data") > sessions;
            redirectedFirst[0] = AppHarness.backend().requests("redirection/required") > redirects;
            return session;
        }, 20000));
        assertTrue("the redirection check comes before the session", redirectedFirst[0]);
        assertTrue(AppHarness.idleUntil(() -> Screen.loggedIn(a), 20000));
    }
}
