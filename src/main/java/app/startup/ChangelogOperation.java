/*
 * Runs the changelog step of startup. It subscribes to the app event bus, switches on the
 * changelog provider, sends the changelog request, and then blocks the calling thread on a
 * one-shot latch for up to 30 seconds. A changelog feed event or a "held off" request error
 * completes the step, and a request failure fails it. If neither arrives in time, the timeout path
 * fails it. Every exit goes through cleanup, which releases the latch and unsubscribes, so the
 * blocked execute returns as soon as an outcome is reported.
 */
package app.startup;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_ErrorRequest;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.navigation.Registrable;
import org.greenrobot.eventbus.Subscribe;
import app.galteria.ChangelogData;
import app.ui.event.EventMessage;

public class ChangelogOperation extends StartupOperation implements Registrable
{
    private static final int DEFAULT_CHANGELOG_WAIT_TIME = 30;
    private final CountDownLatch latch = new CountDownLatch(1);

    /**
     * Counting down a latch of one releases execute's await, and later count-downs have no further
     * effect. Unregistering stops more bus events reaching this step.
     */
    private void cleanup()
    {
        latch.countDown();
        unregister();
    }

    @Override
    public void execute()
    {
        // Registering before the request is sent means a reply posted straight away still reaches
        // the subscribers.
        register();
        AppDep.getDep().getChangeLogProvider().switchOn();
        ChangelogData.sendRequestMessage();

        boolean onTimeout = false;
        try
        {
            // await returns false only when the 30 seconds pass with no count-down. An interrupt
            // leaves onTimeout false, so nothing is reported from here.
            onTimeout = !latch.await(DEFAULT_CHANGELOG_WAIT_TIME, TimeUnit.SECONDS);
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

    //**********************************************************************************************
    // Handle the network request API
    //**********************************************************************************************
    @Subscribe
    public void onEventMessage(UIEventMessage_ErrorRequest messageError)
    {
        // A held-off request counts as success, so startup goes on without the changelog.
        if (messageError.getUIEventType() == ChangelogData.ChangelogMessages.NETWORK_REQUEST_HELDOFF)
        {
            onComplete();
        }
        else if (messageError.getUIEventType() == ChangelogData.ChangelogMessages.NETWORK_REQUEST_FAILURE)
        {
            onFailure();
        }
    }

    @Subscribe
    public void onEventMessage(EventMessage eventMessage)
    {
        if (eventMessage.getUIEventType() == UIEventMessageType.CHANGELOG_FEED_API)
        {
            onComplete();
        }
    }

    //**********************************************************************************************
    // Overrides
    //**********************************************************************************************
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

    @Override
    public void onFailure()
    {
        cleanup();
        super.onFailure();
    }
}
