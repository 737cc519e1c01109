package app.resources;

import android.os.Bundle;
import android.widget.ImageView;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.categories.CategoryGamesData;
import com.calbeza.component.components.categories.GameCategoryDictionary;
import com.calbeza.component.components.currency_formatter.CurrencyFormatDictionary;
import com.calbeza.component.components.free_spins.BannerType;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.components.members.MembersConfigurationDictionary;
import com.calbeza.component.components.search.PartialGamesDictionary;
import com.calbeza.component.components.session_header.RegulatoryHeader;
import com.calbeza.component.enums.GameInfoRequestSource;
import com.calbeza.component.enums.LinkPosition;
import com.calbeza.component.feeds.ExternalRulesDictionary;
import com.calbeza.component.feeds.GamesHomePageData;
import com.calbeza.component.feeds.HelpLinksDictionary;
import com.calbeza.component.feeds.RecentlyPlayedCategoriesSlider;
import com.calbeza.component.feeds.Search;
import com.calbeza.component.interfaces.ResultReceiverWithSuccess;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.feeds.CategoryGames;
import com.calbeza.orchestrator.feeds.InactivityCheckSession;
import com.calbeza.orchestrator.feeds.InactivityContinue;
import com.calbeza.orchestrator.feeds.NetPositionFeed;
import com.calbeza.orchestrator.feeds.NetPositionGameConfigFeed;
import com.calbeza.orchestrator.feeds.AlraDorContinue;
import com.calbeza.orchestrator.feeds.AlraDorDetails;
import com.calbeza.orchestrator.feeds.AlraDorLogout;
import com.calbeza.orchestrator.feeds.AlraDorWinLoss;
import com.calbeza.orchestrator.feeds.ServerTime;
import com.calbeza.orchestrator.feeds.SessionCheck;
import com.calbeza.orchestrator.feeds.SessionEnd;
import com.calbeza.orchestrator.feeds.SessionPollFeed;
import com.calbeza.orchestrator.feeds.SessionStart;
import com.calbeza.orchestrator.feeds.SessionUpdate;
import com.calbeza.orchestrator.feeds.UnreadMessages;
import com.calbeza.orchestrator.providers.NetworkRequestProvider;

import app.config.MenuLink;
import app.config.SiteConfig;
import app.navigation.CasinoHomeCallback;
import app.navigation.ImageLoader;
import app.navigation.SuccessResultReceiver;

import app.galteria.LanmeNoClaimFeed;
import app.galteria.LanmeNoContentFeed;
import app.galteria.LanmeNoCountFeed;
import app.galteria.LanmeNoEligibilityFeed;
import app.galteria.GameDetailFeed;
import app.galteria.GameLaunch;
import app.galteria.HoldingPageResponse;
import app.galteria.IncentiveStatus;
import app.galteria.RedirectionResponse;
import app.galteria.RoomsPollFeed;
import app.galteria.TopicsGamesData;

import app.comms.ServiceCallback;
import app.session.dialog.ActiveSessionProcess;
import app.ui.adapter.TopicDictionary;
import app.casino2.SortOption;
import app.session2.SlotsSessionView;
import app.adapter.DisplayableItem;
import footer.NativeFooter;

import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Provides the gateway towards the data for the casino home page.
 */

public class GamesDataGateway implements CasinoHomeCallback {

    /**
     * Returns the core site configuration from the feed
     * @return {@link  SiteConfig}
     */
    private SiteConfig getCoreContent() {
        // Reads the config with no guard of its own. Every caller in this class checks
        // hasCoreContent() first, so the config is only read once it has been populated; keep that
        // order in new callers.
        return AppDep.getDep().getCoreContentProvider().getCoreContent();
    }

    /**
     * @return empty list
     */
    private List getEmptyList() { return new ArrayList(); }

