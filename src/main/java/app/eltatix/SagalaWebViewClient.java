/*
 * Supplies the ordered interceptor lists that the UrlPluginWebViewClient base uses in the game web
 * view: one for URL overrides and one for request interception. The Italy build adds a home URL
 * interceptor to both lists.
 */
package app.eltatix;

import com.calbeza.component.components.webviews.base.WebViewResult;
import com.calbeza.component.enums.Market;

import java.util.ArrayList;
import java.util.List;

import app.webview.interceptors.SagalaErrorInterceptor;
import app.webview.interceptors.GamingErrorInterceptor;
import app.webview.interceptors.LoginUrlInterceptor;
import app.webview.interceptors.HomeUrlInterceptor;
import app.webview.interceptors.GamingCloseInterceptor;
import app.webview.interceptors.ExternalLinkInterceptor;
import app.webview.interceptors.HelpInAppUrlHandler;
import app.webview.interceptors.HomeRedirectHandler;
import app.webview.interceptors.UrlInterceptor;

import app.webview2.UrlPluginWebViewClient;

public class SagalaWebViewClient extends UrlPluginWebViewClient {

    @Override
    public List<UrlInterceptor> getOverrideUrlPluginList() {
        // Interceptors run in the order they are added here. Error and close interceptors come
        // first, the home-redirect handler carries URL_GAMECLOSE, and the external-link
        // interceptor is always last.
        ArrayList<UrlInterceptor> pluginList = new ArrayList<>();
        pluginList.add(new SagalaErrorInterceptor());
        pluginList.add(new GamingCloseInterceptor());
        pluginList.add(new GamingErrorInterceptor());
        pluginList.add(new LoginUrlInterceptor());
        pluginList.add(new HelpInAppUrlHandler());
        pluginList.add(new HomeRedirectHandler(WebViewResult.URL_GAMECLOSE));
        // The Italy-only home interceptor sits just before the external-link interceptor.
        if (Market.isCurrentBuild(Market.Italy)) {
            pluginList.add(new HomeUrlInterceptor());
        }
        pluginList.add(new ExternalLinkInterceptor());

        return pluginList;
    }

    @Override
    public List<UrlInterceptor> getWebInterceptUrlRequestPluginList(){
        // Request interception uses only the close interceptor, plus the home interceptor on an
        // Italy build.
        ArrayList<UrlInterceptor> pluginList = new ArrayList<>();
        pluginList.add(new GamingCloseInterceptor());
        if (Market.isCurrentBuild(Market.Italy)) {
            pluginList.add(new HomeUrlInterceptor());
        }

        return pluginList;
    }
}
