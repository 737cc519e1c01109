/*
 * Checks whether the device's country may use the app. execute subscribes to the event bus, passes
 * this operation to the event cache's postEvents, and blocks up to 30 seconds on a one-shot latch.
 * Two subscribers accept country-allowed replies in two message shapes. A valid reply stores the
 * checked flag, the allowed flag and the performant domain in the location store, then goes
 * through onCountryCodeValidated, which completes when allowed and fails with a
 * country-not-allowed error otherwise. Errors and missing payloads fail with the reply's own error
 * or a generic country-allowed error. Failures also get the restart handling of
 * RestartableStartupOperation.
 */
package app.startup;

import com.calbeza.component.components.splash_screen.uiEvents.UIEventMessage_SplashScreenUpdate;
import com.calbeza.component.enums.Store;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.error.StartupPipelineErrorCode;
import com.calbeza.orchestrator.feeds.CountryAllowed;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_CountryAllowed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.navigation.Registrable;
import app.core2.AppConfigProvider;
import org.greenrobot.eventbus.Subscribe;
import app.galteria.CountryAllowedResponse;
import app.config2.CountryCodeListener;
import app.config2.LocationStore;
import app.logging.AppLogger;
import app.uievents.wrappers.UIEventMessageWrapper;
import app.config.ErrorDictionary;

public class CountryAllowedOperation extends RestartableStartupOperation implements CountryCodeListener, Registrable
{
    /**
     * Taken from the client constants provider when the operation is built; the reply handlers
     * write the country result into it.
     */
    private final LocationStore locationConfigProvider = AppDep.getDep().getClientConstantsProvider();
    private final CountDownLatch latch = new CountDownLatch(1);

    private void cleanup()
    {
        latch.countDown();
        unregister();
    }

    /**
     * Kick off the country allowed check and timer
     */
    public void doCountryAllowedCheck()
    {
        AppDep.getDep().getEventCache().postEvents(this);
    }

    @Override
    public void execute()
    {
        register();
        doCountryAllowedCheck();

        // Start our timeout watchers
        boolean onTimeout = false;
        try
        {
            // The same 30-second wait as the other steps. An interrupt leaves onTimeout false, so
            // nothing is reported from here.
            onTimeout = !latch.await(30, TimeUnit.SECONDS);
        }
        catch (InterruptedException e)
        {

        }
        if (onTimeout)
        {
            onTimeout();
        }
    }

    @Override
    public void register()
    {
        AppDep.getDep().getEventBus().register(this);
    }

    @Override
    public void unregister()
    {
        AppDep.getDep().getEventBus().unregister(this);
    }

    //**********************************************************************************************
    // Handle the network request API
    //**********************************************************************************************
    @Subscribe
    public void handleCountryAllowed(UIEventMessage_CountryAllowed<CountryAllowed> messageCountryAllowed)
    {
        if (messageCountryAllowed.getUIEventType() == UIEventMessageType.COUNTRY_ALLOWED_API)
        {
            // A matching reply with no payload counts as a failed lookup and fails with the
            // generic country-allowed error.
            if (messageCountryAllowed.getDataObject() == null)
            {
                onCountryCodeFailure();
            }
            else
            {
                ErrorDictionary error = messageCountryAllowed.getDataObject().getError();
                // Location state is written only when the reply carries no error, and before the
                // outcome is reported, so later steps see the stored values.
                if (error == null)
                {
                    locationConfigProvider.setCountryChecked(true);
                    locationConfigProvider.setCountryAllowed(messageCountryAllowed.isCountryAllowed());
                    locationConfigProvider.setPerformantDomain(messageCountryAllowed.getPerformantDomain());
                    onCountryCodeValidated(messageCountryAllowed.isCountryAllowed());
                }
                else
                {
                    onFailure(error);
                }
            }
        }
        else
        {
            // Any other event type also fails, with the payload's error when there is one and
            // otherwise with the generic code.
            if (messageCountryAllowed.getDataObject() == null || messageCountryAllowed.getDataObject().getError() == null)
            {
                onCountryCodeFailure();
            }
            else
            {
                onCountryCodeFailure(messageCountryAllowed.getDataObject().getError());
            }
        }
    }

    @Subscribe
    public void handleCountryAllowed(UIEventMessageWrapper<CountryAllowedResponse> messageCountryAllowedWrapper)
    {
        if (messageCountryAllowedWrapper.getUIEventType() == UIEventMessageType.COUNTRY_ALLOWED_API)
        {
            // This message shape has no error field checked here, so a non-null payload is always
            // taken as a valid answer.
            if (messageCountryAllowedWrapper.getDataObject() == null)
            {
                onCountryCodeFailure();
            }
            else
            {
                locationConfigProvider.setCountryChecked(true);
                locationConfigProvider.setCountryAllowed(messageCountryAllowedWrapper.isCountryAllowed());
                locationConfigProvider.setPerformantDomain(messageCountryAllowedWrapper.getPerformantDomain());
                onCountryCodeValidated(messageCountryAllowedWrapper.isCountryAllowed());
            }
        }
        else
        {
            // Wrapper events of any other type fail the step with the generic country-allowed
            // error.
            onCountryCodeFailure();
        }
    }

    //**********************************************************************************************
    // Overrides
    //**********************************************************************************************
    @Override
    public void onComplete()
    {
        cleanup();
        new UIEventMessage_SplashScreenUpdate(UIEventMessageType.SPLASH_SCREEN_ON_LOCATION_ALLOWED);
        super.onComplete();
    }

    @Override
    public void onFailure(ErrorDictionary error)
    {
        cleanup();
        super.onFailure(error);
    }

    @Override
    public void onTimeout()
    {
        // Pending country requests are cancelled before the step fails with the generic
        // country-allowed error.
        CountryAllowed.cancelAllCurrentRequests();
        onCountryCodeFailure();
    }

    @Override
    public void onCountryCodeValidated(boolean valid)
    {
        AppConfigProvider provider = AppDep.getDep().getClientConstantsProvider();

        if (valid)
        {
            AppLogger.logcatInfo("Country " + provider.getCountryCode() + " is allowed");
            onComplete();
        }
        else
        {
            AppLogger.logcatInfo("Country " + provider.getCountryCode() + " is not allowed");

            // The restart-specific error is used only when the APK came from Google Play and this
            // is a restart run. For example, a Google Play build on first launch gets
            // countryNotAllowedError.
            onFailure(provider.isAPKSource(Store.GooglePlay) && getAppLaunchContext().isRestartPipeline() ?
                    StartupPipelineErrorCode.countryNotAllowedErrorRestart() :
                    StartupPipelineErrorCode.countryNotAllowedError());

            // After the failure is reported, the user profile is marked not validated and the
            // cached events are cleared.
            AppDep.getDep().getUserProfileProvider().setValidated(false);
            AppDep.getDep().getEventCache().clearAllEvents(true);
        }
    }

    @Override
    public void onCountryCodeFailure()
    {
        onCountryCodeFailure(null);
    }

    public void onCountryCodeFailure(ErrorDictionary error)
    {
        // A null error falls back to the generic country-allowed code, so onFailure never receives
        // null from here.
        onFailure(error == null ? StartupPipelineErrorCode.countryAllowedError() : error);
    }
}
