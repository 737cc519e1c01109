/*
 * Event message with any payload, marked transient through TypeMeta. It adds nothing beyond its
 * two constructors, which pass straight to UIEventMessage.
 */
package com.calbeza.orchestrator.uiEvents;

import app.meta.TypeMeta;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@TypeMeta(isTransient = true)
@Parcel
public class UIEventMessage_Prisatia<T> extends UIEventMessage<T> {

    public UIEventMessage_Prisatia() {
        super();
    }

    public UIEventMessage_Prisatia(UIEventMessageType messageType, T data) {
        super(messageType, data);
    }
}
