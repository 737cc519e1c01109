/*
 * Adapts the comms-layer interface onto the service message system. Status queries go to the comms
 * service provider held by AppDep. Each start, stop and sequence request is sent as a fixed
 * ServiceMessageType through its static send methods. No state is kept, so any instance behaves
 * like any other.
 */
package app.resources;

import android.os.Bundle;

import com.calbeza.component.interfaces.CommsLayerInterface;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.services.ServiceMessageType;

public class CommsLayer implements CommsLayerInterface {
    @Override // com.calbeza.component.interfaces.CommsLayerInterface
    public CommsLayerInterface.STATUS getStatus() {
        // Looked up on every call, so the status reflects whichever provider AppDep holds at that
        // moment.
        return AppDep.getDep().getCommsServiceProvider().getStatus();
    }

    @Override // com.calbeza.component.interfaces.CommsLayerInterface
    public void sendRequestMessage(int i, Bundle bundle, long j) {
        // Converts the raw int to a message type with getInstance, then passes the bundle and the
        // long value through unchanged.
        ServiceMessageType.send(ServiceMessageType.getInstance(i), bundle, j);
    }

    public void sendRequestMessage(ServiceMessageType serviceMessageType) {
        ServiceMessageType.send(serviceMessageType);
    }

    public void sendRequestMessage(ServiceMessageType serviceMessageType, Bundle bundle) {
        ServiceMessageType.send(serviceMessageType, bundle);
    }

    @Override // com.calbeza.component.interfaces.CommsLayerInterface
    public void startCommsService() {
        sendRequestMessage(ServiceMessageType.SERVICE_STARTUP_REQ);
    }

    @Override // com.calbeza.component.interfaces.CommsLayerInterface
    public void startInitialisationSequence() {
        sendRequestMessage(ServiceMessageType.SERVICE_EVENT_START_APPLICATION_INITIALISATION_SEQUENCE);
    }

    @Override // com.calbeza.component.interfaces.CommsLayerInterface
    public void startReInitialisationSequence() {
        sendRequestMessage(ServiceMessageType.SERVICE_EVENT_START_APPLICATION_RESTART_SEQUENCE);
    }

    @Override // com.calbeza.component.interfaces.CommsLayerInterface
    public void stopCommsService() {
        sendRequestMessage(ServiceMessageType.SERVICE_SHUTDOWN);
    }
}
