/*
 * Carries a UI event from a dialog. The payload is a Bundle keyed by the constants below. Each
 * public constructor picks a static helper that builds the Bundle from a status, a callback, a
 * PIN, login fields or a boolean. They all end in the private constructor, which hands the event
 * type and the Bundle to UIEventMessage. The getters cast getDataObject() back to Bundle and read
 * a single key. A key that was never written gives the Bundle default: 0, false or null.
 */
package com.calbeza.orchestrator.auth.login;

import android.os.Bundle;

import app.security.ConfirmationReceiver;
import core.enums.OrdinalProvider;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public class UIEventMessage_FromDialog extends UIEventMessage {
    /**
     * This has the same string value as UIEventMessage_FromProvider.MESSAGE_RESULT_RECEIVER, so a
     * callback is found under the same key in both message types.
     */
    private static final String MESSAGE_RESULT_RECEIVER = "MESSAGE_RESULT_RECEIVER";
    /**
     * No helper here writes this key. getStatus therefore returns something other than 0 only when
     * a Bundle passed in by the caller already holds it.
     */
    private static final String MESSAGE_STATUS_KEY = "MESSAGE_STATUS_KEY";
    private static final String MESSAGE_TYPE_KEY = "MESSAGE_TYPE_KEY";
    private static final String PARAM_KEY = "PARAM_KEY";
    private static final String PARAM_KEY_BOOLEAN = "PARAM_KEY_BOOLEAN";
    public static final String PARAM_KEY_KEEP_ME_LOGGED_IN = "PARAM_KEY_KEEP_ME_LOGGED_IN";
    public static final String PARAM_KEY_PASSWORD = "PARAM_KEY_PASSWORD";
    public static final String PARAM_KEY_USERNAME = "PARAM_KEY_USERNAME";
    private static final String STATUS_KEY = "STATUS_KEY";

    /**
     * Used by the Parcel wrapper, which assigns the fields directly afterwards.
     */
    public UIEventMessage_FromDialog() {
    }

    /**
     * The event type is read from the bundle's MESSAGE_TYPE_KEY int. The same bundle then becomes
     * the payload unchanged.
     */
    public UIEventMessage_FromDialog(Bundle data) {
        this(UIEventMessageType.getUIMessageType(data.getInt(MESSAGE_TYPE_KEY)), data);
    }

    /**
     * The caller's bundle itself is modified: PARAM_KEY_BOOLEAN is added to it and it is reused as
     * the payload, with no copy made.
     */
    public UIEventMessage_FromDialog(Bundle data, boolean param) {
        this(UIEventMessageType.getUIMessageType(data.getInt(MESSAGE_TYPE_KEY)), getBundle(data, param));
    }

    /**
     * The payload here is null, not an empty Bundle.
     */
    public UIEventMessage_FromDialog(UIEventMessageType eventType) {
        this(eventType, (Bundle) null);
    }

    private UIEventMessage_FromDialog(UIEventMessageType eventType, Bundle data) {
        super(eventType, data, true);
    }

    public UIEventMessage_FromDialog(UIEventMessageType eventType, OrdinalProvider status) {
        this(eventType, getBundle(status));
    }

    public UIEventMessage_FromDialog(UIEventMessageType eventType, OrdinalProvider status, ConfirmationReceiver callback) {
        this(eventType, getBundle(status, callback));
    }

    public UIEventMessage_FromDialog(UIEventMessageType eventType, OrdinalProvider status, String pin) {
        this(eventType, getBundle(status, pin));
    }

    public UIEventMessage_FromDialog(UIEventMessageType eventType, OrdinalProvider status, String username, String password, boolean remember) {
        this(eventType, getLoginBundle(status, username, password, remember));
    }

    public UIEventMessage_FromDialog(UIEventMessageType eventType, OrdinalProvider status, boolean param) {
        this(eventType, getKeepMeLoggedInBundle(status, param));
    }

    /**
     * The null branch only matters for direct callers, because the constructor has already called
     * data.getInt before it gets here.
     */
    private static Bundle getBundle(Bundle data, boolean param) {
        if (data == null) {
            data = new Bundle();
        }
        data.putBoolean(PARAM_KEY_BOOLEAN, param);
        return data;
    }

    /**
     * A null status leaves STATUS_KEY absent, so getStatusOrdinal then returns 0. That cannot be
     * told apart from a status whose ordinal() is 0.
     */
    private static Bundle getBundle(OrdinalProvider status) {
        Bundle data = new Bundle();
        if (status != null) {
            data.putInt(STATUS_KEY, status.ordinal());
        }
        return data;
    }

    private static Bundle getBundle(OrdinalProvider status, ConfirmationReceiver callback) {
        Bundle data = getBundle(status);
        if (callback != null) {
            data.putParcelable(MESSAGE_RESULT_RECEIVER, callback);
        }
        return data;
    }

    /**
     * The PIN is stored even when it is null, and getPin then returns null.
     */
    private static Bundle getBundle(OrdinalProvider status, String pin) {
        Bundle data = getBundle(status);
        data.putString(PARAM_KEY, pin);
        return data;
    }

    private static Bundle getKeepMeLoggedInBundle(OrdinalProvider status, boolean param) {
        Bundle data = getBundle(status);
        data.putBoolean(PARAM_KEY_KEEP_ME_LOGGED_IN, param);
        return data;
    }

    /**
     * remember goes under the same key as getKeepMeLoggedInBundle uses, so getKeepMeLoggedIn reads
     * it for both kinds of message.
     */
    private static Bundle getLoginBundle(OrdinalProvider status, String username, String password, boolean remember) {
        Bundle data = getBundle(status);
        data.putString(PARAM_KEY_USERNAME, username);
        data.putString(PARAM_KEY_PASSWORD, password);
        data.putBoolean(PARAM_KEY_KEEP_ME_LOGGED_IN, remember);
        return data;
    }

    public ConfirmationReceiver getCallback() {
        return (ConfirmationReceiver) ((Bundle) getDataObject()).getParcelable(MESSAGE_RESULT_RECEIVER);
    }

    public boolean getConfirmation() {
        return ((Bundle) getDataObject()).getBoolean(PARAM_KEY_BOOLEAN);
    }

    public boolean getKeepMeLoggedIn() {
        return ((Bundle) getDataObject()).getBoolean(PARAM_KEY_KEEP_ME_LOGGED_IN);
    }

    public String getPassword() {
        return ((Bundle) getDataObject()).getString(PARAM_KEY_PASSWORD);
    }

    public String getPin() {
        return ((Bundle) getDataObject()).getString(PARAM_KEY);
    }

    /**
     * This reads MESSAGE_STATUS_KEY, not STATUS_KEY, so it never sees what the status constructors
     * store. Those values are read with getStatusOrdinal.
     */
    public int getStatus() {
        return ((Bundle) getDataObject()).getInt(MESSAGE_STATUS_KEY);
    }

    public int getStatusOrdinal() {
        return ((Bundle) getDataObject()).getInt(STATUS_KEY);
    }

    public String getUsername() {
        return ((Bundle) getDataObject()).getString(PARAM_KEY_USERNAME);
    }

    /**
     * This is true only if a non-null ConfirmationReceiver was put into the bundle.
     */
    public boolean hasCallback() {
        return getCallback() != null;
    }
}
