/*
 * Checks the nav bar's session header by matching the activity's text with a regular expression: a
 * server time with its zone on one line and a session counter on a later one, which must advance
 * while the app idles. A second test turns the Swedish header on only after the home content has
 * been requested and follows its "Play responsibly" link into the in-app browser. Flags enabled by
 * either test are turned off after it.
 */
package jobs.rg;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.webviews.inappbrowser.InAppBrowserWebViewFragment;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.activities.MainActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppHarness;

/** The nav bar's session header counts the time played and (ServerTimeDisplay on) shows the server's time. */
@RunWith(RobolectricTestRunner.class)
public class SessionHeaderTest {

    /**
     * Runs after each test, passed or failed, so a flag enabled in a test does not stay on for the
     * next one.
     */
    @After
    public void flagsOff() {
        Device.disable();
    }

    @Test
    public void sessionHeaderShowsTimePlayedAndServerTime() {
        Device.enable(HardcodedFeaturesProvider.RegulatedFeature.ServerTimeDisplay);
        // The server-time manager reads the flag once, when the app starts: the start is replayed with the flag on.
        AppDepComponent.getComponentDep().getServerTimeProvider().init();
        MainActivity activity = AppHarness.startApp();
        Device.logIn(activity, "player1");
        // Group 1 and group 2 are the counter's two-digit fields, read below as minutes and
        // seconds: "session 01:05" gives 65 seconds.
        Pattern header = Pattern.compile("\\d\\d:\\d\\d:\\d\\d Europe/Amsterdam\n.*session (\\d\\d):(\\d\\d)\n");
        assertTrue(AppHarness.idleUntil(() -> header.matcher(Device.text(activity)).find(), 10000));
        // The text is matched again here because the matcher used by the poll lives inside the
        // lambda and its groups are not kept.
        Matcher first = header.matcher(Device.text(activity));
        assertTrue(first.find());
        int played = Integer.parseInt(first.group(1)) * 60 + Integer.parseInt(first.group(2));
        // Requires the counter to grow by at least two seconds within the wait: from 65 played
        // seconds, a later "01:07" or more passes.
        assertTrue(AppHarness.idleUntil(() -> {
            Matcher later = header.matcher(Device.text(activity));
            return later.find() && Integer.parseInt(later.group(1)) * 60 + Integer.parseInt(later.group(2)) >= played + 2;
        }, 5000));
    }

    @Test
    public void swedishHeaderOpensAnExternalLinkAsGiven() {
        MainActivity activity = AppHarness.startApp();
        // Waits for at least one content feed request, so the flag is turned on against an app
        // that has already started and loaded content.
        assertTrue(AppHarness.idleUntil(() -> AppHarness.backend().requests("corecontent/content") > 0, 10000));
        Device.enable(HardcodedFeaturesProvider.RegulatedFeature.SessionHeaderSweden);
        // Called directly because the flag is enabled after the start, when the header would
        // otherwise not be rebuilt.
        AppDepComponent.getComponentDep().getNavBarProvider().showSessionHeader();
        assertTrue(AppHarness.idleUntil(() -> Device.text(activity).contains("Play responsibly"), 10000));
        Device.tap(activity, "Play responsibly");
        assertTrue(AppHarness.idleUntil(() -> {
            InAppBrowserWebViewFragment browser = AppHarness.find(activity.getSupportFragmentManager(), InAppBrowserWebViewFragment.class);
            // String.valueOf turns a null last URL into "null", which fails the match instead of
            // throwing; the escaped dots keep the host literal, and only an optional query string
            // may follow the trailing slash.
            return browser != null && browser.getWebViewInstance() != null
                    && String.valueOf(shadowOf(browser.getWebViewInstance()).getLastLoadedUrl()).matches("https://responsiblegambling\\.games-backend\\.nl/(\\?.*)?");
        }, 20000));
    }
}