    /**
     * returns menu links that are designated for the regulatory section, if any
     * @return list containing regulatory menu links
     */
    private List<MenuLink> getRegulatoryMenuLinksDictionaryElementsFromPositionedMenuLinks() {
        // Starts with a fresh empty list so the result is never null, whether core content is
        // missing or no positioned links exist.
        List<MenuLink> positionedMenuLinks = getEmptyList();

        // Repeats the check made by getMenuRegulatoryLinksDictionaryElements, so this method also
        // holds when called on its own.
        if ( hasCoreContent() ) {
            List<MenuLink> positionedMenuLinksDictionaryElementsAll = getPositionedMenuLinksDictionaryElements();
            // The positioned list is the config field as delivered, so it can be null even when
            // core content exists; in that case the empty list from above is returned.
            if ( positionedMenuLinksDictionaryElementsAll != null ) {
                // Keeps only links whose position is the regulatory one and collects them into a
                // new list. For example, five positioned links with two at the regulatory position
                // give a list of two, and none at that position gives an empty list.
                positionedMenuLinks = positionedMenuLinksDictionaryElementsAll.stream()
                        .filter(menuLink -> menuLink.position == LinkPosition.LINK_POSITION_REGULATORY)
                        .collect(Collectors.toList());
            }
        }
        return positionedMenuLinks;
    }

    /**
     * @return boolean indicating whether there is current active session for a game
     */
    private boolean hasGameActiveSession() {
        return AppDepComponent.getComponentDep().getSlotsActiveSessionProvider().getHasActiveSlotsSession();
    }

    /**
     * Triggers a check for unread messages.
     */
    @Override
    public void checkForUnreadMessages() {
        UnreadMessages.sendRequestMessage();
    }

    @Override
    public boolean checkForUrlFriendlyNameMatch(String categoryUrlFriendlyName, String linkUrlFriendlyName) {
        return CategoryGames.checkForUrlFriendlyNameMatch(categoryUrlFriendlyName, linkUrlFriendlyName);
    }


    @Override
    public void fetchImage(String url, ImageLoader.ImageLoadCallback callback) {
        AppDep.getDep().imageProvider.fetchImage(url, callback);
    }

    /**
     * Triggers a request to check if a gaming session is still active.
     */
    @Override
    public void gamingSessionCheck() {
        SessionCheck.Companion.sendRequestMessage();
    }

    @Override
    public void gamingSessionEnd(ResultReceiverWithSuccess resultReceiverWithSuccess) {
        // The outcome is reported through resultReceiverWithSuccess.
        SessionEnd.Companion.sendRequestMessage(resultReceiverWithSuccess);
    }

    @Override
    public void gamingSessionStartPolling() {
        // Polling runs until gamingSessionStopPolling is called.
        SessionPollFeed.Companion.startPolling();
    }

    @Override
    public void gamingSessionStartProcess(ActiveSessionProcess appProcessActiveSession) {
        AppDepComponent.getComponentDep().getSlotsActiveSessionProvider().startActiveSessionProcess(appProcessActiveSession);
    }

    @Override
    public void gamingSessionStopPolling() {
        SessionPollFeed.Companion.stopPolling();
    }

    @Override
    public void gamingSessionUpdate(String sessionCodeCurrent, int sessionId) {
        SessionUpdate.Companion.sendRequestMessage(sessionCodeCurrent, sessionId);
    }

    /**
     * Returns the complete data for All Games tab
     */
    @Override
    public List<GameDictionary> getCasinoGamesAllData() {
        return AppDep.getDep().getGamesAllProvider().getGamesAllData();
    }

    /**
     * Gets the selected sort item for the casino home view
     */
    @Override
    public SortOption getCasinoSelectedSortListItem() {
        return AppDep.getDep().getCasinoHomePageProvider().getSelectedSortListItem();
    }

    /**
     * Returns the currency format dictionary
     * @return {@link CurrencyFormatDictionary}
     */
    @Override
    public CurrencyFormatDictionary getCurrencyFormatDictionary() {
        // Falls back to null rather than an empty value, so callers must check for null.
        return !hasCoreContent() ? null : getCoreContent().getCurrencyFormatDictionary();
    }

