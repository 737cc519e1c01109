/*
 * Codes for API-domain errors; Error's predicates compare server codes against these to choose a
 * reaction.
 */
package com.calbeza.orchestrator.auth.error;

import app.error.ErrorCodeSource;

public enum APIErrorCode implements ErrorCodeSource {

    UnauthenticatedError(2),
    ValidationError(5);

    APIErrorCode(int code) {
        this.code = code;
    }
    private final int code;

    @Override
    public int getErrorCode() {
        return this.code;
    }

}
