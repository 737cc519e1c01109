/*
 * Event message whose payload is expected to be a Bundle. The getters read a request code, a
 * resolution PendingIntent and a ResultReceiver from fixed keys.
 */
package com.calbeza.orchestrator.uiEvents;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public class UIEventMessage_LocationServicesUpdate<T> extends UIEventMessage<T> {

    public UIEventMessage_LocationServicesUpdate() {
        super();
    }

    public UIEventMessage_LocationServicesUpdate(UIEventMessageType messageType, T data) {
        super(messageType, data);
    }

    /**
     * Each getter casts the data object to Bundle: a null payload throws NullPointerException, and
     * another type throws ClassCastException. A missing "requestCode" gives 0; a missing
     * parcelable key gives null.
     */
    public int getRequestCode() {
        return ((Bundle) getDataObject()).getInt("requestCode");
    }

    public PendingIntent getResolutionPendingIntent() {
        return ((Bundle) getDataObject()).getParcelable("locationSettingsResult");
    }

    public ResultReceiver getResultReceiver() {
        return ((Bundle) getDataObject()).getParcelable("resultReceiver");
    }
}
