/*
 * Detects navigation back to a product home page and closes the web view instead of loading it.
 * process wraps the URL and tests it with isRedirectingToHome. On a match it logs a warning,
 * creates a finish message carrying the WebViewResult given at construction, and returns false;
 * otherwise it returns true.
 */
package app.webview.interceptors;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.webviews.base.WebViewResult;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView;
import com.calbeza.component.enums.LogLevel;

import app.device2.UrlString;
import app.webview2.UrlPluginWebViewClient;

public final class HomeRedirectHandler extends UrlInterceptor {
    private final WebViewResult result;

    public HomeRedirectHandler(WebViewResult result) {
        super();

        this.result = result;
    }

    private final void logToSplunk(String url) {
        AppDepComponent.getComponentDep().getOrchestratorInterface().getLogger().log(LogLevel.WARN,
                "WebPlugin_RedirectingToHome triggered by " + url,
                null, null);
    }

    public final void generateFinishedWebViewEvent() {
        new UIEventMessage_FinishWebView<>(this.result);
    }

    public final WebViewResult getResult() {
        return this.result;
    }

    /**
     * Matches only when the URL with its arguments removed contains the performant domain (a
     * case-sensitive test) and ends with /casino, /vegas, /bingo or /games, with or without a
     * trailing slash, in any case. For example, a URL ending in "/Bingo/" before its arguments
     * matches, while one ending in "/bingo/lobby" does not.
     */
    public final boolean isRedirectingToHome(UrlString urlStr) {
        UrlString urlWithoutArgs = urlStr.removeArguments();
        String perfomantDomain = AppDepComponent.getComponentDep().getClientConstantsInterface().getPerformantDomain();

        return urlWithoutArgs.contains(perfomantDomain) &&
                (urlWithoutArgs.endsWithIgnoreCase("/casino/") ||
                        urlWithoutArgs.endsWithIgnoreCase("/casino") ||
                        urlWithoutArgs.endsWithIgnoreCase("/vegas/") ||
                        urlWithoutArgs.endsWithIgnoreCase("/vegas") ||
                        urlWithoutArgs.endsWithIgnoreCase("/bingo/") ||
                        urlWithoutArgs.endsWithIgnoreCase("/bingo") ||
                        urlWithoutArgs.endsWithIgnoreCase("/games/") ||
                        urlWithoutArgs.endsWithIgnoreCase("/games")
                );
    }

    @Override
    public boolean process(String url, UrlPluginWebViewClient membersWebViewClient) {
        UrlString urlStr = init(url);

        boolean loadUrl = true;

        if (isRedirectingToHome(urlStr)) {
            loadUrl = false;
            logToSplunk(url);
            generateFinishedWebViewEvent();
        }

        return loadUrl;
    }
}
