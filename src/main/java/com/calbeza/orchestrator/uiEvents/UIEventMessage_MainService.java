/*
 * Wraps a Bundle as a MAIN_SERVICE_MESSAGE UI event that can travel in a Parcel. Only the bundle
 * is written. On read, the creator rebuilds the event through the public constructor, which
 * supplies the fixed message type again.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;

public final class UIEventMessage_MainService extends UIEventMessage<Bundle> implements Parcelable {
    /**
     * Kept alongside the copy handed to the superclass, because writeToParcel reads this field
     * while getDataObject reads the superclass's.
     */
    private final Bundle dataObject;
    public static final Parcelable.Creator<UIEventMessage_MainService> CREATOR = new BundleParcelCreator();

    public UIEventMessage_MainService(Bundle dataObject) {
        super(UIEventMessageType.MAIN_SERVICE_MESSAGE, dataObject);
        this.dataObject = dataObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final Bundle getDataObject() {
        return super.getDataObject();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(dataObject);
    }

    private static final class BundleParcelCreator implements Parcelable.Creator<UIEventMessage_MainService> {
        @Override
        public final UIEventMessage_MainService createFromParcel(Parcel parcel) {
            return new UIEventMessage_MainService(parcel.readBundle());
        }

        @Override
        public final UIEventMessage_MainService[] newArray(int size) {
            return new UIEventMessage_MainService[size];
        }
    }
}
