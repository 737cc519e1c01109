/*
 * Error event built on UIEventMessage. Its one-argument constructor posts to the event bus on
 * creation, while the no-arg one does not.
 */
package com.calbeza.component.uiEvents;

import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_ApplicationError<T> extends UIEventMessage<Object> {
    public UIEventMessage_ApplicationError() {super();}

    public UIEventMessage_ApplicationError(UIEventMessageType errorMessageType) {
        super(errorMessageType);
    }
}
