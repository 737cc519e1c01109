/*
 * On SESSION_EXPIRED, finishes the web view with the reauthentication result and passes along the
 * message's "url", which is an empty string when absent. Processing always stops.
 */
package webview.postmessage;

import com.calbeza.component.components.webviews.base.WebViewResult;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView;

public class SessionExpiredHandler extends ApiMessageHandler {

    public static final String API = "SESSION_EXPIRED";

    public SessionExpiredHandler() {
        super(API);
    }

    @Override
    public boolean onApiMatching() {

        String returnUrl = jsonMessage.optString("url");

        new UIEventMessage_FinishWebView<>(WebViewResult.MEMBERSCLOSE_FOR_REAUTHENTICATION, returnUrl);

        return false; //stop processing
    }

}