    @Override
    public List<ExternalRulesDictionary> getExternalRulesDictionaryElements() {
        // Falls back to a new empty list on every call, so a caller that adds to it affects no
        // other caller.
        return !hasCoreContent() ? getEmptyList() : getCoreContent().getExternalRulesDictionaryElements();
    }

    /**
     * Returns a list of the featured games
     * @param gameDictionaries List of all available games
     * @return List<GameDictionary> list of featured games
     */
    @Override
    public List<GameDictionary> getFeaturedGamepods(List<GameDictionary> gameDictionaries) {
        return GameDictionary.Companion.getFeaturedGamepods(gameDictionaries);
    }

    /**
     * Returns the contents of the featured game page
     * @return {@link GamesHomePageData}
     */
    @Override
    public GamesHomePageData getElleRiaContent() {
        return AppDep.getDep().getGamesHomePageProvider().getGamesHomePageContent();
    }

    @Override
    public DisplayableItem getLanmeNoDisplayableItem() {
        return AppDepComponent.getComponentDep().getLanmeNoProvider().getLanmeNoDisplayableItem();
    }

    /**
     * Returns the game item category dictionary
     * @return {@link GameCategoryDictionary}
     */
    @Override
    public List<GameCategoryDictionary> getGameCategoryDictionaryElements() {
        // Falls back to an empty list when core content is missing.
        return !hasCoreContent() ? getEmptyList() : getCoreContent().getGameCategoryDictionaryElements();
    }

    /**
     * Returns the game item dictionary for game id
     * @return {@link GameDictionary}
     */
    @Override
    public GameDictionary getGameDictionaryFromGameId(int gameId) {
        return AppDep.getDep().getGamesDictionaryProvider().getGameDictionaryFromGameId(gameId);
    }

    /**
     * Returns the Games list for a specific category
     * @return List<GameDictionary>
     */
    @Override
    public List<GameDictionary> getGameListForCategory(GameCategoryDictionary gameCategoryDictionary, boolean runBubbleLogic) {
        return CategoryGamesData.Companion.getGameListForCategory(gameCategoryDictionary, runBubbleLogic);
    }

    /**
     * Returns the complete list of games for a selected topic
     */
    @Override
    public List<GameDictionary> getGameListForTopic(TopicDictionary topicDictionary, boolean runBubbleLogic) {
        return TopicsGamesData.getGameListForTopic(topicDictionary, runBubbleLogic);
    }

    @Override
    public List<GameDictionary> getGamePods(List<GameDictionary> gameDictionaries) {
        return GameDictionary.Companion.getGamepods(gameDictionaries);
    }

    /**
     * Returns the list of help links
     */
    @Override
    public List<HelpLinksDictionary> getHelpLinksDictionaryElements() {
        // Falls back to an empty list when core content is missing.
        return !hasCoreContent() ? getEmptyList() : getCoreContent().getHelpLinksDictionaryElements();
    }

    /**
     * Returns the root URL location for the images from the config feed
     * @return String
     */
    @Override
    public String getImageLocation() {
        // Null when core content is missing.
        return !hasCoreContent() ? null : getCoreContent().getImageLocation();
    }

    /**
     * Gets the members configuration dictionary
     * @return {@link MembersConfigurationDictionary}
     */
    @Override
    public MembersConfigurationDictionary getMembersConfigurationDictionary() {
        // Null when core content is missing.
        return !hasCoreContent() ? null : getCoreContent().membersConfigurationDictionary;
    }

    /**
     * Returns the menu regulatory links list
     * @return List<MenuLink>
     */
    @Override
    public List<MenuLink> getMenuRegulatoryLinksDictionaryElements() {
        // Never null: an empty list without core content, otherwise the filtered regulatory links.
        return !hasCoreContent() ? getEmptyList() : getRegulatoryMenuLinksDictionaryElementsFromPositionedMenuLinks();
    }

