/*
 * Message with an untyped data object; the empty constructor gives the parcel adapter an instance
 * to fill field by field.
 */
package com.calbeza.component.uiEvents;

import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_HandlePendingDeepLink extends UIEventMessage<Object> {
    public UIEventMessage_HandlePendingDeepLink() {
    }

    public UIEventMessage_HandlePendingDeepLink(UIEventMessageType messageType) {
        super(messageType);
    }
}
