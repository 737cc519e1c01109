/*
 * Lets code written against the FingerprintManagerCompat callback receive events from the platform
 * FingerprintManager. Error, help and failure events pass straight through. On success, the
 * platform CryptoObject is converted to the compat type before it is passed on.
 */
package app.fingerprint;

import android.hardware.fingerprint.FingerprintManager;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * Forwards platform fingerprint callbacks to a FingerprintManagerCompat.AuthenticationCallback, passing codes and
 * messages through unchanged.
 */
public class FingerprintCallback extends FingerprintManager.AuthenticationCallback {

    /**
     * Receives every event; a null listener throws NullPointerException on the first callback.
     */
    public final FingerprintManagerCompat.AuthenticationCallback listener;

    public FingerprintCallback(FingerprintManagerCompat.AuthenticationCallback listener) {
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
        // The platform result is unwrapped and rewrapped into an AuthenticationResult before it
        // reaches the listener.
        this.listener.onAuthenticationSucceeded(new FingerprintManagerCompat.AuthenticationResult(wrap(authenticationResult.getCryptoObject())));
    }

    @Override
    public void onAuthenticationFailed() {
        this.listener.onAuthenticationFailed();
    }

    /**
     * Checks the cipher, then the signature, then the MAC, and wraps the first non-null one. A
     * null object, or one holding none of the three, yields null, so the compat result carries no
     * crypto object.
     */
    private static FingerprintManagerCompat.CryptoObject wrap(FingerprintManager.CryptoObject cryptoObject) {
        if (cryptoObject == null) {
            return null;
        } else if (cryptoObject.getCipher() != null) {
            return new FingerprintManagerCompat.CryptoObject(cryptoObject.getCipher());
        } else if (cryptoObject.getSignature() != null) {
            return new FingerprintManagerCompat.CryptoObject(cryptoObject.getSignature());
        } else if (cryptoObject.getMac() != null) {
            return new FingerprintManagerCompat.CryptoObject(cryptoObject.getMac());
        }
        return null;
    }

}
