/*
 * Generic event message that adds nothing to UIEventMessage. Its parcel wrapper rebuilds it
 * through the no-arg constructor.
 */
package com.calbeza.orchestrator.uiEvents;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public class UIEventMessage_Mars<T> extends UIEventMessage<T> {
    public UIEventMessage_Mars() {
        super();
    }
    public UIEventMessage_Mars(UIEventMessageType uiEventType, T dataObject) {
        super(uiEventType, dataObject);
    }
}
