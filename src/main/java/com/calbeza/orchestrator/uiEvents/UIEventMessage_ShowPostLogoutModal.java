/*
 * Event message whose type-only constructor hands null to the parent as the data object, so the
 * event type alone identifies it.
 */
package com.calbeza.orchestrator.uiEvents;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public class UIEventMessage_ShowPostLogoutModal extends UIEventMessage {

    public UIEventMessage_ShowPostLogoutModal() {
    }

    public UIEventMessage_ShowPostLogoutModal(UIEventMessageType messageType) {
        super(messageType, null);
    }
}
