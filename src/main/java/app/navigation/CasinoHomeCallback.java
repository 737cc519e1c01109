/*
 * Defines everything a casino home screen asks of its host through one stateless contract. It
 * covers has* checks that tell whether a feed or dictionary is available, getters that return that
 * content, and void request, polling and preload methods that return nothing directly. Methods
 * that deliver a later result take a receiver or callback argument: gamingSessionEnd,
 * requestGameLaunchUrl, loadPodImage and fetchImage. The interface holds no state, so whether a
 * getter may be called before its matching has* check returns true is left to the implementation.
 */
package app.navigation;

import android.os.Bundle;
import android.widget.ImageView;

import app.adapter.DisplayableItem;
import app.casino2.SortOption;
import app.config.MenuLink;
import app.session.dialog.ActiveSessionProcess;
import app.ui.adapter.TopicDictionary;
import footer.NativeFooter;

import com.calbeza.component.components.categories.GameCategoryDictionary;
import com.calbeza.component.components.currency_formatter.CurrencyFormatDictionary;
import com.calbeza.component.components.free_spins.BannerType;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.components.members.MembersConfigurationDictionary;
import com.calbeza.component.components.search.PartialGamesDictionary;
import com.calbeza.component.components.session_header.RegulatoryHeader;
import com.calbeza.component.enums.GameInfoRequestSource;
import com.calbeza.component.feeds.ExternalRulesDictionary;
import com.calbeza.component.feeds.GamesHomePageData;
import com.calbeza.component.feeds.HelpLinksDictionary;
import com.calbeza.component.feeds.RecentlyPlayedCategoriesSlider;
import com.calbeza.component.feeds.Search;
import com.calbeza.component.interfaces.ResultReceiverWithSuccess;

import java.util.Deque;
import java.util.List;

public interface CasinoHomeCallback {
    String getResponsibleGamblingURL();

    boolean hasCasinoHomePageContent();

    boolean hasCategoryGamesContent(String urlFriendlyName);

    boolean hasCoreContent();

    boolean hasEnabledFeaturesContent();

    boolean hasPipelineCompleted();

    void requestClaimLanmeNo(BannerType bannerType);

    void requestLanmeNoContent();

    boolean hasLanmeNoContent();

    void requestCheckEligibility(BannerType bannerType);

    List<HelpLinksDictionary> getHelpLinksDictionaryElements();

    GamesHomePageData getElleRiaContent();

    List<RegulatoryHeader> getRegulatoryHeaderList();

    boolean hasElleRiaContent();

    /**
     * Both take the caller's game list as their input, so the result depends on which list is
     * passed, for example the one from getCasinoGamesAllData.
     */
    List<GameDictionary> getFeaturedGamepods(List<GameDictionary> casinoGames);

    List<GameDictionary> getGamePods(List<GameDictionary> casinoGames);

    CurrencyFormatDictionary getCurrencyFormatDictionary();

    String getPromotionRootURL();

    /**
     * Game ids are Integer here and int in getGameDictionaryFromGameId, so each entry can be
     * passed to that method to get its GameDictionary.
     */
    Deque<Integer> getRecentlyPlayedGamesList();

    /**
     * The image location arrives in five parts (base URL, path, name, size, extension), unlike
     * fetchImage, which takes one URL. The loaded image is meant for the given ImageView, and the
     * outcome goes to the callback.
     */
    void loadPodImage(String baseUrl, String path, String name, String size, String extension, ImageView imageView, ImageLoader.ImageLoadCallback imageLoadCallback);

    SortOption getCasinoSelectedSortListItem();

    RecentlyPlayedCategoriesSlider getRecentlyPlayedCategorySlider();

    List<TopicDictionary> getTopicDictionaryElements();

    List<GameCategoryDictionary> getGameCategoryDictionaryElements();

    List<ExternalRulesDictionary> getExternalRulesDictionaryElements();

    boolean hasTopicDictionaryElements();

    boolean hasGameCategoryDictionaryElements();

    Search getSearchData();

    PartialGamesDictionary getPartialGamesDictionary();

    List<GameDictionary> getCasinoGamesAllData();

    boolean hasSearchData();

    GameDictionary getGameDictionaryFromGameId(int gameId);

    List<MenuLink> getPositionedMenuLinksDictionaryElements();

    List<MenuLink> getMenuRegulatoryLinksDictionaryElements();

    boolean hasPositionedMenuLinksDictionaryElements();

    boolean hasMenuRegulatoryLinksDictionaryElements();

    void roomsStartPolling();

    /**
     * The same isPromotion flag also appears in getGameListForCategory,
     * requestNetPositionGameConfig and requestGameLaunchUrl.
     */
    List<GameDictionary> getGameListForTopic(TopicDictionary topicDictionary, boolean isPromotion);

    List<GameDictionary> getGameListForCategory(GameCategoryDictionary gameCategoryDictionary, boolean isPromotion);

    MembersConfigurationDictionary getMembersConfigurationDictionary();

    void gamingSessionCheck();

    /**
     * Paired with gamingSessionStartPolling, just as netPositionStartPolling pairs with
     * netPositionStopPolling.
     */
    void gamingSessionStopPolling();

    void gamingSessionStartPolling();

    void checkForUnreadMessages();

    void gamingSessionEnd(ResultReceiverWithSuccess resultReceiverWithSuccess);

    boolean isGamingSessionEnabled();

    boolean isSessionHeaderSwedenEnabled();

    void gamingSessionUpdate(String sessionData, int updateType);

    void requestStartGamingSession(int sessionLength, int alertInterval, double lossLimit, int gameId);

    void netPositionStartPolling();

    void netPositionStopPolling();

    boolean isNetPositionRequired();

    boolean isNetPositionEnabled();

    void requestNetPositionGameConfig(String gameName, boolean isPromotion, boolean forceRefresh);

    void requestServerTime();

    void requestRedirection();

    void incentiveStatusRequest(String incentiveId);

    boolean isDualDropEnabled();

    void requestHoldingPage();

    void requestAlraDorContinue();

    void requestAlraDorDetails();

    void requestAlraDorWinLoss();

    void requestInactivityCheckSession();

    void requestInactivityContinue();

    void requestAlraDorLogout();

    NativeFooter getNativeFooter();

    boolean hasNativeFooter();

    boolean isOKToPollDualDrop();

    void requestNetPosition();

    void gamingSessionStartProcess(ActiveSessionProcess activeSessionProcess);

    boolean hasActiveSessionDialogs();

    /**
     * Mirrors preloadGame and stopPreloadingGame on GamePlayController; shouldPreloadGame is the
     * check offered before calling preloadGame.
     */
    void preloadGame(GameDictionary game);

    void stopPreloadingGame();

    boolean shouldPreloadGame();

    String getURLFriendlyName(Bundle arguments);

    boolean checkForUrlFriendlyNameMatch(String packagedURLFriendlyName, String URLFriendlyName);

    void requestGameDetail(String gameId, GameInfoRequestSource source);

    /**
     * The URL comes back through the SuccessResultReceiver. Its onComplete sends the
     * SuccessResult.TRUE or FALSE result code together with the bundle that carries the data.
     */
    void requestGameLaunchUrl(String gameName, boolean isPromotion, SuccessResultReceiver url);

    DisplayableItem getLanmeNoDisplayableItem();

    void requestTotalLanmeNo(BannerType bannerType);

    /**
     * Takes a complete image URL, whereas loadPodImage builds one from parts.
     */
    void fetchImage(String imageUrl, ImageLoader.ImageLoadCallback imageLoadCallback);

    String getImageLocation();
}
