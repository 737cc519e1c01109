/*
 * Carries a UI event from a provider whose payload is a Bundle. The Bundle holds an optional
 * status ordinal and an optional ConfirmationReceiver, both built by getBundle. The getters cast
 * the payload back to Bundle and read those two keys.
 */
package com.calbeza.orchestrator.auth.login;

import android.os.Bundle;

import app.security.ConfirmationReceiver;
import core.enums.OrdinalProvider;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public class UIEventMessage_FromProvider extends UIEventMessage {
    /**
     * The keys are public, and their values match the private keys in UIEventMessage_FromDialog.
     */
    public static final String MESSAGE_RESULT_RECEIVER = "MESSAGE_RESULT_RECEIVER";
    public static final String MESSAGE_STATUS_KEY = "MESSAGE_STATUS_KEY";
    public static final String MESSAGE_TYPE_KEY = "MESSAGE_TYPE_KEY";
    public static final String STATUS_KEY = "STATUS_KEY";

    public UIEventMessage_FromProvider() {
    }

    private UIEventMessage_FromProvider(UIEventMessageType eventType, Bundle data) {
        super(eventType, data, true);
    }

    public UIEventMessage_FromProvider(UIEventMessageType eventType, OrdinalProvider status) {
        this(eventType, getBundle(status, null));
    }

    public UIEventMessage_FromProvider(UIEventMessageType eventType, OrdinalProvider status, ConfirmationReceiver callback) {
        this(eventType, getBundle(status, callback));
    }

    /**
     * A null argument leaves its key out of the bundle. For example, getBundle(null, null) returns
     * an empty bundle, for which getStatusOrdinal gives 0 and getCallback gives null.
     */
    public static Bundle getBundle(OrdinalProvider status, ConfirmationReceiver callback) {
        Bundle data = new Bundle();
        if (status != null) {
            data.putInt(STATUS_KEY, status.ordinal());
        }
        if (callback != null) {
            data.putParcelable(MESSAGE_RESULT_RECEIVER, callback);
        }
        return data;
    }

    public ConfirmationReceiver getCallback() {
        return (ConfirmationReceiver) ((Bundle) getDataObject()).getParcelable(MESSAGE_RESULT_RECEIVER);
    }

    /**
     * This returns 0 both when the status had ordinal 0 and when no status was stored.
     */
    public int getStatusOrdinal() {
        return ((Bundle) getDataObject()).getInt(STATUS_KEY);
    }
}
