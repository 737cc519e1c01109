/*
 * Lists the six user login states: standard, PIN or touch preferred, PIN or touch enabled, and KML
 * enabled.
 */
package com.calbeza.component.components.login;

public enum UserAuthenticationState {
    STANDARD,
    PREFERS_PIN,
    PREFERS_TOUCH,
    PIN_ENABLED,
    TOUCH_ENABLED,
    KML_ENABLED

}
