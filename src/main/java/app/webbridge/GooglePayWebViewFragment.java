/*
 * Bridges Google Pay and other web-view events to JavaScript inside the page. @Subscribe methods
 * only queue events; uiReadyToBeUpdated drains the queue later. Request events are forwarded to
 * the Google Pay provider and produce no script, while response events are turned into a
 * javascript: call and evaluated. Callback ids are escaped before being placed inside quoted
 * JavaScript literals.
 */
package app.webbridge;

import android.os.Bundle;

import app.navigation.UiEvent;
import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.googlepay.UIEventMessage_GooglePay;
import com.calbeza.component.components.webviews.base.WebViewBaseFragment;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_CustomSchemesSupported;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_NavOauthEvaluateJavascript;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_SendPostMessage;

import java.util.Locale;

public abstract class GooglePayWebViewFragment extends WebViewBaseFragment {
    private static final String MEMBERS_GOOGLEPAY_PAYMENT_RESPONSE = "javascript:GooglePayManager.GooglePayPaymentResponseHandler('%s', \"%s\");";
    private static final String MEMBERS_GOOGLEPAY_SUPPORTED_RESPONSE = "javascript:GooglePayManager.GooglePaySupportedResponseHandler('%s');";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flag is set ahead of the base-class onCreate, so it is already in place during that
        // setup.
        setReceiveEventsInBackground(true);

        super.onCreate(savedInstanceState);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_GooglePay eventMessage) {
        addToUIEventQueue(eventMessage);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_CustomSchemesSupported eventMessage) {
        addToUIEventQueue(eventMessage);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_NavOauthEvaluateJavascript eventMessage) {
        addToUIEventQueue(eventMessage);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_SendPostMessage eventMessage) {
        addToUIEventQueue(eventMessage);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume asks the Google Pay provider about a waiting payment response, so a result
        // that arrived while the fragment was paused can still be reported.
        AppDepComponent.getComponentDep().getGooglePayProvider().queryPaymentResponseWaiting();
    }

    @Override
    public void uiReadyToBeUpdated() {
        // Handles queued events one at a time until the queue is empty.
        while (hasUIEvents()) {
            uiReadyToBeUpdated(getUiEvent());
        }
    }

    @Override
    public void uiReadyToBeUpdated(UiEvent uiEvent) {
        String javascript = null;

        switch (uiEvent.getUIEventType()) {
            case WEBVIEW_SEND_POST_MESSAGE:
                // Post-message, custom-scheme and OAuth events already carry finished script text,
                // which is evaluated unchanged.
                javascript = ((UIEventMessage_SendPostMessage)uiEvent).getResponse();
                break;
            case GOOGLEPAY_SUPPORTED_REQUEST: {
                UIEventMessage_GooglePay gpEvent = (UIEventMessage_GooglePay)uiEvent;
                String callbackId = gpEvent.getMessage();

                AppDepComponent.getComponentDep().getGooglePayProvider().isReadyToPay(callbackId, gpEvent.getCreditCardsAllowed());
                // The provider answers later, through a GOOGLEPAY_SUPPORTED_RESPONSE event.
                return; // no response yet
            }
            case GOOGLEPAY_SUPPORTED_RESPONSE: {
                String callbackId = ((UIEventMessage_GooglePay)uiEvent).getMessage();
                // The escaped id goes inside single quotes in the handler call.
                javascript = String.format(Locale.US, MEMBERS_GOOGLEPAY_SUPPORTED_RESPONSE, escapeJavascriptString(callbackId));
                break;
            }
            case GOOGLEPAY_PAYMENT_REQUEST: {
                UIEventMessage_GooglePay gpEvent = (UIEventMessage_GooglePay)uiEvent;
                String callbackId = gpEvent.getMessage();

                AppDepComponent.getComponentDep().getGooglePayProvider().requestPayment(callbackId, getActivity());
                return; // no response yet
            }
            case GOOGLEPAY_PAYMENT_RESPONSE_SUCCESS: {
                String callbackId = ((UIEventMessage_GooglePay)uiEvent).getMessage();
                // The first argument becomes 'true' and the escaped id sits inside double quotes,
                // for example GooglePayPaymentResponseHandler('true', "a1").
                javascript = String.format(Locale.US, MEMBERS_GOOGLEPAY_PAYMENT_RESPONSE, Boolean.TRUE.toString(), escapeJavascriptString(callbackId));
                break;
            }
            case GOOGLEPAY_PAYMENT_RESPONSE_FAIL: {
                // A failed payment passes 'false' and an empty id, so no callback id is formatted
                // here.
                javascript = String.format(Locale.US, MEMBERS_GOOGLEPAY_PAYMENT_RESPONSE, Boolean.FALSE, "");
                break;
            }
            case CUSTOM_SCHEME_SUPPORTED_RESPONSE:
                javascript = ((UIEventMessage_CustomSchemesSupported)uiEvent).getResponse();
                break;
            case NAV_OAUTH_EVALUATE_JAVASCRIPT:
                javascript = ((UIEventMessage_NavOauthEvaluateJavascript)uiEvent).getResponse();
                break;
            default:
                // Any other event type goes to the base fragment and skips evaluateJavascript.
                super.uiReadyToBeUpdated(uiEvent);
                return;
        }

        evaluateJavascript(javascript);
    }

    private static String escapeJavascriptString(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default:
                    if (c < 0x20 || c == '<' || c == '>' || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format(Locale.US, "\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }
}
