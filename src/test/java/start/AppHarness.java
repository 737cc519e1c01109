package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.calbeza.component.components.home_page.GamesHomePageFragment;
import com.calbeza.component.components.offers.OfferDialogFragment;
import com.calbeza.component.components.splash_screen.SplashScreenFragment;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.activities.MainActivity;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginDialogFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.R;
import app.config3.AppConstants;
import app.dialog2.TwoButtonDialog;
import app.modal.LoggedInDialog;
import backend.BackendServer;

/**
 * The tests' one way to start the app as Android does: the backend stand-in (once per JVM), the
 * manifest's Application (Robolectric creates it for each test), then MainActivity from the
 * launcher intent, with the main looper's clock run in step with real time so that the app's
 * network calls, timers and splash go on as they would on a device.
 */
public final class AppHarness {

    private static BackendServer backend;
    private static ActivityController<MainActivity> running;

    private AppHarness() {
    }

    public static synchronized BackendServer backend() {
        if (backend == null) {
            try {
                // A test class with another @Config or @GraphicsMode runs in another Robolectric
                // sandbox, which loads this class anew: the server that an earlier sandbox started
                // is stopped first, through a JDK type that all sandboxes share.
                Object earlier = System.getProperties().get("backend.stop");
                if (earlier instanceof Runnable) {
                    ((Runnable) earlier).run();
                }
                BackendServer started = BackendServer.start();
                System.getProperties().put("backend.stop", (Runnable) () -> {
                    try {
                        started.stop();
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                });
                backend = started;
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in", e);
            }
        }
        return backend;
    }

    /** A test's fresh start (FreshProcessApplication): the stand-in that an earlier test of this JVM used is back to its data file. */
    static synchronized void freshStart() throws Exception {
        if (backend != null) {
            backend.reset();
        }
    }

    private static final List<HardcodedFeaturesProvider.ConfigurableFeature> TURNED_ON = new ArrayList<>();

    /** Before the app starts: turns on, in the build's market feature set, features that this build leaves off (until the test ends). */
    public static void turnOn(HardcodedFeaturesProvider.ConfigurableFeature... features) {
        Collections.addAll(TURNED_ON, features);
        Collections.addAll(AppConstants.MARKET_FEATURES.getMarketFeatures().get("(null)"), features);
    }

    /** At a test's end: the features that turnOn turned on are off again, as in this build. */
    static void turnOff() {
        AppConstants.MARKET_FEATURES.getMarketFeatures().get("(null)").removeAll(TURNED_ON);
        TURNED_ON.clear();
    }

    /** Launches MainActivity from the launcher intent and idles until the home page shows. */
    public static MainActivity startApp() {
        MainActivity activity = launch();
        if (!idleUntil(() -> isHomePageShowing(activity), 60000)) {
            throw new AssertionError("the home page did not show; in front: " + front(activity));
        }
        return activity;
    }

    /** Launches MainActivity from the launcher intent (splash and startup pipeline under way). */
    public static MainActivity launch() {
        return launch(true);
    }

    /**
     * Launches MainActivity from the launcher intent; without locationAllowed the device is one
     * where the app has not been given the location permission yet (the app asks for it).
     */
    public static MainActivity launch(boolean locationAllowed) {
        return launch(locationAllowed, 52.37, 4.89);
    }

    /** The same, on a device whose fix is at the given place (Amsterdam above; DeviceGeocoder names its country). */
    public static MainActivity launch(boolean locationAllowed, double latitude, double longitude) {
        if (Boolean.getBoolean("harness.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
            app.logging.AppLogger.setEnabled(true);
        }
        backend();
        // the user allowed location when the app asked, as on a device where it ran before
        if (locationAllowed) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        setDeviceLocation(latitude, longitude);
        Intent launcher = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        launcher.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        close();
        running = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        return running.get();
    }

    /** The running MainActivity's controller: pause/stop/resume it as the user leaves and comes back. */
    public static org.robolectric.android.controller.ActivityController<MainActivity> controller() {
        return running;
    }

    /**
     * Starts MainActivity anew with the given intent (e.g. the one DeepLinkActivity or a restart
     * sends) after the running one is destroyed, as Android does for a NEW_TASK|CLEAR_TASK start.
     */
    public static MainActivity relaunch(Intent intent) {
        running.pause().stop().destroy();
        running = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return running.get();
    }

    /** A fresh GPS fix, as the device's location service would give (the default is in the Netherlands). */
    public static void setDeviceLocation(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(fix);
    }

    /**
     * The device's key store ("AndroidKeyStore", the stand-in in stubs/device), which Android installs in every app
     * process: a new, empty one for each test's app, before it starts (FreshProcessApplication).
     */
    static void installKeyStore() {
        java.security.Security.removeProvider(device.AndroidKeyStoreProvider.NAME);
        java.security.Security.addProvider(new device.AndroidKeyStoreProvider());
    }

    /** Before the app starts (FreshProcessApplication.FingerprintDevice): a fingerprint sensor with one enrolled finger, and a secure lock screen. */
    static void fingerprintDevice(Context device) {
        shadowOf(device.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true);
        org.robolectric.shadows.ShadowFingerprintManager sensor = org.robolectric.shadow.api.Shadow.extract(
                device.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(device.getSystemService(android.app.KeyguardManager.class)).setIsKeyguardSecure(true);
    }

    /** The user leaves the app: the last launched activity is paused, stopped and destroyed. */
    public static void close() {
        if (running != null) {
            ActivityController<MainActivity> last = running;
            running = null;
            try {
                last.pause().stop().destroy();
            } catch (RuntimeException e) {
                // the last test left it half torn down already
            }
        }
    }

    public static boolean isHomePageShowing(FragmentActivity activity) {
        Fragment home = find(activity.getSupportFragmentManager(), GamesHomePageFragment.class);
        return home != null && home.isResumed()
                && find(activity.getSupportFragmentManager(), SplashScreenFragment.class) == null;
    }

    /** The members notifications page in front (a web page here), closed as its page closes itself: by loading gaming://close. */
    public static void closeNotificationsPage(MainActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (!idleUntil(() -> find(fm, webview2.NotificationsWebViewFragment.class) != null && find(fm, webview2.NotificationsWebViewFragment.class).isResumed()
                && com.calbeza.component.AppDepComponent.getComponentDep().getOrchestratorInterface().hasPipelineCompleted(), 15000)) {
            throw new AssertionError("no notifications page; in front: " + front(activity));
        }
        android.webkit.WebView page = find(fm, webview2.NotificationsWebViewFragment.class).getWebViewInstance();
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, request("gaming://close"));
    }

    /** The request a page's web view hands its client when the page follows the link (main frame, GET, a user's tap). */
    public static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /**
     * Runs the main looper and lets background work go on until cond holds or timeoutMs passes. CI runs
     * three test JVMs at once, on a machine that may be slower and busier than the one where a timeout
     * was measured: each wait is given PATIENCE times its timeout (it ends as soon as cond holds).
     */
    public static boolean idleUntil(BooleanSupplier cond, long timeoutMs) {
        return idle(cond, timeoutMs * PATIENCE);
    }

    private static final long PATIENCE = 3;

    private static boolean idle(BooleanSupplier cond, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        long last = System.currentTimeMillis();
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return true;
            }
            long now = System.currentTimeMillis();
            if (now >= end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return cond.getAsBoolean();
            }
            now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(500, Math.max(1, now - last))));
            last = now;
        }
    }

    public static void idleFor(long ms) {
        idle(() -> false, ms);
    }

    /** The first shown text view under root whose text is the given text (what a user reads on screen), or null. */
    public static TextView findText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Every shown text under root, one a line, top to bottom. */
    public static String shownText(View root) {
        StringBuilder text = new StringBuilder();
        if (root != null && root.getVisibility() == View.VISIBLE) {
            if (root instanceof TextView) {
                text.append(((TextView) root).getText()).append('\n');
            }
            for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
                text.append(shownText(((ViewGroup) root).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** Taps the shown text under root as a user does: the tap reaches the nearest clickable view that holds it. */
    public static void tap(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("\"" + text + "\" is not on screen: " + shownText(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The fragment in front: the last added visible one, searched into child fragments. */
    public static Fragment front(FragmentActivity activity) {
        return front(activity.getSupportFragmentManager());
    }

    private static Fragment front(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f.isAdded() && f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    /** The first added fragment of the given class, searched into child fragments. */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                T child = find(f.getChildFragmentManager(), type);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Logs in as the stand-in's user (player1 / Secret123) as a user does: the nav bar's login
     * button, the login dialog's fields and its login button; then taps Continue on the post-login
     * dialog that shows the last login time. Returns once the nav bar shows the logged-in user.
     */
    public static void logIn(MainActivity activity) {
        logIn(activity, "player1");
    }

    /** The same, as another user of the stand-in's data file (password Secret123). */
    public static void logIn(MainActivity activity, String user) {
        activity.findViewById(R.id.navBarLoggedOutContainer).findViewById(R.id.btnLogin).performClick();
        logInAtDialog(activity, user);
    }

    /** Logs in at the login dialog that the app shows (after the nav bar's button, or when a job asks for a login) as logIn does. */
    public static void logInAtDialog(MainActivity activity, String user) {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (!idleUntil(() -> find(fm, StandardLoginDialogFragment.class) != null && find(fm, StandardLoginDialogFragment.class).getView() != null, 20000)) {
            throw new AssertionError("the login dialog did not show; in front: " + front(activity));
        }
        StandardLoginDialogFragment login = find(fm, StandardLoginDialogFragment.class);
        login.userNameInput.getEdTxt().setText(user);
        login.passwordInput.getEdTxt().setText("Secret123");
        login.loginButton.performClick();
        ViewFlipper bar = activity.findViewById(R.id.viewFlipperNavBarLoggedInOut);
        if (!idleUntil(() -> find(fm, StandardLoginDialogFragment.class) == null && bar.getCurrentView().getId() == R.id.navBarLoggedInContainer, 30000)) {
            throw new AssertionError("not logged in; in front: " + front(activity));
        }
        if (idleUntil(() -> find(fm, LoggedInDialog.class) != null && find(fm, LoggedInDialog.class).getView() != null, 10000)) {
            find(fm, LoggedInDialog.class).getView().findViewById(R.id.buttonContinue).performClick();
            idleUntil(() -> find(fm, LoggedInDialog.class) == null, 10000);
        }
    }

    /** Answers every prompt that follows a login (closeDialogs(activity, false)). */
    public static void closeDialogs(MainActivity activity) {
        closeDialogs(activity, false);
    }

    /**
     * Answers the prompts that the app queues after a login, one by one in whatever order they show: "Not now" to the
     * passcode offer, Continue to the last login and, unless keepOffer, the offer's close; done once none has shown for 5 s.
     */
    public static void closeDialogs(MainActivity activity, boolean keepOffer) {
        FragmentManager fm = activity.getSupportFragmentManager();
        long[] answered = {SystemClock.uptimeMillis()};
        idleUntil(() -> {
            View button = button(fm, LoggedInDialog.class, R.id.buttonContinue);
            button = button != null ? button : button(fm, TwoButtonDialog.class, R.id.buttonNegative);
            button = button != null || keepOffer ? button : button(fm, OfferDialogFragment.class, R.id.linearLayoutImageClose);
            if (button != null) {
                button.performClick();
                answered[0] = SystemClock.uptimeMillis();
            }
            return SystemClock.uptimeMillis() - answered[0] > 5000;
        }, 30000);
    }

    private static View button(FragmentManager fm, Class<? extends Fragment> dialog, int id) {
        Fragment shown = find(fm, dialog);
        return shown != null && shown.isResumed() && shown.getView() != null ? shown.getView().findViewById(id) : null;
    }
}
