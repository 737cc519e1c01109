// Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which no registry here serves:
// the members the app calls. There is no payment service behind it: every device answers "not ready to
// pay", and a payment request fails with API_NOT_CONNECTED.
package com.google.android.gms.wallet;

/** Price, price status and currency of a transaction. */
public final class TransactionInfo {

    public final int totalPriceStatus;
    public final String totalPrice;
    public final String currencyCode;

    private TransactionInfo(int totalPriceStatus, String totalPrice, String currencyCode) {
        this.totalPriceStatus = totalPriceStatus;
        this.totalPrice = totalPrice;
        this.currencyCode = currencyCode;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int totalPriceStatus;
        private String totalPrice;
        private String currencyCode;

        public Builder setTotalPriceStatus(int totalPriceStatus) {
            this.totalPriceStatus = totalPriceStatus;
            return this;
        }

        public Builder setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
            return this;
        }

        public Builder setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
            return this;
        }

        public TransactionInfo build() {
            return new TransactionInfo(totalPriceStatus, totalPrice, currencyCode);
        }
    }
}
