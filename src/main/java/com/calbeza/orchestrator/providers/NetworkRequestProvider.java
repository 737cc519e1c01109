/*
 * Builds OkHttp requests and URL strings for the app's backend calls, chosen by
 * ServiceMessageType. getRequest picks a base URL: the members URL, the web product URL (through
 * HttpUrl.parse or Outlines.webProductUrlBuilder), or the CSP base. It appends fixed path segments
 * from the constants below and adds per-call values read from the caller's Bundle. Shared values
 * go through addGenericQueryParameters, which reads app config and the user profile through
 * AppDep. requestIsPOST then decides whether the request is a POST, with a body built from the
 * Bundle's CONTENT_TYPE and CONTENT_BODY entries. Static helpers build game-play, logging and
 * image URLs, and the instance methods pass queued UI events to the base handler.
 */
package com.calbeza.orchestrator.providers;

import android.os.Bundle;
import android.support.v4.media.Outlines;

import com.calbeza.component.components.offers.PromotionType;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.feeds.Mars;
import com.calbeza.orchestrator.services.ServiceMessageType;

import app.core2.AppConfigProvider;
import app.core2.BaseUIEventHandler;
import app.resources.AppConfig;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Random;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The static methods build all URLs and requests and share no mutable state. The only instance
 * behaviour is draining the UI event queue inherited from BaseUIEventHandler.
 */
public class NetworkRequestProvider extends BaseUIEventHandler {

    /**
     * Query name for the random value from getCacheBreaker. Poll-style requests add it so that
     * successive URLs differ.
     */
    private static final String _CACHE_BREAKER = "_";
    private static final String _PID = "pid";
    private static final String _API = "api";
    /**
     * Service segment. Most web product paths are laid out as
     * gamingservices/<service>/api/<action>. The native app service leaves out the api segment,
     * and the location check uses none of this prefix.
     */
    private static final String _AUTHENTICATION_SERVICE= "gam-client-auth-svcv1";
    private static final String _PRISATIA = "prisatia";
    private static final String _GAME = "game";
    private static final String _BINGO_SERVICE = "gam-client-bingo-svcv1";
    private static final String _GAMING_SERVICES = "gamingservices";
    private static final String _NET_POSITION_SERVICE = "gam-client-net-position-svcv1";
    private static final String _NET_POSITION_GAME_CONFIG = "getnetpositiongameconfig";
    private static final String _ICON_MENU = "IconMenu";
    private static final String _POSITIONED_MENU_LINKS = "PositionedMenuLinks";
    private static final String _CORE_CONTENT = "CoreContent";
    private static final String _CONTENT = "Content";
    private static final String _GAMES_HOME_PAGE = "GamesHomePage";
    private static final String _FEATURES = "Features";
    private static final String _ENABLED = "Enabled";
    private static final String _ISO2CODE = "Iso2Code";
    private static final String _COUNTRY_CC_CODE = "cc";
    private static final String _LANGUAGE_CULTURE_NAME = "LanguageCultureName";
    /**
     * Constants ending in _V2 carry the same value as their unsuffixed partner, spelled or cased
     * differently. Each spelling has its own flag in addGenericQueryParameters, and the endpoint
     * decides which flag it uses.
     */
    private static final String _LANGUAGE_CULTURE_NAME_V2 = "languageCultureName";
    private static final String _COUNTRY = "Country";
    private static final String _ALLOWED = "Allowed";
    private static final String _NEW_JERSEY_SERVICE = "gam-client-new-jersey-svcv1";
    private static final String _SPAIN_SERVICE = "gam-client-spain-svcv1";
    private static final String _INACTIVITY_WARNING_SERVICE = "gam-client-inactivity-warning-svcv1";
    private static final String _CHECK_SESSION_IS_VALID = "checksessionisvalid";
    private static final String _REALITY_CHECK_SERVICE = "gam-client-reality-check-svcv1";
    private static final String _COUNTRY_CODE = "CountryCode";
    private static final String _COUNTRY_CODE_V2 = "countryCode";
    private static final String _COUNTRY_ISO2_CODE = "CountryIso2Code";
    private static final String _CURRENCY_CODE = "CurrencyCode";
    private static final String _LANGUAGE_CODE = "LanguageCode";
    private static final String _GAMES = "Games";
    private static final String _LIST = "List";
    private static final String _DETAIL = "Detail";
    private static final String _CATEGORY_GAMES = "CategoryGames";
    private static final String _GAME_TOKEN = "GameToken";
    private static final String _GAME_TOKEN_V2 = "gameToken";
    private static final String _CATEGORY_URL_FRIENDLY_NAME = "CategoryUrlFriendlyName";
    private static final String _MEMBERS_MESSAGES = "MembersMessages";
    private static final String _UNREADCOUNT = "UnreadCount";
    private static final String _CHANGELOG = "Changelog";
    private static final String _VERSIONS = "versions";
    private static final String _CHANGELOG_VERSION = "clientChangeLogVersion";
    /**
     * The changelog request sends this as clientChangeLogVersion, so it always asks from version
     * "0".
     */
    private static final String _DEFAULT_CHANGELOG_VERSION = "0";
    private static final String _APK_SOURCE = "apksource";
    private static final String _APK_SOURCE_V2 = "apkSource";
    private static final String _DEVICE = "Device";
    private static final String _DEVICE_V2 = "device";
    private static final String _OS = "OS";
    private static final String _OS_V2 = "os";
    private static final String _PRODUCT_ID = "productId";
    private static final String _VERSION = "version";
    private static final String _LANGUAGE_ID = "languageID";
    private static final String _INCLUDE_BONUS_V2 = "includeBonus";
    private static final String _INCLUDE_BONUS = "IncludeBonus";
    private static final String _AVAILABLE_COUNT = "AvailableCount";
    private static final String _UNCLAIMED = "unclaimed";
    private static final String _REGULATED_GAME_ID = "RegulatedGameId";
    private static final String _SUBSEQUENT_BONUS = "Subsequent";
    private static final String _OFFERS_SERVICE = "gam-client-offers-svcv1";
    private static final String _OFFERS = "offers";
    private static final String _MY_OFFERS = "MyOffers";
    private static final String _CLAIM = "Claim";
    private static final String _IS_LOGGED_IN = "IsLoggedIn";
    private static final String _TOKEN = "Token";
    private static final String _NOT_INTERESTED_IN_BONUS = "NotInterestedInBonus";
    private static final String _NOT_INTERESTED = "NotInterested";
    private static final String _CHECKELIGIBILITY = "checkeligibility";
    private static final String _REDIRECTION = "redirection";
    private static final String _NATIVE_APP_SERVICE = "gam-native-app-svcv1";
    private static final String _OPTIN = "Optin";
    private static final String _OFFER_ID = "offerId";
    private static final String _BANNER_TYPE = "bannerType";
    /**
     * Path segment shared by all the LANMENO_* cases in getRequest.
     */
    private static final String _LANMENO_BANNER = "freespinsbanner";
    private static final String _TOTALFREESPINS = "totalfreespins";
    private static final String _CLAIM_V2 = "claim";
    private static final String _BANNER = "banner";
    private static final String _GAME_MANAGEMENT_PRODUCT_ID = "GameManagementProductId";
    private static final String _GMPID = "gmpid";
    private static final String _IS_AUTHENTICATED = "IsAuthenticated";
    /**
     * Bundle keys read by the cases that carry a body. CONTENT_TYPE is parsed with
     * MediaType.parse, and CONTENT_BODY becomes the request body text.
     */
    public static final String CONTENT_BODY = "CONTENT_BODY";
    public static final String CONTENT_TYPE = "CONTENT_TYPE";
    /**
     * MIME string in the form MediaType.parse expects for the CONTENT_TYPE entry.
     */
    public static final String CONTENT_APPLICATION_JSON = "application/json";
    private static final String _HAS_ZERO_LIMIT="HasZeroLimit";
    private static final String _GT="gt";
    private static final String _GET_LIMIT_BREACH_NOTIFICATIONS = "GetLimitBreachNotifications";
    private static final String _GET_TICKET_AMOUNTS = "GetTicketAmounts";
    private static final String _JACKPOT_CLUB = "JackpotClub";
    private static final String _POLL = "poll";
    private static final String _URL_FRIENDLY_NAME = "URLFriendlyName";
    private static final String _CLAIM_BONUS = "ClaimBonus";
    private static final String _PROMOTION_TYPE = "PromotionType";
    private static final String _POLL_SESSION="pollsession";
    private static final String _CONTINUE="continue";
    private static final String _SERVERTIME="servertime";
    private static final String _GET_AUTHENTICATION_METHODS = "getauthenticationmethods";
    private static final String _GET_ALT_AUTH_VALIDATION_RULES = "getaltauthvalidationrules";
    private static final String _REMOVE_ALT_AUTH="removealtauth";
    private static final String _SET_ALT_AUTH="setaltauth";
    private static final String _ALL = "all";
    private static final String _START_SESSION_CHECK = "startsessioncheck";
    private static final String _COUNTRY_ALLOWED = "countryallowed";
    private static final String _START_SESSION = "startsession";
    private static final String _TOPICS = "Topics";
    private static final String _DETAILS = "details";
    private static final String _WIN_LOSS = "winloss";
    private static final String _LOGOUT = "logout";
    private static final String _CHECK_CHILD_SUPPORT = "checkchildsupport";
    private static final String _ACCEPT_CHILD_SUPPORT = "acceptchildsupport";
    private static final String _GAME_LAUNCH_SERVICE = "gam-client-game-launch-svcv1";
    private static final String _GENERATE_GAME_LAUNCH_URL = "generategamelaunchurl";
    private static final String _ROOMS = "getrooms";
    private static final String _HOLDING_PAGE="holdingpage";
    private static final String _UPDATE_SESSION = "updatesession";
    private static final String _BROWSER_GEOLOCATION_API = "browsergeolocationapi";
    private static final String _BROWSER_GEOLOCATION_CHECK = "check";
    private static final String _END_SESSION = "endsession";
    private static final String _MARS = "mars";
    private static final String _MEM = "mem";
    private static final String _APP_VARIANT = "variant";
    private static final String _RESPONSIBLE_GAMBLING_LIMIT_SERVICE = "gam-client-responsible-gambling-limit-svcv1";
    private static final String _MARK_LIMIT_BREACH_NOTIFICATIONS_AS_SEEN = "MarkLimitBreachNotificationsAsSeen";
    private static final String _MARK_LIMIT_BREACH_NOTIFICATIONS_AS_COMPLETE = "MarkLimitBreachNotificationsAsComplete";
    private static final String _GET_USER_LIMITS = "getuserlimits";
    private static final String _GET_WITHHOLD_TAXES = "getwithholdtaxes";
    private static final String _RESPONSIBLE_GAMBLING_GREECE_SERVICE = "gam-client-gr-responsible-gambling-svcv1";
    private static final String _CANCEL = "cancel";
    private static final String _DEVICE_ID = "deviceId";
    private static final String _AUTHENTICATION_TOKEN = "authenticationToken";
    private static final String _AUTHENTICATION_METHOD = "authenticationMethod";
    private static final String _AUTHENTICATION_STATE = "authenticationstate";
    private static final String _NET_POSITION_GET = "getnetposition";
    private static final String _TRUE = "true";
    /**
     * Header name set on every request getRequest returns. Its value comes from the utility
     * provider's getUserAgent, not from the config provider used for the Device query value.
     */
    private static final String _USER_AGENT = "User-Agent";


