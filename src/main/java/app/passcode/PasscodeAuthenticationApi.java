/*
 * Declares the passcode operations callers use: setting a PIN, switching passcode authentication
 * on or off with a completion callback, building alert parameters, reading remaining attempts, and
 * deciding on or presenting passcode login.
 */
package app.passcode;

import android.os.Bundle;

import com.calbeza.orchestrator.auth.login.passcode.PasscodeStatus;

import app.authentication.Authentication;

public interface PasscodeAuthenticationApi {

    void attemptSetPin(String pinCode);

    void enablePasscodeAuthentication(boolean enablePasscode, Authentication.BooleanCallback callback);

    Bundle getAlertParameters(PasscodeStatus passcodeStatus);

    int getRemainingAttempts();

    boolean shouldOfferPasscodeLogin();

    void presentPasscodeLogin();

    boolean shouldShowInitialLogin();
}
