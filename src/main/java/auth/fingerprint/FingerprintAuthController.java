/*
 * Declares the fingerprint-login contract that FingerprintAuthManager implements: pause and resume
 * hooks, checks for whether fingerprint login may be offered or enabled, setup and passcode
 * generation that report through completion callbacks, alert Bundles built from a
 * FingerprintStatus, and entry points that present the login dialog or handle a failed login.
 */
package auth.fingerprint;

import android.os.Bundle;

import com.calbeza.component.components.login.fingerprint.FingerprintStatus;

import app.authentication.Authentication;
import app.callback.CompletionListener;

public interface FingerprintAuthController {

    void onPause();

    void onResume();

    boolean shouldShowInitialLogin();

    boolean shouldOfferFingerprintLogin();

    boolean canEnableFingerprintAuthentication();

    void enableFingerprintAuthentication(boolean enable, Authentication.BooleanCallback completion);

    void offerFingerprintSetup(app.callback.CompletionListener setupCompletion);

    void generatePasscode(boolean remindUser, boolean showEnabledAlert, CompletionListener passcodeSetupCompletion);

    Bundle getAlertParameters(FingerprintStatus fingerprintStatus);

    Bundle getAlertParameters(FingerprintStatus fingerprintStatus, boolean minimumTimesExceeded);

    void presentFingerprintLogin();

    void handleLoginDidFail();
}
