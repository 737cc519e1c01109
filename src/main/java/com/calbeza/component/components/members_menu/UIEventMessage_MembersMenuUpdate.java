/*
 * Carries a members-menu update message whose data object may be a Bundle packing a ResultReceiver
 * and a result Bundle under two fixed keys. The static factory packs them under those keys, and
 * getResultReceiver and getResultData unpack them, so all three must agree on the key strings.
 */
package com.calbeza.component.components.members_menu;

import android.os.Bundle;
import android.os.ResultReceiver;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

/**
 * Tells the members menu what to update. A close can carry the caller's ResultReceiver and its
 * data, bundled as UIEventMessage_MembersDropDown bundles them.
 */
@Parcel
public final class UIEventMessage_MembersMenuUpdate extends UIEventMessage<Object> {

    /**
     * These keys are shared by the factory and both getters; changing one alone makes the matching
     * getter give null.
     */
    private static final String RESULT_RECEIVER = "RESULT_RECEIVER";
    private static final String RESULT_DATA = "RESULT_DATA";

    public UIEventMessage_MembersMenuUpdate() {
    }

    public UIEventMessage_MembersMenuUpdate(UIEventMessageType uIEventMessageType) {
        super(uIEventMessageType);
    }

    public UIEventMessage_MembersMenuUpdate(UIEventMessageType uIEventMessageType, Bundle bundle) {
        super(uIEventMessageType, bundle);
    }

    public static void createWithBundledResultReceiver(UIEventMessageType uIEventMessageType, ResultReceiver resultReceiver, Bundle resultData) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(RESULT_RECEIVER, resultReceiver);
        bundle.putBundle(RESULT_DATA, resultData);
        new UIEventMessage_MembersMenuUpdate(uIEventMessageType, bundle);
    }

    /**
     * Gives null when the data object is not a Bundle, e.g. when the message was built with only a
     * type.
     */
    public final Bundle getResultData() {
        Object dataObject = getDataObject();
        return dataObject instanceof Bundle ? ((Bundle) dataObject).getBundle(RESULT_DATA) : null;
    }

    public final ResultReceiver getResultReceiver() {
        Object dataObject = getDataObject();
        return dataObject instanceof Bundle ? (ResultReceiver) ((Bundle) dataObject).getParcelable(RESULT_RECEIVER) : null;
    }
}
