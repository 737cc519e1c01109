/*
 * Runs the Google Pay readiness check and payment flow, and reports outcomes as GooglePay UI event
 * messages. isReadyToPay(String, boolean) first checks the store flavor and the installed Play
 * Services version. It then records the card networks and credit-card flag on the provider held by
 * AppDepComponent, where PaymentRequestBuilder reads them back. The readiness task completes
 * through ModuleDispatcher.SLOT_0 into handleIsReadyToPayResult. A payment starts with
 * requestPayment, handlePaymentResult stores its data, and queryPaymentResponseWaiting later turns
 * that data into a Base64 token message.
 */
package app.googlepay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.Log;
import com.calbeza.component.components.googlepay.UIEventMessage_GooglePay;
import com.calbeza.component.enums.ActivityRequestCodes;
import com.calbeza.component.enums.LogLevel;
import com.calbeza.component.enums.Store;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provider for using Google Pay.
 */
public class GooglePayProvider {

    /**
     * The three values of a GOOGLEPAY_SUPPORTED_RESPONSE message: notsupported when the device
     * check fails, available when the readiness task reports true, and supported when the device
     * passes but the task returns false or fails.
     */
    private static final String MEMBERS_SUPPORTED_RESPONSE_AVAILABLE = "available";
    private static final String MEMBERS_SUPPORTED_RESPONSE_NOTSUPPORTED = "notsupported";
    private static final String MEMBERS_SUPPORTED_RESPONSE_SUPPORTED = "supported";
    /**
     * Lowest Play Services versionCode that isSupported accepts; the comparison is inclusive.
     */
    private static final int MINIMUM_SERVICES_VERSION = 11400000;

    public static final int GOOGLEPAY_PAYMENT_DATA_REQUEST_CODE = ActivityRequestCodes.GOOGLEPAY_PAYMENT_DATA_REQUEST_CODE.getRequestCode();

    /**
     * Card networks in upper case, replaced on each readiness check and read by
     * PaymentRequestBuilder for allowedCardNetworks; because this is a set, "visa,VISA" leaves one
     * entry.
     */
    private final Set<String> allowedNetworks = new HashSet<>();
    private boolean creditCardsAllowed = false;

    /**
     * Payment data from a RESULT_OK result, held until queryPaymentResponseWaiting consumes it;
     * null means nothing is waiting.
     */
    private PaymentData pendingPaymentData;

    private PaymentsClient googlePayPaymentsClient;

    public GooglePayProvider(Context context) {
        // The Wallet environment is an int read once from the client constants, at construction,
        // so later changes to that constant do not reach this client.
        int google_payv2_environment = AppDepComponent.getComponentDep().getClientConstantsInterface()
                .getPaymentsEnvironment();

        // Google Pay API client for the configured environment.
        this.googlePayPaymentsClient = Wallet.getPaymentsClient(
                context,
                new Wallet.WalletOptions.Builder()
                        .setEnvironment(google_payv2_environment)
                        .build());
    }

    /**
     * Checks the result of the isReadyToPay call.
     */
    public static void onIsReadyToPayComplete(Task completedTask) {
        handleIsReadyToPayResult(completedTask);
    }

    /**
     * Clear allowed networks
     */
    private void clearAllowedNetworks() {
        this.allowedNetworks.clear();
    }

    /**
     * Static helpers here and in PaymentRequestBuilder reach the provider through AppDepComponent
     * rather than this, so the networks and credit flag are written and read on that one shared
     * instance.
     */
    private static GooglePayProvider getGooglePayProvider() {
        return AppDepComponent.getComponentDep().getGooglePayProvider();
    }