    /**
     * Returns the native footer
     * @return {@link NativeFooter}
     */
    @Override
    public NativeFooter getNativeFooter() {
        // Null both when core content is missing and when the config carries no footer, since
        // hasNativeFooter checks both.
        return !hasNativeFooter() ? null : getCoreContent().getNativeFooter();
    }

    /**
     * Returns the partial games dictionary
     * @return {@link PartialGamesDictionary}
     */
    @Override
    public PartialGamesDictionary getPartialGamesDictionary() {
        return AppDep.getDep().getPartialGamesProvider().getPartialGamesDictionary();
    }

    @Override
    public List<MenuLink> getPositionedMenuLinksDictionaryElements() {
        // Returns the config field as is, which can be null even when core content is present.
        return !hasCoreContent() ? getEmptyList() : getCoreContent().positionedMenuLinksDictionaryElements;
    }

    /**
     * Returns the root URL for the promotion images
     * @return String
     */
    @Override
    public String getPromotionRootURL() {
        // Falls back to an empty string, while getImageLocation and getResponsibleGamblingURL fall
        // back to null.
        return !hasCoreContent() ? "" : getCoreContent().getPromotionRootURL();
    }

    /**
     * Returns the category slider for recently played games category
     * @return {@link RecentlyPlayedCategoriesSlider}
     */
    @Override
    public RecentlyPlayedCategoriesSlider getRecentlyPlayedCategorySlider() {
        // Null when no recently played games provider is available, so callers must check for
        // null.
        return (AppDep.getDep().getRecentlyPlayedGamesProvider() != null) ? AppDep.getDep().getRecentlyPlayedGamesProvider().getRecentlyPlayedCategorySlider() : null;
    }

    /**
     * Returns the recently played games list
     * @return Deque<Integer>
     */
    @Override
    public Deque<Integer> getRecentlyPlayedGamesList() {
        return AppDep.getDep().getRecentlyPlayedPrefs().getRecentlyPlayedList();
    }

    /**
     * Returns the regulatory headers list from the config feed
     */
    @Override
    public List<RegulatoryHeader> getRegulatoryHeaderList() {
        // Falls back to null, not an empty list, when core content is missing. The field itself
        // may also be null.
        return hasCoreContent() ? getCoreContent().regulatoryHeaderList : null;
    }

    /**
     * Returns the Responsible Gambling URL
     * @return String
     */
    @Override
    public String getResponsibleGamblingURL() {
        // Null when core content is missing.
        return !hasCoreContent() ? null : getCoreContent().getResponsibleGamblingURL();
    }

    /**
     * Returns the full search data
     * @return {@link Search}
     */
    @Override
    public Search getSearchData() {
        return AppDep.getDep().getCoreContentProvider().getSearchData();
    }

    @Override
    public List<TopicDictionary> getTopicDictionaryElements() {
        // Falls back to an empty list when core content is missing.
        return !hasCoreContent() ? getEmptyList() : getCoreContent().getTopicDictionaryElements();
    }

    /**
     * Returns the category game url friendly name from the bundle.
     */
    @Override
    public String getURLFriendlyName(Bundle bundle) {
        return CategoryGames.getURLFriendlyName(bundle);
    }

    /**
     * Returns a boolean indicating whether there are any session dialogs currently active.
     * @return boolean
     */
    @Override
    public boolean hasActiveSessionDialogs() {
        SlotsSessionView slotsActiveSessionProvider = AppDepComponent.getComponentDep().getSlotsActiveSessionProvider();
        // False when no slots session provider is available.
        return (slotsActiveSessionProvider != null) ? slotsActiveSessionProvider.hasActiveSessionDialogs() : false;
    }

    /**
     * boolean indicating whether there is content for the casino home page
     * @return boolean
     */
    @Override
    public boolean hasCasinoHomePageContent() {
        // A non-null category list is enough, so an empty list still counts as content. This is
        // the same rule as hasGameCategoryDictionaryElements.
        return (hasCoreContent() && getGameCategoryDictionaryElements() != null);
    }

