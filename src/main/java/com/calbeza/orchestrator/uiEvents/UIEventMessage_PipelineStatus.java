/*
 * Raw-typed event message whose data object is read back as a Boolean by successfulPipeline.
 */
package com.calbeza.orchestrator.uiEvents;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public class UIEventMessage_PipelineStatus extends UIEventMessage {
    public static final String TAG = UIEventMessage_PipelineStatus.class.getName();

    public UIEventMessage_PipelineStatus() {
        super();
    }

    public UIEventMessage_PipelineStatus(UIEventMessageType uiEventMsgType, Object dataObject) {
        super(uiEventMsgType, dataObject);
    }


    /**
     * Casts the data object to Boolean and unboxes it. Null data throws NullPointerException, and
     * data of any other type throws ClassCastException.
     */
    public boolean successfulPipeline(){
        return (Boolean)getDataObject();
    }
}
