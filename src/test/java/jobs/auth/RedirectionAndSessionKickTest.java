/*
 * Runs under an application that turns on SessionKick and DomainRedirection before the app's own
 * onCreate, so both are on from startup. One test ends the user's sessions at the backend. It
 * expects the watchdog to notice through session/authenticationstate and to log out without
 * calling session/logout. Another records whether redirection/required had been asked by the time
 * session/data is first requested. The last logs in a user of another domain and expects the
 * session to be fetched at games-backend.com, the performant domain to switch, and no cookie left
 * on games-backend.nl.
 */
package jobs.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.cookies.CookieSyncManager;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.activities.MainActivity;

import okhttp3.Cookie;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.AppHarness;
import start.FreshProcessApplication;

/**
 * The session-expiry watchdog and the domain redirection check, with those features (off
 * in this build) on in the build's market features.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RedirectionAndSessionKickTest.KickAndRedirectionOn.class)
public class RedirectionAndSessionKickTest {

    /**
     * The features passed to turnOn by the test application below.
     */
    private static final HardcodedFeaturesProvider.ConfigurableFeature[] FEATURES = {
            HardcodedFeaturesProvider.RegulatedFeature.SessionKick, HardcodedFeaturesProvider.ProductFeature.DomainRedirection};

    public static class KickAndRedirectionOn extends FreshProcessApplication {
        @Override
        public void onCreate() {
            // This must run before super.onCreate so the app reads these features as on when it
            // starts.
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
        // An unchanged logout count shows the app ended its own side without asking the server,
        // whose session was already gone.
        assertEquals("the server's session is gone already", logouts, AppHarness.backend().requests("session/logout"));
    }

    @Test
    public void aLoginAsksWhetherToRedirectBeforeItFetchesTheSession() {
        MainActivity a = AppHarness.startApp();
        int redirects = AppHarness.backend().requests("redirection/required");
        int sessions = AppHarness.backend().requests("session/data");
        Auth.submit(Auth.openLogin(a), "player1", "Secret123");
        // A one-element array, because the lambda may only capture effectively final locals but
        // must write this flag.
        boolean[] redirectedFirst = new boolean[1];
        assertTrue(AppHarness.idleUntil(() -> {
            boolean session = AppHarness.backend().requests("session/data") > sessions;
            // Updated on every poll, so when the wait ends it holds the state from the poll in
            // which session/data first rose; if the redirection check came later, it would still
            // be false.
            redirectedFirst[0] = AppHarness.backend().requests("redirection/required") > redirects;
            return session;
        }, 20000));
        assertTrue("the redirection check comes before the session", redirectedFirst[0]);
        assertTrue(AppHarness.idleUntil(() -> Screen.loggedIn(a), 20000));
    }

    /** A user of another domain of the app logs in; the app moves there (its requests, its cookies) and the user stays logged in. */
    @Test
    public void aUserOfAnotherDomainMovesTheAppThere() {
        MainActivity a = AppHarness.startApp();
        Auth.submit(Auth.openLogin(a), "complayer", "Secret123");
        assertTrue("the session is fetched at the other domain", AppHarness.idleUntil(
                () -> AppHarness.backend().requests("games-backend.com/session/data") > 0, 30000));
        assertEquals("games-backend.com", AppDep.getDep().getClientConstantsProvider().getPerformantDomain());
        assertTrue(AppHarness.idleUntil(() -> Screen.loggedIn(a), 20000));
        boolean pstkThere = false;
        for (Cookie cookie : CookieSyncManager.getInstance(a).getCookies()) {
            assertFalse(cookie.name() + " left at the old domain", cookie.domain().endsWith("games-backend.nl"));
            // The compound assignment keeps the flag true once any pstk cookie on
            // games-backend.com is seen, while the loop still checks every cookie against the old
            // domain.
            pstkThere |= cookie.name().equals("pstk") && cookie.domain().equals("games-backend.com");
        }
        assertTrue("the session cookie is at the other domain", pstkThere);
    }
}
