package app.geolocation.sdk;

import android.content.Context;

import app.dialog3.DialogView;

/**
 * What the app hands to the location SDK on init: its hosts, user, context, network handler and
 * dialogs.
 */
public interface GeoLocationSdkDelegate {

    String getBaseCSPUrl();

    String getBaseWebProductUrl();

    boolean logSDKOutput();

    String getUserId();

    Context getAppContext();

    NetworkRequestHandler getRequestHandler();

    int getMaxNetRequestRetries();

    DialogView getLocationDialogProvider();
}