    /**
     * Returns a random int in [0, Integer.MAX_VALUE - 1] as a decimal string, for example
     * "1836521007". nextInt(bound) excludes the bound and never returns a negative number, so the
     * text has no minus sign. Each call makes its own Random.
     */
    public static String getCacheBreaker() {
        return String.valueOf(new Random().nextInt(Integer.MAX_VALUE));
    }


    /**
     * Selects which shared query parameters addGenericQueryParameters appends. An EnumSet iterates
     * in declaration order, so this order, not the order given to EnumSet.of, fixes where each
     * parameter lands in the URL. Flags with no case in that switch, such as LENGTH_OF_PLAY or
     * BANNER_OFFER_ID, add nothing.
     */
    public enum ParameterFlags {ISO2CODE, CURRENCY_CODE, DEVICE, OS, OS_V2, COUNTRY_ISO2_CODE, LANGUAGE_CULTURE_NAME, LANGUAGE_CULTURE_NAME_V2,IS_AUTHENTICATED, VERSION, PID, CATEGORY_URL_FRIENDLY_NAME, APKSOURCE, APKSOURCE_V2, GAME_TOKEN, LENGTH_OF_PLAY, SESSION_ACTIVITY, TRANSFER_AMOUNT, TIME_RESTRICTION, EVENT_NAME, IDENTIFIER, APP_VARIANT, COUNTRY_CODE, COUNTRY_CODE_V2, LANGUAGE_CODE, LANGUAGE_ID, IS_LOGGED_IN, GAME_MANAGEMENT_PRODUCT_ID, GMPID, COUNTRY_CC_CODE, BANNER_OFFER_ID, PRODUCT_ID, DEVICE_V2, INCLUDE_BONUS_V2 }

