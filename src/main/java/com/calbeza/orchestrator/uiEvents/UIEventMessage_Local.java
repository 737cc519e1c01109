/*
 * Event message whose payload is optional.
 */
package com.calbeza.orchestrator.uiEvents;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public class UIEventMessage_Local<T> extends UIEventMessage<T> {

    public UIEventMessage_Local() {
        super();
    }

    /**
     * Passes null data and false as the third base argument. What that flag controls is decided by
     * UIEventMessage.
     */
    public UIEventMessage_Local(UIEventMessageType messageType) {
        super(messageType, null, false);
    }

    public UIEventMessage_Local(UIEventMessageType messageType, T data) {
        super(messageType, data);
    }
}
