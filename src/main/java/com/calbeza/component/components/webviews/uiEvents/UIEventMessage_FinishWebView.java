/*
 * Signals that a web view should close with a result, as a WEBVIEW_CLOSE_WITH_RESULT event whose
 * Bundle holds the WebViewResult's constant name and, optionally, a URL. The getters unpack both,
 * turning the stored name back into the enum with valueOf.
 */
package com.calbeza.component.components.webviews.uiEvents;

import android.os.Bundle;

import com.calbeza.component.components.webviews.base.WebViewResult;
import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_FinishWebView<T> extends UIEventMessage<Bundle> {
    private static final String WEB_VIEW_RESULT_KEY = "WEB_VIEW_RESULT_KEY";
    private static final String WEB_VIEW_RESULT_URL_KEY = "WEB_VIEW_RESULT_URL_KEY";

    public static final Companion Companion = new Companion();
    public UIEventMessage_FinishWebView() {

    }

    public UIEventMessage_FinishWebView(WebViewResult webViewResult) {
        // Passes no URL, so getWebResultUrl later returns null.
        this(webViewResult, null);
    }

    public UIEventMessage_FinishWebView(WebViewResult webViewResult, String url) {
        // webViewResult must not be null; calling name() on it throws a NullPointerException while
        // the super call's arguments are built.
        super(UIEventMessageType.WEBVIEW_CLOSE_WITH_RESULT, Companion.asBundle(webViewResult.name(), url));
    }

    public final String getWebResultUrl() {
        Bundle dataObject = (Bundle) getDataObject();
        return dataObject != null ? dataObject.getString(WEB_VIEW_RESULT_URL_KEY) : null;
    }

    public final WebViewResult getWebViewResult() {
        Bundle dataObject = (Bundle) getDataObject();
        WebViewResult result = null;
        String WebViewResultString = dataObject != null ? dataObject.getString(WEB_VIEW_RESULT_KEY) : null;
        if (WebViewResultString != null) {
            // valueOf throws IllegalArgumentException if the string names no constant; a name
            // stored by asBundle from a real constant round-trips, e.g. constant X is stored as
            // "X" and read back as X.
            result = WebViewResult.valueOf(WebViewResultString);
        }
        return result;
    }

    public static final class Companion {
        private Companion() {
        }

        public final Bundle asBundle(String name, String url) {
            Bundle bundle = new Bundle();
            bundle.putString(WEB_VIEW_RESULT_KEY, name);
            // A null URL leaves the key out entirely; getString on the missing key then gives
            // null, the same as a stored null would.
            if (url != null) {
                bundle.putString(WEB_VIEW_RESULT_URL_KEY, url);
            }
            return bundle;
        }
    }
}
