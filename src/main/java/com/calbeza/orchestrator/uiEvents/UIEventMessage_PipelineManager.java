/*
 * Final event message, tagged as transient and typed to Object. The one-argument constructor sets
 * only the message type and leaves the data object null.
 */
package com.calbeza.orchestrator.uiEvents;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

import app.meta.TypeMeta;

@TypeMeta(
        isTransient = true
)
@Parcel
public final class UIEventMessage_PipelineManager extends UIEventMessage<Object> {
    public UIEventMessage_PipelineManager() {
        super();
    }

    public UIEventMessage_PipelineManager(UIEventMessageType messageType) {
        super(messageType, null);
    }
}
