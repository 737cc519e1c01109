/*
 * Stops URLs while the device has no connected network, raising a connectivity-error UI event and
 * returning false; otherwise it returns true.
 */
package app.webview.interceptors;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.uiEvents.UIEventMessageType;

import app.webview2.UrlPluginWebViewClient;
import uievent.UIEventMessage2;

public class ConnectivityInterceptor extends UrlInterceptor {

    private ConnectivityManager connectivityManager;

    public ConnectivityInterceptor() {
        // Fetched once from the application context, so the dependency component must be set up
        // before this interceptor is built.
        connectivityManager = (ConnectivityManager)
                AppDepComponent.getComponentDep().getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public boolean process(String url, UrlPluginWebViewClient baseWebViewClient) {
        if (!isConnected()) {
            UIEventMessage2.Companion.invoke(UIEventMessageType.WEBVIEW_CONNECTIVITY_ERROR);
            return false;
        }
        return true;
    }

    private boolean isConnected() {
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No default network yields null, which counts as disconnected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

}
