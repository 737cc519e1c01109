package webview2;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.webviews.base.WebViewResult;

import java.util.ArrayList;
import java.util.List;

import app.webview.interceptors.CloseOrRedirectInterceptor;
import app.webview.interceptors.ExternalLinkInterceptor;
import app.webview.interceptors.HelpRedirectHandler;
import app.webview.interceptors.HomeRedirectHandler;
import app.webview.interceptors.LoginAspxInterceptor;
import app.webview.interceptors.MembersCloseInterceptor;
import app.webview.interceptors.NativeLoginInterceptor;
import app.webview.interceptors.OauthLoginInterceptor;
import app.webview.interceptors.SessionExpiredInterceptor;
import app.webview.interceptors.UrlInterceptor;

import app.webview2.UrlPluginWebViewClient;

/**
 * Supplies the URL interceptors for the members web view client. The client gets two lists. One
 * holds the interceptors that handle navigations, in the order they are added. The other holds
 * those that check web requests. Both lists are built fresh on every call, so the OAuth check
 * reflects the provider's state at that moment.
 */
public class WebViewPluginProvider extends UrlPluginWebViewClient {
    @Override
    public List<UrlInterceptor> getOverrideUrlPluginList() {
        ArrayList<UrlInterceptor> overrideUrlPluginList = new ArrayList<>();
        overrideUrlPluginList.add(new SessionExpiredInterceptor());
        overrideUrlPluginList.add(new CloseOrRedirectInterceptor());
        // Passing MEMBERSCLOSE sets the result this handler reports when it redirects home.
        overrideUrlPluginList.add(new HomeRedirectHandler(WebViewResult.MEMBERSCLOSE));
        overrideUrlPluginList.add(new NativeLoginInterceptor());
        overrideUrlPluginList.add(new HelpRedirectHandler());
        overrideUrlPluginList.add(new ExternalLinkInterceptor());
        // The OAuth interceptor is added last, and only when a provider exists and says it is
        // supported; otherwise the list has six entries.
        if (AppDepComponent.getComponentDep().getOauthProvider() != null && AppDepComponent.getComponentDep().getOauthProvider().isSupported()) {
            overrideUrlPluginList.add(new OauthLoginInterceptor());
        }
        return overrideUrlPluginList;
    }

    @Override
    public List<UrlInterceptor> getWebInterceptUrlRequestPluginList() {
        ArrayList<UrlInterceptor> webUrlRequestPluginList = new ArrayList<>();
        // Members-close and login requests are caught at request level as well as at navigation
        // level.
        webUrlRequestPluginList.add(new MembersCloseInterceptor());
        webUrlRequestPluginList.add(new LoginAspxInterceptor());
        return webUrlRequestPluginList;
    }
}
