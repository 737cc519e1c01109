/*
 * A message whose payload type is chosen by the caller, with constructors that forward straight to
 * the base class.
 */
package com.calbeza.component.uiEvents;

import com.calbeza.notabene.Parcel;

@Parcel
public class UIEventMessage_Local<T> extends UIEventMessage<T> {
    public UIEventMessage_Local() {}

    public UIEventMessage_Local(UIEventMessageType messageType, T dataObject) {
        super(messageType, dataObject);
    }

    /**
     * Builds a message with no payload by passing null and two false flags to the four-argument
     * base constructor.
     */
    public UIEventMessage_Local(UIEventMessageType messageType) {
        super(messageType, null, false, false);
    }
}
