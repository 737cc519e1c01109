/*
 * An event that carries only a message type. Its one-argument constructor passes null data and
 * dispatches at once.
 */
package com.calbeza.orchestrator.uiEvents;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public class UIEventMessage_CommsServiceStatus extends UIEventMessage {

    public UIEventMessage_CommsServiceStatus() {}

    public UIEventMessage_CommsServiceStatus(UIEventMessageType eventMessageType) {
        super(eventMessageType, null);
    }

}
