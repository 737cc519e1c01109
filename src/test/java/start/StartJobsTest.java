package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.calbeza.bet365GamesApp.ApplicationInstance;
import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.splash_screen.SplashScreenFragment;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.activities.MainActivity;
import com.calbeza.orchestrator.activities.UncaughtExceptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.crash.CrashHandler;
import app.elleria.ElleRiaFragment;
import app.error2.FailToLoadFragment;
import app.home.BottomNavFragment;
import app.home.UserOffersFragment;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import geolocation.NoOpGeolocationManager;

/**
 * The app's start, each from the manifest's
 * Application and the launcher activity, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private static final List<String> STARTUP = Arrays.asList("NetworkCheckOperation", "PermissionsCheckOperation",
            "LocationServicesOperation", "LocationMockStep", "LocationCheckOperation", "GeoLookupOperation",
            "TelephonyLocationStep", "CountryAllowedOperation", "GeoLocationInitOperation", "FeaturesEnabledOperation",
            "SdkInitOperation", "AppVersionCheckOperation", "ChangelogOperation", "SessionValidationOperation",
            "CoreContentOperation", "SplashCompletedOperation", "ServiceCyclicEventsOperation", "ShowMainScreenOperation",
            "SetValidatedOperation", "SetPipelineCompletedOperation");
    private static final List<String> RESTART = Arrays.asList("FeaturesEnabledOperation", "SdkInitOperation",
            "SessionValidationOperation", "AppVersionCheckOperation", "ChangelogOperation", "ServiceCyclicEventsOperation");

    private final Application app = RuntimeEnvironment.getApplication();

    /** The manifest's Application installs the no-op geolocation, the crash handler and every module that no flag holds back. */
    @Test
    public void applicationStartBuildsTheApp() {
        assertTrue(app instanceof ApplicationInstance);
        assertTrue(((ApplicationInstance) app).getGeoLocationApi() instanceof NoOpGeolocationManager);
        for (AppDep.Modules module : AppDep.getDep().getModules()) {
            assertTrue(module.name(), module.isControlledByDMC() || module.getEnabled());
        }
        assertSame(app, AppDepComponent.getComponentDep().getAppContext());
        assertSame(AppDep.getDep().getUncaughtExceptionHandler(), Thread.getDefaultUncaughtExceptionHandler());
    }

    /** The manifest's launcher intent names MainActivity, which opens on the splash screen. */
    @Test
    public void launcherOpensMainActivityOnTheSplash() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity activity = AppHarness.launch();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.front(activity) instanceof SplashScreenFragment, 5000));
        // the start runs on to its end, so that no pipeline of this test reaches the next one
        AppHarness.idleUntil(() -> AppHarness.isHomePageShowing(activity), 20000);
    }

    /** The startup pipeline runs its operations in order against the stand-in and ends on the home page. */
    @Test
    public void pipelineRunsInOrderToTheHomePage() {
        OperationTrace.take();
        MainActivity activity = AppHarness.startApp();
        assertEquals(STARTUP, OperationTrace.take());
        for (Class<?> part : Arrays.asList(ElleRiaFragment.class, UserOffersFragment.class, BottomNavFragment.class)) {
            assertTrue(part.getSimpleName(), AppHarness.find(activity.getSupportFragmentManager(), part.asSubclass(androidx.fragment.app.Fragment.class)).isVisible());
        }
    }

    /** Back in the foreground the app runs the reduced pipeline and stays on the home page. */
    @Test
    public void returnToForegroundRunsTheReducedPipeline() {
        MainActivity activity = AppHarness.startApp();
        AppHarness.controller().pause().stop();
        OperationTrace.take();
        AppHarness.controller().restart().resume();
        List<String> run = new ArrayList<>();
        assertTrue(AppHarness.idleUntil(() -> run.addAll(OperationTrace.take()) && run.size() >= RESTART.size(), 20000));
        assertEquals(RESTART, run);
        assertTrue(AppHarness.isHomePageShowing(activity));
    }

    /** The cyclic refresh asks for the jackpots every 30 s while the activity runs, and stops with it. */
    @Test
    public void cyclicRefreshRunsWhileTheActivityRuns() {
        AppHarness.startApp();
        int before = AppHarness.backend().requests("game/prisatia/poll");
        advance(31);
        advance(31);
        assertTrue(AppHarness.backend().requests("game/prisatia/poll") >= before + 2);
        AppHarness.controller().pause().stop();
        AppHarness.idleFor(500);
        int stopped = AppHarness.backend().requests("game/prisatia/poll");
        advance(31);
        advance(31);
        assertEquals(stopped, AppHarness.backend().requests("game/prisatia/poll"));
    }

    /** An uncaught exception opens the crash screen once, sends the crash log and ends the process. */
    @Test
    public void uncaughtExceptionShowsTheCrashScreenOnce() {
        AppHarness.backend();
        CrashHandler crashHandler = AppDep.getDep().getUncaughtExceptionHandler();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            for (int crash = 0; crash < 2; crash++) {
                try {
                    crashHandler.uncaughtException(Thread.currentThread(), new IllegalStateException("crash " + crash));
                } catch (SecurityException exit) {
                    // the process ends here
                }
            }
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        Intent crashScreen = shadowOf(app).getNextStartedActivity();
        assertEquals(UncaughtExceptionActivity.class.getName(), crashScreen.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
        UncaughtExceptionActivity activity = Robolectric.buildActivity(UncaughtExceptionActivity.class, crashScreen).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.viewGroupLogos).getVisibility());
        assertTrue(AppHarness.idleUntil(() -> AppHarness.backend().requests("gamingservices/monoclev1/api/log") > 0, 10000));
    }

    /** On a device in a country that the stand-in does not allow (London: GB), the splash says gambling is restricted and goes no further. */
    @Test
    public void splashSaysGamblingIsRestrictedWhereTheCountryIsNotAllowed() {
        MainActivity activity = AppHarness.launch(true, 51.51, -0.13);
        String restricted = app.getString(StringResources.we_believe_that_gambling_);
        assertTrue(AppHarness.idleUntil(() -> shows(activity.getWindow().getDecorView(), restricted), 20000));
        AppHarness.idleFor(2000);
        assertTrue(AppHarness.front(activity) instanceof SplashScreenFragment);
        assertFalse(AppHarness.isHomePageShowing(activity));
    }

    /** With the network off the app shows the fail-to-load screen, whose retry runs the startup again to the home page. */
    @Test
    public void failToLoadRetryStartsAgain() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = AppHarness.launch();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.front(activity) instanceof FailToLoadFragment, 20000));
        shadowOf(connectivity).setActiveNetworkInfo(online);
        OperationTrace.take();
        activity.findViewById(ViewIds.buttonTryAgain).performClick();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.isHomePageShowing(activity), 20000));
        assertEquals(STARTUP, OperationTrace.take());
    }

    /** Moves the app's clock on at once, then lets its threads answer for a moment. */
    private static void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        AppHarness.idleFor(500);
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
