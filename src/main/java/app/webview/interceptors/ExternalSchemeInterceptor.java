/*
 * Opens another app for URLs whose scheme CustomSchemesManager accepts, starting a VIEW activity
 * and returning false; other URLs return true.
 */
package app.webview.interceptors;

import android.content.Intent;
import android.net.Uri;

import com.calbeza.component.AppDepComponent;

import app.device2.UrlString;
import app.webview2.UrlPluginWebViewClient;

public class ExternalSchemeInterceptor extends UrlInterceptor {

    private CustomSchemesManager customSchemesManager;

    public ExternalSchemeInterceptor(CustomSchemesManager customSchemesManager) {
        this.customSchemesManager = customSchemesManager;
    }

    @Override
    public boolean process(String url, UrlPluginWebViewClient baseWebViewClient) {
        UrlString urlString = init(url);
        if (urlString.hasProtocol()) {
            String scheme = urlString.toString().split(":")[0];
            if (customSchemesManager.externalAppHandlesScheme(scheme)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString.toString()));
                // NEW_TASK is needed because the activity is started from the application context
                // rather than an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                AppDepComponent.getComponentDep().getAppContext().startActivity(intent);
                return false;
            }
        }

        return true;
    }
}
