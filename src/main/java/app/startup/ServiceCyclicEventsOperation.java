package app.startup;

import com.calbeza.orchestrator.services.ServiceMessageType;

/**
 * Starts the cyclic service refresh by message and completes without waiting for any reply.
 */
public class ServiceCyclicEventsOperation extends StartupOperation
{

    @Override
    public void execute()
    {
        startServiceCyclicEvents();
        onComplete();
    }

    //sends the message that starts the cyclic service refresh
    public void startServiceCyclicEvents() {
        ServiceMessageType.send(ServiceMessageType.SERVICE_CYCLIC_REFRESH_START);
    }
}