    /**
     * Appends one query parameter per flag and returns the built URL as a string, which callers
     * use directly as the final url. Values come from the config provider, the user profile or the
     * params Bundle. params is read only for CATEGORY_URL_FRIENDLY_NAME and GAME_TOKEN, so null
     * params works when neither flag is set. A null value, whether from a provider or a missing
     * Bundle key, still adds the name with no value, because addQueryParameter takes a nullable
     * value.
     */
    private static String addGenericQueryParameters(final HttpUrl.Builder builder, final Bundle params, final EnumSet<ParameterFlags> flags){
        AppConfig clientConstantsProvider = AppDep.getDep().getClientConstantsProvider();
        String value;
        String entry;

        // Several flags send the same value under different names. ISO2CODE, COUNTRY_ISO2_CODE,
        // COUNTRY_CODE, COUNTRY_CODE_V2 and COUNTRY_CC_CODE all send getCountryCode().
        // LANGUAGE_CODE sends the culture name rather than a separate code.
        for(ParameterFlags f : flags) {
            switch (f) {
                case OS_V2:
                    entry = _OS_V2;
                    value = clientConstantsProvider.getOperatingSystem();
                    break;
                case OS:
                    entry = _OS;
                    value = clientConstantsProvider.getOperatingSystem();
                    break;
                case DEVICE:
                    entry = _DEVICE;
                    value = clientConstantsProvider.getUserAgent();
                    break;
                case DEVICE_V2:
                    entry = _DEVICE_V2;
                    value = clientConstantsProvider.getUserAgent();
                    break;
                case LANGUAGE_CULTURE_NAME:
                    entry = _LANGUAGE_CULTURE_NAME;
                    value = clientConstantsProvider.getLanguageCultureName();
                    break;
                case LANGUAGE_CULTURE_NAME_V2:
                    entry = _LANGUAGE_CULTURE_NAME_V2;
                    value = clientConstantsProvider.getLanguageCultureName();
                    break;
                // IS_AUTHENTICATED and IS_LOGGED_IN both send isUserAuthenticated() as "true" or
                // "false", under IsAuthenticated and IsLoggedIn respectively.
                case IS_AUTHENTICATED:
                    entry = _IS_AUTHENTICATED;
                    value = String.valueOf(AppDep.getDep().getUserProfileProvider().isUserAuthenticated());
                    break;
                case ISO2CODE:
                    entry = _ISO2CODE;
                    value = clientConstantsProvider.getCountryCode();
                    break;
                case COUNTRY_ISO2_CODE:
                    entry = _COUNTRY_ISO2_CODE;
                    value = clientConstantsProvider.getCountryCode();
                    break;
                case CURRENCY_CODE:
                    entry = _CURRENCY_CODE;
                    value = AppDep.getDep().getClientConstantsProvider().getCurrencyCode();
                    break;
                case VERSION:
                    entry = _VERSION;
                    value = clientConstantsProvider.getAppVersionName();
                    break;
                // PID passes getProductID() through String.valueOf, while PRODUCT_ID below assigns
                // it directly. For a null id, PID therefore sends the text "null" and PRODUCT_ID
                // sends the bare name "productId".
                case PID:
                    entry = _PID;
                    value = String.valueOf(clientConstantsProvider.getProductID());
                    break;
                case CATEGORY_URL_FRIENDLY_NAME:
                    entry = _CATEGORY_URL_FRIENDLY_NAME;
                    // The Bundle key differs from the query name: the value under
                    // "GAMES_CATEGORY_URL" is sent as CategoryUrlFriendlyName.
                    value = params.getString("GAMES_CATEGORY_URL");
                    break;
                case GAME_TOKEN:
                    entry = _GAME_TOKEN;
                    value = params.getString("GAME_TOKEN");
                    break;
                case APKSOURCE:
                    entry = _APK_SOURCE;
                    value = clientConstantsProvider.getAPKSource();
                    break;
                case APKSOURCE_V2:
                    entry = _APK_SOURCE_V2;
                    value = clientConstantsProvider.getAPKSource();
                    break;
                case APP_VARIANT:
                    entry = _APP_VARIANT;
                    value = clientConstantsProvider.getAppVariant();
                    break;
                case COUNTRY_CODE:
                    entry = _COUNTRY_CODE;
                    value = clientConstantsProvider.getCountryCode();
                    break;
                case COUNTRY_CODE_V2:
                    entry = _COUNTRY_CODE_V2;
                    value = clientConstantsProvider.getCountryCode();
                    break;
                case LANGUAGE_CODE:
                    entry = _LANGUAGE_CODE;
                    value = clientConstantsProvider.getLanguageCultureName();
                    break;
                case LANGUAGE_ID:
                    entry = _LANGUAGE_ID;
                    value = Integer.toString(AppDep.getDep().getUserProfileProvider().getLanguageId());
                    break;
                case IS_LOGGED_IN:
                    entry = _IS_LOGGED_IN;
                    value = String.valueOf(AppDep.getDep().getUserProfileProvider().isUserAuthenticated());
                    break;
                case GAME_MANAGEMENT_PRODUCT_ID:
                    entry = _GAME_MANAGEMENT_PRODUCT_ID;
                    value = AppDep.getDep().getClientConstantsProvider().getGameManagementProductId();
                    break;
                case GMPID:
                    entry = _GMPID;
                    value = AppDep.getDep().getClientConstantsProvider().getGameManagementProductId();
                    break;
                case COUNTRY_CC_CODE:
                    entry = _COUNTRY_CC_CODE;
                    value = clientConstantsProvider.getCountryCode();
                    break;
                case PRODUCT_ID:
                    entry = _PRODUCT_ID;
                    value = clientConstantsProvider.getProductID();
                    break;
                // Adds the literal "true" itself, then uses continue so the shared append below is
                // skipped.
                case INCLUDE_BONUS_V2:
                    builder.addQueryParameter(_INCLUDE_BONUS_V2, "true");
                    continue;
                // entry and value are declared without initial values. Java's definite-assignment
                // rule needs every path that reaches the shared append to set both, so each case
                // without its own add must continue here.
                default:
                    continue;
            }

            builder.addQueryParameter(entry, value);
        }
        // Builds only after every flag has been applied. The builder passed in also keeps these
        // parameters afterwards.
        return builder.build().toString();
    }

    /**
     * Builds a CSP URL for a game-play path plus the standard shared parameters. pathSegments must
     * be non-empty, because its first character is read. The query comes out in enum order:
     * CurrencyCode, Device, OS, CountryIso2Code, LanguageCultureName, IsAuthenticated, version,
     * pid, variant. params is passed as null because none of these flags reads the Bundle.
     */
    public static String getCompleteGamePlayUrl(String pathSegments, AppConfigProvider clientConstantsProvider) {
        HttpUrl.Builder urlBuilder = HttpUrl.parse(clientConstantsProvider.getBaseCSPURL()).newBuilder();
        // Strips one leading slash before the segments are added, so "/games/x" is added as
        // "games/x". Only a single slash is removed.
        if (pathSegments.charAt(0) == '/') pathSegments = pathSegments.substring(1);
        urlBuilder.addPathSegments(pathSegments);
        return addGenericQueryParameters(urlBuilder, null,
                 EnumSet.of(ParameterFlags.DEVICE,
                 ParameterFlags.VERSION,
                 ParameterFlags.OS,
                 ParameterFlags.PID,
                 ParameterFlags.LANGUAGE_CULTURE_NAME,
                 ParameterFlags.IS_AUTHENTICATED,
                 ParameterFlags.CURRENCY_CODE,
                 ParameterFlags.COUNTRY_ISO2_CODE,
                 ParameterFlags.APP_VARIANT));
    }

    /**
     * Uses the same base and path handling as getCompleteGamePlayUrl but appends only pid. A path
     * "log" gives the CSP base followed by log?pid=<product id>.
     */
    public static String getCompleteLoggingUrl(String pathSegments, AppConfigProvider clientConstantsProvider) {
        HttpUrl.Builder urlBuilder = HttpUrl.parse(clientConstantsProvider.getBaseCSPURL()).newBuilder();
        if (pathSegments.charAt(0) == '/') pathSegments = pathSegments.substring(1);
        urlBuilder.addPathSegments(pathSegments);
        return addGenericQueryParameters(urlBuilder, null,
                 EnumSet.of(ParameterFlags.PID));
    }


    /**
     * Builds cdnUrl, then jobbie when it is non-null, then gameToken, then one last segment
     * joining cacheBreaker and hashCode with no separator. For example, cacheBreaker "42" and
     * hashCode "ab" give a last segment "42ab". addPathSegment encodes each value as a single
     * segment, so a "/" inside gameToken does not add a level. cdnUrl must be an absolute http or
     * https URL for HttpUrl.parse to return a builder.
     */
    public static String getMelneVelImageUrl(String cdnUrl, String jobbie, String gameToken, String cacheBreaker, String hashCode) {
        HttpUrl.Builder builder = HttpUrl.parse(cdnUrl).newBuilder();
        if (jobbie != null) builder.addPathSegment(jobbie);
        builder.addPathSegment(gameToken).addPathSegment(cacheBreaker + hashCode);
        return builder.build().toString();
    }

