/*
 * Event message built from a type alone. Its parcel wrapper uses the no-argument constructor, and
 * the other constructor passes the type to UIEventMessage.
 */
package com.calbeza.component.components.net_position;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_NetPositionUpdated extends UIEventMessage<Object> {

    public UIEventMessage_NetPositionUpdated() {
        super();
    }

    public UIEventMessage_NetPositionUpdated(UIEventMessageType messageType) {
        super(messageType);
    }

}
