/*
 * Asks the authentication provider to validate the session data, passing itself as the callback,
 * and completes the operation whichever way validation ends.
 */
package app.startup;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.AppDep;

import app.config.ErrorDictionary;
import app.ui.event.ParcelableUiEventMessage;

public class SessionValidationOperation extends StartupOperation
{
    @Override
    public void execute()
    {
        AppDep.getDep().getAuthenticationProvider().validateSessionData(this);
    }

    @Override
    public void onComplete()
    {
        // The geolocation background trigger is notified only when that provider exists.
        if(AppDep.getDep().getGeoLocationConfigurationProvider() != null)
            AppDep.getDep().getGeoLocationConfigurationProvider().getGeoLocationBackgroundCheckTrigger().onActivityStartedAndAuthChecked();

        ParcelableUiEventMessage.Companion.invoke(UIEventMessageType.APP_STARTUP_PIPELINE_OPERATION_SESSION_REQUEST_COMPLETE);

        super.onComplete();
    }

    @Override
    public void onFailure(ErrorDictionary err)
    {
        // Failure is routed to onComplete, so a session error never stops the pipeline.
        onComplete();
    }
}
