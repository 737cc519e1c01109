/*
 * Builds absolute URLs for the offers web page. getAsOffersUrl starts from the promotion root URL.
 * When a target URL is given, it reduces that URL to a path by removing the base web product URL
 * or protocol and host. It then joins that path to the root, merging query arguments without exact
 * repeats. Finally it adds a bottompadding argument, passes the URL through the client constants'
 * complete-URL step, removes the leading separator and prefixes the base web product URL. Every
 * external value is read from AppDepComponent's dependency component on each call.
 */
package app.offers;

import com.calbeza.component.AppDepComponent;

import app.device2.UrlString;
import app.device2.UrlStringUtilsKt;
import app.navigation.CasinoHomeCallback;
import app.resources2.DimenRes;

import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;


public final class OffersUrlBuilder {
    @Deprecated
    public static final String AND_DIVIDER = "&";
    @Deprecated
    public static final String ARGS_DIVIDER = "?";
    @Deprecated
    public static final String BOTTOM_PADDING_PARAMETER = "bottompadding";
    private static final OffersUrlBuilderCompanion Companion = new OffersUrlBuilderCompanion((DefaultConstructorMarker) null);
    @Deprecated
    public static final String EQ = "=";
    @Deprecated
    public static final String PROTOCOL_DELIMITER = "://";
    @Deprecated
    public static final char URL_SEPARATOR = '/';

    private final UrlString applyBottomPadding(UrlString urlString) {
        return urlString.applyParam("bottompadding", this.bottomPaddingParameterValue());
    }

    /**
     * Returns its input unchanged.
     */
    private final UrlString applyEmbedded(UrlString urlString) {
        return urlString;
    }

    private final UrlString applyGn(UrlString urlString) {
        String completeWebProductUrl = AppDepComponent.getComponentDep().getClientConstantsInterface().getCompleteWebProductURL(urlString.toString());
        Intrinsics.checkNotNullExpressionValue(completeWebProductUrl, "getComponentDep().client\u2026oductURL(this.toString())");
        return UrlStringUtilsKt.asUrlString(completeWebProductUrl);
    }

    private final UrlBundleBuilder asOffersWebViewUrlData(UrlString urlString) {
        return new UrlBundleBuilder(urlString.toString());
    }

    private final String baseWebProductUrl() {
        return AppDepComponent.getComponentDep().getClientConstantsInterface().getBaseWebProductURL();
    }

    /**
     * getDimension returns pixels, and dividing by density gives density-independent pixels,
     * truncated to int; for example, 50 px at density 1.5 gives 33.33, so the value is "33".
     */
    private final String bottomPaddingParameterValue() {
        return String.valueOf((int) (AppDepComponent.getComponentDep().getResources().getDimension(DimenRes.offers_bottom_offset) / AppDepComponent.getComponentDep().getResources().getDisplayMetrics().density));
    }

    /**
     * Starts with the first URL's own arguments after '?', then appends key=value for each key of
     * the second URL, using only that key's first value. A pair is skipped when its text already
     * appears. Example: existing a=1, second URL a=1 and b=2, result ?a=1&b=2.
     */
    private final String combineArgs(UrlString existingUrlString, UrlString urlString) {
        StringBuilder args = new StringBuilder();
        UrlString existingArguments = existingUrlString.getArguments();
        if (existingArguments != null) {
            args.append("?");
            args.append(existingArguments);
        }

        // A blank second URL adds nothing.
        if (!StringsKt.isBlank(urlString.toString())) {
            for (Map.Entry<String, List<String>> entry : urlString.splitArguments().entrySet()) {
                String key = entry.getKey();
                List<String> values = entry.getValue();
                Intrinsics.checkNotNull(values);
                String argument = key + "=" + values.get(0);
                if (args.indexOf(argument) == -1) {
                    String divider;
                    // '?' is used only while the builder is still empty, that is, when the first
                    // URL had no arguments.
                    if (!StringsKt.isBlank(args)) {
                        divider = "&";
                    } else {
                        divider = "?";
                    }

                    args.append(divider);
                    args.append(argument);
                }
            }
        }

        String combinedArgs = args.toString();
        Intrinsics.checkNotNullExpressionValue(combinedArgs, "args.toString()");
        return combinedArgs;
    }

