/*
 * Message that asks for a dialog to be dismissed, naming it by tag. getTag accepts the tag either
 * as a plain String or inside a Bundle under STRING_PARAM, and returns null otherwise.
 */
package com.calbeza.component.uiEvents;

import android.os.Bundle;

import com.calbeza.notabene.Parcel;

import org.jetbrains.annotations.NotNull;

@Parcel
public final class UIEventMessage_DismissCloseDialog extends UIEventMessage<Object> {

    private final static String STRING_PARAM = "STRING_PARAM";
    public static final Companion Companion = new Companion();

    public UIEventMessage_DismissCloseDialog() {}

    /**
     * A UIEventMessage use for dialog interfaces.
     * @param dialogTag the tag of the dialog to dismiss.
     */
    public UIEventMessage_DismissCloseDialog(@NotNull String dialogTag) {
        // The event type is always DISMISS_DIALOG, and the tag becomes the data object.
        super(UIEventMessageType.DISMISS_DIALOG, dialogTag);
    }

    public final String getTag() {
        Object dataObj = this.getDataObject();
        String tag = null;

        if (dataObj instanceof Bundle) {
            Bundle bundle = (Bundle) dataObj;
            // A Bundle without the STRING_PARAM key leaves tag null instead of reading a missing
            // entry.
            if (bundle.containsKey(STRING_PARAM)) {
                tag = bundle.getString(STRING_PARAM);
            }
        } else if (dataObj instanceof String) {
            // For example, new UIEventMessage_DismissCloseDialog("confirm").getTag() returns
            // "confirm".
            tag = (String)dataObj;
        }

        return tag;
    }

    public static final class Companion {
        private Companion() {}
    }
}
