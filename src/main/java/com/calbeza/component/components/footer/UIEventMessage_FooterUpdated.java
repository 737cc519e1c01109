/*
 * A footer-updated UI event message with an untyped Object payload. Its no-argument constructor
 * lets the parcel wrapper create an empty instance before filling its fields.
 */
package com.calbeza.component.components.footer;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_FooterUpdated extends UIEventMessage<Object> {

    public UIEventMessage_FooterUpdated() {
    }

    public UIEventMessage_FooterUpdated(UIEventMessageType messageType) {
        super(messageType);
    }
}
