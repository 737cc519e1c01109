package app.fingerprint2;

import android.os.Bundle;

import com.calbeza.component.components.login.fingerprint.FingerprintStatus;

import app.navigation.CompletionListener;

public interface FingerprintLoginHandler {

    /**
     * Offer the user to set up fingerprint login.
     */
    void offerFingerprintSetup(final CompletionListener navigateCompletionListener);

    /**
     * @return true if a fingerprint login should be offered.
     */
    boolean shouldOfferFingerprintLogin();

    /**
     * Builds the alert arguments for the given status. The second overload takes the
     * platform-level flag explicitly.
     */
    Bundle getAlertParameters(FingerprintStatus status);
    Bundle getAlertParameters(FingerprintStatus status, final boolean isLollipopPlus);

    void onPause();

    void onResume();
}
