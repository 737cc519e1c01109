/*
 * Makes sure enabled-features content is present before startup continues. If the content provider
 * already holds it, the step completes at once. Otherwise execute blocks up to 30 seconds on a
 * one-shot latch until a features-updated event completes it or a features request failure fails
 * it. Timeouts and failures without a feed error use the features-enabled-unavailable code.
 * Completion and failure both run cleanup, which releases the latch and unsubscribes from the
 * event bus.
 */
package app.startup;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_FeaturesUpdated;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.error.StartupPipelineErrorCode;
import com.calbeza.orchestrator.feeds.FeaturesEnabled;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.navigation.Registrable;
import org.greenrobot.eventbus.Subscribe;
import app.config.ErrorDictionary;
import app.error2.ErrorUiEvent;

public class FeaturesEnabledOperation extends StartupOperation implements Registrable
{
    private static final int DEFAULT_ENABLED_FEATURES_DOWNLOAD_WAIT_TIME = 30;
    private final CountDownLatch latch = new CountDownLatch(1);

    private void cleanup()
    {
        latch.countDown();
        unregister();
    }

    @Override
    public void execute()
    {
        // Registration comes before the content check. On the early-complete path, onComplete's
        // cleanup unregisters again.
        register();

        if (AppDep.getDep().getContentProvider().hasEnabledFeaturesContent())
        {
            onComplete();
            return;
        }

        if (waitForTimeOut())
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

    /**
     * Returns true only when 30 seconds pass with no outcome; an interrupt makes it return false.
     */
    public boolean waitForTimeOut()
    {
        boolean onTimeout = false;
        try
        {
            onTimeout = !latch.await(DEFAULT_ENABLED_FEATURES_DOWNLOAD_WAIT_TIME, TimeUnit.SECONDS);
        }
        catch (InterruptedException e)
        {
            // Do nothing
        }
        return onTimeout;
    }

    @Subscribe
    public void handleFeaturesUpdated(UIEventMessage_FeaturesUpdated featuresMessage)
    {
        if (featuresMessage.getUIEventType() == UIEventMessageType.ENABLED_FEATURES_UPDATED)
        {
            onComplete();
        }
    }

    @Subscribe
    public void handleNetworkRequestFailure(ErrorUiEvent eventMessage)
    {
        if (eventMessage.getUIEventType() == FeaturesEnabled.FeaturesEnabledMessages.NETWORK_REQUEST_FAILURE)
        {
            // A failure whose payload is not FeaturesEnabled still fails the step, using the
            // unavailable code instead of a feed error.
            if (eventMessage.getDataObject() instanceof FeaturesEnabled)
            {
                FeaturesEnabled featuresEnabled = (FeaturesEnabled) eventMessage.getDataObject();

                onFailure(featuresEnabled.getError());
            }
            else
            {
                onFailure();
            }
        }
    }

    @Override
    public void onFailure()
    {
        onFailure(StartupPipelineErrorCode.featuresEnabledUnavailableError());
    }

    @Override
    public void onFailure(ErrorDictionary error)
    {
        cleanup();
        super.onFailure(error);
    }

    @Override
    public void onComplete()
    {
        cleanup();
        super.onComplete();
    }

    @Override
    public void onTimeout()
    {
        onFailure();
    }
}
