package app.geolocation.sdk;

/**
 * Result of one location check: true when the user is, or now is, in a valid location.
 */
public interface LocationCheckCallback {

    void onComplete(boolean isAlreadyOrNowInValidLocation);
}
