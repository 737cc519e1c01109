/*
 * Makes sure location services are on before startup continues. If the settings helper reports
 * them off, it starts an enable check that answers through a ResultReceiver, and the step stays
 * open until that result arrives; otherwise it completes at once. An enabled result completes the
 * step and turns auto-enable on. A refused result fails the step with the location-services error
 * and turns auto-enable off. On a restart run, a failure also presents the splash screen with a
 * location-check error bundle.
 */
package app.startup;

import android.os.Bundle;
import android.os.ResultReceiver;

import com.calbeza.component.components.splash_screen.uiEvents.UIEventMessage_SplashScreenUpdate;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.error.StartupPipelineErrorCode;

import app.core2.LocationServicesHelper;
import app.config.ErrorDictionary;
import app.ui.event.PresentationEventMessage;

public class LocationServicesOperation extends StartupOperation
{
    public LocationServicesHelper locationServicesSettingsProvider = AppDep.getDep().getLocationServicesSettingsProvider();

    public boolean doLocationServicesEnabledCheck()
    {
        // Returns true when location services are off and the enable check has been started
        boolean locationServicesOff = locationServicesSettingsProvider.isLocationServicesOff();
        if (locationServicesOff)
        {
            locationServicesSettingsProvider.checkLocationServicesEnabled(myResultReceiver);
        }
        return locationServicesOff;
    }

    @Override
    public void execute()
    {
        // When services are off, the step waits for the result of the enable check, and the
        // receiver completes or fails it.
        boolean checkInProgress = doLocationServicesEnabledCheck();
        if (!checkInProgress)
        {
            onComplete();
        }
    }

    /**
     * Built with a null Handler, so ResultReceiver runs onReceiveResult on the thread that sends
     * the result.
     */
    private ResultReceiver myResultReceiver = new ResultReceiver(null)
    {
        @Override
        public void onReceiveResult(int resultCode, Bundle resultData)
        {
            boolean locationServicesEnabled = locationServicesSettingsProvider.isLocationServicesEnabled(resultData);
            if (locationServicesEnabled)
            {
                // The outcome is reported before the auto-enable setting is saved.
                onComplete();

                locationServicesSettingsProvider.setAutoEnableLocationServices(true);
            }
            else
            {
                onFailure(StartupPipelineErrorCode.locationServicesError());

                locationServicesSettingsProvider.setAutoEnableLocationServices(false);
            }
        }
    };

    @Override
    public void onFailure(ErrorDictionary error)
    {
        if (getAppLaunchContext().isRestartPipeline())
        {
            // The splash screen is presented before the base failure records the error and
            // finishes.
            PresentationEventMessage.Companion.invoke(UIEventMessageType.SPLASH_SCREEN_PRESENT, UIEventMessage_SplashScreenUpdate.getBundle(UIEventMessageType.SPLASH_SCREEN_ON_LOCATION_CHECK_ERROR));
        }

        super.onFailure(error);
    }
}
