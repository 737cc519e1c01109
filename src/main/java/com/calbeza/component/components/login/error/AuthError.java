/*
 * Authentication errors, each carrying a fixed numeric code; Companion turns a numeric code back
 * into its constant.
 */
package com.calbeza.component.components.login.error;

public enum AuthError {
    /**
     * The codes are not contiguous: 10 and 13 are unused, so looking either of them up yields
     * NotSpecified.
     */
    NotSpecified(-1),
    UnauthenticatedError(1),
    NetworkRequestError(2),
    PinSetupValidationError(3),
    ExceededLoginAttemptsError(4),
    PinGenerationError(5),
    NoPinSetError(6),
    AuthMethodNotAllowedTouch(7),
    AuthMethodNotAllowedPin(8),
    AuthMethodNotAllowedKML(9),
    LoginNotAuthenticatedError(11),
    PinConfirmationFailedError(12),
    FingerprintLoginUnsuccessfulError(14),
    NotificationsRequired(15),
    LibraryNotInitialised(16),
    NotificationsMaxLimitReached(17),
    NotificationsCancelledError(18);

    private final int errorCode;
    AuthError(int i) {
        this.errorCode = i;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public static final AuthErrorLookup Companion = new AuthErrorLookup();

    public static final class AuthErrorLookup {
        private AuthErrorLookup() {
        }

        /**
         * Scans values() in declaration order and returns the first constant whose code matches.
         * When no code matches, for example 0 or 10, it returns NotSpecified, so the result is
         * never null.
         */
        public final AuthError getAuthErrorCode(int errorCode) {
            AuthError[] values = AuthError.values();
            int length = values.length;
            int i = 0;
            AuthError authError = null;
            while (true) {
                if (i >= length) {
                    break;
                } else if (values[i].getErrorCode() == errorCode) {
                    authError = values[i];
                    break;
                } else {
                    i++;
                }
            }

            return authError == null ? AuthError.NotSpecified : authError;
        }
    }
}
