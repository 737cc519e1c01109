/*
 * Maps an int index to a login outcome by declaration position, so reordering constants changes
 * every mapping; indexes outside 0–7 throw ArrayIndexOutOfBoundsException.
 */
package com.calbeza.orchestrator.auth.login.standard;

import core.enums.OrdinalProvider;

public enum StandardLoginStatus implements OrdinalProvider
{
    FAILED, LOGIN_SUCCESS, LOST_LOGIN_CLICKED, JOIN_CLICKED, CANCEL_CLICKED, LOGIN_CLICKED, FAILURE, DISMISS;

    public static StandardLoginStatus getStatus(int _index)
    {
        return StandardLoginStatus.values()[_index];
    }
}