    /**
     * Returns true or false depending if category name exists in event cache
     * @return boolean
     */
    @Override
    public boolean hasCategoryGamesContent(String categoryUrlFriendlyName) {
        return AppDep.getDep().getEventCache().hasCategoryGamesContent(categoryUrlFriendlyName);
    }

    /**
     * boolean indicating whether the core content has been populated
     * @return boolean
     */
    @Override
    public boolean hasCoreContent() {
        return AppDep.getDep().getCoreContentProvider().hasCoreContent();
    }

    /**
     * boolean indicating whether the enabled features content has been populated
     * @return boolean
     */
    @Override
    public boolean hasEnabledFeaturesContent() {
        return AppDep.getDep().getEnabledFeaturesProvider().hasEnabledFeaturesContent();
    }

    /**
     * boolean indicating whether the Games Home Page feed content has been populated
     * @return boolean
     */
    @Override
    public boolean hasElleRiaContent() {
        // True only when both the games home page feed and the core content have been populated.
        return (AppDep.getDep().getGamesHomePageProvider().hasGamesHomePageContent() && hasCoreContent());
    }

    @Override
    public boolean hasLanmeNoContent(){
        // The provider is checked for null before isValid() is called on it. A missing provider
        // gives false.
        return (AppDepComponent.getComponentDep().getLanmeNoProvider() != null && AppDepComponent.getComponentDep().getLanmeNoProvider().isValid());
    }

    /**
     * boolean indicating whether the game category dictionary elements are available
     * @return boolean
     */
    @Override
    public boolean hasGameCategoryDictionaryElements() {
        // An empty but non-null category list gives true here. hasTopicDictionaryElements, by
        // contrast, requires at least one element.
        return (hasCoreContent() && getGameCategoryDictionaryElements() != null);
    }

    /**
     * boolean indicating whether there exist items in the regulatory-specific menu links list
     *
     * @return boolean
     */
    @Override
    public boolean hasMenuRegulatoryLinksDictionaryElements() {
        // The getter never returns null and rebuilds the filtered list on every call, so this
        // filters twice. It is true only when at least one link has the regulatory position.
        return (getMenuRegulatoryLinksDictionaryElements() != null && !getMenuRegulatoryLinksDictionaryElements().isEmpty());
    }

    /**
     * boolean indicating whether the native footer was populated
     * @return boolean
     */
    @Override
    public boolean hasNativeFooter() {
        // The hasCoreContent() check must come first so the config is read only once it has been
        // populated.
        return (hasCoreContent() && getCoreContent().getNativeFooter() != null);
    }

    /**
     * boolean indicating that the pipeline process has completed.
     *
     * @return boolean
     */
    @Override
    public boolean hasPipelineCompleted() {
        return AppDep.getDep().getPipelineStatusProvider().hasPipelineCompleted();
    }

    @Override
    public boolean hasPositionedMenuLinksDictionaryElements() {
        // The getter returns null when the config field is null and an empty list when core
        // content is missing. Both cases give false here.
        return (getPositionedMenuLinksDictionaryElements() != null && !getPositionedMenuLinksDictionaryElements().isEmpty());
    }

    /**
     * boolean indicating whether the search data was returned from config
     * @return boolean
     */
    @Override
    public boolean hasSearchData() {
        return AppDep.getDep().getCoreContentProvider().hasSearchData();
    }

    /**
     * boolean indicating whether there exist items in the topic dictionary list
     *
     * @return boolean
     */
    @Override
    public boolean hasTopicDictionaryElements() {
        // Requires a non-empty topic list. The getter is called twice, and both calls read the
        // same config field.
        return (hasCoreContent() && getTopicDictionaryElements() != null && !getTopicDictionaryElements().isEmpty());
    }

    /**
     * Triggers a request for the incentive status.
     */
    @Override
    public void incentiveStatusRequest(String promotionId) {
        IncentiveStatus.INSTANCE.sendRequestMessage(promotionId);
    }