    /**
     * The HTTP method depends only on membership in this list, and every other type stays a GET,
     * OkHttp's default. The GET or POST in a constant's name does not decide it: SERVER_TIME,
     * PROMO_OPTIN, CHILDSUPPORT_ACCEPT, MY_OFFERS_CLAIM_ACTION and the two account-limit
     * notification types are sent as POST. A type listed here whose getRequest branch reads no
     * body sends an empty one.
     */
    private static boolean requestIsPOST(ServiceMessageType eventType) {
        switch (eventType) {
            case SERVICE_EVENT_POST_LANMENO_CLAIM_REQ:
            case SERVICE_EVENT_PREGAME_DIALOG_OFFERS_ACTION_CLAIM_REQ:
            case SERVICE_EVENT_PREGAME_DIALOG_OFFERS_ACTION_NOT_INTERESTED_REQ:
            case SERVICE_EVENT_GET_MY_OFFERS_CLAIM_ACTION_REQ:
            case SERVICE_EVENT_POST_SESSION_START_REQ:
            case SERVICE_EVENT_POST_SESSION_END_REQ:
            case SERVICE_EVENT_POST_SESSION_UPDATE_REQ:
            case SERVICE_EVENT_POST_BET365_LOCATION_CHECK_REQ:
            case SERVICE_EVENT_POST_INACTIVITY_CONTINUE_REQ:
            case SERVICE_EVENT_POST_REMOVE_ALT_AUTH_REQ:
            case SERVICE_EVENT_POST_SET_ALT_AUTH_REQ:
            case SERVICE_EVENT_POST_REALITY_CHECK_CONTINUE_REQ:
            case SERVICE_EVENT_POST_REALITY_CHECK_LOGOUT_REQ:
            case SERVICE_EVENT_POST_GAME_LAUNCH_URL_REQ:
            case SERVICE_EVENT_POST_OFFER_CLAIM_REQ:
            case SERVICE_EVENT_POST_OFFER_CANCEL_REQ:
            case SERVICE_EVENT_GET_CHILDSUPPORT_ACCEPT_REQ:
            case SERVICE_EVENT_GET_SERVER_TIME_REQ:
            case SERVICE_EVENT_GET_PROMO_OPTIN_REQ:
            case SERVICE_EVENT_GET_ACCOUNT_LIMIT_NOTIFICATION_SEEN_REQ:
            case SERVICE_EVENT_GET_ACCOUNT_LIMIT_NOTIFICATION_COMPLETE_REQ:
                return true;
            default:
                return false;
        }
    }

    /**
     * Current culture name from the config provider. getRequest uses it as the languageCultureName
     * value of the session check request.
     */
    public static String getLanguageCultureName() {
        return AppDep.getDep().getClientConstantsProvider().getLanguageCultureName();
    }

