package app.googlepay;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;

import app.device2.UrlString;

/**
 * PaymentDetails class is used to interpret the string for the GooglePay payment details and
 * extracts the various fields from the inputted string.
 */
public class PaymentDetails {
    private String amount;
    private String currencyCode;
    private String countryCode;
    private String merchant;
    private String exponent;

    /**
     * Parses the given parameter string (UrlString) and keeps the payment details in the member variables.
     */
    public PaymentDetails(String paymentDataRequestJson) {
        // The input is read as URL-style parameters. Keys are looked up lower-cased, for example
        // "countryCode" as "countrycode".
        UrlString uriString = new UrlString(paymentDataRequestJson);

        this.amount = uriString.getParamVal("amount".toLowerCase());
        this.countryCode = uriString.getParamVal("countryCode".toLowerCase());
        this.currencyCode = uriString.getParamVal("currencyCode".toLowerCase());
        this.merchant = uriString.getParamVal("merchantId".toLowerCase()); // gatewayMerchantId:gateway
        this.exponent = uriString.getParamVal("exponent".toLowerCase());
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * The merchant value is "merchantId:gateway". Index 1 is the gateway and index 0 the merchant
     * id, and both assume a colon is present.
     */
    public String getGateway() {
        return merchant.split(":")[1];
    }

    public String getMerchantId() {
        return merchant.split(":")[0];
    }

    public String getPrice() {
        // exponent
        int x = Integer.valueOf(this.exponent);
        BigInteger bigIntegerAmount = new BigInteger(this.amount);
        // The amount is an integer in minor units, scaled by the exponent. For example, 1999 with
        // exponent 2 gives "19.99". All digits are kept and no exponent notation is used, so
        // 123456789 with exponent 2 gives "1234567.89".
        BigDecimal amountBigDecimal = new BigDecimal(bigIntegerAmount, x);

        return amountBigDecimal.toPlainString();
    }

    /**
     * Performs a basic check to see if the member variables (amount, countryCode, currencyCode, exponent, merchant) are fully setup.
     * @return true if all fields are present and well formed, false otherwise
     */
    public boolean isValid() {
        // Each check runs only if the previous ones passed. Split and getPrice are reached only
        // when every field is non-null and the merchant splits into exactly two parts.
        boolean valid = true;

        valid = valid && (this.amount != null && this.countryCode != null && this.currencyCode != null && this.exponent != null && this.merchant != null);
        valid = valid && (!this.amount.isEmpty() && !this.countryCode.isEmpty() && !this.currencyCode.isEmpty() && !this.exponent.isEmpty());

        valid = valid && (this.merchant.contains(":") && this.merchant.split(":").length == 2);

        valid = valid && (getMerchantId() != null && !getMerchantId().isEmpty());
        valid = valid && (getGateway() != null && !getGateway().isEmpty());
        try {
            valid = valid && (getPrice() != null && !getPrice().isEmpty());
        } catch (NumberFormatException e) {
            valid = false;
        }
        return valid;
    }
}
