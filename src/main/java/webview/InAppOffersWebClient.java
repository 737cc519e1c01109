/*
 * Supplies UrlPluginWebViewClient with the interceptors for in-app offers pages and turns each
 * finished page into a title-update event. The URL-override list holds an OffersUrlHandler
 * followed by a MembersRedirectHandler. The request-intercept list holds a MembersRedirectHandler
 * alone. Both methods build new instances on every call.
 */
package webview;

import android.webkit.WebView;

import app.webview.interceptors.MembersRedirectHandler;
import app.webview.interceptors.OffersUrlHandler;
import app.webview.interceptors.UrlInterceptor;
import app.webview2.UrlPluginWebViewClient;

import com.calbeza.component.uiEvents.UIEventMessageType;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class InAppOffersWebClient extends UrlPluginWebViewClient {
    @Override // app.webview2.UrlPluginWebViewClient
    public List<UrlInterceptor> getOverrideUrlPluginList() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new OffersUrlHandler());
        arrayList.add(new MembersRedirectHandler());
        return arrayList;
    }

    @Override // app.webview2.UrlPluginWebViewClient
    public List<UrlInterceptor> getWebInterceptUrlRequestPluginList() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new MembersRedirectHandler());
        return arrayList;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(str, "url");
        // The returned event is discarded; constructing it already calls createMessage on its
        // delegate.
        OfferUiEvent.Factory factory = OfferUiEvent.Companion;
        UIEventMessageType uIEventMessageType = UIEventMessageType.ON_WEBVIEW_PAGE_TITLE_UPDATED;
        String title = webView.getTitle();
        // A page without a title sends an empty string, because invoke rejects a null title.
        factory.invoke(uIEventMessageType, title == null ? "" : title);
    }
}
