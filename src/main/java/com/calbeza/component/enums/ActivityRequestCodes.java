/*
 * Maps activity request codes to named constants and back; getByValue scans every constant for a
 * matching code.
 */
package com.calbeza.component.enums;

public enum ActivityRequestCodes {
    NONE(0),
    OAUTH_URL(1),
    LOCATION_SERVICES_ENABLE_REQUEST(9213),
    GOOGLEPAY_PAYMENT_DATA_REQUEST_CODE(991);

    private final int requestCode;

    public static final Companion Companion = new Companion();

    public final int getRequestCode() {
        return this.requestCode;
    }

    ActivityRequestCodes(int code) {
        requestCode = code;
    }

    public static final ActivityRequestCodes getByValue(int value) {
        return Companion.getByValue(value);
    }

    public static final class Companion {

        private Companion() {
        }

        public final ActivityRequestCodes getByValue(int value) {
            ActivityRequestCodes codeEnum = null;
            ActivityRequestCodes[] codes = ActivityRequestCodes.values();

            for (ActivityRequestCodes code : codes) {
                if (code.getRequestCode() == value) {
                    codeEnum = code;
                    break;
                }
            }
            // The result is never null: getByValue(991) gives GOOGLEPAY_PAYMENT_DATA_REQUEST_CODE,
            // while getByValue(5) matches nothing and gives NONE, the same constant code 0 yields.
            return codeEnum == null ? NONE : codeEnum;
        }
    }
}
