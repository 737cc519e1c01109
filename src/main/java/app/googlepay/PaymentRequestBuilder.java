package app.googlepay;

import com.calbeza.component.AppDepComponent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.WalletConstants;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Card networks and the credit card flag come from the shared GooglePayProvider. They reflect the
 * last isReadyToPay call, not the details passed here.
 */
public class PaymentRequestBuilder {
    private final PaymentsClient googlePayPaymentsClient;
    private final PaymentDetails details;

    public PaymentRequestBuilder(PaymentsClient paymentsClient, PaymentDetails details) {
        this.googlePayPaymentsClient = paymentsClient;
        this.details = details;
    }

    /**
     * Provide Google Pay API with a payment amount, currency, and amount status.
     *
     * @return information about the requested payment.
     */
    private static TransactionInfo createTransaction(String amount, String currency) {
        return TransactionInfo.newBuilder()
                .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                .setTotalPrice(amount)
                .setCurrencyCode(currency)
                .build();
    }

    /**
     * Create a Google Pay PaymentDataRequest object representing the supported types -- including any
     * additional requirements you may have for the user's payment method.
     * @return PaymentDataRequest, or null if it could not be created
     */
    private PaymentDataRequest createPaymentDataRequest(PaymentDetails details) {
        JSONObject tokenizationSpecification = null;
        try {
            tokenizationSpecification = getGatewayTokenizationSpecification(details);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return createPaymentDataRequest(details, tokenizationSpecification);
    }

    /**
     * Builds the PaymentDataRequest from the payment details and the tokenization specification.
     *
     * @return PaymentDataRequest, or null if the JSON could not be built
     */
    private PaymentDataRequest createPaymentDataRequest(PaymentDetails details, JSONObject tokenizationSpecification) {
        PaymentDataRequest request = null;
        try {
            // Built in the API's shape: base version, merchantInfo, one CARD method carrying the
            // gateway tokenization, and transactionInfo.
            JSONObject paymentDataRequest = getBaseRequest();
            paymentDataRequest.put("merchantInfo", getMerchantInfo());

            JSONObject cardPaymentMethod = getCardPaymentMethod();
            cardPaymentMethod.put("tokenizationSpecification", tokenizationSpecification);

            paymentDataRequest.put("allowedPaymentMethods", new JSONArray().put(cardPaymentMethod));
            paymentDataRequest.put("transactionInfo", getTransactionInfo(details));

            request = PaymentDataRequest.fromJson(paymentDataRequest.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Generate the BASE payment request - note this is used by both 'isReadyToPay' and 'PaymentDataRequest':
     *
     * {
     *   "apiVersion": 2,
     *   "apiVersionMinor": 0
     * 	}
     *
     * @return JSONObject - initialised payment request
     */
    public static JSONObject getBaseRequest() throws JSONException {
        return new JSONObject()
                .put("apiVersion", 2)
                .put("apiVersionMinor", 0);
    }

    /**
     * Return a card payment method section.
     */
    public static JSONObject getCardPaymentMethod() throws JSONException{
        // A new object is created on each call, so adding tokenizationSpecification to one request
        // leaves the isReadyToPay request untouched.
        JSONObject cardPaymentMethod = null;
        cardPaymentMethod = new JSONObject();
        cardPaymentMethod.put("type", "CARD");

        JSONObject tokenParameters = null;

        tokenParameters = new JSONObject();
        tokenParameters.put("allowedAuthMethods", getAllowedCardAuthMethods());
        // If isReadyToPay has not run, the network list is empty and allowCreditCards is false,
        // the field's initial value.
        tokenParameters.put("allowedCardNetworks", getAllowedCardNetworks());
        tokenParameters.put("allowCreditCards", getGooglePayProvider().getCreditCardsAllowed());
        tokenParameters.put("billingAddressRequired", true);

        JSONObject billingAddressParameters = null;
        billingAddressParameters = new JSONObject();
        billingAddressParameters.put("format", "FULL");
        tokenParameters.put("billingAddressParameters", billingAddressParameters);

        cardPaymentMethod.put("parameters", tokenParameters);
        return cardPaymentMethod;
    }

    private static JSONArray getAllowedCardAuthMethods() {
        return new JSONArray()
                .put("CRYPTOGRAM_3DS");
    }

    private static JSONArray getAllowedCardNetworks() {
        Set<String> allowedNetworks = getGooglePayProvider().getAllowedNetworks();
        // JSONArray copies the set at call time. HashSet order is unspecified, so the network
        // order in the request may vary.
        JSONArray json = new JSONArray(allowedNetworks);
        return json;
    }

    private static GooglePayProvider getGooglePayProvider() {
        return AppDepComponent.getComponentDep().getGooglePayProvider();
    }

    /**
     * Payment gateway tokenization specification built from the gateway and merchant id.
     *
     * @throws JSONException
     */
    private static JSONObject getGatewayTokenizationSpecification(final PaymentDetails details) throws JSONException {
        // Double-brace initialisation creates anonymous JSONObject subclasses. A JSONException
        // from put propagates out of the initializer to the caller. The details parameter is final
        // so the inner classes can capture it.
        return new JSONObject() {{
            put("type", "PAYMENT_GATEWAY");
            put(
                    "parameters",
                    new JSONObject() {{
                        // Both values come from splitting the merchant at ":", so isValid must
                        // have passed first.
                        put("gateway", details.getGateway());
                        put("gatewayMerchantId", details.getMerchantId());
                    }});
        }};
    }

    /**
     * Information about the merchant requesting payment information.
     *
     * @throws JSONException
     */
    private static JSONObject getMerchantInfo() throws JSONException {
        return new JSONObject()
                .put("merchantName", "Acme Payments Co");
    }

    /**
     * Provide Google Pay API with a payment amount, currency, and amount status.
     *
     * @return information about the requested payment.
     * @throws JSONException
     */
    private static JSONObject getTransactionInfo(final PaymentDetails details) throws JSONException {
        return new JSONObject() {{
            // The price is the scaled decimal string, for example amount 500 with exponent 2 gives
            // "5.00".
            put("totalPrice", details.getPrice());

            // Whether the "totalPrice" is the actual total price or an estimate.
            put("totalPriceStatus", "FINAL");

            put("countryCode", details.getCountryCode());

            put("currencyCode", details.getCurrencyCode());
        }};
    }

    /**
     * Creates the Task that loads the payment data.
     * @return the task, or null if the payment details are invalid.
     */
    public Task<PaymentData> build() {
        // The validity check comes first because getPrice and the merchant split throw on missing
        // or malformed fields. With invalid details the client is never contacted.
        if (this.details.isValid()) {
            createTransaction(this.details.getPrice(), this.details.getCurrencyCode());
            PaymentDataRequest request = createPaymentDataRequest(this.details);
            return this.googlePayPaymentsClient.loadPaymentData(request);
        }
        return null;
    }
}
