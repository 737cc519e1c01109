/*
 * Central client-configuration provider: it answers settings queries from a persistent key-value
 * store and builds service URLs from three parts, a subdomain target, a stored association number
 * and the current performant domain, all under https. The constructor copies the application's
 * dynamic constants into fields that later getters read. These include the ids, the variant, the
 * versions and the default domain. Setters write location, country, domain, association and
 * preference values under string keys, and the matching getters read the same keys back with fixed
 * defaults. Core-content events reach the two subscriber methods, which only queue them.
 * handleIncomingEvents later drains that queue, refreshing the stored CDN URL and the members link
 * dictionary. Every members link getter returns null until that dictionary has been set.
 */
package app.core2;

import android.location.Location;
import android.net.Uri;

import app.config2.ClientConstantsStore;
import app.config2.DefaultConstants;
import app.config2.LocationStore;
import app.config2.SiteSettings;
import app.device.BrowserDeviceComponent;
import app.device2.UrlString;
import app.info.AppInfoSource;
import app.navigation.AffiliateKeyStore;
import app.navigation.CompletionCallback;
import app.navigation.UiEvent;
import app.resources.AppConfig;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.members.MembersConfigurationDictionary;
import com.calbeza.component.components.webviews.base.WebViewResult;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView;
import com.calbeza.component.enums.Store;
import com.calbeza.component.providers.DialogPriorities;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_CoreContentUpdated;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.auth.util.UrlBuilder;
import com.calbeza.orchestrator.auth.util.UrlUtils;
import com.calbeza.orchestrator.providers.AuthenticationProviderParameters;
import com.calbeza.orchestrator.providers.NetworkRequestProvider;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_CoreContent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Currency;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.HttpUrl;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.Subscribe;

