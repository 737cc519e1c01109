/*
 * Names six states as plain enum constants with no fields or behaviour.
 */
package com.calbeza.component.components.free_spins;

public enum LanmeNoState {

    LoggedOut,
    Hidden,
    NotDeposited,
    Unclaimed,
    Result,
    Claimed
}
