/*
 * Declares the passcode setup operations: offering setup, showing the setup dialog, and building
 * alert bundles for each setup status, optionally marking a repeat offer.
 */
package app.passcode;

import android.os.Bundle;

import com.calbeza.orchestrator.auth.login.passcode.PasscodeSetupStatus;

import app.callback.CompletionListener;

public interface PasscodeSetupActions {
    void offerPasscodeSetup(CompletionListener completion);
    void presentPasscodeSetupDialog(CompletionListener completion);

    Bundle getAlertParameters(PasscodeSetupStatus status);
    Bundle getAlertParameters(PasscodeSetupStatus status, boolean secondOffer);
}
