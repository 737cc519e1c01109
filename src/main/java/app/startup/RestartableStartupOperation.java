/*
 * Base for startup steps whose failures, on a restart run, first present the splash screen and
 * restart the comms layer's initialisation sequence. The usual failure handling then records the
 * error and finishes.
 */
package app.startup;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.AppDep;

import app.config.ErrorDictionary;
import app.ui.event.PresentationEventMessage;

abstract public class RestartableStartupOperation extends StartupOperation
{
    @Override
    abstract public void execute();

    @Override
    public void onFailure(ErrorDictionary error)
    {
        if (getAppLaunchContext().isRestartPipeline())
        {
            PresentationEventMessage.Companion.invoke(UIEventMessageType.SPLASH_SCREEN_PRESENT);
            AppDep.getDep().getCommsLayer().startInitialisationSequence();
        }

        super.onFailure(error);
    }
}
