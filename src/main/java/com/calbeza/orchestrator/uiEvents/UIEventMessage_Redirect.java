/*
 * Event message with an untyped data object; the one-argument constructor always passes null as
 * that data object.
 */
package com.calbeza.orchestrator.uiEvents;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_Redirect extends UIEventMessage<Object> {

    public UIEventMessage_Redirect() {
    }

    public UIEventMessage_Redirect(UIEventMessageType messageType) {
        super(messageType, null);
    }
}
