/*
 * Declares the operations callers use to drive a geolocation SDK: initialising it with a delegate,
 * a listener and a logger, running a location check for a given reason with a callback, starting
 * and stopping scheduled updates, resetting, and reporting build configuration and whether the
 * last geolocation state is valid.
 */
package app.geolocation;

import com.calbeza.orchestrator.geolocation.api.CheckReason;

import app.geolocation.sdk.GeoLocationSdkDelegate;
import app.geolocation.sdk.GeoLocationUpdateListener;
import app.geolocation.sdk.LocationCheckCallback;

import app.logging.Logger2;

public interface GeoLocationApi {

    void init(GeoLocationSdkDelegate geoLocationSdkDelegate);

    void setGeoLocationUpdateListener(GeoLocationUpdateListener geoLocationUpdateListener);

    String getBuildConfig();

    void checkLocation(CheckReason checkReason, LocationCheckCallback locationCheckCallback);

    void beginScheduledLocationUpdates();

    void endScheduledLocationUpdates();

    void initClient();

    void reset();

    void resetGeolocationChecks();

    boolean isLastGeolocationStateValid();

	String getGeoComplyBuildConfig();

	void setLogger(Logger2 logger);
}
