/*
 * Carries a permission request as a UI event whose data object is a Bundle. The key constants name
 * the entries PermissionsProvider writes, and the getters read those entries back with fallbacks
 * when the Bundle or an entry is missing. TAG holds the class's canonical name and is exposed
 * through the companion.
 */
package com.calbeza.component.components.permissions;

import android.os.Bundle;
import android.os.ResultReceiver;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcel
public final class UIEventMessage_PermissionsRequest<T> extends UIEventMessage<Bundle> {
    public static final String PERMISSIONS_RESULT_RECEIVER_KEY = "resultReceiver";
    public static final String PERMISSIONS_REQUEST_ARRAY_KEY = "permissionsArray";
    public static final String PERMISSIONS_REQUEST_CODE_KEY = "requestCode";
    public static final String PERMISSIONS_GRANT_RESULTS_KEY = "grantResultsArray";
    public static final String PERMISSIONS_PENDING_INTENT = "locationSettingsResult";
    private static final String TAG;
    public static final UIEventMessage_PermissionsRequest.PermissionsRequestCompanion Companion;

    public final ResultReceiver getResultReceiver() {
        Bundle dataObject = (Bundle) this.getDataObject();
        // getParcelable returns null for a missing key, so null covers both a missing Bundle and a
        // missing receiver.
        return dataObject != null ? (ResultReceiver) dataObject.getParcelable("resultReceiver") : null;
    }

    public final String[] getPermissionsArray() {
        Bundle dataObject = (Bundle) this.getDataObject();
        String[] permissionsArray = dataObject != null ? dataObject.getStringArray("permissionsArray") : null;
        // A missing Bundle and a missing key both end up as an empty array, so callers can loop
        // over the result without a null check.
        if (permissionsArray == null) {
            permissionsArray = new String[0];
        }

        return permissionsArray;
    }

    public final int getRequestCode() {
        Bundle dataObject = (Bundle) this.getDataObject();
        // The fallbacks differ: with no Bundle the code is 1, while a Bundle without the key gives
        // Bundle.getInt's default of 0.
        return dataObject != null ? dataObject.getInt("requestCode") : 1;
    }

    public UIEventMessage_PermissionsRequest() {
    }

    public UIEventMessage_PermissionsRequest(UIEventMessageType messageType, Bundle dataObject) {
        super(messageType, dataObject);
    }

    static {
        Companion = new UIEventMessage_PermissionsRequest.PermissionsRequestCompanion((DefaultConstructorMarker) null);
        // Set in the static block after Companion and read through getTAG.
        TAG = UIEventMessage_PermissionsRequest.class.getCanonicalName();
    }

    public static final class PermissionsRequestCompanion {
        public final String getTAG() {
            return UIEventMessage_PermissionsRequest.TAG;
        }

        private PermissionsRequestCompanion() {
        }

        public PermissionsRequestCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
