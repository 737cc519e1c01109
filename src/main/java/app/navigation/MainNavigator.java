/*
 * Declares the navigation contract on top of FragmentController. It has methods that show or
 * remove screens, nav bars, footers, games and many Bundle-driven dialogs. It also has queries
 * about what is on screen, such as the current game-play token, URL and screens, preloaded game
 * web views, and whether a fragment is resumed or at the front. It carries the deeplink Bundle
 * keys as well. Most dialog methods take a Bundle, so the keys each one expects are defined by the
 * implementing class, not here.
 */
package app.navigation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.ResultReceiver;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calbeza.component.components.footer.FooterViewFactory;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.providers.DialogPriorities;

import app.backkey.BackKeyObserver;
import app.casino2.SortOption;
import app.error2.ErrorFragment;
import app.gameinfo.GameInfoFragment;
import app.eltatix.EltaTixFragment;
import app.offers.UrlBundleBuilder;
import app.ui.adapter.TopicDictionary;

public interface MainNavigator extends FragmentController {
    /**
     * Interface fields are implicitly public static final. These four copy the companion's values,
     * so MainNavigator.DEEPLINK_KEY_* and the companion constants can be used interchangeably.
     */
    String DEEPLINK_KEY_CATEGORY_NAME = DeeplinkKeysCompanion.DEEPLINK_KEY_CATEGORY_NAME;
    String DEEPLINK_KEY_GAME_ID = DeeplinkKeysCompanion.DEEPLINK_KEY_GAME_ID;
    String DEEPLINK_KEY_TOPIC_ID = DeeplinkKeysCompanion.DEEPLINK_KEY_TOPIC_ID;
    String DEEPLINK_KEY_DIRECT_LAUNCH = DeeplinkKeysCompanion.DEEPLINK_KEY_DIRECT_LAUNCH;
    /**
     * Shared singleton of the companion; its private constructor makes INSTANCE the only instance.
     */
    DeeplinkKeysCompanion Companion = DeeplinkKeysCompanion.INSTANCE;

    boolean isScreenUpdateAllowed();
    void showTopic(@NonNull FragmentManager targetFragmentManager, @NonNull TopicDictionary topic, boolean directLaunch);
    /**
     * Game info pages open by id with a Parcelable, optionally with a directLaunch flag, by a
     * Bundle, or by a GameDictionary declared further down.
     */
    void showGameInfoPage(int gameId, Parcelable parcelable);
    void showGameInfoPage(int gameId, Parcelable parcelable, boolean directLaunch);
    void showGameInfoPage(Bundle data);
    void showHomeScreenFavourites(FragmentManager targetFragmentManager);
    void showHomeScreenGames(FragmentManager targetFragmentManager, int tabPosition);
    void showHomeScreenOffers(FragmentManager targetFragmentManager, UrlBundleBuilder urlBundleBuilder);
    void showHomeScreenRooms(FragmentManager targetFragmentManager);
    void showHomeScreenFeatured(FragmentManager targetFragmentManager);
    Fragment getErrorScreenFragment(@NonNull FragmentManager fragmentManager);
    boolean hasErrorScreen(@NonNull FragmentManager fragmentManager);
    void showErrorScreen();
    void showLocationTimeOutScreen();
    boolean showInGameSessionHeadersAsAppropriate(FragmentManager targetFragmentManager);
    void showMembersPreferencesPage(DialogPriorities dialogPriority);
    void showMembersDepositPage(DialogPriorities dialogPriority);
    void showMembersAccountHistoryPage(DialogPriorities dialogPriority);
    void showPreferencesNavBar(FragmentManager fragmentManager);