    /**
     * Returns the request for the type, or null when no url was produced. Most cases build their
     * URL inline. The outer default builds on the CSP base with a shared flag set, and its nested
     * switch supplies the path. params must be non-null for any branch that reads a key from it.
     * It may be null only for types whose branch reads nothing and whose flags exclude GAME_TOKEN
     * and CATEGORY_URL_FRIENDLY_NAME.
     */
    public static Request getRequest(ServiceMessageType serviceMessageType, Bundle params) {

        Request request;

        // Stays null only if no branch assigns it; the null return at the end depends on that.
        String url = null;
        // Holds the body text. It stays empty, and contentType stays null, for POST types whose
        // branch does not read CONTENT_BODY, and together they then give an empty body.
        String mediaType = "";
        MediaType contentType = null;

        HttpUrl.Builder urlBuilder;


        switch (serviceMessageType) {

            // Members base URL followed by mem/mars/<offer id>. The Bundle key is the name of
            // Mars.BundleKey.OFFER_ID, the string "OFFER_ID".
            case SERVICE_EVENT_GET_MARS_REQ:
                urlBuilder = HttpUrl.parse(AppDep.getDep().getClientConstantsProvider().getBaseMembersURL(null)).newBuilder();
                urlBuilder.addPathSegment(_MEM);
                urlBuilder.addPathSegment(_MARS);
                urlBuilder.addPathSegment(params.getString(Mars.BundleKey.OFFER_ID.name()));
                url = urlBuilder.build().toString();
                break;

            // A GET whose only parameter is the random "_" value, so each fetch has a distinct
            // URL.
            case SERVICE_EVENT_GET_NET_POSITION_REQ:
                urlBuilder = HttpUrl.parse(AppDep.getDep().getClientConstantsProvider().getBaseWebProductURL()).newBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES);
                urlBuilder.addPathSegment(_NET_POSITION_SERVICE);
                urlBuilder.addPathSegment(_NET_POSITION_GET);
                urlBuilder.addQueryParameter(_CACHE_BREAKER, getCacheBreaker());
                url = urlBuilder.build().toString();
                break;
            case SERVICE_EVENT_GET_NET_POSITION_GAME_CONFIG_REQ:
                urlBuilder = HttpUrl.parse(AppDep.getDep().getClientConstantsProvider().getBaseWebProductURL()).newBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES);
                urlBuilder.addPathSegment(_NET_POSITION_SERVICE);
                urlBuilder.addPathSegment(_NET_POSITION_GAME_CONFIG);
                // gt is added before the flags, which then follow in enum order. GMPID is declared
                // before COUNTRY_CC_CODE, so the query reads ?gt=<token>&gmpid=<id>&cc=<country>.
                urlBuilder.addQueryParameter(_GT, params.getString("GAME_TOKEN"));
                url = addGenericQueryParameters(urlBuilder, params, EnumSet.of(
                        ParameterFlags.COUNTRY_CC_CODE,
                        ParameterFlags.GMPID));
                break;
            // Bingo rooms poll. Enum order gives CurrencyCode, CountryCode, LanguageCode (which
            // carries the culture name), IsLoggedIn, GameManagementProductId. There is no
            // cache-breaker parameter.
            case SERVICE_EVENT_GET_ROOMS_POLL_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES).addPathSegment(_BINGO_SERVICE).addPathSegment(_API).addPathSegment(_ROOMS);
                url = addGenericQueryParameters(urlBuilder, params, EnumSet.of(ParameterFlags.COUNTRY_CODE, ParameterFlags.CURRENCY_CODE, ParameterFlags.LANGUAGE_CODE, ParameterFlags.IS_LOGGED_IN, ParameterFlags.GAME_MANAGEMENT_PRODUCT_ID));
                break;


            // Offers banner for one game, with gameToken taken from the params key "GAME_TOKEN".
            // No shared parameters are added.
            case SERVICE_EVENT_GET_INCENTIVE_STATUS_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES).addPathSegment(_OFFERS_SERVICE).addPathSegment(_API).addPathSegment(_BANNER).addPathSegment(_GAME)
                        .addQueryParameter(_GAME_TOKEN_V2, params.getString("GAME_TOKEN"));
                url = urlBuilder.build().toString();
                break;

            case SERVICE_EVENT_GET_OFFERS_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES).addPathSegment(_OFFERS_SERVICE).addPathSegment(_API).addPathSegment(_OFFERS);
                // Enum order gives os, languageCultureName, languageID, productId, device (the
                // user agent), then includeBonus=true.
                url = addGenericQueryParameters(urlBuilder, params, EnumSet.of(
                        ParameterFlags.PRODUCT_ID,
                        ParameterFlags.LANGUAGE_ID,
                        ParameterFlags.LANGUAGE_CULTURE_NAME_V2,
                        ParameterFlags.DEVICE_V2,
                        ParameterFlags.OS_V2,
                        ParameterFlags.INCLUDE_BONUS_V2));
                break;

            // Like the user-limits, withholding-tax and child-support check cases below, this GET
            // has no query parameters; the path alone names the action.
            case SERVICE_EVENT_GET_USER_HAS_ZERO_LIMIT_SET_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES).addPathSegment(_RESPONSIBLE_GAMBLING_LIMIT_SERVICE).addPathSegment(_API).addPathSegment(_HAS_ZERO_LIMIT);
                url = urlBuilder.build().toString();
                break;

            case SERVICE_EVENT_GET_ACCOUNT_LIMIT_POLLER_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES).addPathSegment(_RESPONSIBLE_GAMBLING_LIMIT_SERVICE).addPathSegment(_API).addPathSegment(_GET_LIMIT_BREACH_NOTIFICATIONS);
                // Adds a fresh random "_" value on every poll.
                urlBuilder.addQueryParameter(_CACHE_BREAKER, getCacheBreaker());
                url = urlBuilder.build().toString();
                break;

            // Named GET, but listed in requestIsPOST, so CONTENT_TYPE and CONTENT_BODY from params
            // become its body. The COMPLETE case below works the same way with a different final
            // segment.
            case SERVICE_EVENT_GET_ACCOUNT_LIMIT_NOTIFICATION_SEEN_REQ:
                urlBuilder = Outlines.webProductUrlBuilder().addPathSegment(_GAMING_SERVICES).addPathSegment(_RESPONSIBLE_GAMBLING_LIMIT_SERVICE).addPathSegment(_API);
                urlBuilder.addPathSegment(_MARK_LIMIT_BREACH_NOTIFICATIONS_AS_SEEN);
                url = urlBuilder.build().toString();
                contentType = MediaType.parse(params.getString(CONTENT_TYPE));
                mediaType = params.getString(CONTENT_BODY);
                break;

            case SERVICE_EVENT_GET_ACCOUNT_LIMIT_NOTIFICATION_COMPLETE_REQ:
                urlBuilder = Outlines.webProductUrlBuilder().addPathSegment(_GAMING_SERVICES).addPathSegment(_RESPONSIBLE_GAMBLING_LIMIT_SERVICE).addPathSegment(_API);
                urlBuilder.addPathSegment(_MARK_LIMIT_BREACH_NOTIFICATIONS_AS_COMPLETE);
                url = urlBuilder.build().toString();
                contentType = MediaType.parse(params.getString(CONTENT_TYPE));
                mediaType = params.getString(CONTENT_BODY);
                break;

            case SERVICE_EVENT_GET_USER_LIMITS_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES).addPathSegment(_RESPONSIBLE_GAMBLING_LIMIT_SERVICE).addPathSegment(_API).addPathSegment(_GET_USER_LIMITS);
                url = urlBuilder.build().toString();
                break;

            case SERVICE_EVENT_GET_WITHHOLDING_TAX_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES).addPathSegment(_RESPONSIBLE_GAMBLING_GREECE_SERVICE).addPathSegment(_API).addPathSegment(_GET_WITHHOLD_TAXES);
                url = urlBuilder.build().toString();
                break;

            case SERVICE_EVENT_GET_CHILDSUPPORT_CHECK_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES).addPathSegment(_NEW_JERSEY_SERVICE).addPathSegment(_API).addPathSegment(_CHECK_CHILD_SUPPORT);
                url = urlBuilder.build().toString();
                break;

            // Listed in requestIsPOST but reads no body, so it posts with an empty body. The check
            // case above stays a GET.
            case SERVICE_EVENT_GET_CHILDSUPPORT_ACCEPT_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES).addPathSegment(_NEW_JERSEY_SERVICE).addPathSegment(_API).addPathSegment(_ACCEPT_CHILD_SUPPORT);
                url = urlBuilder.build().toString();
                break;

            // Named GET, but posted with an empty body, since it is listed in requestIsPOST and
            // reads no CONTENT_BODY.
            case SERVICE_EVENT_GET_SERVER_TIME_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES).addPathSegment(_NEW_JERSEY_SERVICE).addPathSegment(_API).addPathSegment(_SERVERTIME);
                url = urlBuilder.build().toString();
                break;

            // Its only parameter is languageCultureName, which comes from config through
            // getLanguageCultureName, not from params.
            case SERVICE_EVENT_GET_SESSION_CHECK_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES)
                        .addPathSegment(_SPAIN_SERVICE)
                        .addPathSegment(_API)
                        .addPathSegment(_START_SESSION_CHECK)
                        .addQueryParameter(_LANGUAGE_CULTURE_NAME_V2, getLanguageCultureName());
                url = urlBuilder.build().toString();
                break;

            // Start and update sessions carry the caller's body. End session below is also a POST
            // but sends an empty body.
            case SERVICE_EVENT_POST_SESSION_START_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES).addPathSegment(_SPAIN_SERVICE).addPathSegment(_API).addPathSegment(_START_SESSION);
                url = urlBuilder.build().toString();
                contentType = MediaType.parse(params.getString(CONTENT_TYPE));
                mediaType = params.getString(CONTENT_BODY);
                break;

            case SERVICE_EVENT_POST_SESSION_END_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES).addPathSegment(_SPAIN_SERVICE).addPathSegment(_API).addPathSegment(_END_SESSION);
                url = urlBuilder.build().toString();
                break;

            case SERVICE_EVENT_POST_SESSION_UPDATE_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES).addPathSegment(_SPAIN_SERVICE).addPathSegment(_API).addPathSegment(_UPDATE_SESSION);
                url = urlBuilder.build().toString();
                contentType = MediaType.parse(params.getString(CONTENT_TYPE));
                mediaType = params.getString(CONTENT_BODY);
                break;

            // A GET with no cache-breaker parameter, unlike the account-limit poller.
            case SERVICE_EVENT_GET_SESSION_POLL_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES).addPathSegment(_SPAIN_SERVICE).addPathSegment(_API).addPathSegment(_POLL_SESSION);
                url = urlBuilder.build().toString();
                break;

            // The inactivity continue and the reality-check continue and logout cases are POSTs
            // whose branches read no body, so their bodies are empty.
            case SERVICE_EVENT_POST_INACTIVITY_CONTINUE_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES).addPathSegment(_INACTIVITY_WARNING_SERVICE).addPathSegment(_API).addPathSegment(_CONTINUE);
                url = urlBuilder.build().toString();
                break;

            // This case and the reality-check details and win/loss cases below are plain GETs with
            // no query parameters.
            case SERVICE_EVENT_GET_CHECK_SESSION_IS_VALID_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES).addPathSegment(_INACTIVITY_WARNING_SERVICE).addPathSegment(_API).addPathSegment(_CHECK_SESSION_IS_VALID);
                url = urlBuilder.build().toString();
                break;

            case SERVICE_EVENT_GET_REALITY_CHECK_DETAILS_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES).addPathSegment(_REALITY_CHECK_SERVICE).addPathSegment(_API).addPathSegment(_DETAILS);
                url = urlBuilder.build().toString();
                break;

            case SERVICE_EVENT_POST_REALITY_CHECK_CONTINUE_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES).addPathSegment(_REALITY_CHECK_SERVICE).addPathSegment(_API).addPathSegment(_CONTINUE);
                url = urlBuilder.build().toString();
                break;

            case SERVICE_EVENT_POST_REALITY_CHECK_LOGOUT_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES).addPathSegment(_REALITY_CHECK_SERVICE).addPathSegment(_API).addPathSegment(_LOGOUT);
                url = urlBuilder.build().toString();
                break;

            case SERVICE_EVENT_GET_REALITY_CHECK_WIN_LOSS_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES).addPathSegment(_REALITY_CHECK_SERVICE).addPathSegment(_API).addPathSegment(_WIN_LOSS);
                url = urlBuilder.build().toString();
                break;

            case SERVICE_EVENT_GET_AUTHENTICATION_METHODS_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                // countryCode comes from the params key "COUNTRY_CODE", not from config as with
                // COUNTRY_CODE_V2 in addGenericQueryParameters. device here is the utility
                // provider's device identifier, not the user agent that DEVICE_V2 sends.
                urlBuilder.addPathSegment(_GAMING_SERVICES).addPathSegment(_AUTHENTICATION_SERVICE).addPathSegment(_API).addPathSegment(_GET_AUTHENTICATION_METHODS).addQueryParameter(_COUNTRY_CODE_V2,params.getString("COUNTRY_CODE")).addQueryParameter(_DEVICE_V2, AppDep.getDep().getUtility().getDeviceIdentifier());
                url = urlBuilder.build().toString();
                break;

            case SERVICE_EVENT_GET_ALT_AUTH_VALIDATION_RULES_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                // All three values come from params, under the keys DEVICE_ID,
                // AUTHENTICATION_TOKEN and AUTHENTICATION_METHOD. A missing key is sent as a bare
                // name.
                urlBuilder.addPathSegment(_GAMING_SERVICES).addPathSegment(_AUTHENTICATION_SERVICE).addPathSegment(_API).addPathSegment(_GET_ALT_AUTH_VALIDATION_RULES).addQueryParameter(_DEVICE_ID,params.getString("DEVICE_ID")).addQueryParameter(_AUTHENTICATION_TOKEN,params.getString("AUTHENTICATION_TOKEN")).addQueryParameter(_AUTHENTICATION_METHOD,params.getString("AUTHENTICATION_METHOD"));
                url = urlBuilder.build().toString();
                break;

            // A GET with no parameters. The remove and set cases below are POSTs that carry the
            // caller's body.
            case SERVICE_EVENT_GET_AUTHENTICATION_STATE_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES).addPathSegment(_AUTHENTICATION_SERVICE).addPathSegment(_API).addPathSegment(_AUTHENTICATION_STATE);
                url = urlBuilder.build().toString();
                break;

            case SERVICE_EVENT_POST_REMOVE_ALT_AUTH_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES).addPathSegment(_AUTHENTICATION_SERVICE).addPathSegment(_API).addPathSegment(_REMOVE_ALT_AUTH);
                url = urlBuilder.build().toString();
                contentType = MediaType.parse(params.getString(CONTENT_TYPE));
                mediaType = params.getString(CONTENT_BODY);
                break;

            case SERVICE_EVENT_POST_SET_ALT_AUTH_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES).addPathSegment(_AUTHENTICATION_SERVICE).addPathSegment(_API).addPathSegment(_SET_ALT_AUTH);
                url = urlBuilder.build().toString();
                contentType = MediaType.parse(params.getString(CONTENT_TYPE));
                mediaType = params.getString(CONTENT_BODY);
                break;

            // The location check sits directly under the web product base as
            // browsergeolocationapi/check, with no gamingservices or service segment. It posts the
            // caller's body.
            case SERVICE_EVENT_POST_BET365_LOCATION_CHECK_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                urlBuilder.addPathSegment(_BROWSER_GEOLOCATION_API).addPathSegment(_BROWSER_GEOLOCATION_CHECK);
                url = urlBuilder.build().toString();
                contentType = MediaType.parse(params.getString(CONTENT_TYPE));
                mediaType = params.getString(CONTENT_BODY);
                break;

            case SERVICE_EVENT_GET_COUNTRY_ALLOWED_REQ_V2:
                urlBuilder = Outlines.webProductUrlBuilder().addPathSegment(_GAMING_SERVICES)
                                        .addPathSegment(_NATIVE_APP_SERVICE)
                                        .addPathSegment(_COUNTRY_ALLOWED);
                // The native app service has no api segment. Enum order gives apkSource, variant,
                // countryCode, productId.
                url = addGenericQueryParameters(urlBuilder, params, EnumSet.of(
                        ParameterFlags.PRODUCT_ID,
                        ParameterFlags.COUNTRY_CODE_V2,
                        ParameterFlags.APKSOURCE_V2,
                        ParameterFlags.APP_VARIANT));
                break;


            case SERVICE_EVENT_GET_HOLDING_PAGE_REQ_V2:
                urlBuilder = Outlines.webProductUrlBuilder().addPathSegment(_GAMING_SERVICES)
                                        .addPathSegment(_NATIVE_APP_SERVICE)
                                        .addPathSegment(_HOLDING_PAGE);
                // Enum order gives os, languageCultureName, version, variant, countryCode,
                // productId, device.
                url = addGenericQueryParameters(urlBuilder, params, EnumSet.of(
                        ParameterFlags.PRODUCT_ID,
                        ParameterFlags.OS_V2,
                        ParameterFlags.DEVICE_V2,
                        ParameterFlags.LANGUAGE_CULTURE_NAME_V2,
                        ParameterFlags.VERSION,
                        ParameterFlags.COUNTRY_CODE_V2,
                        ParameterFlags.APP_VARIANT));
                break;

            // A GET with no query parameters and no shared flags.
            case SERVICE_EVENT_GET_REDIRECTION_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES).addPathSegment(_NATIVE_APP_SERVICE).addPathSegment(_REDIRECTION);
                url = urlBuilder.build().toString();
                break;

            // Posts the caller's body to the game launch service.
            case SERVICE_EVENT_POST_GAME_LAUNCH_URL_REQ:
                urlBuilder = Outlines.webProductUrlBuilder();
                urlBuilder.addPathSegment(_GAMING_SERVICES).addPathSegment(_GAME_LAUNCH_SERVICE).addPathSegment(_API).addPathSegment(_GENERATE_GAME_LAUNCH_URL);
                url = urlBuilder.build().toString();
                contentType = MediaType.parse(params.getString(CONTENT_TYPE));
                mediaType = params.getString(CONTENT_BODY);
                break;

            case SERVICE_EVENT_POST_OFFER_CLAIM_REQ:
                // Uses the lowercase "claim" constant, not "Claim". The cancel case below also
                // posts the caller's body.
                urlBuilder = Outlines.webProductUrlBuilder().addPathSegment(_GAMING_SERVICES).addPathSegment(_OFFERS_SERVICE).addPathSegment(_API).addPathSegment(_CLAIM_V2);
                url = urlBuilder.build().toString();
                contentType = MediaType.parse(params.getString(CONTENT_TYPE));
                mediaType = params.getString(CONTENT_BODY);
                break;

            case SERVICE_EVENT_POST_OFFER_CANCEL_REQ:
                urlBuilder = Outlines.webProductUrlBuilder().addPathSegment(_GAMING_SERVICES).addPathSegment(_OFFERS_SERVICE).addPathSegment(_API).addPathSegment(_CANCEL);
                url = urlBuilder.build().toString();
                contentType = MediaType.parse(params.getString(CONTENT_TYPE));
                mediaType = params.getString(CONTENT_BODY);
                break;


            // CSP base plus the standard flags. The nested switch chooses the path and may change
            // the flag set before it is applied at the end.
            default:
                urlBuilder = HttpUrl.parse(AppDep.getDep().getClientConstantsProvider().getBaseCSPURL()).newBuilder();

                // A fresh mutable EnumSet is made on each call, so the remove and add calls in
                // nested cases affect only this request. Left unchanged, it gives CurrencyCode,
                // Device, OS, CountryIso2Code, LanguageCultureName, IsAuthenticated, version, pid,
                // apksource, variant, after any parameters the nested case added first.
                EnumSet<ParameterFlags> enumSet = EnumSet.of(ParameterFlags.DEVICE,
                                                             ParameterFlags.VERSION,
                                                             ParameterFlags.OS,
                                                             ParameterFlags.PID,
                                                             ParameterFlags.LANGUAGE_CULTURE_NAME,
                                                             ParameterFlags.IS_AUTHENTICATED,
                                                             ParameterFlags.CURRENCY_CODE,
                                                             ParameterFlags.COUNTRY_ISO2_CODE,
                                                             ParameterFlags.APKSOURCE,
                                                             ParameterFlags.APP_VARIANT);

                switch (serviceMessageType) {

                    // IconMenu and PositionedMenuLinks are set to "true" before the shared
                    // parameters, so they lead the query.
                    case SERVICE_EVENT_GET_CORE_CONTENT_REQ:
                        urlBuilder.addPathSegment(_CORE_CONTENT);
                        urlBuilder.addPathSegment(_CONTENT);
                        urlBuilder.addQueryParameter(_ICON_MENU, "true");
                        urlBuilder.addQueryParameter(_POSITIONED_MENU_LINKS, "true");
                        break;

                    case SERVICE_EVENT_GET_GAMES_HOME_PAGE_CONTENT_REQ:
                        urlBuilder.addPathSegment(_GAMES_HOME_PAGE);
                        urlBuilder.addPathSegment(_CONTENT);
                        break;

                    case SERVICE_EVENT_GET_FEATURES_ENABLED_REQ:
                        urlBuilder.addPathSegment(_FEATURES);
                        urlBuilder.addPathSegment(_ENABLED);
                        break;

                    case SERVICE_EVENT_GET_COUNTRY_ALLOWED_REQ:
                        urlBuilder.addPathSegment(_COUNTRY);
                        urlBuilder.addPathSegment(_ALLOWED);
                        // Swaps the country flag so the same getCountryCode() value is sent as
                        // Iso2Code instead of CountryIso2Code. ISO2CODE is declared first in the
                        // enum, so it leads the shared parameters.
                        enumSet.remove(ParameterFlags.COUNTRY_ISO2_CODE);
                        enumSet.add(ParameterFlags.ISO2CODE);
                        break;

                    // The path is game/prisatia/poll. Unlike the jackpot polls below, it adds no
                    // cache-breaker parameter.
                    case SERVICE_EVENT_GET_PRISATIA_LIST_REQ:
                        urlBuilder.addPathSegment(_GAME);
                        urlBuilder.addPathSegment(_PRISATIA);
                        urlBuilder.addPathSegment(_POLL);
                        break;

                    case SERVICE_EVENT_GET_GAMES_ALL_REQ:
                        urlBuilder.addPathSegment(_GAMES);
                        urlBuilder.addPathSegment(_ALL);
                        break;

                    case SERVICE_EVENT_GET_PARTIAL_GAMES_CONTENT_REQ:
                        urlBuilder.addPathSegment(_GAMES);
                        urlBuilder.addPathSegment(_LIST);
                        break;

                    case SERVICE_EVENT_GET_GAME_DETAIL_CONTENT_REQ:
                        urlBuilder.addPathSegment(_GAMES);
                        urlBuilder.addPathSegment(_DETAIL);
                        // The GAME_TOKEN flag reads the params key "GAME_TOKEN" and sends it as
                        // GameToken. In enum order it falls after apksource and before variant.
                        enumSet.add(ParameterFlags.GAME_TOKEN);
                        break;

                    case SERVICE_EVENT_GET_GAMES_CATEGORY_CONTENT_REQ:
                        urlBuilder.addPathSegment(_CATEGORY_GAMES);
                        urlBuilder.addPathSegment(_GAMES);
                        // Sends the params value under "GAMES_CATEGORY_URL" as
                        // CategoryUrlFriendlyName. In enum order it falls after pid and before
                        // apksource.
                        enumSet.add(ParameterFlags.CATEGORY_URL_FRIENDLY_NAME);
                        break;

                    case SERVICE_EVENT_GET_TOPICS_GAMES_CONTENT_REQ:
                        urlBuilder.addPathSegment(_TOPICS);
                        urlBuilder.addPathSegment(_GAMES);
                        // The topic name comes straight from the params key "URL_FRIENDLY_NAME"
                        // and goes before the shared parameters.
                        urlBuilder.addQueryParameter(_URL_FRIENDLY_NAME, params.getString("URL_FRIENDLY_NAME"));
                        break;

                    case SERVICE_EVENT_GET_UNREAD_MESSAGES_REQ:
                        urlBuilder.addPathSegment(_MEMBERS_MESSAGES);
                        urlBuilder.addPathSegment(_UNREADCOUNT);
                        break;

                    case SERVICE_EVENT_GET_CHANGELOG_REQ:
                        urlBuilder.addPathSegment(_CHANGELOG);
                        urlBuilder.addPathSegment(_VERSIONS);
                        urlBuilder.addQueryParameter(_CHANGELOG_VERSION, _DEFAULT_CHANGELOG_VERSION);
                        break;

                    // IncludeBonus=true is added explicitly in this case and the other MyOffers
                    // cases. It is separate from the lowercase includeBonus that the
                    // INCLUDE_BONUS_V2 flag sends.
                    case SERVICE_EVENT_GET_MY_OFFERS_AVAILABLE_COUNT_REQ:
                        urlBuilder.addPathSegment(_MY_OFFERS);
                        urlBuilder.addPathSegment(_AVAILABLE_COUNT);
                        urlBuilder.addQueryParameter(_INCLUDE_BONUS, "true");
                        break;

                    case SERVICE_EVENT_GET_MY_OFFERS_UNCLAIMED_REQ:
                        urlBuilder.addPathSegment(_MY_OFFERS);
                        urlBuilder.addPathSegment(_UNCLAIMED);
                        urlBuilder.addQueryParameter(_INCLUDE_BONUS, "true");
                        break;

                    case SERVICE_EVENT_GET_MY_OFFERS_GAME_REQ:
                        urlBuilder.addPathSegment(_MY_OFFERS);
                        urlBuilder.addPathSegment(_GAME);
                        // Both ids are added without a null check. A missing key adds the name
                        // with no value, unlike SERVICE_EVENT_GET_UNCLAIMED_SUBSEQUENT_BONUS_OFFERS_REQ below, which
                        // leaves missing ids out.
                        urlBuilder.addQueryParameter(_REGULATED_GAME_ID, params.getString("REGULATED_GAME_ID"));
                        urlBuilder.addQueryParameter(_INCLUDE_BONUS, "true");
                        urlBuilder.addQueryParameter(_GAME_TOKEN, params.getString("GAME_TOKEN"));
                        break;

                    case SERVICE_EVENT_GET_UNCLAIMED_SUBSEQUENT_BONUS_OFFERS_REQ:
                        // Both ids are read first so that each is added only when present, and
                        // IncludeBonus always follows them. With only GAME_TOKEN set, the query
                        // starts GameToken=<t>&IncludeBonus=true, followed by the shared
                        // parameters.
                        String regulatedGameId = params.getString("REGULATED_GAME_ID");
                        String gameToken = params.getString("GAME_TOKEN");

                        urlBuilder.addPathSegment(_MY_OFFERS);
                        urlBuilder.addPathSegment(_SUBSEQUENT_BONUS);

                        if(regulatedGameId != null) {
                            urlBuilder.addQueryParameter(_REGULATED_GAME_ID, regulatedGameId);
                        }
                        if(gameToken != null) {
                            urlBuilder.addQueryParameter(_GAME_TOKEN, gameToken);
                        }
                        urlBuilder.addQueryParameter(_INCLUDE_BONUS, "true");

                        break;

                    case SERVICE_EVENT_GET_MY_OFFERS_REQ:
                        urlBuilder.addPathSegment(_MY_OFFERS);
                        urlBuilder.addPathSegment(_CONTENT);
                        urlBuilder.addQueryParameter(_INCLUDE_BONUS, "true");
                        break;

                    case SERVICE_EVENT_GET_PROMO_OPTIN_REQ:
                        urlBuilder.addPathSegment(_OPTIN);
                        urlBuilder.addPathSegment(_OPTIN);
                        // offerId comes from the params key "OFFER_ID". This type is in
                        // requestIsPOST and reads no body, so its data travels only in the query.
                        urlBuilder.addQueryParameter(_OFFER_ID, params.getString("OFFER_ID"));
                        break;

                    case SERVICE_EVENT_PREGAME_DIALOG_OFFERS_ACTION_NOT_INTERESTED_REQ:
                        // getInt returns 0 when PROMOTION_TYPE is missing. fromType may return
                        // null, which is checked below.
                        PromotionType notInterestedType = PromotionType.fromType(params.getInt("PROMOTION_TYPE"));
                        urlBuilder.addPathSegment(_MY_OFFERS);
                        // Only a non-null bonus type selects NotInterestedInBonus. A null result
                        // or a non-bonus type falls back to NotInterested, so an unknown number
                        // still produces a request.
                        if(notInterestedType != null && notInterestedType.isBonus()) {
                            urlBuilder.addPathSegment(_NOT_INTERESTED_IN_BONUS);
                        } else {
                            urlBuilder.addPathSegment(_NOT_INTERESTED);
                        }
                        urlBuilder.addQueryParameter(_TOKEN, params.getString("PROMO_TOKEN"));
                        break;

                    case SERVICE_EVENT_PREGAME_DIALOG_OFFERS_ACTION_CLAIM_REQ:

                        // The raw int is kept so PromotionType echoes the caller's number even
                        // when fromType returns null. A missing key is sent as PromotionType=0.
                        int promoType = params.getInt("PROMOTION_TYPE");
                        PromotionType promotionType = PromotionType.fromType(promoType);
                        urlBuilder.addPathSegment(_MY_OFFERS);
                        if (promotionType != null && promotionType.isBonus()) {
                            urlBuilder.addPathSegment(_CLAIM_BONUS);
                        } else {
                            urlBuilder.addPathSegment(_CLAIM);
                        }
                        urlBuilder.addQueryParameter(_TOKEN, params.getString("PROMO_TOKEN"));
                        urlBuilder.addQueryParameter(_PROMOTION_TYPE, String.valueOf(promoType));
                        break;

                    case SERVICE_EVENT_GET_MY_OFFERS_CLAIM_ACTION_REQ:

                        // Read as an int, so a missing key sends PromotionType=0.
                        int promoTypeV2 = params.getInt("PROMOTION_TYPE");
                        String destinationLink = params.getString("DESTINATION_LINK");
                        // Appends DESTINATION_LINK as raw text to the base string and parses the
                        // result again, adding no separator. If the base prints ending in "/" and
                        // the link is "MyOffers/Claim", the path becomes that base followed by
                        // MyOffers/Claim. The joined text must be a valid http or https URL, since
                        // HttpUrl.parse returns null otherwise.
                        urlBuilder = HttpUrl.parse(urlBuilder.build() + destinationLink).newBuilder();
                        // Added to the re-parsed builder, so PromotionType and then the shared
                        // parameters follow any query that the link already carried.
                        urlBuilder.addQueryParameter(_PROMOTION_TYPE, String.valueOf(promoTypeV2));
                        break;

                    case SERVICE_EVENT_GET_JACKPOT_CLUB_POLL_REQ:
                        urlBuilder.addPathSegment(_JACKPOT_CLUB);
                        urlBuilder.addPathSegment(_POLL);
                        // The jackpot poll and ticket requests each get a fresh random "_" value.
                        urlBuilder.addQueryParameter(_CACHE_BREAKER, getCacheBreaker());
                        break;

                    case SERVICE_EVENT_GET_JACKPOT_CLUB_TICKETS_REQ:
                        urlBuilder.addPathSegment(_JACKPOT_CLUB);
                        urlBuilder.addPathSegment(_GET_TICKET_AMOUNTS);
                        urlBuilder.addQueryParameter(_CACHE_BREAKER, getCacheBreaker());
                        break;

                    // A GET with no extra parameters beyond the shared set.
                    case LANMENO_CONTENT_REQ:
                        urlBuilder.addPathSegment(_LANMENO_BANNER);
                        urlBuilder.addPathSegment(_CONTENT);
                        break;

                    case SERVICE_EVENT_GET_LANMENO_ELIGIBILITY_REQ:
                        // getInt gives 0 when BANNER_TYPE is missing, which is sent as
                        // bannerType=0. The count and claim cases below read the key the same way.
                        int bannerType = params.getInt("BANNER_TYPE");
                        urlBuilder.addPathSegment(_LANMENO_BANNER);
                        urlBuilder.addPathSegment(_CHECKELIGIBILITY);
                        urlBuilder.addQueryParameter(_BANNER_TYPE, String.valueOf(bannerType));
                        break;

                    case SERVICE_EVENT_GET_LANMENO_COUNT_REQ:
                        int bannerType2 = params.getInt("BANNER_TYPE");
                        urlBuilder.addPathSegment(_LANMENO_BANNER);
                        urlBuilder.addPathSegment(_TOTALFREESPINS);
                        urlBuilder.addQueryParameter(_BANNER_TYPE, String.valueOf(bannerType2));
                        break;

                    case SERVICE_EVENT_POST_LANMENO_CLAIM_REQ:
                        int bannerTypeF = params.getInt("BANNER_TYPE");
                        urlBuilder.addPathSegment(_LANMENO_BANNER);
                        // Only the leading C of "Claim" is uppercase, so the segment is "claim"
                        // under any default locale. The type is in requestIsPOST and reads no
                        // body, so it posts an empty body.
                        urlBuilder.addPathSegment(_CLAIM.toLowerCase(Locale.getDefault()));
                        urlBuilder.addQueryParameter(_BANNER_TYPE, String.valueOf(bannerTypeF));
                        break;

                    default:
                        // Other types get only the base CSP url with the generic parameters.
                        break;
                }

                // Applies the possibly adjusted flag set last, so shared parameters always follow
                // those the nested case added. For the claim action it uses the re-parsed builder.
                url = addGenericQueryParameters(urlBuilder, params, enumSet);
                break;
        }
        if (url != null) {
            // The type is stored as the request tag, so Request.tag() on the built request returns
            // it.
            Request.Builder builder = new Request.Builder().url(url).tag(serviceMessageType);

            // Every request built here gets this header, whether GET or POST.
            builder.addHeader(_USER_AGENT, AppDep.getDep().getUtility().getUserAgent());

            if(requestIsPOST(serviceMessageType)) {
                // Gets the body text and the parsed content type. For POST types that set neither,
                // this is an empty body with no content type.
                builder = builder.post(RequestBody.create(mediaType, contentType));
            }
            request = builder.build();
        } else {
            request = null;
        }
        return request;
    }

    @Override
    public void handleIncomingEvents() {
        while (hasUIEvents()) {
            super.handleIncomingEvents(getUiEvent());
        }
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

}
