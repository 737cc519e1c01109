/*
 * Decides when scheduled location updates run across the activity lifecycle. Stopping the activity
 * ends them and launching a game starts them. Coming back after a stop restarts them only if a
 * game has launched since the last logout, the user is authenticated and the last reported state
 * was valid.
 */
package app.geolocation;

import com.calbeza.orchestrator.AppDep;

public class GeoLocationBackgroundCheckTrigger {

    private boolean isActivityPaused;
    private boolean isGameLaunchedAtLeastOnce;
    private boolean isLastGeolocationStateValid;

    public void onActivityStartedAndAuthChecked() {
        // The flag is only set by onActivityStop, so a start that follows no stop does nothing.
        if (isActivityPaused) {

            if (isGameLaunchedAtLeastOnce && AppDep.getDep().getAuthenticationProvider().isAuthenticated()) {
                if (isLastGeolocationStateValid) {
                    AppDep.getDep().getGeoLocationApi().beginScheduledLocationUpdates();
                }
            }
            // Cleared even when updates were not restarted, so a repeated start without a stop
            // will not try again.
            isActivityPaused = false;
        }
    }

    public void onActivityStop() {
        isActivityPaused = true;
        AppDep.getDep().getGeoLocationApi().endScheduledLocationUpdates();
    }

    public void onGeoLocationDidUpdate(boolean isLastGeolocationStateValid) {
        this.isLastGeolocationStateValid = isLastGeolocationStateValid;
    }

    public void onLogout() {
        // After this, updates do not restart on resume until onGameLaunched runs again.
        isGameLaunchedAtLeastOnce = false;
        AppDep.getDep().getGeoLocationApi().resetGeolocationChecks();
    }

    public void onGameLaunched() {
        isGameLaunchedAtLeastOnce = true;
        AppDep.getDep().getGeoLocationApi().beginScheduledLocationUpdates();
    }

}
