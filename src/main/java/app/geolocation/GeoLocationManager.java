/*
 * Acts as the geolocation SDK's delegate and update listener. It supplies base URLs, the user
 * hash, app context, debug-log flag, network handler, retry limit and dialog view, mostly read
 * from the dependency container. It passes activity stops and geolocation state updates to its
 * background check trigger, and an invalid state raises an event that finishes the web view.
 * checkLocation marks a check in progress, posts a status event and asks the API for a
 * game-round-start check. handleCompletion clears the flag, posts another status event, starts
 * scheduled updates through a trigger and reports the result to the caller's listener.
 */
package app.geolocation;

import android.content.Context;

import com.calbeza.component.components.webviews.base.WebViewResult;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_GeoLocation;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.geolocation.api.CheckReason;

import app.navigation.CompletionListener;

import app.dialog3.DialogPresenter;
import app.dialog3.DialogView;

import app.geolocation.sdk.GeoLocationSdkDelegate;
import app.geolocation.sdk.GeoLocationUpdateListener;
import app.geolocation.sdk.NetworkRequestHandler;

public class GeoLocationManager implements GeoLocationSdkDelegate, GeoLocationUpdateListener {

    /**
     * Handed to the SDK through getMaxNetRequestRetries as its cap on network retries.
     */
    private static final int MAX_NET_REQUEST_RETRIES = 5;

    /**
     * True from checkLocation until handleCompletion runs for that check; exposed through
     * isGeoLocationCheckInProgress.
     */
    private boolean isPerformingGeoLocationCheck;
    private GeoLocationNetworkRequestHandler geoLocationNetworkRequestHandler = new GeoLocationNetworkRequestHandler();
    private DialogPresenter geoLocationDialogPresenter = new DialogPresenter();
    /**
     * Holds the activity, game-launch and last-state flags that decide whether scheduled updates
     * resume after a stop.
     */
    private GeoLocationBackgroundCheckTrigger geoLocationBackgroundCheckTrigger = new GeoLocationBackgroundCheckTrigger();

    @Override
    public String getBaseCSPUrl() {
        return AppDep.getDep().getClientConstantsProvider().getBaseCSPURL();
    }

    @Override
    public String getBaseWebProductUrl() {
        return AppDep.getDep().getClientConstantsProvider().getBaseWebProductURL();
    }

    @Override
    public boolean logSDKOutput() {
        return AppDep.getDep().isDebug();
    }

    @Override
    public String getUserId() {
        return AppDep.getDep().getAuthenticationProvider().getUserHash();
    }

    @Override
    public Context getAppContext() {
        return AppDep.getDep().getAppContext();
    }

    public GeoLocationBackgroundCheckTrigger getGeoLocationBackgroundCheckTrigger() {
        return geoLocationBackgroundCheckTrigger;
    }

    @Override
    public NetworkRequestHandler getRequestHandler() {
        return geoLocationNetworkRequestHandler;
    }

    @Override
    public int getMaxNetRequestRetries() {
        return MAX_NET_REQUEST_RETRIES;
    }

    @Override
    public DialogView getLocationDialogProvider() {
        return geoLocationDialogPresenter;
    }

    public  void onActivityStop() {
        geoLocationBackgroundCheckTrigger.onActivityStop();
    }

    public boolean isLastGeolocationStateValid() {
        return AppDep.getDep()
                .getGeoLocationApi().isLastGeolocationStateValid();
    }

    @Override
    public void onGeoLocationDidUpdate(boolean isLastGeolocationStateValid) {
        // The trigger records the state before anything else, so a later resume uses the new
        // value.
        getGeoLocationBackgroundCheckTrigger().onGeoLocationDidUpdate(isLastGeolocationStateValid);
        // Only a change to an invalid state closes the web view; a valid state is only recorded.
        if(!isLastGeolocationStateValid) {
            new UIEventMessage_FinishWebView<>(WebViewResult.GEOLOCATION_STATE_UPDATED_TO_NOT_VALID);
        }
    }

    public boolean isGeoLocationCheckInProgress() {
        return isPerformingGeoLocationCheck;
    }

    public void checkLocation(final CompletionListener completionListener) {
        isPerformingGeoLocationCheck = true;
        // Built after the flag is set, so anything that reads the check status in response sees it
        // as in progress.
        new UIEventMessage_GeoLocation(UIEventMessageType.GEOLOCATION_STATUS_UPDATED);
        AppDep.getDep().getGeoLocationApi()
                .checkLocation(CheckReason.gameRoundStart, (isAlreadyOrNowInValidLocation) -> handleCompletion(this, completionListener, isAlreadyOrNowInValidLocation));
    }

    /**
     * Static with the manager passed in, so the lambda in checkLocation only forwards its own
     * instance and the listener.
     */
    public static void handleCompletion(GeoLocationManager manager, CompletionListener completionListener, boolean isAlreadyOrNowInValidLocation) {
                    manager.isPerformingGeoLocationCheck = false;
                    new UIEventMessage_GeoLocation(UIEventMessageType.GEOLOCATION_STATUS_UPDATED);
                    // Reaches a trigger through the dependency container's configuration provider,
                    // not through this manager's field. Scheduled updates start whether the check
                    // passed or failed.
                    AppDep.getDep()
                            .getGeoLocationConfigurationProvider()
                            .getGeoLocationBackgroundCheckTrigger()
                            .onGameLaunched();
                    // Called last, after the flag is cleared, so a listener that starts another
                    // check sees no check in progress.
                    completionListener.onComplete(isAlreadyOrNowInValidLocation);
    }

}
