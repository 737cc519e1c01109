/*
 * Turns an IFRAME_COMPLETE post message into a finish-web-view UI event with the IFRAME_COMPLETE
 * result, and returns false so processing stops there.
 */
package webview.postmessage;

import com.calbeza.component.components.webviews.base.WebViewResult;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView;

public class IframeCompleteHandler extends ApiMessageHandler {

    public static final String API = "IFRAME_COMPLETE";

    public IframeCompleteHandler() {
        super(API);
    }

    @Override
    public boolean onApiMatching() {
        new UIEventMessage_FinishWebView<>(WebViewResult.IFRAME_COMPLETE);

        return false;
    }

}
