/*
 * Unchecked Android runtime exception carrying a message and the underlying exception as its
 * cause.
 */
package com.calbeza.orchestrator.auth.error;

import android.util.AndroidRuntimeException;

public final class AuthenticationRuntimeException extends AndroidRuntimeException {
    public AuthenticationRuntimeException(String message, Exception ex) {
        super(message, ex);
    }
}
