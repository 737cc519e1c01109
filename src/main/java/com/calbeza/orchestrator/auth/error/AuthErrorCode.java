/*
 * Lists authentication-domain error codes and maps each number back to its constant. A static
 * block indexes every constant by its code in a TreeMap once all constants exist.
 * getAuthErrorCode, whether called statically or through Companion, reads that map and falls back
 * to NotSpecified.
 */
package com.calbeza.orchestrator.auth.error;

import java.util.TreeMap;

import app.error.ErrorCodeSource;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum AuthErrorCode implements ErrorCodeSource {

    NotSpecified(-1),
    UnauthenticatedError(1),
    NetworkRequestError(2),
    PinSetupValidationError(3),
    ExceededLoginAttemptsError(4),
    PinGenerationError(5),
    NoPinSetError(6),
    AuthMethodNotAllowedTouch(7),
    AuthMethodNotAllowedPin (8),
    AuthMethodNotAllowedKML (9),
    LoginNotAuthenticatedError(11),
    PinConfirmationFailedError(12),
    FingerprintLoginUnsuccessfulError(14),
    NotificationsRequired(15),

    LibraryNotInitialised(16),

    NotificationsMaxLimitReached(17),
    NotificationsCancelledError(18);



    public static final String ErrorDescriptionKey = "errorDescriptionKey";
    public static final String UserPinKey = "userPinKey";
    public static final String SecondaryAuthKYCURLKey = "secondaryAuthKYCURLKey";

    public static final Companion Companion = new Companion(null);

    /**
     * Filled by the static block below rather than by the constructor, because an enum constructor
     * may not touch non-constant static fields. Codes must stay unique, since a duplicate would
     * overwrite the earlier entry and make one constant unreachable by lookup.
     */
    private static TreeMap<Integer, AuthErrorCode> treeMap = new TreeMap<>();

    AuthErrorCode(int code) {
        this.code = code;
    }

    private final int code;

    public static final AuthErrorCode getAuthErrorCode(int code) {
        return Companion.getAuthErrorCode(code);
    }

    public final int getCode() {
        return code;
    }

    @Override
    public int getErrorCode() {
        return code;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        // Unknown codes fall back to NotSpecified
        public final AuthErrorCode getAuthErrorCode(int code) {
            // Codes 10 and 13 have no constant, so getAuthErrorCode(10) returns NotSpecified; -1
            // also yields NotSpecified, through its own entry.
            return treeMap.containsKey(code) ? treeMap.get(code) : AuthErrorCode.NotSpecified;
        }

    }

    static {
        for (AuthErrorCode code : AuthErrorCode.values()) {
            treeMap.put(code.getCode(), code);
        }
    }
}
