/*
 * An event message about video that can carry one flag, whether an error occurred, packed into a
 * Bundle as its data object. ParametersFactory builds that Bundle, and the two-argument
 * constructor passes it to UIEventMessage. didErrorOccur reads the flag back, treating any other
 * or missing data as no error.
 */
package com.calbeza.component.components.video;

import android.os.Bundle;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

@Parcel
public final class UIEventMessage_VideoUpdate extends UIEventMessage<Object> {

    public static final ParametersFactory Companion = new ParametersFactory(null);

    public static final String ERROR_OCCURRED = "ERROR_OCCURRED";

    public static final class ParametersFactory {

        private ParametersFactory() {
        }

        public ParametersFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a new Bundle holding a single boolean under ERROR_OCCURRED. The key constant is
         * shared with didErrorOccur, so the writer and reader agree.
         */
        public final Bundle getParameters(boolean didErrorOccur) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(UIEventMessage_VideoUpdate.ERROR_OCCURRED, didErrorOccur);
            return bundle;
        }
    }

    public UIEventMessage_VideoUpdate() {
    }

    public UIEventMessage_VideoUpdate(UIEventMessageType messageType) {
        super(messageType);
        Intrinsics.checkNotNullParameter(messageType, "messageType");
    }

    public UIEventMessage_VideoUpdate(UIEventMessageType messageType, boolean didErrorOccur) {
        super(messageType, Companion.getParameters(didErrorOccur));
        Intrinsics.checkNotNullParameter(messageType, "messageType");
    }

    public final boolean didErrorOccur() {
        Bundle bundle;
        Object dataObject = getDataObject();
        // Any non-Bundle data object, including null, leaves bundle null, so a message built
        // without the flag reports false. A Bundle lacking the key also yields false.
        if (dataObject instanceof Bundle) {
            bundle = (Bundle) dataObject;
        } else {
            bundle = null;
        }
        if (bundle != null) {
            return bundle.getBoolean(ERROR_OCCURRED, false);
        }
        return false;
    }
}
