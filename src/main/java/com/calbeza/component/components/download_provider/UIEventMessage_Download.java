/*
 * A UIEventMessage typed to DownloadData that caches the data object in its own field when it is
 * constructed.
 */
package com.calbeza.component.components.download_provider;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

import kotlin.jvm.internal.Intrinsics;

@Parcel
public final class UIEventMessage_Download<T> extends UIEventMessage<DownloadData> {
    private final DownloadData downloadData;

    public UIEventMessage_Download() {
        this.downloadData = getDataObject();
    }

    public UIEventMessage_Download(UIEventMessageType messageType, DownloadData data) {
        super(messageType, data);
        this.downloadData = getDataObject();

        // The null check runs only after super has already received messageType, because the super
        // call must come first.
        Intrinsics.checkNotNullParameter(messageType, "messageType");
    }

    public final DownloadData getDownloadData() {
        return downloadData != null ? downloadData : getDataObject();
    }
}
