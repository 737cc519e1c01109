/*
 * A persistent-annotated event whose data object is a SiteConfig, with accessors that cast the
 * data and read its version.
 */
package com.calbeza.orchestrator.uiEvents;

import app.config.FeedDataBase;
import app.config.SiteConfig;
import app.meta.TypeMeta;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@TypeMeta(isPersistent = true)
@Parcel
public class UIEventMessage_CoreContent<T> extends UIEventMessage<T> {
    public static final String TAG = UIEventMessage_CoreContent.class.getCanonicalName();

    public UIEventMessage_CoreContent() {
    }

    public UIEventMessage_CoreContent(UIEventMessageType eventMessage, T dataObject) {
        super(eventMessage, dataObject);
    }

    /**
     * Throws ClassCastException if the data object is not a SiteConfig.
     */
    public SiteConfig getCoreContent() {
        return (SiteConfig) getDataObject();
    }

    /**
     * Returns -1 when there is no data object; otherwise returns the version reported by the
     * SiteConfig.
     */
    public Integer getVersion() {
        Integer version = -1;

        FeedDataBase coreContent = getCoreContent();

        if (coreContent != null) {
            version = coreContent.getVersion();
        }

        return version;
    }

}
