/*
 * Drives the app to its error screens in two ways: by setting the backend.cspError system property
 * before launch, and by handing an ErrorDictionary straight to a new StartupErrorHandler. Each
 * test then waits with shows for the fragment the error leads to, and some go on to press that
 * screen's button: the location timeout's retry and the version update's download. After each test
 * the property is cleared and the shared HTTP client's dispatcher is drained, so a late answer
 * cannot reach the next test's app.
 */
package jobs.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calbeza.component.error.CSPErrorCode;
import com.calbeza.component.feeds.AuxiliaryData;
import com.calbeza.orchestrator.activities.MainActivity;
import com.calbeza.orchestrator.error.StartupPipelineErrorCode;
import com.calbeza.orchestrator.network.NetworkTask;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.branevo.UserBraneVoFragment;
import app.config.ErrorDictionary;
import app.crash.StartupErrorHandler;
import app.error2.FailToLoadFragment;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.ui.error.ApplicationErrorFragment;
import app.version2.VersionUpdateFragment;
import casino.holdingpage.HoldingPageFragment;
import location.error.LocationErrorFragment;
import start.AppHarness;

/** The server's and the pipeline's error codes lead to their screens. */
@RunWith(RobolectricTestRunner.class)
public class ErrorScreensTest {

    /**
     * Clears the error property first, so calls still under way are answered normally, then waits
     * on the shared client's dispatcher.
     */
    @After
    public void serverBackToNormal() throws InterruptedException {
        System.clearProperty("backend.cspError");
        // the app's feed calls under way end here (10 s at most), in this test: an answer that the server gave in
        // maintenance and that reached the app only after the test would show the holding page in the next test's app
        okhttp3.Dispatcher calls = NetworkTask.getHttpClient().dispatcher();
        // Counts both running and queued calls; 1000 rounds of 10 ms cap the wait near 10 seconds,
        // the loop ends early once both counts reach zero, and if calls are left at the cap it
        // returns without failing.
        for (int i = 0; i < 1000 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
    }

    /**
     * Fails with the fragment class's simple name as the message if no such fragment appears
     * within the wait; otherwise returns the one found.
     */
    private static <T extends Fragment> T shows(FragmentActivity activity, Class<T> type) {
        assertTrue(type.getSimpleName(), AppHarness.idleUntil(() -> AppHarness.find(activity.getSupportFragmentManager(), type) != null, 30000));
        return AppHarness.find(activity.getSupportFragmentManager(), type);
    }

    /**
     * Requires the fragment's view to exist and the id to name a TextView; otherwise it throws
     * rather than returning.
     */
    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /**
     * With no AuxiliaryData given, the varargs list is empty; note the constructor's order is
     * code, description, data, domain, unlike this method's parameters. A new handler is built for
     * each call.
     */
    private static void error(String domain, int code, String description, AuxiliaryData... data) {
        ErrorDictionary error = new ErrorDictionary(code, description, java.util.Arrays.asList(data), domain);
        new StartupErrorHandler().handleError(error);
    }

    @Test
    public void maintenanceAnsweredByTheServerShowsTheHoldingPage() {
        // Set before launch so the start itself meets the error; it is cleared again after the
        // test.
        System.setProperty("backend.cspError", "99");
        MainActivity activity = AppHarness.launch();
        shows(activity, HoldingPageFragment.class);
    }

    @Test
    public void cspCodesShowTheApplicationErrorOrTheCountryRestrictedScreen() {
        MainActivity activity = AppHarness.startApp();
        error(CSPErrorCode.ERROR_DOMAIN, 42, "");
        // Gives a screen time to appear before its absence is asserted: code 42 must lead to no
        // application error screen.
        AppHarness.idleFor(300);
        assertNull(AppHarness.find(activity.getSupportFragmentManager(), ApplicationErrorFragment.class));

        // Code 3 in the same domain must show the application error screen.
        error(CSPErrorCode.ERROR_DOMAIN, 3, "");
        shows(activity, ApplicationErrorFragment.class);

        // Code 50 must show the restricted screen with this exact unavailable text.
        error(CSPErrorCode.ERROR_DOMAIN, 50, "");
        UserBraneVoFragment restricted = shows(activity, UserBraneVoFragment.class);
        assertEquals("This app is available for template members only Google location restriction",
                text(restricted, ViewIds.textViewUnavailable));

        // A pipeline connectivity failure must lead to the fail-to-load screen.
        error(StartupPipelineErrorCode.ERROR_DOMAIN, StartupPipelineErrorCode.CONNECTIVITY_FAIL_ERROR.getErrorCode(), "");
        shows(activity, FailToLoadFragment.class);
    }

    @Test
    public void locationTimeoutScreenRetriesTheLocationCheck() {
        // a device that has its location from the network alone, with no fix yet: the startup waits at its location
        // check, where a user meets the timeout (the switch's broadcast comes before the app shows anything)
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Idling the main looper delivers what the provider changes posted before the app is
        // launched.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = AppHarness.launch();
        String checking = activity.getString(StringResources.we_need_to_check_your_loc);
        // Waits for the location-check text anywhere in the window's decor view, not only in a
        // fragment.
        assertTrue(AppHarness.idleUntil(() -> AppHarness.findText(activity.getWindow().getDecorView(), checking) != null, 10000));
        // The timeout error is injected by hand rather than waited for.
        error(StartupPipelineErrorCode.ERROR_DOMAIN, StartupPipelineErrorCode.LOCATION_PROVIDER_TIMEOUT_ERROR.getErrorCode(), "");
        LocationErrorFragment timeout = shows(activity, LocationErrorFragment.class);
        // No country request yet shows the start is held at the location check.
        assertEquals("the startup has not gone past the location check", 0, AppHarness.backend().requests("country/allowed"));

        // Taken before the retry, so a new location request shows as a larger count.
        int asked = shadowOf(location).getLocationRequests(LocationManager.NETWORK_PROVIDER).size();
        timeout.getView().findViewById(ViewIds.buttonTryAgain).performClick();
        assertTrue("the location is asked for again", AppHarness.idleUntil(() -> shadowOf(location).getLocationRequests(LocationManager.NETWORK_PROVIDER).size() > asked, 10000));
        // Checked as soon as the new request is seen: the error screen must already be gone.
        assertNull(AppHarness.find(activity.getSupportFragmentManager(), LocationErrorFragment.class));
        // the network's fix comes: the startup goes on to the home page
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(52.37);
        fix.setLongitude(4.89);
        fix.setAccuracy(50);
        // The fix is stamped with the current wall time and elapsed realtime so it is current when
        // the app receives it.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(location).simulateLocation(fix);
        assertTrue(AppHarness.idleUntil(() -> AppHarness.isHomePageShowing(activity), 60000));
    }

    @Test
    public void unsupportedVersionDownloadsTheUpdateAndWaitsForItsCompletion() {
        MainActivity activity = AppHarness.startApp();
        // Storage permissions are granted before the update starts, so the download is not held
        // back by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AuxiliaryData update = new AuxiliaryData();
        // The update names the app's own package.
        update.packageName = RuntimeEnvironment.getApplication().getPackageName();
        update.url = "https://content001.games-backend.nl/app/games.apk";
        // Code 6 with one AuxiliaryData entry; its description text must appear as the new-version
        // text on the update page.
        error(CSPErrorCode.ERROR_DOMAIN, 6, "Version 3.1 is out", update);
        VersionUpdateFragment page = shows(activity, VersionUpdateFragment.class);
        assertEquals("Version 3.1 is out", text(page, ViewIds.textViewNewVersion));

        page.getView().findViewById(ViewIds.buttonUpdateNow).performClick();
        AppHarness.idleFor(300);
        DownloadManager downloads = (DownloadManager) activity.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // Scans ids upward from 0 until the shadow returns a request; it ends because exactly one
        // request exists. If that request had id 3, ids 0 to 2 return null and the loop stops at
        // 3.
        long id = 0;
        while (shadowOf(downloads).getRequest(id) == null) {
            id++;
        }
        assertEquals(update.url, shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString());
        // The update button is disabled while the download runs.
        assertFalse(page.getView().findViewById(ViewIds.buttonUpdateNow).isEnabled());

        // The completion broadcast carries the same download id; after it the button must be
        // enabled again.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        assertTrue(AppHarness.idleUntil(() -> page.getView().findViewById(ViewIds.buttonUpdateNow).isEnabled(), 5000));
    }
}
