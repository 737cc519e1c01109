package com.calbeza.component.components.login.passcode;

import app.security.ValueHolder;

/**
 * Passcode status enumerator, works in conjunction with interface {@link ValueHolder}
 */
public enum PasscodeStatus implements ValueHolder {
    /**
     * Exchanged as ordinals through getValue, so the order of these constants must not change.
     */
    FOCUS_AND_SHAKE,
    HIDE_SPINNER_AND_CLEAR_PIN,
    LOGIN_SUCCESS,
    FORGOT_PASSCODE,
    CANCEL_BUTTON_TAPPED,
    NOT_AVAILABLE,
    FAILED,
    DISMISS;

    public static final Companion Companion = new Companion();

    public static PasscodeStatus getStatus(int statusOrdinal) {
        return Companion.getStatus(statusOrdinal);
    }

    @Override
    public int getValue() {
        return this.ordinal();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Get the matching status from the given int
         *
         * @param statusOrdinal The ordinal value
         * @return The Passcode status associated to the given ordinal value
         */
        public PasscodeStatus getStatus(int statusOrdinal) {
            // An ordinal outside 0..7 throws ArrayIndexOutOfBoundsException.
            return PasscodeStatus.values()[statusOrdinal];
        }
    }

}
