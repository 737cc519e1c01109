package app.core2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.provider.Settings;

import com.calbeza.component.enums.ActivityRequestCodes;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_LocationServicesUpdate;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import app.location.LocationServicesReceiver;

/**
 * Wraps the Google Play services location settings check. Its outcome goes either to a UI event
 * (resolution or recoverable-error dialog) or back to the caller's ResultReceiver.
 */
public class LocationServicesHelper {

    /**
     * These equal Activity.RESULT_OK (-1) and Activity.RESULT_CANCELED (0).
     */
    public static final int LOCATION_SERVICES_REQUEST_ENABLED = -1;
    public static final int LOCATION_SERVICES_REQUEST_CANCELLED = 0;
    // Request code for the location settings resolution result
    public static final int LOCATION_SERVICES_ENABLE_REQUEST = ActivityRequestCodes.LOCATION_SERVICES_ENABLE_REQUEST.getRequestCode();
    public static final String LOCATION_SERVICES_ENABLED_STATUS = "LOCATION_SERVICES_ENABLED_STATUS";
    /**
     * Request code for the Play services error dialog's result, as distinct from
     * LOCATION_SERVICES_ENABLE_REQUEST.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    private Context context;
    /**
     * Set when a check starts or a resolution is launched. Cleared by a SUCCESS result with a
     * receiver, by any other result except RESOLUTION_REQUIRED, by a failed resolution launch, or by
     * setAutoEnableLocationServices. While true, checkLocationServicesEnabled starts no check.
     */
    private boolean isShown = false;
    /**
     * Client of the most recently started settings check, until its callback is created.
     */
    private GoogleApiClient locationSettingsClient;
    /**
     * When true, the location settings are checked automatically.
     */
    private boolean autoEnable = true;

    public LocationServicesHelper(Context context) {
        this.context = context;
        // Every construction registers another LocationServicesReceiver against the given context.
        new LocationServicesReceiver().registerReceiver(context);
    }

