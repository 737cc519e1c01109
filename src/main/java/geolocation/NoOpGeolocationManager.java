/*
 * Geolocation implementation that performs no checks. Lifecycle, scheduling, logging and listener
 * methods do nothing, and a location check completes at once with true. The last state is always
 * reported valid, and both build configuration queries return null.
 */
package geolocation;

import com.calbeza.orchestrator.geolocation.api.CheckReason;

import app.logging.Logger2;

import app.geolocation.GeoLocationApi;

import app.geolocation.sdk.GeoLocationSdkDelegate;
import app.geolocation.sdk.GeoLocationUpdateListener;
import app.geolocation.sdk.LocationCheckCallback;

public class NoOpGeolocationManager implements GeoLocationApi {

  @Override
  public void beginScheduledLocationUpdates() {

  }

  @Override
  public void checkLocation(CheckReason checkReason, LocationCheckCallback locationCheckCallback) {
    // The callback runs synchronously on the caller's thread before this method returns.
    locationCheckCallback.onComplete(true);
  }

  @Override
  public void endScheduledLocationUpdates() {

  }

  @Override
  public String getBuildConfig() {
    return null;
  }

  @Override
  public String getGeoComplyBuildConfig() {
    return null;
  }

  @Override
  public void init(GeoLocationSdkDelegate geoLocationConfig) {

  }

  @Override
  public void initClient() {

  }

  @Override
  public boolean isLastGeolocationStateValid() {
    // Always true, so callers that gate on the last state never block.
    return true;
  }

  @Override
  public void reset() {

  }

  @Override
  public void resetGeolocationChecks() {

  }

  @Override
  public void setGeoLocationUpdateListener(GeoLocationUpdateListener geoLocationUpdateListener) {

  }

  @Override
  public void setLogger(Logger2 logger) {

  }
}
