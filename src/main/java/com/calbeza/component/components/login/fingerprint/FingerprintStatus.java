/*
 * Lists the outcomes of fingerprint login and setup, and maps each one to and from an int through
 * its ordinal. getValue gives the number, and getStatus turns it back into the constant.
 */
package com.calbeza.component.components.login.fingerprint;

import app.security.ValueHolder;
import core.enums.OrdinalProvider;

public enum FingerprintStatus implements ValueHolder, OrdinalProvider {
    AUTH_FAILED,
    AUTH_SUCCEEDED,
    ERROR_LOCKOUT,
    DISMISS,
    CANCEL,
    SETUP_CONTINUE,
    SETUP_FINISHED,
    SETUP_SUCCESS,
    UNSUCCESSFUL,
    NOT_AVAILABLE,
    OFFER;
    
    public static final FingerprintStatusLookup Companion = new FingerprintStatusLookup();

    public static FingerprintStatus getStatus(int i) {
        return Companion.getStatus(i);
    }

    public static final class FingerprintStatusLookup {
        private FingerprintStatusLookup() {
        }

        public final FingerprintStatus getStatus(int i) {
            // Indexes values() directly, so any int outside 0 to 10 throws
            // ArrayIndexOutOfBoundsException. For example, getStatus(2) gives ERROR_LOCKOUT.
            // Reordering or inserting constants changes every stored number.
            return FingerprintStatus.values()[i];
        }
    }

    @Override
    public int getValue() {
        // getValue is the inverse of getStatus: OFFER.getValue() is 10, and getStatus(10) is
        // OFFER.
        return ordinal();
    }
}
