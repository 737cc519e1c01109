/*
 * An error-request event with no extra accessors. Its two-argument constructor stores the type and
 * data and dispatches immediately through UIEventMessage.
 */
package com.calbeza.orchestrator.uiEvents;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public class UIEventMessage_ErrorRequest<T> extends UIEventMessage<T> {

    public static final String TAG = UIEventMessage_ErrorRequest.class.getCanonicalName();

    public UIEventMessage_ErrorRequest() {
    }

    public UIEventMessage_ErrorRequest(UIEventMessageType messageType, T dataObject) {
        super(messageType, dataObject);
    }

}
