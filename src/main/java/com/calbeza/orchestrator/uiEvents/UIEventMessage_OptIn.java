/*
 * Generic event message with a public TAG and two constructors that both pass straight to
 * UIEventMessage. Its parcel wrapper calls the no-arg constructor and then sets the fields
 * directly.
 */
package com.calbeza.orchestrator.uiEvents;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public class UIEventMessage_OptIn<T> extends UIEventMessage<T> {
    /**
     * Holds the fully qualified name, com.calbeza.orchestrator.uiEvents.UIEventMessage_OptIn.
     */
    public static final String TAG = UIEventMessage_OptIn.class.getName();

    public UIEventMessage_OptIn() {
        super();
    }

    public UIEventMessage_OptIn(UIEventMessageType uiEventMsgType, T dataObject) {
        super(uiEventMsgType, dataObject);
    }
}
