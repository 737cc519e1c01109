/*
 * Holds the header and button texts for the passcode login dialog and asks for the dialog to be
 * shown through a UI event. The Companion factory creates a model, loads its texts with init from
 * the app context held by AppDepComponent, then tags it with a fixed UUID and dismiss-on-logout.
 * getAttemptsLabelText gives callers a resource id for the wrong-passcode message, based on how
 * many attempts remain.
 */
package com.calbeza.component.components.login.passcode;

import android.content.Context;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog;
import com.calbeza.notabene.Parcel;

import app.navigation.DialogBuilder;

import app.resources2.StringResources;

@Parcel
public final class PasscodeDialogModel extends StackingDialogModel {
    public static final PasscodeDialogModelFactory Companion = new PasscodeDialogModelFactory();
    private static final String UUID;
    private String buttonCancelText = "";
    private String buttonForgotPasscodeText = "";
    private String headerText = "";

    public static final class PasscodeDialogModelFactory {
        private PasscodeDialogModelFactory() {
        }

        public final DialogBuilder createModel() {
            PasscodeDialogModel passcodeDialogModel = new PasscodeDialogModel();
            passcodeDialogModel.init();
            // All passcode dialogs share one UUID, the class's canonical name, and each one is
            // dismissed on logout.
            return passcodeDialogModel.withUUID(PasscodeDialogModel.UUID).withDismissOnLogout(true);
        }

        public final void show() {
            // The event is only constructed here and the reference is dropped, so showing the
            // dialog depends on what its constructor does.
            new UIEventMessage_DisplayDialog(UIEventMessageType.PASSCODE_DIALOG_SHOW, createModel());
        }
    }

    private final Context getContext() {
        return AppDepComponent.getComponentDep().getAppContext();
    }

    /**
     * Returns a string resource id, not text, so the caller must resolve it. A value of 1 or 2
     * gets a message with that count, and any other value, including 0 or a negative number, gets
     * the plain incorrect-passcode message.
     */
    public final int getAttemptsLabelText(int i) {
        if (i == 1) {
            return StringResources.incorrect_passcode_1_attempt_left;
        }
        if (i != 2) {
            return StringResources.incorrect_passcode;
        }
        return StringResources.incorrect_passcode_2_attempts_left;
    }

    public final String getButtonCancelText() {
        return this.buttonCancelText;
    }

    public final String getButtonForgotPasscodeText() {
        return this.buttonForgotPasscodeText;
    }

    public final String getHeaderText() {
        return this.headerText;
    }

    /**
     * Needs AppDepComponent to supply a context. It replaces all three texts, so calling it again
     * undoes any changes made with the setters.
     */
    public final void init() {
        String string = getContext().getString(StringResources.log_in_using_your_4_digit_passcode);
        this.headerText = string;
        String string2 = getContext().getString(StringResources.auth_cancel);
        this.buttonCancelText = string2;
        String string3 = getContext().getString(StringResources.forgotten);
        this.buttonForgotPasscodeText = string3;
    }

    public final void setButtonCancelText(String str) {
        this.buttonCancelText = str;
    }

    public final void setButtonForgotPasscodeText(String str) {
        this.buttonForgotPasscodeText = str;
    }

    public final void setHeaderText(String str) {
        this.headerText = str;
    }

    static {
        // The canonical class name serves as the dialog's UUID
        String canonicalName = PasscodeDialogModel.class.getCanonicalName();
        // getCanonicalName can return null for local or anonymous classes. The empty-string
        // fallback keeps UUID non-null.
        if (canonicalName == null) {
            canonicalName = "";
        }
        UUID = canonicalName;
    }
}
