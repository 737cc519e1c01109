/*
 * Carries a members drop-down UI event whose data object may be a Bundle. The factory packs a
 * ResultReceiver and a result Bundle under two keys, and the getters unpack them. Each getter
 * returns null when the data is not a Bundle or lacks its key.
 */
package com.calbeza.component.components.members_menu;

import android.os.Bundle;
import android.os.ResultReceiver;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcel
public final class UIEventMessage_MembersDropDown extends UIEventMessage<Object> {
    /**
     * Companion-style factory instance, reached as UIEventMessage_MembersDropDown.Companion.
     */
    public static final MembersDropDownFactory Companion = new MembersDropDownFactory(null);

    public static final class MembersDropDownFactory {
        private MembersDropDownFactory() {
        }

        public MembersDropDownFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * The receiver and the caller's bundle are nested in a new Bundle under RESULT_RECEIVER
         * and RESULT_DATA, the keys the getters below read.
         */
        public final void createWithBundledResultReceiver(UIEventMessageType uIEventMessageType, ResultReceiver resultReceiver, Bundle bundle) {
            Bundle bundle2 = new Bundle();
            bundle2.putParcelable("RESULT_RECEIVER", resultReceiver);
            bundle2.putBundle("RESULT_DATA", bundle);
            new UIEventMessage_MembersDropDown(uIEventMessageType, bundle2);
        }
    }

    /**
     * No-argument constructor used by the Parcelable wrapper, which fills the fields afterwards.
     */
    public UIEventMessage_MembersDropDown() {
    }

    public UIEventMessage_MembersDropDown(UIEventMessageType uIEventMessageType) {
        super(uIEventMessageType);
    }

    public UIEventMessage_MembersDropDown(UIEventMessageType uIEventMessageType, Bundle bundle) {
        super(uIEventMessageType, bundle);
    }

    /**
     * Example: data built by createWithBundledResultReceiver returns the nested RESULT_DATA
     * bundle. Data that is not a Bundle, or has no such key, returns null.
     */
    public final Bundle getResultData() {
        Bundle bundle;
        Object obj = null;
        Object dataObject = getDataObject();
        if (dataObject instanceof Bundle) {
            bundle = (Bundle) dataObject;
        } else {
            bundle = null;
        }
        if (bundle != null && bundle.containsKey("RESULT_DATA")) {
            obj = bundle.getBundle("RESULT_DATA");
        }
        return (Bundle) obj;
    }

    /**
     * Mirrors getResultData for the RESULT_RECEIVER entry and returns null under the same
     * conditions.
     */
    public final ResultReceiver getResultReceiver() {
        Bundle bundle;
        Object obj = null;
        Object dataObject = getDataObject();
        if (dataObject instanceof Bundle) {
            bundle = (Bundle) dataObject;
        } else {
            bundle = null;
        }
        if (bundle != null && bundle.containsKey("RESULT_RECEIVER")) {
            obj = bundle.getParcelable("RESULT_RECEIVER");
        }
        return (ResultReceiver) obj;
    }
}
