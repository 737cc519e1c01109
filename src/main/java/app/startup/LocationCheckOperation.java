/*
 * Gets the device location once during startup and stores it in the client constants, blocking the
 * executing thread until a callback arrives or 30 seconds pass. execute skips the lookup when the
 * location was already checked or is overridden. Otherwise it asks the provider for a location and
 * waits on a one-count latch. Every outcome (a location, an error or a timeout) counts the latch
 * down and then calls the parent's onComplete. A failed or slow lookup is therefore only logged as
 * a warning and never stops the pipeline.
 */
package app.startup;

import android.location.Location;

import com.calbeza.component.components.splash_screen.uiEvents.UIEventMessage_SplashScreenUpdate;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.enums.LogLevel;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.error.StartupPipelineErrorCode;

import app.config.ErrorDictionary;
import app.config2.LocationCallback;
import app.core2.LocationProvider;
import app.logging.AppLogger;
import app.pipeline.AppLaunchContext;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class LocationCheckOperation extends RestartableStartupOperation
{

    private final LocationProvider locationProvider = AppDep.getDep().getLocationProvider();

    /**
     * Released by cleanup on any outcome; with a count of one, the first outcome unblocks the wait
     * in execute.
     */
    private final CountDownLatch latch = new CountDownLatch(1);

    private final static int DEFAULT_LOCATION_SERVICES_WAIT_TIME = 30;

    private final LocationCallback locationUpdatedListener = new LocationCallback() {
        @Override
        public void location(Location location) {
            onComplete(location);
        }

        @Override
        public void error() {
            onFailure();
        }
    };

    private void cleanup() {
        latch.countDown();
    }

    @Override
    public void execute()
    {
        AppLogger.logcatLocationInfo(this);

        if(AppDep.getDep().getClientConstantsProvider().getLocationChecked() || AppDep.getDep().getClientConstantsProvider().isLocationOverridden())
        {
            AppLogger.onSkipOperation(this);

            finish();
            return;
        }

        locationProvider.getCurrentLocation(locationUpdatedListener);

        // The splash-screen progress update is raised only on the first launch pipeline, not when
        // the pipeline is restarted.
        if (!((AppLaunchContext)getContext()).isRestartPipeline()) {
            new UIEventMessage_SplashScreenUpdate(UIEventMessageType.SPLASH_SCREEN_ON_LOCATION_CHECK_IN_PROGRESS);
        }

        boolean timedOut;
        try {
            // await returns false only when 30 seconds pass without cleanup being called; an
            // interruption leaves timedOut false, so no timeout handling runs.
            timedOut = !latch.await(DEFAULT_LOCATION_SERVICES_WAIT_TIME, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            timedOut = false;
        }

        if(timedOut) {
            onTimeout();
        }
    }

    public void onComplete(Location location) {
        AppDep.getDep().getClientConstantsProvider().setLatLngLocation(location);

        AppLogger.logcatInfo("Set Location LatLong " + location.getLatitude() + "," + location.getLongitude() + " (from LocationServices)");

        cleanup();
        super.onComplete();
    }

    @Override
    public void onFailure() {

        cleanup();

        // A provider error is logged as a warning, but the operation still completes rather than
        // failing.
        ErrorDictionary err = StartupPipelineErrorCode.locationProviderError();
        logError(LogLevel.WARN, err);

        super.onComplete();
    }

    @Override
    public void onTimeout()
    {

        cleanup();

        ErrorDictionary err;

        // With Wi-Fi and GPS mode on, the timeout is reported as a provider timeout; any other
        // mode is reported as a location-mode error and also triggers the location-services
        // enabled check.
        if(AppDep.getDep().getLocationServicesSettingsProvider().isLocationModeWifiAndGPS()){
            err = StartupPipelineErrorCode.locationProviderTimeoutError();
        }else{
            err = StartupPipelineErrorCode.locationServicesModeError();

            AppDep.getDep().getLocationServicesSettingsProvider().checkLocationServicesEnabled(null);
        }

        logError(LogLevel.WARN, err);
        super.onComplete();
    }

    private ErrorDictionary logError(LogLevel logLevel, ErrorDictionary err)
    {
        AppLogger.onError(err);
        AppDep.getDep().getLogger().log(logLevel, err.getErrorDescription(), new Throwable());
        return err;
    }

}
