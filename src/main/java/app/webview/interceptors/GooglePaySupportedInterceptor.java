/*
 * Answers the payment-support query URL by raising a supported-request UI event with the networks
 * JSON and credit-card flag read from its query parameters, then returning false; other URLs
 * return true.
 */
package app.webview.interceptors;

import com.calbeza.component.components.googlepay.UIEventMessage_GooglePay;
import com.calbeza.component.uiEvents.UIEventMessageType;

import app.device2.UrlString;
import app.webview2.UrlPluginWebViewClient;

public class GooglePaySupportedInterceptor extends UrlInterceptor {

    private static final String URL_QUERY_GOOGLEPAY_SUPPORTED = "exampleapp://queryGooglePaySupported";
    private static final String NETWORKS_ARGUMENT = "networks";
    private static final String ALLOW_CREDIT_CARDS_ARGUMENT = "allowCreditCards";

    @Override
    public boolean process(String url, UrlPluginWebViewClient baseWebViewClient) {
        UrlString urlString = init(url);
        if (urlString.startsWith(URL_QUERY_GOOGLEPAY_SUPPORTED)) {
            String networksJson = getNetworkArgument(urlString);
            boolean allowCreditCards = getAllowCreditCardsArgument(urlString);
            new UIEventMessage_GooglePay<>(UIEventMessageType.GOOGLEPAY_SUPPORTED_REQUEST, networksJson, allowCreditCards);
            return false;
        }

        return true;
    }

    private String getNetworkArgument(UrlString urlString) {
        // A missing networks parameter yields an empty string rather than null.
        String ret = "";
        if (urlString.containsKey(NETWORKS_ARGUMENT)){
            ret =  urlString.getParamVal(NETWORKS_ARGUMENT);
        }
        return ret;
    }

    private boolean getAllowCreditCardsArgument(UrlString urlString){
        boolean ret = false;
        if (urlString.containsKey(ALLOW_CREDIT_CARDS_ARGUMENT)){
            // parseBoolean gives true only for "true" in any case; "1", "yes" or a missing
            // parameter all give false.
            ret =  Boolean.parseBoolean(urlString.getParamVal(ALLOW_CREDIT_CARDS_ARGUMENT));
        }
        return ret;
    }
}
