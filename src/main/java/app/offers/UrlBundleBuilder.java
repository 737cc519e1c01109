/*
 * Holds an offers URL and a deep-link flag and turns them into a Bundle through UrlResolver. The
 * flag is false until asDeepLink sets it. asDeepLink changes this instance and returns it for
 * chaining. Each getAsParameterBundle call fills a new Bundle.
 */
package app.offers;

import android.os.Bundle;

import urls.UrlResolver;

import kotlin.jvm.internal.Intrinsics;

public final class UrlBundleBuilder {
    private boolean isDeepLink;
    private final String url;

    public UrlBundleBuilder(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    public final UrlBundleBuilder asDeepLink() {
        this.isDeepLink = true;
        return this;
    }

    public final Bundle getAsParameterBundle() {
        Bundle bundle = new Bundle();
        return UrlResolver.Companion.setUrlToLoad(bundle, this.url, this.isDeepLink);
    }

    public final String getUrl() {
        return this.url;
    }
}
