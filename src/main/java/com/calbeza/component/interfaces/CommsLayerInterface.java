/*
 * Contract for the communication service: starting and stopping it, sending typed requests,
 * running initialisation sequences and reporting whether it is started.
 */
package com.calbeza.component.interfaces;

import android.os.Bundle;

public interface CommsLayerInterface {

    public void startCommsService();

    public void stopCommsService();

    /**
     * DataObject's helpers pass 0L for an immediate send and may pass a null data bundle.
     */
    public void sendRequestMessage(int requestType, Bundle data, long delay);

    public void startInitialisationSequence();

    public void startReInitialisationSequence();

    public STATUS getStatus();

    public enum STATUS {
        STARTED,
        STOPPED;
    }
}
