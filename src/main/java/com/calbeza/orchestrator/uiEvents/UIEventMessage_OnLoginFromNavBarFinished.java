/*
 * Event message whose type metadata marks it generic. The one-argument constructor fixes the data
 * object to null, and the no-arg one is used when restoring from a parcel.
 */
package com.calbeza.orchestrator.uiEvents;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

import app.meta.TypeMeta;

@TypeMeta(
        isGeneric = true
)
@Parcel
public class UIEventMessage_OnLoginFromNavBarFinished<T> extends UIEventMessage<T> {
    public UIEventMessage_OnLoginFromNavBarFinished() {
        super();
    }
    public UIEventMessage_OnLoginFromNavBarFinished(UIEventMessageType uiEventType) {
        super(uiEventType, null);
    }
}
