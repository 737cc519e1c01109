/*
 * Maps numeric error codes from a service to enum constants and recognises errors by their domain
 * string. When the class loads, a static block fills a SparseArray keyed by each constant's
 * number. get() looks numbers up in that array and falls back to UNHANDLED_ERROR for unknown ones.
 * The static isCSPError and get methods forward to the single Companion instance of the nested
 * lookup class.
 */
package com.calbeza.component.error;

import android.util.SparseArray;

import app.config.ErrorDictionary;

public enum CSPErrorCode {
    UNHANDLED_ERROR(-1),
    PARAMETER_VALIDATION_FAILED(1),
    UNAUTHENTICATED(2),
    SYSTEM_ERROR(3),
    UNABLE_TO_OBTAIN_BALANCE(4),
    USER_VALIDATION_FAILED(5),
    UNSUPPORTED_VERSION(6),
    REQUESTED_GAME_IS_UNAVAILABLE(7),
    CSP_SHOW_HOLDING_PAGE(99),
    /**
     * Numbers need not be in declaration order (99 comes before 50), because lookup goes through
     * the SparseArray and not through ordinal().
     */
    USER_COUNTRY_LOCATION_RESTRICTED(50);

    /**
     * getErrorDomain and isCSPError repeat this value as a literal, so all three must change
     * together.
     */
    public static final String ERROR_DOMAIN = "com.calbeza.bet365APIErrorDomain";

    private static final SparseArray<CSPErrorCode> map;

    // Index every code by its numeric value for lookup in get()
    static {
        map = new SparseArray<>();
        for (CSPErrorCode e: values()) {
            // If two constants shared a number, put would keep only the later one.
            map.put(e.errorCode, e);
        }
    }

    private final int errorCode;

    CSPErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public static final class CSPErrorCodeLookup {
        private CSPErrorCodeLookup() {
        }

        public final String getErrorDomain() {
            return "com.calbeza.bet365APIErrorDomain";
        }

        public final boolean isCSPError(ErrorDictionary error) {
            // Calling equals on the literal means a null domain gives false rather than throwing.
            return "com.calbeza.bet365APIErrorDomain".equals(error.getErrorDomain());
        }

        public final CSPErrorCode get(int errorCode) {
            CSPErrorCode code = map.get(errorCode);

            // For example, get(4) gives UNABLE_TO_OBTAIN_BALANCE, while get(8) has no entry and
            // gives UNHANDLED_ERROR, the same result as get(-1).
            return code == null ? UNHANDLED_ERROR : code;
        }
    }

    public static final CSPErrorCodeLookup Companion = new CSPErrorCodeLookup();

    public static final boolean isCSPError(ErrorDictionary error) {
        return Companion.isCSPError(error);
    }

    public static final CSPErrorCode get(int errorCode) {
        return Companion.get(errorCode);
    }
}
