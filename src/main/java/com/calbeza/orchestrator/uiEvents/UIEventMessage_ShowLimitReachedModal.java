/*
 * Event message built from a type only: its constructor passes null as the data object, so the
 * event type carries the meaning.
 */
package com.calbeza.orchestrator.uiEvents;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public class UIEventMessage_ShowLimitReachedModal extends UIEventMessage {

    public UIEventMessage_ShowLimitReachedModal() {
    }

    public UIEventMessage_ShowLimitReachedModal(UIEventMessageType messageType) {
        super(messageType, null);
    }
}
