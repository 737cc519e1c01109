/*
 * Statuses carried by passcode setup messages; getStatus turns a received ordinal back into a
 * constant, so constant order is significant.
 */
package com.calbeza.orchestrator.auth.login.passcode;

import core.enums.OrdinalProvider;

public enum  PasscodeSetupStatus implements OrdinalProvider {
    PIN_VAlID,
    PIN_VAlID_AND_CONFIRM,
    PIN_INVALID,
    PIN_RESET,
    DID_PASS_CONFIRMATION_WITH_PIN,
    CANCEL_BUTTON_TAPPED,
    FAILED,
    CONFIRM,
    OFFER,
    SUCCESS;

    public static PasscodeSetupStatus getStatus(final int value) {
        return PasscodeSetupStatus.values()[value];
    }
}
