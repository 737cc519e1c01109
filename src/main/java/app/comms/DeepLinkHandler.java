/*
 * Routes one pending deep-link URI to app screens or events, then forgets it. The link comes from
 * the client constants (handleDeepLink), from a Mars item's app URL (handleMars) or from
 * setPendingDeepLink. handlePendingDeepLink then switches on the lower-cased host and runs the
 * matching private handler only when that host is in the supported list. It then checks separately
 * for a Mars offer path on the mobile host and clears the field. The handlers share
 * pendingDeepLink as state, most of them first replacing it with a lower-cased copy, and each
 * navigation handler ends by letting handleSearchDeepLink open search.
 */
package app.comms;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.members_menu.UIEventMessage_ShowMembersPage;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.uiEvents.UIEventMessage_InAppBrowserUrl;
import com.calbeza.component.enums.LogLevel;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.feeds.Mars;
import com.calbeza.orchestrator.logging.Logger;

import app.core2.AppConfigProvider;
import app.offers.UrlBundleBuilder;
import presentation.PresentationLayer;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class DeepLinkHandler {

    public static final String ACTION_LAUNCH_GAME = "launchgame";
    public static final String ACTION_SHOW_GAME_INFO = "showgameinfo";
    public static final String ACTION_SHOW_OFFER = "showoffer";
    public static final String ACTION_SHOW_TOPIC = "showtopic";
    public static final String FAVOURITES = "favourites";
    public static final String FEATURED = "featured";
    public static final String GAMES = "games";
    public static final String MARS = "MARS";
    public static final String MEMBERS = "members";
    public static final String OAUTH = "oauth";
    public static final String OFFERS = "offers";
    public static final String PARAM_GAME_ID = "gameid";
    public static final String PARAM_TOPIC_ID = "topic";

    public static final String PARAM_URL = "url";

    public static final String PATH_ACTION = "action";
    public static final String SEARCH = "search";
    public static final String UNSPECIFIED_DEEPLINK_HOST = "unspecified";

    /**
     * Hosts enabled when the dynamic constants supply no list; MARS gates the Mars offer check
     * rather than a case in the host switch.
     */
    private List<String> defaultSupportedHostPaths = Arrays.asList(FEATURED, GAMES, FAVOURITES, OFFERS, MEMBERS, MARS, OAUTH);

    /**
     * The link awaiting handling, or null when nothing is pending; handlers may overwrite it with
     * a lower-cased copy while it is processed.
     */
    private Uri pendingDeepLink;

    /**
     * Lower-cased so it can be compared with a lower-cased link path; its length also marks where
     * the offer id starts in the path.
     */
    private String getMARSPath() {
        return AppDep.getDep()
                .getDynamicConstants()
                .getMARSPath()
                .toLowerCase(Locale.getDefault());
    }

    /**
     * Lower-cased to match the host computed in handlePendingDeepLink.
     */
    private String getMobileHost() {
        return Uri.parse(AppDep.getDep()
                            .getClientConstantsProvider()
                            .getBaseMobileURL()
        )
                .getHost()
                .toLowerCase(Locale.getDefault());
    }

    /**
     * Falls back to the defaults only when the list is null; an empty list disables every host.
     */
    private List<String> getSupportedHostPaths() {
        List<String> supportedDeepLinks = AppDep.getDep()
                                                .getDynamicConstants()
                                                .getSupportedDeepLinks();
        if (supportedDeepLinks == null) {
            return defaultSupportedHostPaths;
        }
        return supportedDeepLinks;
    }

    /**
     * With host favourites and path /search this shows the favourites tab and then the search
     * screen.
     */
    private void handleFavouritesDeepLink(final PresentationLayer presentationLayer, final FragmentManager fragmentManager) {
        presentationLayer.showHomeScreenFavourites(fragmentManager);
        handleSearchDeepLink(presentationLayer);
    }

    /**
     * For action showgameinfo or launchgame the game id is read, and launchgame also sets the
     * launch flag. Query action=launchgame&gameid=abc gives gameId abc and launchMGS true; with no
     * query they stay null and false.
     */
    private void handleFeaturedDeepLink(final PresentationLayer presentationLayer, final FragmentManager fragmentManager) {
        // keys and values are matched in lower case
        pendingDeepLink = Uri.parse(pendingDeepLink.toString().toLowerCase(Locale.getDefault()));
        String gameId = null;
        boolean launchMGS = false;
        String query = pendingDeepLink.getQuery();
        if (query != null) {
            String action = pendingDeepLink.getQueryParameter(PATH_ACTION);
            if (ACTION_SHOW_GAME_INFO.equalsIgnoreCase(action) || ACTION_LAUNCH_GAME.equalsIgnoreCase(action)) {
                gameId = pendingDeepLink.getQueryParameter(PARAM_GAME_ID);
            }
            if (ACTION_LAUNCH_GAME.equalsIgnoreCase(action)) {
                launchMGS = true;
            }
        }
        presentationLayer.showHomeScreenFeatured(fragmentManager, gameId, launchMGS);
        handleSearchDeepLink(presentationLayer);
    }

    /**
     * Category is the last path segment; only when one exists are ids read. Path /slots with query
     * action=showtopic&topic=new gives category slots, topicId new and gameId null.
     */
    private void handleGamesCategoriesDeepLink(final PresentationLayer presentationLayer, final FragmentManager fragmentManager) {
        // keys and values are matched in lower case
        pendingDeepLink = Uri.parse(pendingDeepLink.toString().toLowerCase(Locale.getDefault()));
        String category = pendingDeepLink.getLastPathSegment();
        String gameId = null;
        String topicId = null;
        if (category != null && !category.isEmpty()) {
            String query = pendingDeepLink.getQuery();
            if (query != null) {
                String action = pendingDeepLink.getQueryParameter(PATH_ACTION);
                if (action != null) {
                    // Cases match exact lower-case action names, which the lower-casing above
                    // provides; any other action leaves both ids null.
                    switch (action) {
                        case (ACTION_SHOW_TOPIC) : {
                            topicId = pendingDeepLink.getQueryParameter(PARAM_TOPIC_ID);
                            break;
                        }
                        case (ACTION_SHOW_GAME_INFO) : {
                            gameId = pendingDeepLink.getQueryParameter(PARAM_GAME_ID);
                            break;
                        }
                    }
                }
            }
        }
        presentationLayer.showHomeScreenGames(fragmentManager, category, gameId, topicId);
        handleSearchDeepLink(presentationLayer);
    }

    /**
     * The caller has checked that the path starts with the Mars prefix, so the cut is in range.
     * With prefix /mars/ and path /mars/123, start is 6 and the offer id is 123.
     */
    private void handleMarsOfferId() {
        int start = getMARSPath().length();
        String offerId = pendingDeepLink.getPath().substring(start);
        Bundle messageData = new Bundle();
        messageData.putString(Mars.BundleKey.OFFER_ID.name(), offerId);
        Mars.sendRequestMessage(messageData);
    }

    /**
     * Returns true only when a url parameter is present and decodes; any other members link
     * reports itself unhandled, so handleMars falls back to the web URL.
     */
    private boolean handleMembersDeepLink() {
        // keys and values are matched in lower case
        pendingDeepLink = Uri.parse(pendingDeepLink.toString().toLowerCase(Locale.getDefault()));
        String membersURL = pendingDeepLink.getQueryParameter(PARAM_URL);
        if (membersURL != null) {
            try {
                // getQueryParameter has already decoded the value once; this decodes it again as
                // UTF-8, and it is lower case because the URI was lower-cased first.
                membersURL = URLDecoder.decode(membersURL, StandardCharsets.UTF_8.name());
            } catch (UnsupportedEncodingException e) {
                AppDep.getDep()
                      .getLogger()
                      .log(LogLevel.WARN, "Unable to decode url", e, Logger.createExtraParam(Logger.ExtraParam.url, membersURL));
                // An undecodable value is logged and treated as absent, so the method returns
                // false.
                membersURL = null;
            }
        }
        if (membersURL != null) {
            AppConfigProvider configProvider = AppDep.getDep().getClientConstantsProvider();
            String baseMembersURL = configProvider.getBaseMembersURL(membersURL);
            String fullURL = configProvider.getCompleteMembersURL(baseMembersURL);
            new UIEventMessage_ShowMembersPage(fullURL);
            return true;
        }
        return false;
    }

    /**
     * The offer id comes from the url parameter only for action showoffer; otherwise null is
     * passed on and the offers page is still shown.
     */
    private void handleOffersDeepLink(final PresentationLayer presentationLayer, final FragmentManager fragmentManager) {
        // keys and values are matched in lower case
        pendingDeepLink = Uri.parse(pendingDeepLink.toString().toLowerCase(Locale.getDefault()));
        String offerId = null;
        String query = pendingDeepLink.getQuery();
        if (query != null) {
            String action = pendingDeepLink.getQueryParameter(PATH_ACTION);
            if (ACTION_SHOW_OFFER.equalsIgnoreCase(action)) {
                offerId = pendingDeepLink.getQueryParameter(PARAM_URL);
            }
        }
        handleShowOffersPage(presentationLayer, fragmentManager, offerId);
        handleSearchDeepLink(presentationLayer);
    }

    /**
     * A link with no path segments opens nothing; the first segment is compared ignoring case.
     */
    private void handleSearchDeepLink(final PresentationLayer presentationLayer) {
        List<String> paths = pendingDeepLink.getPathSegments();
        if (paths.size() > 0 && SEARCH.equalsIgnoreCase(paths.get(0))) {
            presentationLayer.showSearchFragment(true);
        }
    }

    /**
     * The id may be null. The CasinoTypeHomePage feature chooses between the in-app browser and
     * the home screen offers tab.
     */
    private void handleShowOffersPage(final PresentationLayer presentationLayer, final FragmentManager fragmentManager, String offerId) {
        UrlBundleBuilder urlBundleBuilder = AppDepComponent.getComponentDep().getOffersWebViewUrlDataProvider().getAsOffersWebViewUrlData(offerId).asDeepLink();
        if (AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.CasinoTypeHomePage)) {
            new UIEventMessage_InAppBrowserUrl(urlBundleBuilder.getUrl(), UIEventMessage_InAppBrowserUrl.InAppBrowserType.CASINO_OFFERS);
        } else {
            presentationLayer.showHomeScreenOffers(fragmentManager, urlBundleBuilder);
        }
    }

    /**
     * Only hosts are compared, ignoring case, so any path on the help host counts.
     */
    private boolean isHelpLink(String url) {
        Uri linkUri = Uri.parse(url);
        Uri helpUri = Uri.parse(AppDep.getDep().getClientConstantsProvider().getBaseHelpURL());
        return linkUri.getHost().equalsIgnoreCase(helpUri.getHost());
    }

    public String getPendingDeepLinkString() {
        return (pendingDeepLink != null) ? pendingDeepLink.toString() : "";
    }

    /**
     * Clearing the stored link means it is handled once; with none stored, whatever
     * setPendingDeepLink left in place is handled instead.
     */
    public void handleDeepLink(final PresentationLayer presentationLayer, final FragmentManager fragmentManager) {
        String deepLinkStr = AppDep.getDep().getClientConstantsProvider().getDeepLink();
        if ((deepLinkStr != null) && !deepLinkStr.isEmpty()) {
            pendingDeepLink = Uri.parse(deepLinkStr);
            AppDep.getDep().getClientConstantsProvider().setDeepLink("");
        }
        handlePendingDeepLink(presentationLayer, fragmentManager);
    }

    /**
     * The web URL is used only when the app URL is declined: help-host links open in the in-app
     * browser, all others externally.
     */
    public void handleMars(final Mars mars, final PresentationLayer presentationLayer, final FragmentManager fragmentManager) {
        pendingDeepLink = Uri.parse(mars.getAppUrl());
        boolean handledByApp = handlePendingDeepLink(presentationLayer, fragmentManager);
        if (!handledByApp) {
            String webURLString = mars.getWebUrl();
            if (isHelpLink(webURLString)) {
                new UIEventMessage_InAppBrowserUrl(webURLString);
            } else {
                AppDep.getDep().getUtility().openExternalUrl(webURLString);
            }
        }
    }

    /**
     * False for no pending link, an unknown host or a known host missing from the supported list.
     * The field is cleared on every path through the method.
     */
    public boolean handlePendingDeepLink(final PresentationLayer presentationLayer, final FragmentManager fragmentManager) {
        boolean didHandleDeepLink = false;
        if (pendingDeepLink != null) {
            String host;
            if (pendingDeepLink.getHost() == null) {
                // links without a host fall back to a placeholder host
                host = UNSPECIFIED_DEEPLINK_HOST;
            } else {
                host = pendingDeepLink.getHost().toLowerCase(Locale.getDefault());
            }

            switch (host) {
                case FEATURED: {
                    if (getSupportedHostPaths().contains(FEATURED)) {
                        handleFeaturedDeepLink(presentationLayer, fragmentManager);
                        didHandleDeepLink = true;
                    }
                    break;
                }
                case GAMES: {
                    if (getSupportedHostPaths().contains(GAMES)) {
                        handleGamesCategoriesDeepLink(presentationLayer, fragmentManager);
                        didHandleDeepLink = true;
                    }
                    break;
                }
                case FAVOURITES: {
                    if (getSupportedHostPaths().contains(FAVOURITES)) {
                        handleFavouritesDeepLink(presentationLayer, fragmentManager);
                        didHandleDeepLink = true;
                    }
                    break;
                }
                case MEMBERS: {
                    if (getSupportedHostPaths().contains(MEMBERS)) {
                        didHandleDeepLink = handleMembersDeepLink();
                    }
                    break;
                }
                case OFFERS: {
                    if (getSupportedHostPaths().contains(OFFERS)) {
                        handleOffersDeepLink(presentationLayer, fragmentManager);
                        didHandleDeepLink = true;
                    }
                    break;
                }
                default:
                    break;
            }

            // Runs after the switch on the field as the handler left it, so a host with no switch
            // case can still be handled here when it equals the mobile host and Mars is enabled.
            if (getSupportedHostPaths().contains(MARS) && getMobileHost().equals(host)) {
                if (pendingDeepLink.getPath().toLowerCase(Locale.getDefault()).startsWith(getMARSPath())) {
                    handleMarsOfferId();
                    didHandleDeepLink = true;
                }
            }
        }
        setPendingDeepLink(null);
        return didHandleDeepLink;
    }

    public void setPendingDeepLink(Uri deepLink) {
        pendingDeepLink = deepLink;
    }

}
