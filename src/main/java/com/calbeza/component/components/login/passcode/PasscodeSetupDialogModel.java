package com.calbeza.component.components.login.passcode;

import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog;
import com.calbeza.notabene.Parcel;

import app.navigation.DialogBuilder;

/**
 * A "dialog" that allows the user to create (and confirm) a passcode
 * see {@link PasscodeSetupDialogFragment}
 *
 * <p>Use the model like so:</p>
 *
 * <code>
 * PasscodeSetupDialogModel.Companion.show();
 * </code>
 *
 */
@Parcel
public final class PasscodeSetupDialogModel extends StackingDialogModel {
    public static final Companion Companion = new Companion();

    /**
     * The id is the class's canonical name, so every model built here carries the same id.
     */
    private static final String UUID;

    static {
        String canonicalName = PasscodeSetupDialogModel.class.getCanonicalName();
        UUID = canonicalName == null ? "" : canonicalName;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Creates a new passcode setup dialog model that is dismissed on logout
         *
         * @return the model
         */
        public DialogBuilder createModel() {
            // Each call builds a fresh model that is dismissed on logout.
            return new PasscodeSetupDialogModel()
                    .withUUID(UUID)
                    .withDismissOnLogout(true);
        }

        public void show() {
            // Sends the display request as PASSCODE_SETUP_DIALOG_SHOW with a newly built model.
            new UIEventMessage_DisplayDialog(UIEventMessageType.PASSCODE_SETUP_DIALOG_SHOW, createModel());
        }
    }

}
