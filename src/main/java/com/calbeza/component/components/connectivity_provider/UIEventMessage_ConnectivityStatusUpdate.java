/*
 * Declares the connectivity status UI event as a parcelable UIEventMessage with an Object payload.
 */
package com.calbeza.component.components.connectivity_provider;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_ConnectivityStatusUpdate extends UIEventMessage<Object> {
    public UIEventMessage_ConnectivityStatusUpdate() {
    }

    public UIEventMessage_ConnectivityStatusUpdate(UIEventMessageType messageType) {
        // Passes null and true to the three-argument base constructor, unlike the currency event's
        // one-argument call.
        super(messageType, null, true);
    }
}