    /**
     * RESOLUTION_REQUIRED posts a UI event and leaves isShown true, so no second check starts
     * meanwhile. SUCCESS clears isShown only when a receiver is given. Any other code clears
     * isShown and reports cancelled to the receiver, if given.
     */
    public void actUponResult(LocationSettingsResult result, ResultReceiver resultReceiver) {
        int status = result.getStatus().getStatusCode();
        switch (status) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                new UIEventMessage_LocationServicesUpdate(UIEventMessageType.LOCATION_SERVICES_ENABLE_REQUEST_RESOLUTION_REQUIRED,createResolutionRequiredParameters(resultReceiver, result.getStatus().getResolution()));
                break;
            case LocationSettingsStatusCodes.SUCCESS:
                if (resultReceiver != null) {
                    isShown = false;
                    resultReceiver.send(LOCATION_SERVICES_ENABLE_REQUEST, createLocationServicesEnabledBundle(LOCATION_SERVICES_REQUEST_ENABLED));
                }
                break;
            default:
                cancelCheck(resultReceiver);
                break;
        }
    }

    /**
     * Ends the check as cancelled: clears isShown and tells the receiver, if given.
     */
    private void cancelCheck(ResultReceiver resultReceiver) {
        isShown = false;
        if (resultReceiver != null) {
            resultReceiver.send(LOCATION_SERVICES_ENABLE_REQUEST, createLocationServicesEnabledBundle(LOCATION_SERVICES_REQUEST_CANCELLED));
        }
    }

    /**
     * Checks the location settings through Google Play services when they are supported,
     * no check is already shown and auto enable is on. Otherwise a given receiver is told cancelled.
     */
    public void checkLocationServicesEnabled(final ResultReceiver resultReceiver) {
        // The availability check runs first, so it can post the recoverable-error event even when
        // isShown or autoEnable then blocks the check.
        if (isGooglePlayServicesSupported() && !isShown && autoEnable) {
            checkPermissionUsingGoogleAPI(resultReceiver);
        } else if (resultReceiver != null) {
            resultReceiver.send(LOCATION_SERVICES_ENABLE_REQUEST, createLocationServicesEnabledBundle(LOCATION_SERVICES_REQUEST_CANCELLED));
        }
    }

    /**
     * Unlike checkLocationServicesEnabled, this skips the availability, isShown and autoEnable
     * gates.
     */
    public void checkPermissionUsingGoogleAPI(final ResultReceiver resultReceiver) {
        generateLocationSettingsResult().setResultCallback(generateLocationSettingsResultCallback(resultReceiver));
    }

    public Bundle createLocationServicesEnabledBundle(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt(LOCATION_SERVICES_ENABLED_STATUS, status);
        return bundle;
    }

    public Bundle createResolutionRequiredParameters(ResultReceiver resultReceiver, PendingIntent pendingIntent){
        Bundle map = new Bundle();
        map.putParcelable("resultReceiver", resultReceiver);
        map.putParcelable("locationSettingsResult", pendingIntent);
        return map;
    }

    /**
     * The one-update request only gives the settings check requirements to test. No location
     * updates are requested here.
     */
    public PendingResult<LocationSettingsResult> generateLocationSettingsResult(){
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setNumUpdates(1).setMaxWaitTime(1);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);

        GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
        client.connect();
        locationSettingsClient = client;

        // Set before the result arrives, so a repeat call made while this check is pending is
        // blocked.
        isShown = true;
        return LocationServices.SettingsApi.checkLocationSettings(client, builder.build());
    }

    public ResultCallback<LocationSettingsResult> generateLocationSettingsResultCallback(final ResultReceiver resultReceiver){
        final GoogleApiClient client = locationSettingsClient;
        locationSettingsClient = null;
        return new ResultCallback<LocationSettingsResult>(){

            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                if (client != null) {
                    client.disconnect();
                }
                actUponResult(locationSettingsResult, resultReceiver);
            }
        };
    }

    public int getGoogleApiAvailability(){
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }

    /**
     * Returns true only for SUCCESS. A user-resolvable error also posts a UI event carrying the
     * status under "requestCode", which requestPermissions later hands to presentDialog. Other
     * errors just return false.
     */
    public boolean isGooglePlayServicesSupported() {
        int status = getGoogleApiAvailability();
        boolean result = false;

        if (status == ConnectionResult.SUCCESS) {
            result = true;
        } else if (GoogleApiAvailability.getInstance().isUserResolvableError(status)) {
            Bundle map = new Bundle();
            map.putInt("requestCode", status);
            new UIEventMessage_LocationServicesUpdate(UIEventMessageType.LOCATION_SERVICES_PRESENT_USER_RECOVERABLE_ERROR_DIALOG,map);
        }
        return result;
    }

    /**
     * Checks whether the device location mode is off.
     *
     * @return true if the location mode is off, false otherwise or if the setting is not found
     */
    public boolean isLocationServicesOff() {
        boolean api19onwardsLocationNotEnabled = false;
        try {
            api19onwardsLocationNotEnabled = Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Secure.LOCATION_MODE) == Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException ignored ) {
        }

        return api19onwardsLocationNotEnabled;
    }

    /**
     * Checks whether the device location mode is high accuracy (Wi-Fi and GPS).
     *
     * @return true if the location mode is high accuracy, false otherwise or if the setting is not found
     */
    public boolean isLocationModeWifiAndGPS() {
        boolean highAccuracyLocationMode = false;
        try {
            highAccuracyLocationMode = Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Secure.LOCATION_MODE) == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY;
        } catch (Settings.SettingNotFoundException ignored ) {
        }

        return highAccuracyLocationMode;
    }

    /**
     * A bundle without the key reads 0, the cancelled value, so it counts as not enabled.
     */
    public boolean isLocationServicesEnabled(Bundle bundle) {
        return bundle.getInt(LOCATION_SERVICES_ENABLED_STATUS) == LOCATION_SERVICES_REQUEST_ENABLED;
    }

    /**
     * requestCode here carries the availability status and is passed as the error code. The
     * dialog's own request code is PLAY_SERVICES_RESOLUTION_REQUEST.
     */
    public void presentDialog(Activity activity, int requestCode) {
        GoogleApiAvailability.getInstance().getErrorDialog(activity, requestCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
    }

    /**
     * Returns the event's receiver for every event type, including types neither case handles.
     */
    public ResultReceiver requestPermissions(Activity activity, UIEventMessage_LocationServicesUpdate locationServicesUpdate) {

        switch(locationServicesUpdate.getUIEventType()){
            case LOCATION_SERVICES_ENABLE_REQUEST_RESOLUTION_REQUIRED:
                isShown = true;
                sendIntentForResult(activity, locationServicesUpdate);
                break;
            case LOCATION_SERVICES_PRESENT_USER_RECOVERABLE_ERROR_DIALOG:
                presentDialog(activity, locationServicesUpdate.getRequestCode());
                break;
        }
        return locationServicesUpdate.getResultReceiver();
    }

    public void sendIntentForResult(final Activity activity, UIEventMessage_LocationServicesUpdate locationServicesUpdate) {
        PendingIntent pendingIntent = locationServicesUpdate.getResolutionPendingIntent();
        try{
            // The activity receives the outcome under LOCATION_SERVICES_ENABLE_REQUEST. If sending
            // fails, isShown is cleared and the receiver, if any, is told the request was cancelled.
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), LOCATION_SERVICES_ENABLE_REQUEST, null, 0, 0, 0);
        }catch(IntentSender.SendIntentException e){
            cancelCheck(locationServicesUpdate.getResultReceiver());
        }
    }

    /**
     * Sets whether the location settings are checked automatically and clears the shown state.
     */
    public void setAutoEnableLocationServices(boolean autoEnable) {
        this.autoEnable = autoEnable;
        isShown = false;
    }
}
