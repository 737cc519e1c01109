/*
 * An IllegalStateException that tags a push-message parsing failure with a
 * PushMessageParserErrorType and its own message text. The message is kept in a private field and
 * returned by the overridden getMessage, because the superclass is constructed without it.
 */
package com.calbeza.component.components.websocket.push_message;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class PushMessageParserError extends IllegalStateException {

    public final PushMessageParserErrorType getErrorType() {
        return this.errorType;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    private final PushMessageParserErrorType errorType;

    public PushMessageParserError(PushMessageParserErrorType errorType, String message) {
        Intrinsics.checkNotNullParameter(errorType, "errorType");
        Intrinsics.checkNotNullParameter(message, "message");
        this.errorType = errorType;
        this.message = message;
    }

    private final String message;

    // Bit 1 of the mask selects the default (empty) message
    public PushMessageParserError(PushMessageParserErrorType pushMessageParserErrorType, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, a mask of 2 yields an empty message whatever str holds, while a mask of 0
        // keeps str.
        this(pushMessageParserErrorType, (i & 2) != 0 ? "" : str);
    }


}
