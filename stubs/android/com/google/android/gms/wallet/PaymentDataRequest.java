// Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which no registry here serves:
// the members the app calls. There is no payment service behind it: every device answers "not ready to
// pay", and a payment request fails with API_NOT_CONNECTED.
package com.google.android.gms.wallet;

/** The payment request, kept in its JSON form. */
public final class PaymentDataRequest {

    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