    /**
     * The root path, without arguments or a trailing separator, is prepended unless the target
     * path already starts with it, ignoring case. Example: root promo and target page give
     * promo/page.
     */
    private final UrlString combineRelativeUrls(UrlString relativeUrlString, UrlString urlString) {
        StringBuilder combinedUrlString = new StringBuilder();
        UrlString relativeUrl = relativeUrlString.removeArguments().removeSuffixUrlSeparator();
        if (!urlString.removeArguments().startsWithIgnoreCase(relativeUrl.toString())) {
            combinedUrlString.append(relativeUrl);
        }

        combinedUrlString.append('/').append(urlString.removeArguments()).append(this.combineArgs(relativeUrlString, urlString));
        return UrlStringUtilsKt.asUrlString(combinedUrlString.toString()).removeDuplicateUrlSeparators();
    }

    private final UrlString getUrlWithoutBaseWebProductUrl(String urlString) {
        String baseUrl = this.baseWebProductUrl();
        Intrinsics.checkNotNullExpressionValue(baseUrl, "baseWebProductUrl()");
        UrlString result = UrlStringUtilsKt.asUrlString(StringsKt.replace(urlString, baseUrl, "/", false));
        boolean hasValidUrlProtocol = false;
        if (result.hasProtocol()) {
            int separatorCount = 0;
            // The count is taken over the original string, not over the replaced result.
            for (int index = 0; index < urlString.length(); index++) {
                if (urlString.charAt(index) == '/') {
                    separatorCount++;
                }
            }

            if (separatorCount > 2) {
                hasValidUrlProtocol = true;
            }
        }

        if (hasValidUrlProtocol) {
            // Drop the protocol and host, keep the path after the first separator
            String newUrl = StringsKt.replace(urlString, result.getProtocol() + "://", "", false);
            int separatorIndex = StringsKt.indexOf(newUrl, '/', 0, false);
            if (separatorIndex != -1) {
                newUrl = newUrl.substring(separatorIndex + 1, newUrl.length());
                Intrinsics.checkNotNullExpressionValue(newUrl, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            }

            result = UrlStringUtilsKt.asUrlString(newUrl).prependUrlSeparator();
        }

        return result;
    }

    private final CasinoHomeCallback contentProviderInterface() {
        return AppDepComponent.getComponentDep().getContentProviderInterface();
    }

    private final UrlString promotionRootUrl() {
        String promotionRootUrl = this.contentProviderInterface().getPromotionRootURL();
        Intrinsics.checkNotNullExpressionValue(promotionRootUrl, "contentProviderInterface().promotionRootURL");
        return UrlStringUtilsKt.asUrlString(promotionRootUrl);
    }

    public final UrlString getAsOffersUrl(String url) {
        UrlString urlString = this.promotionRootUrl();
        // A null or blank url leaves just the promotion root.
        if (url != null && !StringsKt.isBlank(url)) {
            urlString = this.combineRelativeUrls(urlString, this.getUrlWithoutBaseWebProductUrl(url));
        }

        // The steps run in order: padding, embedding, then the complete-URL step. The leading
        // separator is removed just before the result is joined to baseWebProductUrl.
        UrlString offersUrl = this.applyGn(this.applyEmbedded(this.applyBottomPadding(urlString))).removePrefixUrlSeparator();
        return new UrlString(Intrinsics.stringPlus(this.baseWebProductUrl(), offersUrl));
    }

    public final UrlBundleBuilder getAsOffersWebViewUrlData(String url) {
        return this.asOffersWebViewUrlData(this.getAsOffersUrl(url));
    }

    public final UrlBundleBuilder getAsRootOffersPageUrlData() {
        // Passing null makes getAsOffersUrl return the bare promotion root.
        return this.getAsOffersWebViewUrlData((String) null);
    }

    public static final class OffersUrlBuilderCompanion {
        private OffersUrlBuilderCompanion() {
        }

        public OffersUrlBuilderCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
