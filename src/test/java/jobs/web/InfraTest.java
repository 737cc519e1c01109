/*
 * Boots the full app under Robolectric and checks its background services: feature flags and
 * module rebuilds, changelog polling, log upload, offline handling in a members page, currency
 * formatting, lifecycle-aware timers, the restart after process death, debug switches, analytics
 * tags and install attribution. Each test starts the app itself through AppHarness. It reads the
 * running app's state through the AppDep and AppDepComponent singletons, so the providers it
 * checks are the instances the app holds. Backend traffic is measured by counting requests per
 * path at the harness backend, taking a count before an action and comparing it afterwards.
 */
package jobs.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.appsflyer.AppsFlyerConversionListener;
import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.members_menu.UIEventMessage_ShowMembersPage;
import com.calbeza.component.components.webviews.members.MembersWebViewFragment;
import com.calbeza.component.providers.EnabledFeaturesProvider;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.activities.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core2.AppsFlyerTracker;
import app.error2.FailToLoadFragment;
import app.resources2.ViewIds;
import app.webbridge.NotificationsBridge;
import start.AppHarness;

/** The app's infrastructure jobs against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InfraTest {

    /**
     * Request path that the backend counts for log uploads; the logging test compares its count
     * before and after each message.
     */
    private static final String LOG = "gamingservices/monoclev1/api/log";

    @Test
    public void featuresFeedSwitchesItsKeysOnAndARestartRebuildsTheFlaggedModules() {
        // Each test boots its own app, so the flags start as the build and its feed set them:
        // balance toggling on, the xpoint feature off.
        AppHarness.startApp();
        assertTrue(AppDep.getDep().isFeatureEnabled(EnabledFeaturesProvider.Feature.TOGGLE_BALANCE));
        assertFalse(AppDep.getDep().isFeatureEnabled(EnabledFeaturesProvider.Feature.XPOINT_ENABLED));
        // The module instance is kept from before the feature update, so the identity check below
        // can show that it was rebuilt.
        Object featuredPage = AppDepComponent.getComponentDep().getElleRiaProvider();
        assertNotNull(featuredPage);

        // Applying the features for the market code "NL" rebuilds the flagged modules: the
        // provider is replaced by a new instance, and no OAuth provider is built.
        AppDep.getDep().getDynamicConstants().updateApplicationFeatures("NL");
        assertNotNull(AppDepComponent.getComponentDep().getElleRiaProvider());
        assertNotSame(featuredPage, AppDepComponent.getComponentDep().getElleRiaProvider());
        assertNull(AppDepComponent.getComponentDep().getOauthProvider());
    }

    @Test
    public void changelogPollRequestsTheFeedsWhoseVersionWentUp() {
        AppHarness.startApp();
        // Counts are taken before publishing, so each wait below needs a request made after the
        // publish, not one left over from startup.
        int coreContent = AppHarness.backend().requests("corecontent/content");
        int changelog = AppHarness.backend().requests("changelog/versions");
        // After publish(), the app can only find out through its changelog poll, so the content
        // request has to follow a new versions request.
        AppHarness.backend().publish();
        // Advances the main looper's clock by 301 seconds, so delayed work such as the poll comes
        // due before the real-time waits begin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));
        assertTrue(AppHarness.idleUntil(() -> AppHarness.backend().requests("changelog/versions") > changelog, 20000));
        assertTrue(AppHarness.idleUntil(() -> AppHarness.backend().requests("corecontent/content") > coreContent, 20000));
    }

    @Test
    public void warningsGoToTheLogEndpointAndDebugMessagesDoNot() {
        MainActivity activity = AppHarness.startApp();
        // Constructing the event is all the test does to open the members page; the wait below
        // shows that the event was handled.
        new UIEventMessage_ShowMembersPage("https://members.games-backend.nl/members/messages");
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(activity.getSupportFragmentManager(), MembersWebViewFragment.class) != null, 20000));
        // The page's web view exposes the bridge as a JavaScript interface, and the shadow hands
        // back the object a page script would call.
        NotificationsBridge bridge = (NotificationsBridge) shadowOf(AppHarness.find(activity.getSupportFragmentManager(), MembersWebViewFragment.class)
                .getWebViewInstance()).getJavascriptInterface(NotificationsBridge.ANDROID_NOTIFICATIONS_INTERFACE);
        // The baseline is taken after the page has loaded, so requests from startup and page load
        // are not counted.
        int sent = AppHarness.backend().requests(LOG);
        // Malformed JSON on the bridge is reported as a warning, which must arrive as exactly one
        // log request.
        bridge.postMessage("{not json");
        assertTrue(AppHarness.idleUntil(() -> AppHarness.backend().requests(LOG) == sent + 1, 10000));
        // A DEBUG entry through the app logger must not reach the endpoint: after a fixed 500 ms
        // idle the count must still be sent + 1.
        AppDep.getDep().getLogger().log(com.calbeza.component.enums.LogLevel.DEBUG, "debug only", null);
        AppHarness.idleFor(500);
        assertEquals(sent + 1, AppHarness.backend().requests(LOG));
    }

    @Test
    public void pageShowsTheConnectivityErrorWhileOfflineAndReloadsOnRetry() {
        MainActivity activity = AppHarness.startApp();
        new UIEventMessage_ShowMembersPage("https://members.games-backend.nl/members/messages");
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(activity.getSupportFragmentManager(), MembersWebViewFragment.class) != null, 20000));
        MembersWebViewFragment page = AppHarness.find(activity.getSupportFragmentManager(), MembersWebViewFragment.class);
        // Connectivity is read from the activity's ConnectivityManager, and the online NetworkInfo
        // is kept so it can be restored for the retry.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the app see itself as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // While offline, the client takes over the navigation (it returns true) and shows
        // FailToLoadFragment inside the page instead of loading the URL.
        assertTrue(page.getWebviewClient().shouldOverrideUrlLoading(page.getWebViewInstance(), AppHarness.request("https://members.games-backend.nl/members/limits")));
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(page.getChildFragmentManager(), FailToLoadFragment.class) != null, 5000));

        // The network is restored before Try again is tapped, so the reload succeeds and the error
        // fragment is removed.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        AppHarness.find(page.getChildFragmentManager(), FailToLoadFragment.class).getView().findViewById(ViewIds.buttonTryAgain).performClick();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(page.getChildFragmentManager(), FailToLoadFragment.class) == null, 5000));
    }

    @Test
    public void amountsAreFormattedAsTheCoreContentSays() {
        AppHarness.startApp();
        // 12345.5 is formatted with a euro sign and a space, dots grouping the thousands and a
        // comma before two decimals; 0.5, which is under one unit, comes out as 50c.
        assertEquals("\u20ac 12.345,50", AppDepComponent.getComponentDep().getCurrencyFormatterProvider().getFormattedAmount(12345.5));
        assertEquals("50c", AppDepComponent.getComponentDep().getCurrencyFormatterProvider().getFormattedAmount(0.5));
    }

    @Test
    public void oneSecondTimersStopInTheBackgroundAndGoOnInTheForeground() {
        AppHarness.startApp();
        AtomicInteger ticks = new AtomicInteger();
        // The listener counts each tick; its result, ticks.incrementAndGet() < 0, is false on
        // every tick because the count only rises from zero.
        AppDep.getDep().getActivityLifeCycleSafeTimers().registerOneSecondListener(() -> ticks.incrementAndGet() < 0);
        // 2100 ms leaves room for two one-second ticks with some margin.
        AppHarness.idleFor(2100);
        assertTrue(ticks.get() >= 2);

        // Pausing and stopping the activity puts the app in the background, and the count must
        // then stay the same over another 2100 ms.
        AppHarness.controller().pause().stop();
        assertTrue(AppDep.getDep().getActivityLifeCycleInfoProvider().isBackgrounded());
        int inBackground = ticks.get();
        AppHarness.idleFor(2100);
        assertEquals(inBackground, ticks.get());

        // Starting and resuming the activity brings the app back to the foreground, and the timer
        // must tick again.
        AppHarness.controller().start().resume();
        assertFalse(AppDep.getDep().getActivityLifeCycleInfoProvider().isBackgrounded());
        AppHarness.idleFor(2100);
        assertTrue(ticks.get() > inBackground);
    }

    @Test
    public void processThatDiedWithoutItsActivityIsRestartedFromTheLauncher() {
        AppHarness.startApp();
        // The current manager is kept so the finally block can put it back for later tests.
        SecurityManager before = System.getSecurityManager();
        // The empty checkPermission lets every other check through. checkExit turns a System.exit
        // call into a SecurityException with the status in its message, so the restart path can
        // exit without ending the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        // Building a second MainActivity while the app is already running models a relaunch; the
        // catch block asserts that the exit, if it happens, has status 0.
        try {
            // the process was killed without the activity's onDestroy: the next start opens MainActivity anew
            Robolectric.buildActivity(MainActivity.class, RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())).setup();
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // Whether or not the exit was reached, the app must have marked this start as a restart
        // and launched MainActivity again.
        assertTrue(AppDep.getDep().getClientConstantsProvider().isAppRestart());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void debugAidsStayOffInThisBuild() {
        MainActivity activity = AppHarness.startApp();
        assertFalse(app.debug.DebugLog.INSTANCE.isEnabled());
        assertFalse(app.debug.FragmentManagerLogger.INSTANCE.isEnabled());
        assertFalse(app.debug.PluginLogger.INSTANCE.isEnabled());
        assertFalse(AppDep.getDep().isDebug());
    }

    @Test
    public void screensAndEventsAreTaggedForAnalytics() {
        MainActivity activity = AppHarness.startApp();
        AppHarness.logIn(activity);
        // The analytics handler is cast to its concrete type to read the calls it recorded; the
        // list itself is the failure message, so a missing entry shows what was logged instead.
        java.util.List<String> calls = ((com.calbeza.orchestrator.analytics.AnalyticsHandler) AppDep.getDep().getAnalyticsHandler()).getCalls();
        // Logging in shows the standard login dialog, which is recorded as "screen Standard Login
        // Dialog null".
        assertTrue(calls.toString(), calls.contains("screen Standard Login Dialog null"));
    }

    @Test
    public void nonOrganicFirstLaunchKeepsTheAffiliateKey() throws Exception {
        AppHarness.startApp();
        // The conversion listener is private in AppsFlyerTracker, so it is read by reflection from
        // the instance that the app's dependency holder returns.
        Field field = AppsFlyerTracker.class.getDeclaredField("conversionListener");
        field.setAccessible(true);
        AppsFlyerConversionListener listener = (AppsFlyerConversionListener) field.get(AppDep.getDep().getAppsFlyerProvider());
        // One map is reused: first an organic first launch, then the same data marked as
        // non-organic.
        Map<String, Object> conversion = new HashMap<>();
        conversion.put("is_first_launch", true);
        conversion.put("af_status", "Organic");
        conversion.put("Affiliate", "AFF-1");
        listener.onConversionDataSuccess(conversion);
        // An organic conversion must leave the affiliate key as something other than AFF-1.
        assertNotEqualsKey("AFF-1");
        conversion.put("af_status", "Non-organic");
        // The non-organic first launch stores the Affiliate value as the user's key.
        listener.onConversionDataSuccess(conversion);
        assertEquals("AFF-1", AppDep.getDep().getUserAffiliateDataProvider().getAffiliateKey());
    }

    /**
     * Fails when the current affiliate key equals key; a null key from the provider passes.
     */
    private static void assertNotEqualsKey(String key) {
        assertFalse(key.equals(AppDep.getDep().getUserAffiliateDataProvider().getAffiliateKey()));
    }
}
