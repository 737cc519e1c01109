/*
 * Callback contract reporting success or failure for a service message type, optionally with a
 * result Bundle.
 */
package app.comms;

import android.os.Bundle;

import com.calbeza.orchestrator.services.ServiceMessageType;

public interface ServiceCallback {
    
    void success(ServiceMessageType eventType);
    
    void success(ServiceMessageType eventType, Bundle data);
    
    void failure(ServiceMessageType eventType);
    
    void failure(ServiceMessageType eventType, Bundle data);
}
