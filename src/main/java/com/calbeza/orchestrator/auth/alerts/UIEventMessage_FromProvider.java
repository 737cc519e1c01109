/*
 * UI event message that carries only an event type; its one-argument constructor passes null as
 * the parent's second argument.
 */
package com.calbeza.orchestrator.auth.alerts;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public class UIEventMessage_FromProvider extends UIEventMessage {

    public UIEventMessage_FromProvider() {
    }

    public UIEventMessage_FromProvider(UIEventMessageType uiEventMessageType) {
        super(uiEventMessageType, null);
    }

}
