package jobs.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.Base64;
import android.webkit.WebView;

import com.calbeza.component.components.offers.OfferDialogFragment;
import com.calbeza.component.components.webviews.members.MembersWebViewFragment;
import com.calbeza.component.enums.Store;
import com.calbeza.orchestrator.activities.MainActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import start.AppHarness;
import start.FreshProcessApplication;

/** Google Pay on the deposit page, in the Play store's build, on a device whose Google Pay is set up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GooglePayTest.PlayStoreBuild.class, shadows = {GooglePayTest.ReadyWallet.class, GooglePayTest.PaymentSheet.class},
        instrumentedPackages = "com.google.android.gms.wallet")
public class GooglePayTest {

    /** The app as the Play store ships it (this build's flavour names no store). */
    public static class PlayStoreBuild extends FreshProcessApplication {
        @Override
        public String getFlavorStore() {
            return Store.GooglePlay.flavor();
        }
    }

    private static final String PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";
    private static final String PAID = "{\"paymentMethodData\":{\"tokenizationData\":{\"token\":\"card-token-1\"}}}";

    /** The wallet stand-in as on a device where the user has a card in Google Pay and picks it: ready, and the payment goes through. */
    @Implements(PaymentsClient.class)
    public static class ReadyWallet {
        static String requested;

        @Implementation
        protected Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
            return Tasks.forResult(true);
        }

        @Implementation
        protected Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
            requested = request.toJson();
            return Tasks.forResult(PaymentData.getFromIntent(new Intent().putExtra(PAYMENT_DATA, PAID)));
        }
    }

    /** The payment sheet that the app asks for: it answers the activity with the given request code (see the test). */
    @Implements(AutoResolveHelper.class)
    public static class PaymentSheet {
        static int requestCode;

        @Implementation
        protected static void resolveTask(Task<PaymentData> task, Activity activity, int code) {
            requestCode = code;
        }
    }

    /** Readiness "available", the payment request the app builds, and the payment's token handed to the page. */
    @Test
    public void depositWithGooglePay() throws Exception {
        MainActivity a = AppHarness.startApp();
        Screen.logIn(a);
        // the offer that follows the login is put aside first, so that the deposit page stays in front
        assertTrue(AppHarness.idleUntil(() -> Screen.shown(a, OfferDialogFragment.class) != null, 10000));
        Screen.tap(Screen.shown(a, OfferDialogFragment.class).getView(), "Not interested");
        assertTrue(AppHarness.idleUntil(() -> Screen.shown(a, OfferDialogFragment.class) == null, 10000));
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        services.versionCode = 11400000;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(services);
        Screen.openMenu(a);
        Screen.tapInMenu(a, "Deposit");
        assertTrue(AppHarness.idleUntil(() -> Screen.shown(a, MembersWebViewFragment.class) != null
                && Screen.url(Screen.shown(a, MembersWebViewFragment.class).getWebViewInstance()) != null, 10000));
        WebView deposit = Screen.shown(a, MembersWebViewFragment.class).getWebViewInstance();
        assertTrue(Screen.follow(deposit, "exampleapp://queryGooglePaySupported?networks=visa,mastercard&allowCreditCards=true"));
        assertTrue(AppHarness.idleUntil(() -> "javascript:GooglePayManager.GooglePaySupportedResponseHandler('available');"
                .equals(shadowOf(deposit).getLastEvaluatedJavascript()), 10000));
        // the page names the payment's fields in lower case, as PaymentDetails reads them
        assertTrue(Screen.follow(deposit, "exampleapp://requestGooglePayPayment?amount=1000&countrycode=NL&currencycode=EUR&merchantid=merchant:gateway&exponent=2"));
        assertTrue(AppHarness.idleUntil(() -> ReadyWallet.requested != null && PaymentSheet.requestCode != 0, 10000));
        // the payment sheet is in front until the user has paid; then its result comes back to the activity
        // (Robolectric's Activity.createPendingResult gives none, so the test hands the result on)
        AppHarness.controller().pause();
        shadowOf(a).callOnActivityResult(PaymentSheet.requestCode, Activity.RESULT_OK, new Intent().putExtra(PAYMENT_DATA, PAID));
        AppHarness.controller().resume();
        String paid = "javascript:GooglePayManager.GooglePayPaymentResponseHandler('true', \""
                + Base64.encodeToString("card-token-1".getBytes(), Base64.NO_WRAP) + "\");";
        AppHarness.idleUntil(() -> paid.equals(shadowOf(deposit).getLastEvaluatedJavascript()), 10000);
        assertEquals(paid, shadowOf(deposit).getLastEvaluatedJavascript());
        JSONObject request = new JSONObject(ReadyWallet.requested);
        assertEquals("10.00", request.getJSONObject("transactionInfo").getString("totalPrice"));
        assertEquals("EUR", request.getJSONObject("transactionInfo").getString("currencyCode"));
        JSONObject card = request.getJSONArray("allowedPaymentMethods").getJSONObject(0);
        assertEquals("gateway", card.getJSONObject("tokenizationSpecification").getJSONObject("parameters").getString("gateway"));
        assertEquals(2, card.getJSONObject("parameters").getJSONArray("allowedCardNetworks").length());
        assertTrue(Screen.follow(deposit, "exampleapp://completeGooglePayPayment"));
    }
}
