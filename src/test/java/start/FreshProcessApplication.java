package start;

import com.calbeza.bet365GamesApp.ApplicationInstance;

import java.lang.reflect.Field;

/**
 * The manifest's Application, started as in a fresh process. Robolectric runs every test of a JVM
 * in one class loader, so the app's static singletons outlive the test that made them, which a
 * real process never lets happen: the last test's activity and modules stay subscribed to the
 * static event bus and act on the next test's events (e.g. add its screens to the new activity's
 * presentation layer before their containers exist), its hold-offs hold the next test's requests
 * back, its session and cookies stay logged in (in the stand-in too), and the web pages reuse its web views. Before
 * ApplicationInstance starts, this drops those singletons so that each test's app begins as a new
 * process does. Named in src/test/resources/robolectric.properties.
 */
public class FreshProcessApplication extends ApplicationInstance {

    @Override
    public void onCreate() {
        try {
            AppHarness.freshStart();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        clear("app.resources2.EventBusManager", "eventBusApi");
        clear("app.core2.HoldOffProvider", "instance");
        clear("app.authentication.Authentication", "authentication");
        clear("app.cookies.CookieSyncManager", "sharedInstance");
        clear("com.calbeza.orchestrator.network.NetworkTask", "httpClient");
        clear("com.calbeza.orchestrator.auth.util.AuthDeviceHelper", "instance");
        // the web views that the web pages keep for the process
        clear("com.calbeza.component.components.webviews.members.MembersWebViewFragment", "webView");
        clear("com.calbeza.component.components.webviews.inappbrowser.InAppBrowserWebViewFragment", "webView");
        clear("com.calbeza.component.components.webviews.inappbrowser.CasinoInAppOffersWebViewFragment", "webView");
        clear("app.eltatix.EltaTixFragment", "webView");
        clear("app.offers.OffersWebViewFragment", "webView");
        // the members menu's controller, which the component singleton makes once and keeps
        clearMember(com.calbeza.component.AppDepComponent.getComponentDep(), "membersMenuProvider");
        // the session-expiry watchdog's timer, whose handler would go on running the last app's watchdog
        stopHandler("app.auth2.SessionExpiryTimer", "handler");
        // and the session-limit countdown's, which would go on ticking the first app's timer
        stopHandler("app.auth2.SessionLimitTimer", "handler");
        // the modules' flags in AppDep's static enum, which the last app turned off for its features that were off: a
        // new process has each as the enum declares it (on), so that a feature on in this test is set up
        for (com.calbeza.orchestrator.AppDep.Modules module : com.calbeza.orchestrator.AppDep.Modules.values()) {
            module.setEnabled(true);
        }
        AppHarness.installKeyStore();
        super.onCreate();
        // the auth requests' client, made once per process from the NET module's client
        app.network2.NetworkCommand.client = app.net.client.NetClient.Companion.getOkHttpClient();
    }

    /** The app on a device with a fingerprint sensor, one enrolled finger and a secure lock screen (@Config(application = ...)). */
    public static class FingerprintDevice extends FreshProcessApplication {
        @Override
        public void onCreate() {
            AppHarness.fingerprintDevice(this);
            super.onCreate();
        }
    }

    /**
     * Robolectric ends each test's app here. The user leaves it: its last activity is destroyed and its windows go, as a
     * process's end takes them, so that the app's own threads, which go on a while, can't lay out the old screen on the
     * main looper while Robolectric sets up the next test (a text's layout then fails for want of an application). The
     * features that the test turned on are off again, and the account-limits handler, which AppDep keeps for the process,
     * goes through its module's shutdown path, so that the next app sets up its own on its own event bus.
     */
    @Override
    public void onTerminate() {
        AppHarness.close();
        AppHarness.turnOff();
        com.calbeza.orchestrator.AppDep.Modules.ACCOUNT_LIMITS_PROVIDER.getModuleCallback().setup(true);
        super.onTerminate();
    }

    private static void clearMember(Object owner, String fieldName) {
        try {
            Field field = owner.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(owner, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getClass().getName() + "." + fieldName, e);
        }
    }

    private static void stopHandler(String className, String fieldName) {
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            android.os.Handler handler = (android.os.Handler) field.get(null);
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(className + "." + fieldName, e);
        }
    }

    private static void clear(String className, String fieldName) {
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(className + "." + fieldName, e);
        }
    }
}
