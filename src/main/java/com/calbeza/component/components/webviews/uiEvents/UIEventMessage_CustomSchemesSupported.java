/*
 * Carries a string response as a CUSTOM_SCHEME_SUPPORTED_RESPONSE event by storing it in a Bundle
 * under RESPONSE_KEY, which getResponse reads back.
 */
package com.calbeza.component.components.webviews.uiEvents;

import android.os.Bundle;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_CustomSchemesSupported<T> extends UIEventMessage<Bundle> {
    public static final String RESPONSE_KEY = "RESPONSE_KEY";

    public static final Companion Companion = new Companion();

    /**
     * Leaves the type and data unset; the Parcelable wrapper calls it and then fills the fields
     * itself.
     */
    public UIEventMessage_CustomSchemesSupported() {

    }

    public UIEventMessage_CustomSchemesSupported(String response) {
        super(UIEventMessageType.CUSTOM_SCHEME_SUPPORTED_RESPONSE, Companion.asBundle(response));
    }

    public final String getResponse() {
        Bundle dataObject = (Bundle) getDataObject();
        // Returns null when no data Bundle is present, as on a bare no-argument instance, and also
        // when the key is missing.
        return dataObject == null ? null : dataObject.getString(RESPONSE_KEY);
    }

    public static final class Companion {
        private Companion() {
        }

        public final Bundle asBundle(String response) {
            Bundle bundle = new Bundle();
            bundle.putString(RESPONSE_KEY, response);
            return bundle;
        }
    }
}
