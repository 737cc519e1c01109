/*
 * Reports to page script which URL schemes another app can open. handleQueryIsSchemeSupported
 * splits the "schemes" arguments, keeps those externalAppHandlesScheme accepts, and evaluates a
 * JavaScript callback listing them; externalAppHandlesScheme is also used by
 * ExternalSchemeInterceptor.
 */
package app.webview.interceptors;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.calbeza.component.AppDepComponent;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.device2.UrlString;

public class CustomSchemesManager {

    private static final String JAVASCRIPT_RESPONSE =
            "javascript:SupportedSchemesManager.SupportedSchemesResponseHandler([%s]);";
    private static final String SCHEMES = "schemes";
    private static final String SCHEME_DELIM_COMMA = ",";
    private static final String SCHEME_DELIM_COLON = ":";
    private static final String TAG = "x4.a";
    private static final String QUERY_IS_SCHEME_SUPPORTED = "queryIsSchemeSupported";

    /**
     * Schemes for which externalAppHandlesScheme always returns false; the lookup is
     * case-sensitive, so "HTTP" is not skipped.
     */
    private static final List<String> IGNORED_SCHEMES = Collections.unmodifiableList(
            Arrays.asList("http","https","mailto","tel","file")
    );

    private Set<String> getRequestedSchemes(UrlString url) {
        Set<String> requestedSchemes = new HashSet<>();
        // The "schemes" argument may appear more than once; every value is split on commas and the
        // HashSet drops duplicates, so "a,b" and "b" give {a, b}.
        List<String> schemeListStrings = url.splitArguments().get(SCHEMES);
        if (schemeListStrings != null) {
            for (String schemeListString : schemeListStrings) {
                for (String scheme : schemeListString.split(SCHEME_DELIM_COMMA)) {
                    requestedSchemes.add(scheme);
                }
            }
        }
        return requestedSchemes;
    }

    private Set<String> getSupportedSchemes(Set<String> schemes) {
        Set<String> supportedSchemes = new HashSet<>();
        for (String scheme : schemes) {
            if (externalAppHandlesScheme(scheme)) {
                supportedSchemes.add(scheme);
            }
        }
        return supportedSchemes;
    }

    private void respondWithSupportedSchemes(Set<String> supportedSchemes, WebView webView) {
        String schemeList = "";
        if (!supportedSchemes.isEmpty()) {
            // Quotes each scheme, so {a, b} becomes "a","b" in set order; an empty set leaves the
            // brackets empty, giving ...Handler([]);.
            StringBuilder sb = new StringBuilder("\"");
            sb.append(TextUtils.join("\",\"", supportedSchemes));
            sb.append("\"");
            schemeList = sb.toString();
        }
        webView.evaluateJavascript(String.format(JAVASCRIPT_RESPONSE,
                schemeList), null);
    }

    public boolean externalAppHandlesScheme(String scheme) {
        Intent intentToResolve = null;
        if (!IGNORED_SCHEMES.contains(scheme)){
            intentToResolve = new Intent(Intent.ACTION_VIEW);
            // A scheme such as "foo" becomes the URI "foo:", and the answer is whether the utility
            // interface finds an ACTION_VIEW intent for it available.
            intentToResolve.setData(Uri.parse(scheme+ SCHEME_DELIM_COLON));
        }
        if (intentToResolve == null) {
            return false;
        }
        return AppDepComponent.getComponentDep().getUtilityInterface().isIntentAvailable(intentToResolve);
    }

    public boolean handleQueryIsSchemeSupported(UrlString urlString, WebView webView) {
        // Both words may appear anywhere in the URL and are matched ignoring case; on a match the
        // page always gets a reply, even an empty one, and true is returned.
        if (urlString.containsIgnoreCase(QUERY_IS_SCHEME_SUPPORTED)
                && urlString.containsIgnoreCase(SCHEMES)) {
            Set<String> requestedSchemes = getRequestedSchemes(urlString);
            Set<String> supportedSchemes = getSupportedSchemes(requestedSchemes);
            respondWithSupportedSchemes(supportedSchemes, webView);
            return true;
        }
        return false;
    }

}
