/*
 * Passcode login statuses; getStatus indexes values() by ordinal, so reordering constants changes
 * meaning and out-of-range values throw.
 */
package com.calbeza.orchestrator.auth.login.passcode;

import core.enums.OrdinalProvider;

public enum  PasscodeStatus implements OrdinalProvider {
    FOCUS_AND_SHAKE,
    HIDE_SPINNER_AND_CLEAR_PIN,
    LOGIN_SUCCESS,
    FORGOT_PASSCODE,
    CANCEL_BUTTON_TAPPED,
    NOT_AVAILABLE,
    FAILED,
    DISMISS;

    public static PasscodeStatus getStatus(final int value) {
        return PasscodeStatus.values()[value];
    }
}
