package app.geolocation.sdk;

/**
 * Told by the location SDK whenever its last geolocation state changes.
 */
public interface GeoLocationUpdateListener {

    void onGeoLocationDidUpdate(boolean isLastGeolocationStateValid);
}
