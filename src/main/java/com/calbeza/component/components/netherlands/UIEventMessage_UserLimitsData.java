/*
 * A UI event message whose payload is UserLimitsData or a subtype; the empty constructor is used
 * by the Parcel wrapper.
 */
package com.calbeza.component.components.netherlands;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

import kotlin.jvm.internal.Intrinsics;

@Parcel
public final class UIEventMessage_UserLimitsData<T extends UserLimitsData> extends UIEventMessage<T> {
    public UIEventMessage_UserLimitsData() {
    }

    public UIEventMessage_UserLimitsData(UIEventMessageType messageType, T data) {
        super(messageType, data);
        // Throws if messageType is null; data is not checked and may be null.
        Intrinsics.checkNotNullParameter(messageType, "messageType");
    }
}
