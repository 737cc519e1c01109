/*
 * Event message whose data object is expected to be a LocationCheckData; getLocationCheckData
 * returns it typed as such. The class is marked @Parcel so it can be parceled.
 */
package com.calbeza.component.components.geolocationbet365;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

import kotlin.jvm.internal.Intrinsics;

@Parcel
public final class UIEventMessage_LocationCheckData<T> extends UIEventMessage<T> {

    public UIEventMessage_LocationCheckData() {
        // No-arg form, which the parcel wrapper uses before it sets the fields directly.
        super();
    }

    public UIEventMessage_LocationCheckData(UIEventMessageType messageType, T t) {
        super(messageType, t);
        // Throws on a null messageType; the data object t may be null.
        Intrinsics.checkNotNullParameter(messageType, "messageType");
    }

    public final LocationCheckData getLocationCheckData() {
        Object dataObject = getDataObject();
        // A null or differently typed data object makes this return null rather than throw.
        if (dataObject instanceof LocationCheckData) {
            return (LocationCheckData) dataObject;
        }
        return null;
    }
}
