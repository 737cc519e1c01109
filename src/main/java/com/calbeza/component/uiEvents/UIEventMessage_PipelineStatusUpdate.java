/*
 * A message with an Object payload; the typed constructor forwards the event type, and the empty
 * one serves the Parcel wrapper.
 */
package com.calbeza.component.uiEvents;

import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_PipelineStatusUpdate extends UIEventMessage<Object> {
    public UIEventMessage_PipelineStatusUpdate() {}

    public UIEventMessage_PipelineStatusUpdate(UIEventMessageType messageType) {
        super(messageType);
    }
}