    /**
     * boolean indicating whether the feature DualDropBanner is enabled
     * @return boolean
     */
    @Override
    public boolean isDualDropEnabled() {
        return AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.ProductFeature.DualDropBanner);
    }

    /**
     * boolean indicating whether the gaming session feature is enabled
     * @return boolean
     */
    @Override
    public boolean isGamingSessionEnabled() {
        return AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SlotsGamingSession);
    }

    /**
     * boolean indicating whether the Net Position Header is enabled
     * @return boolean
     */
    @Override
    public boolean isNetPositionEnabled() {
        // All three conditions must hold: the feature flag, populated core content and a net
        // position header in the config. The short-circuit order keeps the config from being read
        // before it is populated.
        return AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.NetPositionHeader) && hasCoreContent() && getCoreContent().getNetPositionHeader() != null;
    }

    /**
     * Whether the net position is required
     * @return boolean
     */
    @Override
    public boolean isNetPositionRequired(){
        return AppDepComponent.getComponentDep().getNetPositionProvider().isNetPositionRequired();
    }

    /**
     * Returns a boolean indicating whether it is OK to poll for dual drop, i.e. the featured page is resumed.
     * @return boolean
     */
    @Override
    public boolean isOKToPollDualDrop() {
        // Dual drop may be polled only while the featured page fragment is resumed. Once it leaves
        // that state this returns false.
        return AppDep.getDep().getElleRiaProvider().isElleRiaFragmentResumed();
    }

    /**
     * boolean indicating the Session Header Sweden feature is enabled
     * @return boolean
     */
    @Override
    public boolean isSessionHeaderSwedenEnabled() {
        // Requires both the feature flag and a non-empty regulatory header list from the config feed.
        return (AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SessionHeaderSweden)
                && hasCoreContent()
                && getCoreContent().regulatoryHeaderList != null
                && !getCoreContent().regulatoryHeaderList.isEmpty());
    }

    /**
     * Loads an image into the supplied view.
     */
    @Override
    public void loadPodImage(String imagePathSuffix, String game_id, String imageQuality, String imageWidth, String imageHeight, ImageView view, ImageLoader.ImageLoadCallback callback) {
        // Builds the pod image URL from the given path suffix, game id, quality and size, then
        // loads that URL into the view.
        AppDep.getDep().imageProvider.loadImage(NetworkRequestProvider.getMelneVelImageUrl(imagePathSuffix, game_id, imageQuality, imageWidth, imageHeight), view, callback);
    }

    /**
     * Starts a repeated request for a user's net position.
     */
    @Override
    public void netPositionStartPolling() {
        // Polling runs until netPositionStopPolling is called.
        NetPositionFeed.Companion.startPolling();
    }

    @Override
    public void netPositionStopPolling() {
        NetPositionFeed.Companion.stopPolling();
    }

    /**
     * Sends a request to preload a game
     */
    @Override
    public void preloadGame(GameDictionary gameDictionary) {
        AppDep.getDep().getOrchestratorInterface().getGamePlayManagerInterface().preloadGame(gameDictionary);
    }

    @Override
    public void requestCheckEligibility(BannerType bannerType) {
        LanmeNoEligibilityFeed.Companion.sendRequestMessage(bannerType);
    }

    @Override
    public void requestClaimLanmeNo(BannerType bannerType) {
        LanmeNoClaimFeed.Companion.sendRequestMessage(bannerType);
    }

    /**
     * Requests dual drop data if allowed
     * @param bundle Bundle
     */
    public void requestDataIfAllowed(Bundle bundle, ServiceCallback callback) {
        // This method carries no @Override and is called directly on this class.
        AppDep.getDep().getDualDropProvider().requestDataIfAllowed(bundle, callback);
    }

    @Override
    public void requestLanmeNoContent(){
        LanmeNoContentFeed.Companion.sendRequestMessage();
    }

    /**
     * Triggers a game detail request to be sent.
     */
    @Override
    public void requestGameDetail(String game_id, GameInfoRequestSource gameInfoRequestSource) {
        GameDetailFeed.INSTANCE.sendRequestMessage(game_id, gameInfoRequestSource);
    }

    /**
     * Triggers a network call to retrieve a game's launch url
     */
    @Override
    public void requestGameLaunchUrl(String gameId, boolean fastLoad, SuccessResultReceiver resultReceiver) {
        // The result is delivered to resultReceiver, not returned.
        GameLaunch.Companion.sendRequestMessage(gameId, fastLoad, resultReceiver);
    }

    /**
     * Triggers a request for the holding page.
     */
    @Override
    public void requestHoldingPage() {
        HoldingPageResponse.Companion.sendRequestMessage();
    }

    /**
     * Triggers an inactivity check of the session.
     */
    @Override
    public void requestInactivityCheckSession() {
        InactivityCheckSession.Companion.sendRequestMessage();
    }

    /**
     * Triggers a message confirming so continue the game session after being warned about a session timeout.
     */
    @Override
    public void requestInactivityContinue() {
        InactivityContinue.Companion.sendRequestMessage();
    }

    /**
     * Requests a users net position.
     */
    @Override
    public void requestNetPosition() {
        NetPositionFeed.Companion.sendRequestMessage();
    }

    /**
     * Requests game configuration for net position.
     */
    @Override
    public void requestNetPositionGameConfig(String gameId, boolean inactiveTimerCheck, boolean isGameGeneric) {
        NetPositionGameConfigFeed.Companion.sendRequestMessage(gameId, inactiveTimerCheck, isGameGeneric);
    }

    /**
     * Request the reality check to continue playing.
     */
    @Override
    public void requestAlraDorContinue() {
        AlraDorContinue.Companion.sendRequestMessage();
    }

    /**
     * Requests the users real check details.
     */
    @Override
    public void requestAlraDorDetails() {
        AlraDorDetails.Companion.sendRequestMessage();
    }

    /**
     * Requests the users to log out of their reality check session.
     */
    @Override
    public void requestAlraDorLogout() {
        AlraDorLogout.Companion.sendRequestMessage();
    }

    /**
     * Requests reality check win loss details.
     */
    @Override
    public void requestAlraDorWinLoss() {
        AlraDorWinLoss.Companion.sendRequestMessage();
    }

    /**
     * Sends a request for the redirection.
     */
    @Override
    public void requestRedirection() {
        RedirectionResponse.Companion.sendRequestMessage();
    }

    /**
     * Sends a request to the feed to get the server time.
     */
    @Override
    public void requestServerTime() {
        ServerTime.sendRequestMessage();
    }

    /**
     * Starts a gaming session request and sets the game play options.
     */
    @Override
    public void requestStartGamingSession(int consolidate, int cashModeConfigID, double cashModeAmount, int inactivityTimer) {
        // Passes the session options through unchanged and in the same order.
        SessionStart.Companion.sendRequestMessage(consolidate, cashModeConfigID, cashModeAmount, inactivityTimer);
    }

    @Override
    public void requestTotalLanmeNo(BannerType bannerType) {
        LanmeNoCountFeed.Companion.sendRequestMessage(bannerType);
    }

    /**
     * Starts polling rooms data from the server.
     */
    @Override
    public void roomsStartPolling() {
        // Sends a request message through the rooms poll feed.
        RoomsPollFeed.INSTANCE.sendRequestMessage();
    }

    /**
     * Returns a boolean indicating whether the game should be preloaded.
     * @return boolean.
     */
    @Override
    public boolean shouldPreloadGame() {
        // With the gaming session feature off this always returns true. With it on, a game is
        // preloaded only while a slots session is active. So feature off gives true, while feature
        // on with no active session gives false.
        return (isGamingSessionEnabled() ? hasGameActiveSession() : true);
    }

    /**
     * Sends a request to stop preloading a game
     */
    @Override
    public void stopPreloadingGame() {
        AppDepComponent.getComponentDep().getOrchestratorInterface().getGamePlayManagerInterface().stopPreloadingGame();
    }
}
