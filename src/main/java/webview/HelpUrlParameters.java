/*
 * Builds the arguments Bundle for loading a help page. The stored url becomes a complete help URL
 * through the app's client constants, and UrlResolver.Companion.setUrlToLoad places it in a new
 * Bundle.
 */
package webview;

import android.os.Bundle;

import com.calbeza.component.AppDepComponent;

import urls.UrlResolver;
import kotlin.jvm.internal.Intrinsics;

public final class HelpUrlParameters extends UrlResolver {
    private final String url;

    public HelpUrlParameters(String str) {
        this.url = str;
    }

    private final String getGetUrl() {
        String completeHelpURL = AppDepComponent.getComponentDep().getClientConstantsInterface().getCompleteHelpURL(this.url);
        // Throws if the provider returns null, so the Bundle never gets a null URL.
        Intrinsics.checkNotNullExpressionValue(completeHelpURL, "provider.getCompleteHelpURL(url)");
        return completeHelpURL;
    }

    public final Bundle getParameterBundle() {
        Bundle bundle = new Bundle();
        return UrlResolver.Companion.setUrlToLoad(bundle, getGetUrl());
    }
}
