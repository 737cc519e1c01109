/*
 * Turns URLs beginning with the payment-request URL into a payment request UI event carrying the
 * full URL text, then returns false; other URLs return true.
 */
package app.webview.interceptors;

import com.calbeza.component.components.googlepay.UIEventMessage_GooglePay;
import com.calbeza.component.uiEvents.UIEventMessageType;

import app.device2.UrlString;
import app.webview2.UrlPluginWebViewClient;

public class GooglePayRequestInterceptor extends UrlInterceptor {

        private static final String URL_QUERY_GOOGLEPAY_REQUEST = "exampleapp://requestGooglePayPayment";

        @Override
        public boolean process(String url, UrlPluginWebViewClient baseWebViewClient) {
            UrlString urlString = init(url);
            // The prefix test ignores case, and the query string after the prefix travels
            // unchanged inside the event.
            if (urlString.startsWithIgnoreCase(URL_QUERY_GOOGLEPAY_REQUEST)) {
                new UIEventMessage_GooglePay<>(UIEventMessageType.GOOGLEPAY_PAYMENT_REQUEST , urlString.toString());
                return false;
            }

            return true;
        }
}