    /**
     * Google Play Service version number
     * @return versionCode of Play Services, or 0 if it is not installed
     */
    private int getGooglePlayServicesVersion() {
        // Stays 0 when the Play Services package is not found, which makes isSupported return
        // false.
        int versionCode = 0;
        try {
            Context context = AppDepComponent.getComponentDep().getAppContext();
            PackageManager pkManager = context.getPackageManager();
            PackageInfo pi = pkManager.getPackageInfo("com.google.android.gms", 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException ignore) {}
        return versionCode;
    }

    private String getStore() {
        return AppDepComponent.getComponentDep().getDynamicConstantsInterface().getStore();
    }

    /**
     * Determine the user's ability to pay with the allowed card networks.
     */
    private static Task<Boolean> isReadyToPay(PaymentsClient client, List<String> allowedNetworks, boolean allowCreditCards) {
        // Clearing first keeps networks from an earlier check out of this request; the set and
        // flag must be filled before getCardPaymentMethod runs below, because it copies them into
        // the JSON.
        getGooglePayProvider().clearAllowedNetworks();
        for (String allowedNetwork : allowedNetworks) {
            getGooglePayProvider().setAllowedNetwork(allowedNetwork);
        }
        getGooglePayProvider().setCreditCardsAllowed(allowCreditCards);

        IsReadyToPayRequest request = null;
        try {
            JSONObject isReadyToPayJson = PaymentRequestBuilder.getBaseRequest();
            JSONObject cardPaymentMethod = PaymentRequestBuilder.getCardPaymentMethod();
            isReadyToPayJson.put("allowedPaymentMethods", new JSONArray().put(cardPaymentMethod));
            request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return client.isReadyToPay(request);
    }

    /**
     * @return true if (Google Pay) isReadyToPay is supported on this device
     */
    private boolean isSupported() {
        // Both conditions are needed: a store flavor other than GooglePlay, or a versionCode below
        // the minimum (0 when Play Services is absent), gives false.
        return (getStore().equals(Store.GooglePlay.flavor()) &&
                getGooglePlayServicesVersion() >= MINIMUM_SERVICES_VERSION);
    }

    /**
     * Handle a result from isReadyToPay check
     */
    private static void handleIsReadyToPayResult(Task<Boolean> completedTask) {
        boolean isReadyToPay = false;
        try {
            // getResult rethrows an ApiException from the task; the exception is only logged, and
            // isReadyToPay stays false.
            isReadyToPay = completedTask.getResult(ApiException.class);
        } catch (ApiException exception) {
            Log.log(LogLevel.WARN, "isReadyToPay failed", exception);
        }

        // A failed or negative check still answers supported, not notsupported, because the device
        // passed isSupported before the task ran.
        if (isReadyToPay) {
            new UIEventMessage_GooglePay(UIEventMessageType.GOOGLEPAY_SUPPORTED_RESPONSE, MEMBERS_SUPPORTED_RESPONSE_AVAILABLE);
        } else {
            new UIEventMessage_GooglePay(UIEventMessageType.GOOGLEPAY_SUPPORTED_RESPONSE, MEMBERS_SUPPORTED_RESPONSE_SUPPORTED);
        }
    }

    /**
     * Enables card network
     */
    private void setAllowedNetwork(String network) {
        this.allowedNetworks.add(network.toUpperCase(Locale.US));
    }

    /**
     * @param creditCardsAllowed true if allow credit
     */
    private void setCreditCardsAllowed(boolean creditCardsAllowed) {
        this.creditCardsAllowed = creditCardsAllowed;
    }

    public Set<String> getAllowedNetworks() {
        // Returns the field itself, so a caller holding it sees its contents replaced by the next
        // readiness check.
        return this.allowedNetworks;
    }

    public boolean getCreditCardsAllowed() {
        return this.creditCardsAllowed;
    }

    /**
     * After you request a payment, you receive the resulting payment data:
     * - CANCELED - Buyer canceled the payment request
     * - ERROR - unable to load
     * - SUCCESS - payment data provided
     */
    public void handlePaymentResult(int requestCode, Intent data) {
        // OK only stores the data, and no success message is created until
        // queryPaymentResponseWaiting runs; unmatched values are ignored.
        switch (requestCode) {
            case Activity.RESULT_OK:
                PaymentData paymentData = PaymentData.getFromIntent(data);
                pendingPaymentData = paymentData;
                break;
            case Activity.RESULT_CANCELED:
                new UIEventMessage_GooglePay(UIEventMessageType.GOOGLEPAY_PAYMENT_RESPONSE_FAIL, null);
                break;
            case AutoResolveHelper.RESULT_ERROR:
                Status status = AutoResolveHelper.getStatusFromIntent(data);
                // A missing Status is logged as "unknown" for both the status code and the
                // message.
                String statusText = (status == null) ? "unknown" : String.valueOf(status.getStatusCode());
                Map<String, String> params = Log.createExtraParam(Log.ExtraParam.statusCode, statusText);
                String statusMessage = (status == null) ? "unknown" : status.getStatusMessage();
                params.put(Log.ExtraParam.statusMessage.name(), statusMessage);

                Throwable throwable = new Throwable();
                Log.log(LogLevel.WARN, "GooglePay payment error", throwable, params);
                new UIEventMessage_GooglePay(UIEventMessageType.GOOGLEPAY_PAYMENT_RESPONSE_FAIL, null);
                break;
            default:
                break;
        }
    }

    /**
     * Checks whether Google Pay can be used with the given comma-separated card networks.
     */
    public void isReadyToPay(String params, boolean allowCreditCards) {
        if (isSupported()) {
            // "visa,mastercard" becomes ["visa", "mastercard"]; items are not trimmed, so "visa,
            // amex" yields " AMEX" with its leading space.
            List<String> allowedNetworks = Arrays.asList(TextUtils.split(params, ","));
            Task<Boolean> isReadyToPayTask = isReadyToPay(this.googlePayPaymentsClient, allowedNetworks, allowCreditCards);
            isReadyToPayTask.addOnCompleteListener(ModuleDispatcher.SLOT_0);
        } else {
            new UIEventMessage_GooglePay(UIEventMessageType.GOOGLEPAY_SUPPORTED_RESPONSE, MEMBERS_SUPPORTED_RESPONSE_NOTSUPPORTED);
        }
    }

    /**
     * Check for any updated callback responses from GooglePayPaymentsClient
     */
    public void queryPaymentResponseWaiting() {
        if (pendingPaymentData != null) {
            // update UI with payment data now...
            try {
                // get raw token and convert to bytes, before converting to BASE64.
                JSONObject paymentDataJson = new JSONObject(this.pendingPaymentData.toJson());
                JSONObject paymentMethodData = paymentDataJson.getJSONObject("paymentMethodData");
                JSONObject tokenizationData = paymentMethodData.getJSONObject("tokenizationData");
                String tokenCoded = tokenizationData.getString("token");

                // The token text is Base64-encoded with NO_WRAP, so the message carries it as a
                // single line with no line breaks.
                byte[] tokenCoded8 = tokenCoded.getBytes();
                tokenCoded = Base64.encodeToString(tokenCoded8, Base64.NO_WRAP);

                new UIEventMessage_GooglePay(UIEventMessageType.GOOGLEPAY_PAYMENT_RESPONSE_SUCCESS, tokenCoded);
            } catch (JSONException e) {
                // On a parse failure only a warning is logged, and no success or fail message is
                // created.
                Log.log(LogLevel.WARN, "GooglePay payment error: failed to parse json response", e);
            } finally {
                // Cleared in finally, so the same payment data is handled at most once, even when
                // parsing fails.
                pendingPaymentData = null;
            }
        }
    }

    /**
     * Requests a payment for the given payment details.
     *
     * @param paymentDataRequestJson contains the payment details of the request
     */
    public void requestPayment(String paymentDataRequestJson, Activity activity) {
        // PaymentDetails parses the string as URL-style parameters (amount, countrycode,
        // currencycode, merchantid, exponent).
        PaymentDetails paymentDetails = new PaymentDetails(paymentDataRequestJson);
        PaymentRequestBuilder builder = new PaymentRequestBuilder(googlePayPaymentsClient, paymentDetails);
        Task<PaymentData> task = builder.build();
        // build returns null when the payment details fail isValid; nothing is then shown and no
        // UI message is created.
        if (task != null) {
            // AutoResolveHelper shows the payment sheet and delivers the outcome to the activity
            // under GOOGLEPAY_PAYMENT_DATA_REQUEST_CODE.
            AutoResolveHelper.resolveTask(task, activity, GOOGLEPAY_PAYMENT_DATA_REQUEST_CODE);
        }
    }
}
