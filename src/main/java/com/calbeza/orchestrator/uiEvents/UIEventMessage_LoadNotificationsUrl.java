/*
 * Event message whose data object is a String, fixed by extending UIEventMessage<String>, so
 * getMessage returns it with no cast.
 */
package com.calbeza.orchestrator.uiEvents;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public class UIEventMessage_LoadNotificationsUrl<T> extends UIEventMessage<String> {

    public UIEventMessage_LoadNotificationsUrl() {
        super();
    }

    public UIEventMessage_LoadNotificationsUrl(UIEventMessageType messageType, String message) {
        super(messageType, message);
    }

    public String getMessage() {
        return getDataObject();
    }
}
