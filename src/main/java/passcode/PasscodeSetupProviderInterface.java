/*
 * Declares how passcode alert Bundles are built, with or without the retention flag, and how an
 * offer or the setup dialog starts with a completion listener.
 */
package passcode;

import android.os.Bundle;

import com.calbeza.component.components.login.passcode.PasscodeSetupStatus;

import app.navigation.CompletionListener;

public interface PasscodeSetupProviderInterface {

    Bundle getAlertParameters(PasscodeSetupStatus status);

    Bundle getAlertParameters(PasscodeSetupStatus status, boolean maxRetentionReached);

    void offerPasscodeSetup(CompletionListener completion);

    void presentPasscodeSetupDialog(CompletionListener completion);
}
