package com.calbeza.component.components.login.passcode;

import app.security.ValueHolder;

/**
 * Passcode status enumerator, works in conjunction with interface
 * {@link ValueHolder}
 *
 * It is used in {@link PasscodeSetupDialogFragment}
 */
public enum PasscodeSetupStatus implements ValueHolder {
    /**
     * Statuses are exchanged as ordinals through getValue and getStatus. Reordering constants, or
     * inserting any before the end, changes what each number means.
     */
    PIN_VALID,
    PIN_VALID_AND_CONFIRM,          // Tell the view the pin is valid and requesting confirm
    PIN_INVALID,                    // Tell the view the pin is invalid
    PIN_RESET,                      // Tell the view to reset to the initial state
    DID_PASS_CONFIRMATION_WITH_PIN, // The user passed confirmation with the pin
    CANCEL_BUTTON_TAPPED,           // The cancel button was tapped
    FAILED,                         // FAILED: The pin setup failed
    CONFIRM,
    OFFER,
    SUCCESS,
    VALIDATION_ERROR;

    public static final Companion Companion = new Companion();

    @Override
    public int getValue() {
        return this.ordinal();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Get the matching status from the given int
         * @param statusOrdinal The ordinal value
         * @return The Passcode status associated to the given ordinal value
         */
        public PasscodeSetupStatus getStatus(int statusOrdinal) {
            // An ordinal outside 0..10 throws ArrayIndexOutOfBoundsException.
            return PasscodeSetupStatus.values()[statusOrdinal];
        }
    }

}
