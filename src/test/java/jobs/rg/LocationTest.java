/*
 * Drives the app's startup through its location-permission, location-settings and country stages,
 * one scenario per test, and checks where each start ends: the home page, the permission request
 * text, a dialog or the restricted splash. Each test gets a MainActivity from AppHarness and then
 * polls with AppHarness.idleUntil, asserting the boolean it returns, so a stage that never comes
 * fails at its timeout. The country the start settled on is read back from the client-constants
 * provider on AppDep. One test adds an installed mock package and a broadcast receiver that
 * answers the app's country query in its place.
 */
package jobs.rg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import start.AppHarness;

/** The startup pipeline's location and country steps, from the launcher start. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    /**
     * Returns the permission request the activity made, failing the test if none is made within
     * the wait; getLastRequestedPermission stays null until the activity asks for one.
     */
    private static ShadowActivity.PermissionsRequest awaitPermissionRequest(MainActivity activity) {
        assertTrue(AppHarness.idleUntil(() -> shadowOf(activity).getLastRequestedPermission() != null, 20000));
        return shadowOf(activity).getLastRequestedPermission();
    }

    /** The app asks for location; granted, the start goes on to the home page. */
    @Test
    public void grantedLocationPermissionLeadsHome() {
        MainActivity activity = AppHarness.launch(false);
        ShadowActivity.PermissionsRequest request = awaitPermissionRequest(activity);
        // Only the first entry of the requested array is checked; any further permissions in the
        // same request are not asserted.
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, request.requestedPermissions[0]);
        // The grant is recorded on the shadow application before the callback, so any permission
        // check the app makes after the callback agrees with the result it is handed; the callback
        // alone does not change the recorded permission state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // No system dialog runs under Robolectric, so the test delivers the answer itself, reusing
        // the request's own code so the activity can match it to the request it made.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(AppHarness.idleUntil(() -> AppHarness.isHomePageShowing(activity), 60000));
    }

    /** Refused, the splash asks the user to grant it. */
    @Test
    public void refusedLocationPermissionShowsTheSplashRequest() {
        MainActivity activity = AppHarness.launch(false);
        ShadowActivity.PermissionsRequest request = awaitPermissionRequest(activity);
        // Nothing is granted on the shadow application here, so the permission also stays refused
        // for any later check the app makes.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        String ask = activity.getString(app.R.string.please_grant_location_permission);
        // The localized request string is looked up first and then awaited in the activity's text
        // as Device.text reports it.
        assertTrue(AppHarness.idleUntil(() -> Device.text(activity).contains(ask), 10000));
        // Checked once, right after the request text appears: the start must not have moved on to
        // the home page by then.
        assertTrue(!AppHarness.isHomePageShowing(activity));
    }

    /** Location off: the settings check goes to Play services, which (not on this device) offers its error dialog; the start stops. */
    @Test
    public void locationOffAsksToEnableIt() {
        // Switched off on the shadow LocationManager before launch, so the very first settings
        // check already sees location disabled.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLocationEnabled(false);
        MainActivity activity = AppHarness.launch();
        assertTrue(AppHarness.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 20000));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Gives the pipeline time to move on if it were going to; without this pause, a missing
        // home page could only mean the start had not got that far yet.
        AppHarness.idleFor(2000);
        assertTrue(!AppHarness.isHomePageShowing(activity));
    }

    /** The fix is geocoded to a country, which the country check allows; the performant domain is stored. */
    @Test
    public void geocodedCountryIsCheckedAndAllowed() {
        // Uses startApp rather than launch: the country code and domain below are read at once,
        // with no waiting, so they must already be set when this returns.
        MainActivity activity = AppHarness.startApp();
        assertEquals("NL", AppDep.getDep().getClientConstantsProvider().getCountryCode());
        assertEquals("games-backend.nl", AppDep.getDep().getClientConstantsProvider().getPerformantDomain());
        assertNotNull(activity);
    }

    /** The LocationMock app, when installed, overrides the device's location (London: GB, not allowed) with its country. */
    @Test
    public void locationMockOverridesTheCountry() {
        Context app = RuntimeEnvironment.getApplication();
        // A bare PackageInfo with only the package name set is enough for the package manager to
        // report that package as installed.
        PackageInfo mock = new PackageInfo();
        mock.packageName = "com.calbeza.locationmock";
        shadowOf(app.getPackageManager()).installPackage(mock);
        // Plays the mock app's side: on the query broadcast it answers through the Messenger the
        // app put in the intent's extras, with message what 1, RESULT_OK and country NL in its
        // data bundle.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Message.obtain with a null handler gives a message with what set to 1 and no
                // target; the Messenger delivers it to the app's handler.
                Message reply = Message.obtain(null, 1);
                Bundle data = new Bundle();
                data.putInt("RESULT", Activity.RESULT_OK);
                data.putString("COUNTRY_CODE", "NL");
                reply.setData(data);
                try {
                    ((Messenger) intent.getParcelableExtra("LOCATION_MOCK_MESSENGER")).send(reply);
                } catch (RemoteException e) {
                    // A failed send becomes an assertion error, so the test fails here rather than
                    // waiting out the home-page timeout.
                    throw new AssertionError(e);
                }
            }
        }, new IntentFilter("com.calbeza.locationmock.action.query"), Context.RECEIVER_EXPORTED);
        // The device's own fix is at the same coordinates as in the restricted-country test, so
        // reaching home with NL shows the mock's answer replaced the geocoded country.
        MainActivity activity = AppHarness.launch(true, 51.51, -0.13);
        assertTrue(AppHarness.idleUntil(() -> AppHarness.isHomePageShowing(activity), 60000));
        assertEquals("NL", AppDep.getDep().getClientConstantsProvider().getCountryCode());
    }

    /** A device in a country the service does not allow (London: GB) is left on the gambling-restricted splash. */
    @Test
    public void countryNotAllowedShowsTheRestrictedSplash() {
        // Same coordinates as the mock test, but with no mock package installed, so the geocoded
        // country stands.
        MainActivity activity = AppHarness.launch(true, 51.51, -0.13);
        String restricted = activity.getString(app.R.string.we_believe_that_gambling_);
        assertTrue(AppHarness.idleUntil(() -> Device.text(activity).contains(restricted), 30000));
        assertTrue(!AppHarness.isHomePageShowing(activity));
        // Checked after the splash appears: the rejected country is still recorded, not cleared.
        assertEquals("GB", AppDep.getDep().getClientConstantsProvider().getCountryCode());
    }
}
