// Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which no registry here serves:
// the members the app calls. There is no payment service behind it: every device answers "not ready to
// pay", and a payment request fails with API_NOT_CONNECTED.
package com.google.android.gms.wallet;

import android.content.Intent;

/** The result of a payment, in its JSON form, as AutoResolveHelper puts it in the result intent. */
public final class PaymentData {

    static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    PaymentData(String json) {
        this.json = json;
    }

    /** The payment data carried by a result intent, or null when it carries none. */
    public static PaymentData getFromIntent(Intent data) {
        String json = data == null ? null : data.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
