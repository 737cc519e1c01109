package app.fingerprint;

import android.hardware.fingerprint.FingerprintManager;

/**
 * Forwards platform fingerprint callbacks to a FingerprintAuth.Listener, passing codes and
 * messages through unchanged.
 */
public class FingerprintCallback extends FingerprintManager.AuthenticationCallback {

    public final FingerprintAuth.Listener listener;

    public FingerprintCallback(FingerprintAuth.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence charSequence) {
        this.listener.onAuthenticationError(errorCode, charSequence);
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence charSequence) {
        this.listener.onAuthenticationHelp(helpCode, charSequence);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult authenticationResult) {
        // The platform result is unwrapped and rewrapped into FingerprintAuth.Result before it
        // reaches the listener.
        this.listener.onAuthenticationSucceeded(new FingerprintAuth.Result(FingerprintAuth.Results.wrap(FingerprintAuth.Results.unwrap(authenticationResult))));
    }

    @Override
    public void onAuthenticationFailed() {
        this.listener.onAuthenticationFailed();
    }

}
