/*
 * Waits for the core content feed during startup. execute subscribes to the event bus and calls
 * the event cache's postSpecificEvents for the core content feed type. It then blocks for up to 30
 * seconds on a one-shot latch. Any core content event completes the step, and two kinds of failure
 * event fail it. A timeout fails it with the core-content-unavailable code. Each outcome runs
 * cleanup first, which releases the latch and unsubscribes.
 */
package app.startup;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.error.StartupPipelineErrorCode;
import com.calbeza.orchestrator.feeds.CoreContent;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_CoreContent;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_ErrorRequest;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.navigation.Registrable;
import org.greenrobot.eventbus.Subscribe;
import app.config.ErrorDictionary;
import app.config.SiteConfig;
import app.error2.ErrorUiEvent;

/**
 * Operation that waits for the core content feed event, failing after a timeout
 */
public class CoreContentOperation extends StartupOperation implements Registrable
{
    private static final int DEFAULT_CORE_CONTENT_DOWNLOAD_WAIT_TIME = 30;
    private final CountDownLatch latch = new CountDownLatch(1);

    private void cleanup()
    {
        latch.countDown();
        unregister();
    }

    @Override
    public void execute()
    {
        register();
        // The bus is registered before the cache is asked to post, so events it sends straight
        // away reach the subscribers below.
        AppDep.getDep().getEventCache().postSpecificEvents(null, UIEventMessageType.CORE_CONTENT_FEED_API);

        // Start our timeout watchers
        boolean onTimeout = false;
        try
        {
            onTimeout = !latch.await(DEFAULT_CORE_CONTENT_DOWNLOAD_WAIT_TIME, TimeUnit.SECONDS);
        }
        catch (InterruptedException e)
        {
            // Do nothing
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

    @Subscribe
    public void handleCoreContentEvent(UIEventMessage_CoreContent<SiteConfig> coreContent)
    {
        // Any core content event completes the step whatever its type field; super.onComplete
        // finishes the operation directly.
        cleanup();
        super.onComplete();
    }

    @Subscribe
    public void handleNetworkRequestFailure(ErrorUiEvent eventMessage)
    {
        if (eventMessage.getUIEventType() == CoreContent.Constants.NETWORK_REQUEST_FAILURE)
        {
            // A failure event whose payload is not CoreContent is ignored, so the step keeps
            // waiting for another outcome or the timeout.
            if (eventMessage.getDataObject() instanceof CoreContent)
            {
                CoreContent coreContent = (CoreContent) eventMessage.getDataObject();

                onFailure(coreContent.getError());
            }
        }
    }

    //**********************************************************************************************
    // Handle the network request API
    //**********************************************************************************************
    @Subscribe
    public void onEventMessage(UIEventMessage_ErrorRequest messageError)
    {
        // This request error uses the base no-argument failure path, without the
        // core-content-unavailable code that this class's onFailure() adds.
        if (messageError.getUIEventType() == CoreContent.Constants.NETWORK_REQUEST_FAILURE)
        {
            cleanup();
            super.onFailure();
        }
    }

    //***************************************************************************************************
    // Overrides
    //***************************************************************************************************
    @Override
    public void onTimeout()
    {
        onFailure();
    }

    @Override
    public void onFailure()
    {
        cleanup();
        // Used by the timeout path, so a timeout always reports the core-content-unavailable code.
        super.onFailure(StartupPipelineErrorCode.coreContentUnavailableError());
    }

    @Override
    public void onFailure(ErrorDictionary error)
    {
        cleanup();
        super.onFailure(error);
    }
}