public final class AppConfigProvider
    extends BaseUIEventHandler
    implements
    DefaultConstants,
    AppConfig,
    LocationStore,
    SiteSettings,
    AppInfoSource,
    AffiliateKeyStore,
    AppDepComponent.ClientConstantsInterface
{

    /**
     * Last path segment of the default CDN URL built by getCdnUrlDefault.
     */
    private static final String APP_IDENTIFIER_DEFAULT = "GamesNativeApp";
    /**
     * Value sent as the "gn" query parameter by getCompleteHelpURL and getCompleteWebProductURL.
     */
    private static final String GN_VALUE = "1";

    private static final String HTTP_SCHEME_PROTOCOL_POSTAMBLE = "://";
    private static final String HTTPS_SCHEME = "https";
    private static final String WSS_SCHEME = "wss";

    /**
     * A literal text default rather than Java null, so an unset country code reads back as the
     * string "(null)" and a null check on the result never fires.
     */
    public static final String CSP_FORMATTED_NULL = "(null)";
    public static final String COUNTRY_ISO2_CODE_DEFAULT = CSP_FORMATTED_NULL;

    private static final String HELP_TARGET = "help";
    private static final String RESPONSIBLE_GAMBLING_PATH = "/responsible-gambling";
    private static final String CSP_TARGET = "csp";
    private static final String MEMBERS_TARGET = "members";
    private static final String MOBILE_TARGET = "mobile";
    private static final String CDN_DOMAIN_BASE = "content001.";

    /**
     * Companion object with no members; it is built through the marker constructor of
     * ProviderCompanion.
     */
    public static final ProviderCompanion Companion = new ProviderCompanion(null);

    private static final boolean BALANCE_VISIBILITY_DEFAULT = true;

    /**
     * Returned by getShouldRequestAuthMethods when nothing has been stored under its key.
     */
    private static final boolean SHOULD_REQUEST_AUTH_METHODS_DEFAULT = true;

    /**
     * Backing store for every persisted getter and setter here; a getter and its setter must use
     * exactly the same key literal, or values written by one are never seen by the other.
     */
    private final ClientConstantsStore prefs;

    /**
     * These fields are filled once by initDynamicConstants; the String ones act as
     * late-initialized values whose getters throw UninitializedPropertyAccessException while they
     * are still null.
     */
    private String appVariant;
    private int appVersionCode;
    private String appVersionName;
    private String applicationIdentifier;
    private int platformId;
    private int applicationPid;

    private int gameManagementProductId;

    private String productType;
    private int productLoginType;

    private String rgTarget;

    /**
     * Built as domainDefault + "." + domainMarketDefault; getPerformantDomain falls back to it
     * when no domain is stored, and resetPerformantDomain writes it back.
     */
    private String initDomain;

    /**
     * View ids captured at the end of construction and returned unchanged by getDialogContainer
     * and getDialogShade.
     */
    private final Integer dialogContainer;
    private final Integer dialogShade;
    /**
     * Null until handleIncomingEvents sees a CORE_CONTENT_UPDATED event with core content, or
     * until setMembersConfigurationDictionary is called; every link getter that reads it returns
     * null while it is null.
     */
    private MembersConfigurationDictionary membersConfigurationDictionary;

    /**
     * Returned as the text "2" by getOperatingSystem.
     */
    private static final int OS = 2;

    /**
     * Construction order matters: the store is assigned first, then register() runs, and
     * initDynamicConstants must finish before any getter that reads the late-initialized fields is
     * used.
     */
    public AppConfigProvider(PreferenceStore prefs)
    {
        // Throws at once on a null store instead of failing later inside a getter.
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        app.config2.ClientConstantsStore clientConstantsStore = prefs;
        this.prefs = clientConstantsStore;
        this.register();
        this.initDynamicConstants();
        this.dialogContainer = ViewIds.authDialogContainer;
        this.dialogShade = ViewIds.authDialogContainerShade;
    }

    /**
     * Percent-decodes a path and strips one leading slash, so "%2Fimg%2Fa.png" becomes
     * "/img/a.png" and then "img/a.png". URLDecoder also turns "+" into a space, and a malformed
     * escape such as "%G1" throws IllegalArgumentException, which is not caught here.
     */
    private final String getDecodedUrlPath(String urlPath) {
        String decodedUrlPath = urlPath;
        try {
            decodedUrlPath = URLDecoder.decode(decodedUrlPath, StandardCharsets.UTF_8.name());
            Intrinsics.checkNotNullExpressionValue(decodedUrlPath, "{\n            URLDecoder…s.UTF_8.name())\n        }");
        } catch (UnsupportedEncodingException ignored) { }

        // Only the first slash is removed, so "//a" becomes "/a".
        if (kotlin.text.StringsKt.startsWith(decodedUrlPath, "/", false)) {
            String substring = decodedUrlPath.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            decodedUrlPath = substring;
        }

        return decodedUrlPath;
    }

    /**
     * Passed as the "aurl" parameter of every complete members URL.
     */
    private final String getGamingClose() {
        return "gaming://close";
    }

    private final String getCdnUrlDefault() {
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.scheme(HTTPS_SCHEME)
                .host(getCdnTarget())
            .addPathSegment(getCSPTargetAPI())
            .addPathSegment(APP_IDENTIFIER_DEFAULT)
            .build();
        return builder.toString();
    }

    private final String getCdnUrl(String url) {
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.scheme(HTTPS_SCHEME)
            .host(getCdnTarget())
            .addPathSegments(url)
            .build();
        return builder.toString();
    }

    /**
     * Once stored, this value replaces the default in getCdnUrl until it is overwritten.
     */
    private final void setCdnUrl(String url) {
        this.prefs.persistString("CDN_URL", url);
    }

    private final void handleCoreContentImageLocation(String url)
    {
        String path = Uri.parse(url).getPath();
        // Uri.getPath returns null for URIs without a hierarchical path; the empty fallback leaves
        // only the CDN host root.
        if (path == null)
        {
            path = "";
        }
        setCdnUrl(getCdnUrl(getDecodedUrlPath(path)));
    }

    private final String routeViaCspMembersPage(String url)
    {
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.scheme(HTTPS_SCHEME)
            .host(getCSPTargetAPI() + getCSPAssociationNumber() + "." + getPerformantDomain())
            .addPathSegment("memberspage")
            .addEncodedQueryParameter("membersiframesource",
                    Uri.encode(url));
        return builder.build().toString();
    }

    /**
     * The dynamic constants are looked up from the dependency container on every call instead of
     * being cached, so they always reflect the container's current object.
     */
    private final AppDepComponent.DynamicConstantsInterface getDynamicConstants()
    {
        return AppDep.Companion.getDep().getDynamicConstants();
    }

    /**
     * Each checkNotNullExpressionValue throws if a string constant is null, so construction fails
     * instead of leaving a field null. For example, domainDefault "example" and
     * domainMarketDefault "com" give an initDomain of "example.com".
     */
    private final void initDynamicConstants()
    {
        String applicationId = getDynamicConstants().getApplicationId();
        Intrinsics.checkNotNullExpressionValue(applicationId, "dynamicConstants.applicationId");
        this.applicationIdentifier = applicationId;

        String RGTarget = getDynamicConstants().getRGTarget();
        Intrinsics.checkNotNullExpressionValue(RGTarget, "dynamicConstants.rgTarget");
        this.rgTarget = RGTarget;
        String appVariant = getDynamicConstants().getAppVariant();
        Intrinsics.checkNotNullExpressionValue(appVariant, "dynamicConstants.appVariant");
        this.appVariant = appVariant;
        this.productType = String.valueOf(AppDep.Companion.getDep().getProductType());
        String appVersionName = getDynamicConstants().getAppVersionName();
        Intrinsics.checkNotNullExpressionValue(appVersionName, "dynamicConstants.appVersionName");
        this.appVersionName = appVersionName;
        this.appVersionCode = getDynamicConstants().getAppVersionCode();
        this.platformId = getDynamicConstants().getPlatformID();
        this.applicationPid = AppDep.Companion.getDep().getProductId();
        this.productLoginType = getDynamicConstants().getProductLoginTypeDefault();
        this.gameManagementProductId = AppDep.Companion.getDep().getGameManagementProductId();
        this.initDomain = getDynamicConstants().getDomainDefault() +
                "." +
                getDynamicConstants().getDomainMarketDefault();
    }

    /**
     * Builds a fresh AtomicLong from the stored counter, starting at 0 when nothing has been
     * persisted yet.
     */
    private final AtomicLong loadEventUniqueId()
    {
        return new AtomicLong(this.prefs.loadLong("UNIQUE_ID", 0));
    }

    private final void persistEventUniqueId(AtomicLong uniqueId)
    {
        this.prefs.persistLong("UNIQUE_ID", uniqueId.get());
    }

    /**
     * Removes the stored location, country, allowed flag and performant domain. Afterwards
     * getCountryCode returns "(null)" and getPerformantDomain falls back to initDomain. The
     * COUNTRY_CHECKED flag, the geo-lookup code and the override flag are kept.
     */
    @Override
    public void clearLocationData()
    {
        this.prefs.removeClientConstant("LOCATION_CHECKED");
        this.prefs.removeClientConstant("COUNTRY_ISO2_CODE");
        this.prefs.removeClientConstant("CURRENT_LATITUDE");
        this.prefs.removeClientConstant("CURRENT_LONGITUDE");
        this.prefs.removeClientConstant("COUNTRY_ALLOWED");
        this.prefs.removeClientConstant("PERFORMANT_DOMAIN");
    }

    @Override
    public void dismissExternalNotifications() {
        new UIEventMessage_FinishWebView(WebViewResult.IFRAME_COMPLETE);
    }

    @Override
    public String getAPKSource()
    {
        return AppDep.Companion.getDep().getApkSource();
    }

    /**
     * Shared pattern for members links: a missing dictionary or a missing link gives null;
     * otherwise the link is resolved against the members host by getBaseMembersURL.
     */
    @Override
    public String getAccountHistoryLink()
    {
        MembersConfigurationDictionary membersConfigurationDictionary = this.membersConfigurationDictionary;
        if (membersConfigurationDictionary == null)
        {
            return null;
        }
        String historyLink = membersConfigurationDictionary.getHistoryLink();
        if (historyLink == null)
        {
            return null;
        }
        return getBaseMembersURL(historyLink);
    }

    @Override
    public String getAccountLimitsLink()
    {
        MembersConfigurationDictionary membersConfigurationDictionary = this.membersConfigurationDictionary;
        if (membersConfigurationDictionary == null)
        {
            return null;
        }
        String accountLimitsLink = membersConfigurationDictionary.getAccountLimitsLink();
        if (accountLimitsLink == null)
        {
            return null;
        }
        return getBaseMembersURL(accountLimitsLink);

    }

    /**
     * Returns null when no key is stored; getOpenAccountLink then adds no affiliate parameter.
     */
    @Override
    public String getAffiliateKey() {
        return this.prefs.loadString("AFFILIATE_ID_KEY", null);
    }

    @Override
    public android.content.Context getAppContext()
    {
        return AppDep.Companion.getDep().getAppContext();
    }

    /**
     * Throws UninitializedPropertyAccessException if called while appVariant is still null.
     */
    @Override
    public String getAppVariant()
    {
        String str = this.appVariant;
        if (str != null)
        {
            return str;
        }

        Intrinsics.throwUninitializedPropertyAccessException("appVariant");
        throw null;
    }

    @Override
    public int getAppVersionCode()
    {
        return this.appVersionCode;
    }

    @Override
    public String getAppVersionName()
    {
        String str = this.appVersionName;
        if (str != null)
        {
            return str;
        }

        Intrinsics.throwUninitializedPropertyAccessException("appVersionName");
        throw null;
    }

    @Override
    public String getApplicationID()
    {
        String str = this.applicationIdentifier;
        if (str != null)
        {
            return str;
        }

        Intrinsics.throwUninitializedPropertyAccessException("applicationIdentifier");
        throw null;
    }

    @Override
    public String getBankLink()
    {
        MembersConfigurationDictionary membersConfigurationDictionary = this.membersConfigurationDictionary;
        if (membersConfigurationDictionary == null)
        {
            return null;
        }
        String bankLink = membersConfigurationDictionary.getBankLink();
        if (bankLink == null)
        {
            return null;
        }
        return getBaseMembersURL(bankLink);

    }

    @Override
    public String getBaseCSPURL()
    {
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.scheme(HTTPS_SCHEME)
            .host(getCSPTargetAPI() + getCSPAssociationNumber() + "." + getPerformantDomain())
        .build();
        return builder.toString();
    }

    /**
     * Host is help + HELP_ASC (default ASC_HELP) + domain; getDefaultHelpContactUrl relies on the
     * trailing "/" this produces.
     */
    @Override
    public String getBaseHelpURL()
    {
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.scheme(HTTPS_SCHEME)
            .host(getHelpTargetAPI() + getHelpAssociationNumber() + "." + getPerformantDomain())
            .build();
        return builder.toString();
    }

    @Override
    public String getBaseMembersURL(String path) {
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.scheme(HTTPS_SCHEME)
            .host(getMembersTargetAPI() + getMembersAssociationNumber() + "." + getPerformantDomain());

            // A null path leaves only the host, rendered with a trailing "/".
            if (path != null)
            {
                String arguments = UrlUtils.getArguments(path);

                if (arguments != null)
                {
                    // replace removes every occurrence of "?" + arguments, matched
                    // case-sensitively.
                    path = kotlin.text.StringsKt.replace(path, Intrinsics.stringPlus("?", arguments), "", false);
                    builder.encodedQuery(arguments);
                }

                // HttpUrl.Builder.encodedPath rejects paths that do not begin with "/", which is
                // why the slash is prefixed.
                builder.encodedPath(Intrinsics.stringPlus("/", path));
            }

        // build() is used only to check that scheme and host are present; the builder's own string
        // is returned.
        builder.build();
        return builder.toString();

    }

    /**
     * Mobile host: mobile + getMobileAssociationNumber() + "." + performant domain.
     */
    @Override
    public String getBaseMobileURL()
    {
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.scheme(HTTPS_SCHEME)
            .host(getMobileTargetAPI() + getMobileAssociationNumber() + "." + getPerformantDomain())
            .build();
        return builder.toString();
    }

    /**
     * Unlike the help, CSP and members hosts, the responsible-gambling target comes from dynamic
     * constants, and its association number defaults to ASC_HELP.
     */
    @Override
    public String getBaseResponsibleGamblingURL() {
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.scheme(HTTPS_SCHEME)
            .host(getRGTargetAPI() + getRGAssociationNumber() + "." + getPerformantDomain())
           .build();
        return builder.toString();
    }

    /**
     * Target comes from dynamic constants and the association number from WEB_PRODUCT_ASC (default
     * ASC_WEBPRODUCT); getMonocleLoggingUrl appends its path to this base.
     */
    @Override
    public String getBaseWebProductURL()
    {
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.scheme(HTTPS_SCHEME)
            .host(getWebProductTargetAPI() + getWebProductAssociationNumber() + "." + getPerformantDomain())
            .build();
        return builder.toString();
    }

    @Override
    public String getBuildType() {
        return AppDep.Companion.getDep().getBuildType();
    }

    /**
     * Stored CSP association number, or ASC_DEFAULT from the DefaultConstants interface when
     * unset.
     */
    @Override
    public String getCSPAssociationNumber()
    {
        String loadString = this.prefs.loadString("CSP_ASC", ASC_DEFAULT);
        Intrinsics.checkNotNullExpressionValue(loadString, "prefs.loadString(PrefsKe…EnvConstants.ASC_DEFAULT)");
        return loadString;
    }

    @Override
    public String getCSPTargetAPI()
    {
        return CSP_TARGET;
    }

    /**
     * CDN host derived from the current performant domain, so changing the domain also moves the
     * CDN, for example "content001.example.com".
     */
    public final String getCdnTarget() {
        StringBuilder sb = new StringBuilder();
        sb.append(CDN_DOMAIN_BASE);
        sb.append(getPerformantDomain());
        return sb.toString();
    }

    /**
     * Stored CDN URL if present; otherwise the default is rebuilt from the current domain on each
     * call.
     */
    @Override
    public String getCdnUrl() {
        String str = this.prefs.loadString("CDN_URL", null);
        if (str == null)
        {
            str = getCdnUrlDefault();
        }

        Intrinsics.checkNotNullExpressionValue(str, "cdnUrl");
        return str;
    }

    @Override
    public int getChangelogPollIntervalSec()
    {
        return this.prefs.loadInt("CHANGELOG_POLL_INTERVAL", CHANGELOG_POLL_INTERVAL_DEFAULT);
    }

    /**
     * Adds the product type as "prdid" and "gn=1" to the given URL using UrlBuilder;
     * getCompleteResponsibleGamblingURL passes it a bare path.
     */
    @Override
    public String getCompleteHelpURL(String url)
    {
        Intrinsics.checkNotNullParameter(url, "urlString");

        UrlBuilder convert = new UrlBuilder(url);
        convert.applyParam("prdid", getProductType());
        convert.applyParam("gn", GN_VALUE);
        String builder = convert.toString();

        Intrinsics.checkNotNullExpressionValue(builder, "urlStr.toString()");
        return builder;
    }

    @Override
    public String getCompleteLoggingUrl(String url)
    {
        Intrinsics.checkNotNullParameter(url, "url");

        String completeLoggingUrl = NetworkRequestProvider.getCompleteLoggingUrl(url, this);
        Intrinsics.checkNotNullExpressionValue(completeLoggingUrl, "getCompleteLoggingUrl(url, this)");
        return completeLoggingUrl;
    }

    /**
     * Adds product type, platform id and the close URL as "prdid", "platform" and "aurl" query
     * parameters.
     */
    @Override
    public String getCompleteMembersURL(String membersURL)
    {
        Intrinsics.checkNotNullParameter(membersURL, "membersURL");

        String url = new UrlBuilder(membersURL)
            .applyParam("prdid", getProductType())
            .applyParam("platform", getPlatformID())
            .applyParam("aurl", getGamingClose())
            .get();

        Intrinsics.checkNotNullExpressionValue(url, "UrlStr(membersURL)\n     ….AURL, gamingClose).get()");
        return url;
    }

    /**
     * Built on the help host, not the responsible-gambling host: the help base with
     * removeSuffixUrlSeparator applied, followed by "/responsible-gambling" carrying the help
     * parameters.
     */
    @Override
    public String getCompleteResponsibleGamblingURL() {
        UrlString baseHelpUrl = new UrlString(getBaseHelpURL());
        return baseHelpUrl.removeSuffixUrlSeparator() + getCompleteHelpURL(RESPONSIBLE_GAMBLING_PATH);
    }

    @Override
    public String getCompleteWebProductURL(String webProductURL)
    {
        Intrinsics.checkNotNullParameter(webProductURL, "webProductURL");

        String url = new UrlBuilder(webProductURL)
            .applyParam("gn", GN_VALUE)
            .get();

        Intrinsics.checkNotNullExpressionValue(url, "UrlStr(webProductURL).ap…mName.GN, GN_VALUE).get()");
        return url;
    }

    @Override
    public boolean getCountryAllowed()
    {
        return this.prefs.loadBoolean("COUNTRY_ALLOWED", false);
    }

    @Override
    public boolean getCountryChecked()
    {
        return this.prefs.loadBoolean("COUNTRY_CHECKED", false);
    }

    /**
     * Current country code, or the literal "(null)" when unset; clearLocationData and
     * resetCountryCode both affect what this returns.
     */
    @Override
    public String getCountryCode()
    {
        String loadString = this.prefs.loadString("COUNTRY_ISO2_CODE", COUNTRY_ISO2_CODE_DEFAULT);

        Intrinsics.checkNotNullExpressionValue(loadString, "prefs.loadString(PrefsKe…OUNTRY_ISO2_CODE_DEFAULT)");
        return loadString;
    }

    /**
     * Resolution order: the user profile's currency, then the enforced currency from dynamic
     * constants, then the default locale's currency. Currency.getInstance throws for locales
     * without a supported country, and in that case "GBP" is kept.
     */
    @Override
    public String getCurrencyCode()
    {
        String currencyCode = AppDep.Companion.getDep().getUserProfileProvider().getCurrencyCode();
        if (currencyCode == null)
        {
            String currencyCode2 = AppDep.Companion.getDep().getDynamicConstants().getEnforcedCurrencyCode();

            if (currencyCode2 == null)
            {
                currencyCode2 = "GBP";
                try
                {
                    currencyCode2 = Currency.getInstance(Locale.getDefault()).getCurrencyCode();
                }
                catch (Exception ignored) { }
            }

            Intrinsics.checkNotNullExpressionValue(currencyCode2, "getDep().dynamicConstant…                        }");

            currencyCode = currencyCode2;
        }

        return currencyCode;
    }

    /**
     * An empty string means no deep link; reset writes "" rather than removing the key, so both
     * cases read back the same way.
     */
    public final String getDeepLink()
    {
        return this.prefs.loadString("DEEP_LINK", "");
    }

    @Override
    public String getDefaultHelpContactUrl() {
        return Intrinsics.stringPlus(getBaseHelpURL(), "contact");
    }

    @Override
    public String getDepositLink() {
        MembersConfigurationDictionary membersConfigurationDictionary = this.membersConfigurationDictionary;
        if (membersConfigurationDictionary == null)
        {
            return null;
        }
        String depositLink = membersConfigurationDictionary.getDepositLink();
        if (depositLink == null)
        {
            return null;
        }
        return getBaseMembersURL(depositLink);
    }

    @Override
    public String getDeveloperName() {
        return AppDep.Companion.getDep().getDeveloper();
    }

    @Override
    public Integer getDialogContainer() {
        return this.dialogContainer;
    }

    @Override
    public Integer getDialogShade() {
        return this.dialogShade;
    }

    @Override
    public java.util.Locale getEnforcedLocale()
    {
        return getDynamicConstants().getEnforcedLocale();
    }

    @Override
    public String getFormattedAmount(Number amount)
    {
        Intrinsics.checkNotNullParameter(amount, "amount");
        return AppDepComponent.getComponentDep().getCurrencyFormatterProvider().getFormattedAmount(amount);
    }

    @Override
    public String getFormattedHttpsScheme()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(HTTPS_SCHEME);
        sb.append(HTTP_SCHEME_PROTOCOL_POSTAMBLE);

        return sb.toString();
    }

    @Override
    public String getGameManagementProductId()
    {
        return String.valueOf(this.gameManagementProductId);
    }

    /**
     * Code last stored by setGeoLookupCountryCode, or "(null)"; resetCountryCode copies it back
     * into the current country code.
     */
    public final String getGeoLookupCountryCode()
    {
        String loadString = this.prefs.loadString("GEOLOOKUP_COUNTRY_ISO2_CODE", COUNTRY_ISO2_CODE_DEFAULT);

        Intrinsics.checkNotNullExpressionValue(loadString, "prefs.loadString(PrefsKe…OUNTRY_ISO2_CODE_DEFAULT)");
        return loadString;
    }

    /**
     * Unlike the other members links, this value is returned as stored in the dictionary, without
     * being resolved through getBaseMembersURL.
     */
    @Override
    public String getGreeceFooterLink()
    {
        MembersConfigurationDictionary membersConfigurationDictionary = this.membersConfigurationDictionary;
        if (membersConfigurationDictionary == null)
        {
            return null;
        }

        return membersConfigurationDictionary.getGreeceFooterLink();
    }

    @Override
    public String getHelpAssociationNumber()
    {
        String loadString = this.prefs.loadString("HELP_ASC", ASC_HELP);
        Intrinsics.checkNotNullExpressionValue(loadString, "prefs.loadString(PrefsKe…C, EnvConstants.ASC_HELP)");
        return loadString;
    }

    @Override
    public String getHelpTargetAPI() {
        return HELP_TARGET;
    }

    @Override
    public String getLanguageCultureName() {
        String validatedLocaleLanguage = BrowserDeviceComponent.getValidatedLocaleLanguage(AppDep.Companion.getDep().getAppContext());
        Intrinsics.checkNotNullExpressionValue(validatedLocaleLanguage, "getValidatedLocaleLanguage(getDep().appContext)");
        return validatedLocaleLanguage;
    }

    /**
     * Returns a Location only when both coordinates are stored; clearLocationData removes both,
     * after which this returns null.
     */
    @Override
    public Location getLatLngLocation()
    {
        if (this.prefs.hasConstantsKey("CURRENT_LATITUDE") && this.prefs.hasConstantsKey("CURRENT_LONGITUDE"))
        {
            Location location = new Location("");

            // Double.valueOf throws NumberFormatException for non-numeric text; values written by
            // setLatLngLocation round-trip because they come from String.valueOf(double).
            Number valueOf = Double.valueOf(this.prefs.loadString("CURRENT_LATITUDE", "0"));
            Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(prefs.loadString…s.CURRENT_LATITUDE, \"0\"))");
            location.setLatitude(valueOf.doubleValue());

            valueOf = Double.valueOf(this.prefs.loadString("CURRENT_LONGITUDE", "0"));
            Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(prefs.loadString….CURRENT_LONGITUDE, \"0\"))");
            location.setLongitude(valueOf.doubleValue());

            return location;
        }
        else
        {
            return null;
        }
    }

    @Override
    public boolean getLocationChecked()
    {
        return this.prefs.loadBoolean("LOCATION_CHECKED", false);
    }

    @Override
    public String getLostLoginLink()
    {
        MembersConfigurationDictionary membersConfigurationDictionary = this.membersConfigurationDictionary;
        if (membersConfigurationDictionary == null)
        {
            return null;
        }
        else
        {
            String lostLoginLink = membersConfigurationDictionary.getLostLoginLink();
            if (lostLoginLink == null)
            {
                return null;
            }
            else
            {
                return getBaseMembersURL(lostLoginLink);
            }
        }
    }

    @Override
    public String getMarketName()
    {
        return AppDep.Companion.getDep().getFlavorMarket();
    }

    @Override
    public String getMembersAssociationNumber()
    {
        String loadString = this.prefs.loadString("MEMBERS_ASC", ASC_DEFAULT);
        Intrinsics.checkNotNullExpressionValue(loadString, "prefs.loadString(PrefsKe…EnvConstants.ASC_DEFAULT)");
        return loadString;
    }

    public final MembersConfigurationDictionary getMembersConfigurationDictionary()
    {
        return this.membersConfigurationDictionary;
    }

    @Override
    public boolean getMembersShowBalancePreference()
    {
        return this.prefs.loadBoolean("IS_BALANCE_VISIBLE", true);
    }

    @Override
    public String getMembersTabSelected()
    {
        return this.prefs.loadString("MEMBERS_TAB_SELECTED_KEY", null);
    }

    @Override
    public String getMembersTargetAPI() {
        return MEMBERS_TARGET;
    }

    @Override
    public String getMessagesLink()
    {
        MembersConfigurationDictionary membersConfigurationDictionary = this.membersConfigurationDictionary;
        if (membersConfigurationDictionary == null)
        {
            return null;
        }
        else
        {
            String messagesLink = membersConfigurationDictionary.getMessagesLink();

            if (messagesLink == null)
            {
                return null;
            }

            return getBaseMembersURL(messagesLink);
        }
    }

    /**
     * Reads the same MEMBERS_ASC key as getMembersAssociationNumber, so setMembersAssociationN
     * changes both the members and the mobile hosts.
     */
    @Override
    public String getMobileAssociationNumber()
    {
        return this.prefs.loadString("MEMBERS_ASC", ASC_DEFAULT);
    }

    @Override
    public String getMobileTargetAPI()
    {
        return MOBILE_TARGET;
    }

    /**
     * Appended directly to the web product base, which ends in "/".
     */
    @Override
    public String getMonocleLoggingUrl()
    {
        return Intrinsics.stringPlus(getBaseWebProductURL(), "gamingservices/monoclev1/api/log");
    }

    @Override
    public String getMyAccountLink()
    {
        MembersConfigurationDictionary membersConfigurationDictionary = this.membersConfigurationDictionary;
        if (membersConfigurationDictionary == null)
        {
            return null;
        }
        else
        {
            String myAccountLink = membersConfigurationDictionary.getMyAccountLink();
            if (myAccountLink == null)
            {
                return null;
            }
            else
            {
                return getBaseMembersURL(myAccountLink);
            }
        }
    }

    /**
     * Members open-account URL, with "affiliate" set to the stored key when one exists. For
     * example, key "abc" adds affiliate=abc, while a null key returns the URL unchanged.
     */
    @Override
    public String getOpenAccountLink()
    {
        MembersConfigurationDictionary membersConfigurationDictionary = this.membersConfigurationDictionary;
        if (membersConfigurationDictionary == null)
        {
            return null;
        }
        else
        {
            String openAccountLink = membersConfigurationDictionary.getOpenAccountLink();

            if (openAccountLink == null)
            {
                return null;
            }
            else
            {
                String baseMembersURL = getBaseMembersURL(openAccountLink);
                UrlString urlString = new UrlString(baseMembersURL);

                String affiliateKey = this.getAffiliateKey();
                if (affiliateKey != null)
                {
                    return urlString.applyParam("affiliate", affiliateKey).toString();
                }

                return urlString.toString();
            }
        }
    }

    @Override
    public String getOperatingSystem() {
        return String.valueOf(OS);
    }

    @Override
    public int getPaymentsEnvironment()
    {
        return this.getDynamicConstants().getPaymentsEnvironment();
    }

    /**
     * Every host builder in this class goes through here, so writing PERFORMANT_DOMAIN redirects
     * all service URLs and the CDN host together.
     */
    @Override
    public String getPerformantDomain()
    {
        ClientConstantsStore clientConstantsStore = this.prefs;
        String string = this.initDomain;
        if (string == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("initDomain");
            throw null;
        }

        String loadString = clientConstantsStore.loadString("PERFORMANT_DOMAIN", string);

        Intrinsics.checkNotNullExpressionValue(loadString, "prefs.loadString(PrefsKe…RMANT_DOMAIN, initDomain)");
        return loadString;
    }

    /**
     * On the first call it stores the device locale's language; later calls return that stored
     * value even if the device locale changes, until setPersistedLocaleLanguage overwrites it.
     */
    public final String getPersistedLocaleLanguage()
    {
        String str = this.prefs.loadString("LOCALE_LANGUAGE", null);
        if (str == null)
        {
            str = AppDep.Companion.getDep().getAppContext().getResources().getConfiguration().locale.getLanguage();
            Intrinsics.checkNotNullExpressionValue(str, "localeLanguage");

            setPersistedLocaleLanguage(str);
        }

        return str;
    }

    @Override
    public String getPlatformID()
    {
        return String.valueOf(this.platformId);
    }

    @Override
    public String getPreferencesLink()
    {
        MembersConfigurationDictionary membersConfigurationDictionary = this.membersConfigurationDictionary;
        if (membersConfigurationDictionary == null)
        {
            return null;
        }
        else
        {
            String preferencesLink = membersConfigurationDictionary.getPreferencesLink();
            if (preferencesLink == null)
            {
                return null;
            }
            else
            {
                return getBaseMembersURL(preferencesLink);
            }
        }
    }

    @Override
    public String getProductID()
    {
        return String.valueOf(this.applicationPid);
    }

    @Override
    public String getProductLoginType()
    {
        return String.valueOf(this.productLoginType);
    }

    /**
     * Set from the product type in initDynamicConstants; throws
     * UninitializedPropertyAccessException if still null.
     */
    @Override
    public String getProductType() {
        String str = this.productType;
        if (str != null)
        {
            return str;
        }

        Intrinsics.throwUninitializedPropertyAccessException("productType");
        throw null;
    }

    /**
     * Defaults to ASC_HELP, the same default as the help association number.
     */
    @Override
    public String getRGAssociationNumber()
    {
        String loadString = this.prefs.loadString("RG_ASC", ASC_HELP);
        Intrinsics.checkNotNullExpressionValue(loadString, "prefs.loadString(PrefsKe…C, EnvConstants.ASC_HELP)");

        return loadString;
    }

    @Override
    public String getRGTargetAPI() {
        String str = this.rgTarget;
        if (str != null)
        {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rgTarget");
        throw null;
    }

    @Override
    public String getSessionToken()
    {
        return AppDep.Companion.getDep().getAuthenticationProvider().getAnySessionToken();
    }

    @Override
    public boolean getShouldDisplaySimpleInactivityDialog() {
        return getDynamicConstants().isAuthParameterEnabled(AuthenticationProviderParameters.AuthenticationParameters.simpleInactivityDialog.getValue());
    }

    @Override
    public boolean getShouldDisplaySimpleLoginDialog() {
        return getDynamicConstants().isAuthParameterEnabled(AuthenticationProviderParameters.AuthenticationParameters.simpleLoginDialog.getValue());
    }

    @Override
    public boolean getShouldRequestAuthMethods()
    {
        return this.prefs.loadBoolean("SHOULD_REQUEST_AUTH_METHODS", SHOULD_REQUEST_AUTH_METHODS_DEFAULT);
    }

    @Override
    public boolean getShouldWebChromeClient_useLegacyOnCreateWindow()
    {
        return AppDep.Companion.getDep().getShouldWebChromeClient_useLegacyOnCreateWindow();
    }

    @Override
    public String getBratadexWebSocketHost()
    {
        String format = String.format("%s://%s", Arrays.copyOf(
            new Object[] { WSS_SCHEME, AppDepComponent.getComponentDep().getDynamicConstantsInterface().getBratadexWebSocketHost() }, 2));

        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    @Override
    public String getTransferLink()
    {
        MembersConfigurationDictionary membersConfigurationDictionary = this.membersConfigurationDictionary;
        if (membersConfigurationDictionary == null)
        {
            return null;
        }
        String transferLink = membersConfigurationDictionary.getTransferLink();
        if (transferLink == null)
        {
            return null;
        }
        return getBaseMembersURL(transferLink);
    }

    /**
     * synchronized so that two callers on this instance cannot read the same stored value. The
     * counter is loaded, incremented and persisted, and that value is returned, so the first call
     * on an empty store returns 1. Each call returns a new AtomicLong; changing it does not touch
     * the stored counter.
     */
    @Override
    public synchronized AtomicLong getUniqueEventId()
    {
        AtomicLong eventUniqueId = this.loadEventUniqueId();
        eventUniqueId.getAndIncrement();
        this.persistEventUniqueId(eventUniqueId);
        return eventUniqueId;
    }

    @Override
    public String getUserAgent()
    {
        String userAgent = AppDep.Companion.getDep().getUtility().getUserAgent();
        Intrinsics.checkNotNullExpressionValue(userAgent, "getDep().utility.userAgent");
        return userAgent;
    }

    @Override
    public boolean getWebContentsDebuggingEnabled()
    {
        return this.prefs.loadBoolean("IS_DEBUGGABLE_WEBVIEW", false);
    }

    @Override
    public String getWebProductAssociationNumber()
    {
        String loadString = this.prefs.loadString("WEB_PRODUCT_ASC", ASC_WEBPRODUCT);
        Intrinsics.checkNotNullExpressionValue(loadString, "prefs.loadString(PrefsKe…Constants.ASC_WEBPRODUCT)");

        return loadString;
    }

    @Override
    public String getWebProductTargetAPI()
    {
        String webProductTarget = getDynamicConstants().getWebProductTarget();
        Intrinsics.checkNotNullExpressionValue(webProductTarget, "dynamicConstants.webProductTarget");
        return webProductTarget;
    }

    @Override
    public String getWebSocketHost()
    {
        String host = null;

        if (AppDepComponent.getComponentDep().getDynamicConstantsInterface().getWebSocketHost() != null)
        {
            host = String.format("%s://%s", Arrays.copyOf(
            new Object[] { WSS_SCHEME, AppDepComponent.getComponentDep().getDynamicConstantsInterface().getWebSocketHost() }, 2));
            Intrinsics.checkNotNullExpressionValue(host, "format(format, *args)");
        }

        return host;
    }

    @Override
    public String getWithdrawLink()
    {
        MembersConfigurationDictionary membersConfigurationDictionary = this.membersConfigurationDictionary;
        if (membersConfigurationDictionary == null)
        {
            return null;
        }
        else
        {
            String withdrawLink = membersConfigurationDictionary.getWithdrawLink();

            if (withdrawLink == null)
            {
                return null;
            }
            else
            {
                return getBaseMembersURL(withdrawLink);
            }
        }
    }

    /**
     * Drains the whole event queue. Events are queued by the subscriber methods and handled on
     * whatever thread calls this method.
     */
    @Override
    public void handleIncomingEvents()
    {
        while (this.hasUIEvents())
        {
            UiEvent uiEvent = this.getUiEvent();
            UIEventMessageType uiEventType = uiEvent.getUIEventType();
            // once core content is available, refresh the CDN url and the members links
            if (uiEventType == UIEventMessageType.CORE_CONTENT_UPDATED
                    && AppDepComponent.getComponentDep().getContentProviderInterface().hasCoreContent())
            {
                String url = AppDepComponent.getComponentDep().getContentProviderInterface().getImageLocation();
                Intrinsics.checkNotNullExpressionValue(url, "url");
                this.handleCoreContentImageLocation(url);
                // Overwritten on each qualifying event with whatever the content provider holds
                // now, which may be null and would then switch every members link getter back to
                // null.
                membersConfigurationDictionary = AppDep.Companion.getDep().getContentProvider().getMembersConfigurationDictionary();
            }

            // Every event, including the core-content one handled above, is passed to the base
            // handler.
            super.handleIncomingEvents(uiEvent);
        }
    }

    @Override
    public boolean isAPKSource(Store apkSource)
    {
        Intrinsics.checkNotNullParameter(apkSource, "store");
        // Null checked first because apkSourceEquals is called on the argument.
        return apkSource.apkSourceEquals(getAPKSource());
    }

    public final boolean isAppRestart()
    {
        return this.prefs.loadBoolean("IS_APP_RESTART", false);
    }

    @Override
    public boolean isExternalLink(String url)
    {
        Intrinsics.checkNotNullParameter(url, "link");
        return AppDep.Companion.getDep().getExternalLinkRulesManager().isExternalLink(url);
    }

    @Override
    public boolean isPrisatiaSlidersEnabled()
    {
        return this.prefs.loadBoolean("PRISATIA_SLIDERS_ENABLED", false);
    }

    public final boolean isLocationOverridden()
    {
        return this.prefs.loadBoolean("LOCATION_OVERRIDE", false);
    }

    /**
     * Returns true unconditionally.
     */
    @Override
    public boolean isShutdownRequired()
    {
        return true;
    }

    @Override
    public void loadMembersPage(UIEventMessageType messageType, DialogPriorities dialogPriorities, CompletionCallback completion) {
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        Intrinsics.checkNotNullParameter(dialogPriorities, "priorities");
        Intrinsics.checkNotNullParameter(completion, "completion");
        AppDep.Companion.getDep().getAuthenticationProvider().loadMembersPage(messageType, dialogPriorities, completion);
    }

    @Override
    public void loadNotificationsUrl(String url, CompletionCallback completion) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(completion, "completion");
        AppDep.Companion.getDep().getAuthenticationProvider().loadNotificationsUrl(url, completion);
    }

    /**
     * Subscriber methods only queue the message; no configuration changes until
     * handleIncomingEvents drains the queue.
     */
    @Subscribe
    public final void onEventMessage(UIEventMessage_CoreContentUpdated msg)
    {
        Intrinsics.checkNotNullParameter(msg, "eventMessage");
        this.addToUIEventQueue(msg);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_CoreContent<?> msg)
    {
        this.addToUIEventQueue(msg);
    }

    @Override
    public void openHelpLink(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        AppDep.Companion.getDep().getUtility().openExternalUrl(url);
    }

    /**
     * Restores the initial domain and clears the deep link; country, location and association
     * numbers are left as they are.
     */
    public final void reset() {
        this.resetPerformantDomain();
        this.prefs.persistString("DEEP_LINK", "");
    }

    @Override
    public void resetAffiliateKey() {
        this.prefs.removeClientConstant("AFFILIATE_ID_KEY");
    }

    /**
     * Only when domain redirection is off, copies the geo-lookup code back into the current
     * country code; with no lookup stored, "(null)" is written.
     */
    public final void resetCountryCode()
    {
        if (!supportsDomainRedirection())
        {
            setCountryCode(getGeoLookupCountryCode());
        }
    }

    public final void resetMembersShowBalancePreference()
    {
        this.prefs.removeClientConstant("IS_BALANCE_VISIBLE");
    }

    /**
     * Writes initDomain under PERFORMANT_DOMAIN rather than removing the key; the effective domain
     * is the same either way.
     */
    @Override
    public void resetPerformantDomain() {
        String initDomain = this.initDomain;
        if (initDomain == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("initDomain");
            throw null;
        }
        this.setPerformantDomain(initDomain);
    }

    @Override
    public void setAffiliateKey(String affiliateKey) {
        Intrinsics.checkNotNullParameter(affiliateKey, "key");
        this.prefs.persistString("AFFILIATE_ID_KEY", affiliateKey);
    }

    public final void setAppRestart(boolean isAppRestartEnabled)
    {
        this.prefs.persistBoolean("IS_APP_RESTART", isAppRestartEnabled);
    }

    @Override
    public void setChangeLogPollInterval(int interval)
    {
        this.prefs.persistInt("CHANGELOG_POLL_INTERVAL", interval);
    }

    @Override
    public void setCountryAllowed(boolean allowed) {
        this.prefs.persistBoolean("COUNTRY_ALLOWED", allowed);
    }

    @Override
    public void setCountryChecked(boolean checked) {
        this.prefs.persistBoolean("COUNTRY_CHECKED", checked);
    }

    @Override
    public void setCountryCode(String countryCode) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        this.prefs.persistString("COUNTRY_ISO2_CODE", countryCode);
    }

    @Override
    public void setCspAssociationN(String cspAssociationN)
    {
        Intrinsics.checkNotNullParameter(cspAssociationN, "cspAssociationN");
        this.prefs.persistString("CSP_ASC", cspAssociationN);
    }

    public final void setDeepLink(String deepLink)
    {
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        this.prefs.persistString("DEEP_LINK", deepLink);
    }

    /**
     * Marks location as checked and sets both the current and the geo-lookup country code, so
     * resetCountryCode can restore this value later.
     */
    public final void setGeoLookupCountryCode(String countryCode)
    {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        setLocationChecked(true);
        setCountryCode(countryCode);

        this.prefs.persistString("GEOLOOKUP_COUNTRY_ISO2_CODE", countryCode);
    }

    @Override
    public void setHelpAssociationN(String helpAssociationN)
    {
        Intrinsics.checkNotNullParameter(helpAssociationN, "helpAssociationN");
        this.prefs.persistString("HELP_ASC", helpAssociationN);
    }

    @Override
    public void setPrisatiaSlidersEnabled(boolean enabled)
    {
        this.prefs.persistBoolean("PRISATIA_SLIDERS_ENABLED", enabled);
    }

    /**
     * Stored as decimal strings, which getLatLngLocation parses back with Double.valueOf.
     */
    public final void setLatLngLocation(Location location)
    {
        Intrinsics.checkNotNullParameter(location, "location");
        this.prefs.persistString("CURRENT_LATITUDE", String.valueOf(location.getLatitude()));
        this.prefs.persistString("CURRENT_LONGITUDE", String.valueOf(location.getLongitude()));
    }

    @Override
    public void setLocationChecked(boolean locationChecked)
    {
        this.prefs.persistBoolean("LOCATION_CHECKED", locationChecked);
    }

    public final void setLocationOverridden(boolean isLocationOverridden)
    {
        this.prefs.persistBoolean("LOCATION_OVERRIDE", isLocationOverridden);
    }

    @Override
    public void setMembersAssociationN(String membersAssociationN)
    {
        Intrinsics.checkNotNullParameter(membersAssociationN, "associationN");
        this.prefs.persistString("MEMBERS_ASC", membersAssociationN);
    }

    /**
     * Also replaced by handleIncomingEvents whenever a qualifying core-content event arrives.
     */
    public final void setMembersConfigurationDictionary(MembersConfigurationDictionary membersConfigurationDictionary)
    {
        this.membersConfigurationDictionary = membersConfigurationDictionary;
    }

    @Override
    public void setMembersShowBalancePreference(boolean membersShowBalancePreference)
    {
        this.prefs.persistBoolean("IS_BALANCE_VISIBLE", membersShowBalancePreference);
    }

    @Override
    public void setMembersTabSelected(String tabSelected)
    {
        Intrinsics.checkNotNullParameter(tabSelected, "selected");
        this.prefs.persistString("MEMBERS_TAB_SELECTED_KEY", tabSelected);
    }

    /**
     * Null or empty input is ignored, so the stored domain cannot be blanked this way;
     * clearLocationData is what removes it.
     */
    @Override
    public void setPerformantDomain(String performantDomain)
    {
        if (performantDomain != null && (performantDomain.length() > 0))
        {
            this.prefs.persistString("PERFORMANT_DOMAIN", performantDomain);
        }
    }

    public final void setPersistedLocaleLanguage(String localeLanguage)
    {
        Intrinsics.checkNotNullParameter(localeLanguage, "localeLanguage");
        this.prefs.persistString("LOCALE_LANGUAGE", localeLanguage);
    }

    @Override
    public void setRGAssociationN(String associationN)
    {
        Intrinsics.checkNotNullParameter(associationN, "associationN");
        this.prefs.persistString("RG_ASC", associationN);
    }

    /**
     * The domain is applied only if it is non-empty and the country only if it is non-null, but
     * updateApplicationFeatures is called with the country code in every case, including null.
     */
    @Override
    public void setRedirectionData(String performantDomain, String countryCode)
    {
        setPerformantDomain(performantDomain);
        if (countryCode != null)
        {
            setCountryCode(countryCode);
        }

        getDynamicConstants().updateApplicationFeatures(countryCode);
    }

    @Override
    public void setWebContentsDebuggingEnabled(boolean isWebContentsDebuggingEnabled)
    {
        this.prefs.persistBoolean("IS_DEBUGGABLE_WEBVIEW", isWebContentsDebuggingEnabled);
    }

    @Override
    public void setWebProductAssociationN(String associationN)
    {
        Intrinsics.checkNotNullParameter(associationN, "associationN");
        this.prefs.persistString("WEB_PRODUCT_ASC", associationN);
    }

    @Override
    public boolean shouldDisplaySimpleInactivityDialog()
    {
        return getShouldDisplaySimpleInactivityDialog();
    }

    /**
     * These feature checks go through the component container, while the regulated ones further
     * down use AppDep.
     */
    @Override
    public boolean supportsAuthenticationGoService() {
        return AppDepComponent.getComponentDep().isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.AuthenticationGoService);
    }

    @Override
    public boolean supportsDomainRedirection() {
        return AppDepComponent.getComponentDep().isFeatureEnabled(HardcodedFeaturesProvider.ProductFeature.DomainRedirection);
    }

    @Override
    public boolean supportsNativeAppGoService() {
        return AppDepComponent.getComponentDep().isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.NativeAppGoService);
    }

    @Override
    public boolean supportsOffersGoService() {
        return AppDepComponent.getComponentDep().isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.OffersGoService);
    }

    @Override
    public boolean supportsRealityChecks()
    {
        return AppDep.Companion.getDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.RealityChecks);
    }

    @Override
    public boolean supportsSessionKick()
    {
        return AppDep.Companion.getDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SessionKick);
    }

    @Override
    public boolean supportsWinLossRealityChecks()
    {
        return AppDep.Companion.getDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.WinLoss);
    }

    /**
     * Holds no state; the constructor taking a DefaultConstructorMarker, passed null for
     * Companion, only delegates to the private one.
     */
    public static final class ProviderCompanion
    {
        private ProviderCompanion() { }

        public ProviderCompanion(DefaultConstructorMarker marker)
        {
            this();
        }
    }
}
