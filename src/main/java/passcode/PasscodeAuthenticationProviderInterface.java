/*
 * Declares the PIN-login operations a passcode dialog calls: alert bundles, PIN submission,
 * remaining attempts and two login checks.
 */
package passcode;

import android.os.Bundle;

import com.calbeza.component.components.login.passcode.PasscodeStatus;

public interface PasscodeAuthenticationProviderInterface {
    Bundle getAlertParameters(PasscodeStatus status);

    void attemptSetPin(String pin);

    int getRemainingAttempts();

    boolean shouldOfferPasscodeLogin();

    boolean shouldShowInitialLogin();
}
