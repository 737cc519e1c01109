/*
 * Event message announcing an updated server time. The one-argument constructor tags it
 * SERVER_TIME_UPDATED with a ServerTimeDictionary as data, which getServerTimeDictionary casts
 * back.
 */
package com.calbeza.component.components.server_time;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

/**
 * Represents a data event pertaining to the Server Time.
 */
@Parcel
public final class UIEventMessage_ServerTimeUpdated extends UIEventMessage<Object> {

    public UIEventMessage_ServerTimeUpdated() {
    }

    public UIEventMessage_ServerTimeUpdated(ServerTimeDictionary dictionary) {
        super(UIEventMessageType.SERVER_TIME_UPDATED, dictionary, false, true, true);
    }

    public final ServerTimeDictionary getServerTimeDictionary(){
        // Throws ClassCastException if the data object is not a ServerTimeDictionary; null passes
        // through.
        return (ServerTimeDictionary) getDataObject();
    }

}
