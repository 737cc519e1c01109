/*
 * Routes WebView resource requests and navigations through ordered lists of URL interceptors. init
 * builds a shared CustomSchemesManager and then both lists. Each list starts from a
 * subclass-supplied list, with ConnectivityInterceptor placed first and fixed interceptors
 * appended. A list is walked until an interceptor returns false, meaning it handled the URL. A
 * handled request gets an empty text/plain response and a handled navigation is overridden;
 * otherwise default WebView behaviour applies.
 */
package app.webview2;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.debug.PluginLogger;
import app.webview.interceptors.ConnectivityInterceptor;
import app.webview.interceptors.CustomSchemeInterceptor;
import app.webview.interceptors.CustomSchemesManager;
import app.webview.interceptors.ExternalSchemeInterceptor;
import app.webview.interceptors.GooglePayCompleteInterceptor;
import app.webview.interceptors.GooglePayRequestInterceptor;
import app.webview.interceptors.GooglePaySupportedInterceptor;
import app.webview.interceptors.HelpCloseInterceptor;
import app.webview.interceptors.InsufficientFundsInterceptor;
import app.webview.interceptors.MailtoInterceptor;
import app.webview.interceptors.ScanCardUrlInterceptor;
import app.webview.interceptors.TelephoneUrlInterceptor;
import app.webview.interceptors.UnhandledUrlInterceptor;
import app.webview.interceptors.UrlInterceptor;
import app.webview.interceptors.WebViewUrlInterceptor;

public abstract class UrlPluginWebViewClient extends WebViewClient {

    private static final ByteArrayInputStream EMPTY = new ByteArrayInputStream("".getBytes());

    private List<UrlInterceptor> webOverrideUrlPluginList = new ArrayList<>();
    private List<UrlInterceptor> webInterceptUrlRequestPluginList = new ArrayList<>();

    private CustomSchemesManager customSchemesManager;

    /**
     * Until this runs, both lists are empty. The schemes manager is created first because
     * createOverridePlugins hands it to both CustomSchemeInterceptor and
     * ExternalSchemeInterceptor.
     */
    public void init() {

        customSchemesManager = new CustomSchemesManager();

        createInterceptPlugins();
        createOverridePlugins();
    }

    /**
     * The returned lists are added to in place, so they must be mutable.
     */
    public abstract List<UrlInterceptor> getWebInterceptUrlRequestPluginList();
    public abstract List<UrlInterceptor> getOverrideUrlPluginList();

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

        String url = request.getUrl().toString();

        PluginLogger.logUrl(url);

        WebResourceResponse webResourceResponse = null;
        // stays false when there are no plugins, so null is returned
        boolean shouldInterceptFurther = false;

        for (UrlInterceptor plugIn : webInterceptUrlRequestPluginList) {

            PluginLogger.pluginCheck(plugIn.getClass().getSimpleName());

            if (plugIn instanceof WebViewUrlInterceptor) {
                shouldInterceptFurther = ((WebViewUrlInterceptor) plugIn).process(view, url);
            } else {
                shouldInterceptFurther = plugIn.process(url, this);
            }

            //hasn't been 'Handled' so move onto next plugin
            if (shouldInterceptFurther)
                continue;

            // The first interceptor to return false has handled the URL, so the WebView is
            // answered with an empty body instead of loading the resource.
            webResourceResponse = emptyWebResourceResponse();

            PluginLogger.pluginProcessed(plugIn.getClass().getSimpleName());

            break;
        }

        // Example: if ConnectivityInterceptor returns true and ScanCardUrlInterceptor returns
        // false, the loop stops at the second and the empty response is returned. If every
        // interceptor returns true, the base class handles the request.
        return (shouldInterceptFurther) ? super.shouldInterceptRequest(view, request) : webResourceResponse;
    }

    private WebResourceResponse emptyWebResourceResponse() {

        return new WebResourceResponse("text/plain", StandardCharsets.UTF_8.name(), EMPTY);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

        String url = request.getUrl().toString();

        PluginLogger.logUrl(url);

        // Unlike the request path, an empty list leaves this false, and the method then returns
        // true, blocking the navigation.
        boolean shouldProcessFurther = false;

        for (UrlInterceptor plugIn : webOverrideUrlPluginList) {

            PluginLogger.pluginCheck(plugIn.getClass().getSimpleName());

            if (plugIn instanceof WebViewUrlInterceptor) {
                shouldProcessFurther = ((WebViewUrlInterceptor) plugIn).process(view, url);
            } else {
                shouldProcessFurther = plugIn.process(url, this);
            }

            //hasn't been 'Handled' so move onto next plugin
            if (shouldProcessFurther) {
                continue;
            }

            PluginLogger.pluginProcessed(plugIn.getClass().getSimpleName());

            break;
        }

        // True tells the WebView that an interceptor took the navigation; false, when every
        // interceptor passed, lets the WebView load the URL itself.
        return !shouldProcessFurther;
    }

    public void createInterceptPlugins() {

        webInterceptUrlRequestPluginList = getWebInterceptUrlRequestPluginList();

        // Index 0 puts ConnectivityInterceptor ahead of the subclass interceptors; the fixed ones
        // follow them, ending with UnhandledUrlInterceptor.
        webInterceptUrlRequestPluginList.add(0, new ConnectivityInterceptor());
        webInterceptUrlRequestPluginList.add(new ScanCardUrlInterceptor());
        webInterceptUrlRequestPluginList.add(new MailtoInterceptor());
        webInterceptUrlRequestPluginList.add(new TelephoneUrlInterceptor());
        webInterceptUrlRequestPluginList.add(new HelpCloseInterceptor());
        webInterceptUrlRequestPluginList.add(new InsufficientFundsInterceptor());
        webInterceptUrlRequestPluginList.add(new UnhandledUrlInterceptor());
    }

    public void createOverridePlugins() {

        webOverrideUrlPluginList = getOverrideUrlPluginList();

        // ExternalSchemeInterceptor comes after UnhandledUrlInterceptor, so it is reached only
        // when that interceptor returns true.
        webOverrideUrlPluginList.add(0, new ConnectivityInterceptor());
        webOverrideUrlPluginList.add(new ScanCardUrlInterceptor());
        webOverrideUrlPluginList.add(new GooglePaySupportedInterceptor());
        webOverrideUrlPluginList.add(new GooglePayRequestInterceptor());
        webOverrideUrlPluginList.add(new GooglePayCompleteInterceptor());
        webOverrideUrlPluginList.add(new CustomSchemeInterceptor(customSchemesManager));
        webOverrideUrlPluginList.add(new TelephoneUrlInterceptor());
        webOverrideUrlPluginList.add(new MailtoInterceptor());
        webOverrideUrlPluginList.add(new HelpCloseInterceptor());
        webOverrideUrlPluginList.add(new InsufficientFundsInterceptor());
        webOverrideUrlPluginList.add(new UnhandledUrlInterceptor());
        webOverrideUrlPluginList.add(new ExternalSchemeInterceptor(customSchemesManager));
    }
}
