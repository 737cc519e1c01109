/*
 * Event message whose payload is a Bundle holding a status string and a credit-card flag. The
 * constructors build that Bundle through addParams, and the two getters read it back by the shared
 * key constants.
 */
package com.calbeza.component.components.googlepay;

import android.os.Bundle;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public class UIEventMessage_GooglePay<T> extends UIEventMessage<Bundle> {

    public static final String STATUS_KEY = "STATUS_KEY";
    public static final String CREDITCARD_KEY = "CREDITCARD_KEY";

    public UIEventMessage_GooglePay() {

    }

    public UIEventMessage_GooglePay(UIEventMessageType uiEventType, String message) {
        // The credit-card flag defaults to false.
        this(uiEventType, message, false);
    }

    public UIEventMessage_GooglePay(UIEventMessageType uiEventType, String message, boolean creditCardsAllowed) {

        super(uiEventType, addParams(message, creditCardsAllowed));
    }

    /**
     * Each call makes a new Bundle, so two messages never share a payload.
     */
    private static Bundle addParams(String status, boolean isCreditCardsAllowed) {

        final Bundle outBundle = new Bundle();

        outBundle.putString(STATUS_KEY, status);
        outBundle.putBoolean(CREDITCARD_KEY, isCreditCardsAllowed);

        return outBundle;
    }

    public boolean getCreditCardsAllowed() {
        // Bundle.getBoolean yields false when the key is absent.
        return this.getDataObject().getBoolean(CREDITCARD_KEY);
    }

    public String getMessage() {
        return this.getDataObject().getString(STATUS_KEY);
    }
}
