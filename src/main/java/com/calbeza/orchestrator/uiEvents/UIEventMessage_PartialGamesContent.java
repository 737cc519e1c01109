/*
 * Generic event message tagged as persistent, whose data object is expected to be a
 * FeedResponseBase. getVersion reads the version from that object.
 */
package com.calbeza.orchestrator.uiEvents;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

import app.config.FeedResponseBase;
import app.meta.TypeMeta;

@TypeMeta(
        isGeneric = true,
        isPersistent = true
)
@Parcel
public class UIEventMessage_PartialGamesContent<T> extends UIEventMessage<T> {
    public static final String TAG = UIEventMessage_PartialGamesContent.class.getName();

    public UIEventMessage_PartialGamesContent() {
        super();
    }

    public UIEventMessage_PartialGamesContent(UIEventMessageType uiEventMsgType, T dataObject) {
        super(uiEventMsgType, dataObject);
    }

    /**
     * Returns -1 when there is no data object, and otherwise that object's version. Data that is
     * not a FeedResponseBase makes the cast throw ClassCastException.
     */
    public Integer getVersion(){
        Integer version = -1;
        FeedResponseBase obj = (FeedResponseBase) getDataObject();
        if (obj != null ) {
            version = obj.getVersion();
        }
        return version;
    }
}
