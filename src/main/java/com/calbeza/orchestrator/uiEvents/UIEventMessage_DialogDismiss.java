/*
 * A DISMISS_DIALOG event whose data is a Bundle recording which dialog type to dismiss.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Bundle;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public class UIEventMessage_DialogDismiss extends UIEventMessage {

    private static final String DIALOG_TYPE = "DIALOG_TYPE";

    public UIEventMessage_DialogDismiss() {
    }

    /**
     * getBundle is static because it runs inside the super call. For example, a type whose
     * getValue is 7 is stored as 7 and returned by getDialogTypeId.
     */
    public UIEventMessage_DialogDismiss(UIEventMessageType type) {
        super(UIEventMessageType.DISMISS_DIALOG, getBundle(type));
    }

    private static Bundle getBundle(UIEventMessageType dialog) {
        Bundle bundle = new Bundle();
        bundle.putInt(DIALOG_TYPE, dialog.getValue());
        return bundle;
    }

    public int getDialogTypeId() {
        Bundle bundle = (Bundle) getDataObject();
        return bundle.getInt(DIALOG_TYPE);
    }

}