    void toggleSortOptions(SortOption sortOption);
    void showMembersNoticationsSessionLimit(Bundle data);
    void showSplashScreen();
    /**
     * The splash screen can be shown with or without a data Bundle.
     */
    void showSplashScreen(Bundle data);
    void presentGame(GameDictionary game, final boolean force);
    void removeSplashScreenFragment(String spashFragmentTag);
    void showResponsibleGambling();
    void showUpperNavBar(FragmentManager fragmentManager);
    void showLowerNavBar(FragmentManager fragmentManager);
    void showFooter(@NonNull FragmentManager fragmentManager, FooterViewFactory.FooterType footerType);
    void hideFooter(@NonNull FragmentManager fragmentManager);
    void showGameInfoPage(GameDictionary gameToPlay);
    void showGameSessionStart(Bundle data);
    void showAlertDialog(Bundle data);
    void showAlertImageDialog(Bundle data);
    void showConfirmationDialog(Bundle data);
    void showAuthDialog(Bundle data);
    void showFingerprintDialog(Bundle data);
    void showPasscodeDialog(Bundle data);
    void showPasscodeSetupDialog(Bundle data);
    void showOfferDialog(Bundle data);
    void showStackingDialog(Bundle data);
    void showChildSupportDialog(Bundle data);
    void showSessionRestricted(Bundle data);
    void showInactivityDialog(Bundle data);
    void showLoadingDialog(Bundle data);
    void showSessionReminder(Bundle data);
    void showSessionEnd(Bundle data);
    void showSessionOver(Bundle data);
    void showZeroLossLimitDialog(Bundle data);
    void showRegulatoryToastDialog(Bundle data);
    void showLimitReachedDialog(Bundle data);
    void showWithholdingTaxDialog(Bundle data);
    void showGeoLocationDialog(Bundle data);
    BackKeyObserver getBackKeyObserver();
    GameInfoFragment getCurrentGameInfoScreen();

    void showCasinoGamesGrid(FragmentManager fragmentManager);
    FragmentManager getHomePageChildFragmentManager();

    String getCurrentGamePlayToken();
    // Getting the currently displayed GamePlayScreens data
    String getCurrentGamePlayUrl();
    String getCurrentGameInfoToken();

    boolean isFragmentResumed(String tagLookup);

    void showRecentFragment(Bundle fragmentBundle);

    FragmentManager getChildFragmentManager(String parentName);

    void showCategoriesNavBar(FragmentManager targetFragmentManager, Bundle data);

    void clearErrorScreen();

    void showAlraDorDialog(Bundle data);
    void showAlraDorLoggedOutDialog(Bundle data);

    void showMembersMenu();
    void removeMembersMenu();

    /**
     * Works with saveSavedStateBundle through a String key; whether a read removes the stored
     * Bundle is up to the implementation.
     */
    Bundle getAndConsumeSavedStateBundle(String key);
    void saveSavedStateBundle(String key, Bundle bundle);

    void stopPreloadingGame();
    boolean hasExistingFragments();
    void showBelleRio(Bundle data);
    void showSearchFragment(boolean hasDisplayed);
    void showCasinoUpperNavBar(FragmentManager targetFragmentManager);
    void showRateAppDialog(Activity activity, ResultReceiver receiver);

    /**
     * Two overloads show an ErrorFragment subclass as a child, with or without an extra error
     * Bundle.
     */
    void showChildFailToLoad(Class<? extends ErrorFragment> errorFragment, FragmentManager targetFragmentManager);
    void showChildFailToLoad(Class<? extends ErrorFragment> errorFragment, FragmentManager targetFragmentManager, Bundle errorData);
    void showMyOffersCancelDialog(Bundle data);
    boolean hasPreloadedGamePlayWebViewFragment();
    boolean isGamePlayScreenVisible();
    EltaTixFragment getCurrentGamePlayScreen();
    boolean isRegulatoryToastDark();
    boolean hasPreloadedSpecificGamePlayWebViewFragment(GameDictionary specifiedGame, boolean locallyAvailable);

    boolean isFrontFragment(FragmentManager fragmentManager, Fragment fragment);

    @Keep
    final class DeeplinkKeysCompanion {
        public static final DeeplinkKeysCompanion INSTANCE = new DeeplinkKeysCompanion();
        public static final String DEEPLINK_KEY_CATEGORY_NAME = "CATEGORY_NAME";
        public static final String DEEPLINK_KEY_GAME_ID = "GAME_ID";
        public static final String DEEPLINK_KEY_TOPIC_ID = "TOPIC_ID";
        /**
         * Unlike the other three, this key's string repeats its own prefix, so deeplink bundles
         * should be built and read only through these constants.
         */
        public static final String DEEPLINK_KEY_DIRECT_LAUNCH = "DEEPLINK_KEY_DIRECT_LAUNCH";

        private DeeplinkKeysCompanion() {
        }
    }
}
