/*
 * Event message with an Object payload and no data of its own. Only the message type is set,
 * through the superclass constructor.
 */
package com.calbeza.component.components.home_page;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_HomePageUpdate extends UIEventMessage<Object> {

    public UIEventMessage_HomePageUpdate() {
        
    }

    public UIEventMessage_HomePageUpdate(UIEventMessageType messageType) {

        super(messageType);
    }
}
