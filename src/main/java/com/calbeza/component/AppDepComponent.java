/*
 * Builds, holds and tears down a process-wide set of app services behind one eagerly created
 * singleton, with the host app supplying the rest through OrchestratorInterface. init stores the
 * Application and the orchestrator, then walks the Modules table in declaration order: it decides
 * whether each feature-gated entry is on, then calls the setup callback of each enabled entry,
 * which makes the singleton create that module's instance. shutdownSystem walks the same table
 * backwards, first shutting down live instances and then clearing the nullable ones; reInitSystem
 * recreates whatever is missing and reinitialises the rest. Most public getters either return a
 * field filled by that table or forward to the orchestrator, so they return null or throw until
 * init has run.
 */
package com.calbeza.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;

import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.components.navigation.NavBarProvider;
import com.calbeza.component.components.webviews.oath.NavOauthProvider;
import com.calbeza.component.enums.Store;
import com.calbeza.component.interfaces.AlternativeAuthenticationProviderInterface;
import com.calbeza.component.interfaces.CommsLayerInterface;
import com.calbeza.component.providers.EnabledFeaturesProvider;
import com.calbeza.component.providers.HardcodedFeaturesProvider;

import app.navigation.AffiliateKeyStore;
import app.navigation.AuthenticationManager;
import app.navigation.CasinoHomeCallback;
import app.navigation.ConnectivityErrorHandler;
import app.navigation.ControllerProvider;
import app.navigation.DialogQueue;
import app.navigation.EventBus;
import app.navigation.EventWatcher;
import app.navigation.FeatureToggles;
import app.navigation.GamePlayController;
import app.navigation.ImageLoader;
import app.navigation.Initializable;
import app.navigation.JackpotProviders;
import app.navigation.Logger2;
import app.navigation.ManagedLifecycle;
import app.navigation.RecentlyPlayedProvider;
import app.navigation.ShutdownHandler;
import app.navigation.UserSession;

import app.resources2.AbstractShutdownTask;
import app.resources2.BuildConfig;
import app.resources2.EventBusManager;

import app.bellerio.BelleRioHandler;
import app.categories.CategoriesFragment;
import app.money.format.CurrencyFormatterProvider;
import favourites.FavouritesPageHandler;
import app.elleria.ElleRiaModel;
import app.fingerprint2.FingerprintAuthenticationProvider;
import app.fingerprint2.FingerprintLoginHandler;
import footer.FooterDataSource;
import app.lanmeno.LanmeNoProvider;
import app.lanmeno.LanmeNoView;
import app.listeners.GameInfoPopup;
import app.gameinfo.GamePlayEventHandler;
import app.homepage.HomePageEventHandler;
import inactivity.InactivityCallbacks;
import inactivity.InactivityPresenter;
import app.casino.incentive.IncentiveController;
import app.casino.incentive.IncentiveManager;
import app.membersmenu.MembersMenuController;
import app.membersmenu.MembersMenuProvider;
import offers.MyOffersPresenter;
import offers.MyOffersTab;
import offers.MyOffersTabController;
import offers.OffersTab;
import app.netposition.NetPositionStore;
import app.netposition.NetPositionViewModel;
import offers2.OffersDialog;
import offers2.OffersRequests;
import app.offers.OffersUrlBuilder;
import passcode.PasscodeAuthenticationProvider;
import passcode.PasscodeAuthenticationProviderInterface;
import passcode.PasscodeSetupProvider;
import passcode.PasscodeSetupProviderInterface;
import app.push.PluginHolder;
import app.push.PushMessageClient;
import app.push.PushMessageProvider;
import app.alrador.AlraDorPresenter;
import app.alrador.AlraDorTimer2;
import app.alrador.AlraDorWinLossViewModel;
import app.alrador.WinLossView;
import app.rooms.RoomsPoller;
import app.rooms.RoomsProvider;
import app.gamesearch.GameSearchController;
import app.time.ServerTimeManager;
import app.session.SessionTimerComponent;
import app.session2.SlotsSessionController;
import app.session2.SlotsSessionView;
import app.ui.adapter.TopicsController;
import app.version2.VersionUpdateHelper;
import app.version2.VersionUpdateProvider;
import analytics2.AppsFlyerLogger;
import app.bridge.ActionBridge;
import app.casino.CasinoHomePageContract;
import app.jackpot2.JackpotDataSource;
import app.events.GameDictionaryProvider;
import app.googlepay.GooglePayProvider;
import app.links.LinkProvider;
import app.home.LoginCallbacks;
import app.websocket.WebSocketConnector;
import app.dialog.WithholdingTaxListener;
import bonus.push.GamingBonusPushHandler;
import bonus.push.RgNotificationHandler;
import bonus.push.SubsequentBonusPushHandler;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Every module field lives on the single instance held in appDep, and the static helpers in
 * Modules always reach it through getComponentDep, so the module table never fills any other
 * AppDepComponent object.
 */
public class AppDepComponent {

    /**
     * Set by init before any module runs. The forwarding getters, setupContentProviderInterface
     * and setupMyOffersTabProvider all read through it, so calling any of them before init throws
     * a NullPointerException.
     */
    private OrchestratorInterface orchestratorInterface;
    /**
     * Read only by setupApplicationContext, which the APPLICATION_CONTEXT module runs first during
     * init; shutdownSystem does not clear it.
     */
    private Application application = null;
    /**
     * Static, so getAppContext returns the same context whichever instance is used; it stays null
     * until the APPLICATION_CONTEXT module has run, and getResources depends on it.
     */
    private static Context applicationContext;
    /**
     * appDep is created when the class loads, so the instance exists before init, but its fields
     * stay null until init runs the module table.
     */
    @SuppressLint("StaticFieldLeak")
    private static AppDepComponent appDep = new AppDepComponent();
    // The same instance, for Kotlin callers, which read it as AppDepComponent.componentDep.
    public static final AppDepComponent componentDep = appDep;
    /**
     * Copied once from the orchestrator by the CONTENT_PROVIDER_INTERFACE module. reInitSystem
     * does not copy it again, because that module reports a no-op instance and is never seen as
     * missing.
     */
    private CasinoHomeCallback contentProviderInterface;
    private FooterDataSource footerProvider;
    private EnabledFeaturesProvider enabledFeaturesProvider;
    private HardcodedFeaturesProvider hardcodedFeaturesProvider;
    private VersionUpdateHelper versionUpdateProvider;
    private NavBarProvider navBarProvider;
    private CategoriesFragment categoriesNavigationProvider;
    private HomePageEventHandler homePageProvider;
    private CurrencyFormatterProvider currencyFormatterProvider;
    private SessionTimerComponent sessionHeaderProvider;
    private ServerTimeManager serverTimeProvider;
    private GameSearchController searchProvider;
    private FavouritesPageHandler favouritesProvider;
    /**
     * Declared as LanmeNoView but filled with a LanmeNoProvider; the module getter casts it to
     * AbstractShutdownTask to hand it to the shutdown table.
     */
    private LanmeNoView lanmeNoProvider;
    private ElleRiaModel elleRiaProvider;
    private TopicsController topicProvider;
    private GamePlayEventHandler gameInfoProvider;
    private OffersUrlBuilder offersWebViewUrlDataProvider;
    /**
     * Holds one of two implementations, chosen by setupMyOffersTabProvider from the client
     * constants.
     */
    private OffersTab myOffersTabProvider;
    private PushMessageProvider pushMessageProvider;
    /**
     * setupPushMessageProvider assigns a new client here on every call, including when clearing,
     * so shutdown replaces it instead of nulling it.
     */
    private PushMessageClient pushMessageComponent;
    private OffersDialog offerDialogProvider;
    private BelleRioHandler belleRioProvider;
    private SlotsSessionView slotsActiveSessionProvider;
    private NetPositionStore netPositionProvider;
    private RoomsPoller roomsProvider;
    private IncentiveManager incentiveProvider;
    private GameInfoPopup gameInfoPopupProvider;
    private InactivityCallbacks inactivityManager;
    private AlraDorPresenter alraDorManager;
    private WinLossView alraDorProvider;
    private NavOauthProvider oauthProvider;
    private FingerprintLoginHandler fingerprintProvider;
    private PasscodeAuthenticationProviderInterface passcodeProvider;
    private PasscodeSetupProviderInterface passcodeSetupProvider;
    /**
     * Not part of the Modules table: getMembersMenuProvider creates it lazily and
     * resetMembersMenuProvider releases it, so init and shutdownSystem leave it alone.
     */
    private MembersMenuProvider membersMenuProvider;


    /**
     * Follows the same pattern as the other setup methods: true clears the field and false
     * replaces it with a new instance. It is reached from the GAME_INFO_POPUP_PROVIDER module,
     * which is enabled only when the CasinoTypeHomePage feature is on.
     */
    private void GameInfoPopupProvider(boolean shouldClear) {
        gameInfoPopupProvider = shouldClear ? null : new GameInfoPopup();
    }

    /**
     * Installs the logger through Log.setLogger. It touches no field of this class and does not
     * depend on init.
     */
    public void initLogger(Logger2 logger) {
        Log.setLogger(logger);
    }

    /**
     * Returns the eagerly created singleton, the same object as componentDep; every static helper
     * in Modules goes through it.
     */
    public static AppDepComponent getComponentDep() {
        return appDep;
    }

    /**
     * The returned bus is not stored; getEventBus asks EventBusManager again on each call instead
     * of reading a field.
     */
    private void setupEventBus() {
       EventBusManager.getEventBus();
    }

    /**
     * Needs orchestratorInterface, which init sets before the loop; the stored value is a snapshot
     * taken when the module runs.
     */
    private void setupContentProviderInterface() {
        contentProviderInterface = orchestratorInterface.getContentInterface();
    }

    /**
     * As in most setup methods here, shouldClear true sets the field to null and false assigns a
     * fresh instance. A fresh instance replaces any earlier one without calling shutdown on it;
     * shutting down first is left to shutdownSystem.
     */
    private void setupCurrencyFormatterProvider(boolean shouldClear) {
        currencyFormatterProvider = shouldClear ? null : new CurrencyFormatterProvider();
    }

    private void setupNavbarProvider(boolean shouldClear) {
        navBarProvider = shouldClear ? null : new NavBarProvider();
    }

    private void setupVersionUpdateProvider(boolean shouldClear) {
        versionUpdateProvider = shouldClear ? null : new VersionUpdateHelper();
    }

    private void setupFooterProvider(boolean shouldClear) {
        footerProvider = shouldClear ? null : new FooterDataSource();
    }

    private void setupCategoriesNavigationProvider(boolean shouldClear) {
        categoriesNavigationProvider = shouldClear ? null : new CategoriesFragment();
    }

    private void setupHomePageProvider(boolean shouldClear) {
        homePageProvider = shouldClear ? null : new HomePageEventHandler();
    }

    private void setupSessionHeaderProvider(boolean shouldClear) {
        sessionHeaderProvider = shouldClear ? null : new SessionTimerComponent();
    }

    private void setupServerTimeProvider(boolean shouldClear) {
        serverTimeProvider = shouldClear ? null : new ServerTimeManager();
    }

    private void setupSearchProvider(boolean shouldClear) {
        searchProvider = shouldClear ? null : new GameSearchController();
    }

    private void setupFavouritesProvider(boolean shouldClear) {
        favouritesProvider = shouldClear ? null : new FavouritesPageHandler();
    }

    /**
     * Assigns a LanmeNoProvider to a LanmeNoView field. getLanmeNoProvider in Modules later casts
     * it to AbstractShutdownTask, so at runtime it must extend that class.
     */
    private void setupLanmeNoProvider(boolean shouldClear) {
        lanmeNoProvider = shouldClear ? null : new LanmeNoProvider();
    }

    private void setupElleRiaProvider(boolean shouldClear) {
        elleRiaProvider = shouldClear ? null : new ElleRiaModel();
    }

    private void setupTopicProvider(boolean shouldClear) {
        topicProvider = shouldClear ? null : new TopicsController();
    }

    private void setupGameInfoProvider(boolean shouldClear) {
        gameInfoProvider = shouldClear ? null : new GamePlayEventHandler();
    }

    private void setupOffersWebViewUrlDataProvider(boolean shouldClear) {
        offersWebViewUrlDataProvider = shouldClear ? null : new OffersUrlBuilder();
    }

    /**
     * The implementation is chosen from the orchestrator's client constants even when clearing, so
     * orchestratorInterface must be set for both kinds of call. When supportsOffersGoService is
     * true a MyOffersTabController is built; otherwise a MyOffersPresenter is built.
     */
    private void setupMyOffersTabProvider(boolean shouldClear) {
        if (getComponentDep().getClientConstantsInterface().supportsOffersGoService()) {
            myOffersTabProvider = shouldClear ? null : new MyOffersTabController();
        } else {
            myOffersTabProvider = shouldClear ? null : new MyOffersPresenter();
        }
    }

    private void setupPushMessageProvider(boolean shouldClear) {

        // A raw list holding the three push handlers in a fixed order, and PluginHolder receives
        // them in that order.
        List pluginList = new ArrayList<>();
        pluginList.add(new GamingBonusPushHandler());
        pluginList.add(new RgNotificationHandler());
        pluginList.add(new SubsequentBonusPushHandler());

        PluginHolder plugins = new PluginHolder(pluginList);

        // The client is rebuilt before shouldClear is checked, so a clearing call leaves a new
        // PushMessageClient in place while the provider becomes null.
        pushMessageComponent = new PushMessageClient();
        // The provider receives the same client instance that getPushMessageComponent returns, so
        // both refer to one object until the next setup call.
        pushMessageProvider = shouldClear ? null : new PushMessageProvider(plugins, pushMessageComponent);
    }

    private void setupOffersDialogProvider(boolean shouldClear) {
        offerDialogProvider = shouldClear ? null : new OffersDialog();
    }

    private void setupBelleRioProvider(boolean shouldClear) {
        belleRioProvider = shouldClear ? null : new BelleRioHandler();
    }

    private void setupSlotsActiveSessionProvider(boolean shouldClear) {
        slotsActiveSessionProvider = shouldClear ? null : new SlotsSessionController();
    }


    private void setupNetPositionProvider(boolean shouldClear) {
        netPositionProvider = shouldClear ? null : new NetPositionViewModel();
    }

    /**
     * Public, unlike most setup methods, so it can also run outside the module table; in that case
     * the enabled flag of ROOMS_PROVIDER is not consulted.
     */
    public void setupRoomsProvider(boolean shouldClear) {
        roomsProvider = shouldClear ? null : new RoomsPoller();
    }

    public void setupIncentiveProvider(boolean shouldClear) {
        incentiveProvider = shouldClear ? null : new IncentiveManager();
    }

    /**
     * Calls init on the instance created by SESSION_HEADER_PROVIDER, which is declared earlier in
     * the table so the field is set when this runs during init. reInitSystem does not run this
     * step again, so a recreated instance receives reInitialise instead.
     */
    private void postInitSessionHeaderProvider() {
        sessionHeaderProvider.init();
    }

    /**
     * Same ordering rule for the server time provider: SERVER_TIME_PROVIDER must have run first,
     * or the field is null here.
     */
    private void postInitServerTimeProvider() {
        serverTimeProvider.init();
    }

    /**
     * Runs after PUSH_MESSAGE_PROVIDER in the table and calls initialise on the provider built
     * there, not on the separate push client.
     */
    private void postInitPushMessageProvider() {
        pushMessageProvider.initialise();
    }

    private void setupInactivityManager(boolean shouldClear) {
        inactivityManager = shouldClear ? null : new InactivityPresenter();
    }

    /**
     * Gated twice: the REALITY_CHECK_MANAGER module is enabled only when RealityChecks is on, and
     * this method checks the same feature again. For example, with RealityChecks off and
     * shouldClear false, the field is set to null instead of an AlraDorTimer2.
     */
    private void setupAlraDorManager(boolean shouldClear) {
        alraDorManager = shouldClear || !isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.RealityChecks) ? null : new AlraDorTimer2();
    }

    /**
     * Uses the same RealityChecks condition as setupAlraDorManager, so when both run with the same
     * argument, the two fields end up either both filled or both null.
     */
    private void setupAlraDorProvider(boolean shouldClear) {
        alraDorProvider = shouldClear|| !isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.RealityChecks) ? null : new AlraDorWinLossViewModel();
    }

    private void setupOauthProvider(boolean shouldClear) {
        oauthProvider = shouldClear ? null : new NavOauthProvider();
    }

    private void setupFingerprintProvider(boolean shouldClear) {
        fingerprintProvider = shouldClear ? null : new FingerprintAuthenticationProvider();
    }

    private void setupPasscodeProvider(boolean shouldClear) {
        passcodeProvider = shouldClear ? null : new PasscodeAuthenticationProvider();
    }

    private void setupPasscodeSetupProvider(boolean shouldClear) {
        passcodeSetupProvider = shouldClear ? null : new PasscodeSetupProvider();
    }

    /**
     * Reads the Application stored by init. APPLICATION_CONTEXT is the first module, so the
     * context is available to every later module.
     */
    private void setupApplicationContext() {
        applicationContext = application.getApplicationContext();
    }


    /**
     * Rebuilds modules in three passes over the table. The first pass refreshes the enabled flag
     * of feature-gated modules, the second creates any enabled module whose getter returns null,
     * and the third calls reInitialise on every enabled module's instance. This method never
     * clears anything, so a module switched off here keeps whatever instance it already holds.
     */
    public void reInitSystem() {

        // isFeatureEnabled reads hardcodedFeaturesProvider. shutdownSystem never clears that
        // field, because HARDCODED_FEATURES_PROVIDER reports a no-op module.
        for (Modules module : Modules.values()) {
            if (module.isControlledByDMC) {
                module.enabled = isFeatureEnabled(module.featureId);
            }
        }

        // Only modules with a real getter can return null here. Modules built with the
        // one-argument constructor report a fresh NoOpModule, so their setup callbacks are not run
        // again.
        for (Modules module2 : Modules.values()) {
            ShutdownHandler task = module2.moduleGet.get();
            // All missing modules are created before any reInitialise call in the next pass, so a
            // module that is reinitialising can already reach instances created in this pass.
            if (module2.enabled && task == null) {
                module2.moduleCallback.setup(false);
            }
        }

        // The task is fetched again in this pass, so for a module created just before, it is the
        // new instance. For no-op modules, reInitialise does nothing.
        for (Modules modules : Modules.values()) {
            ShutdownHandler task = modules.moduleGet.get();
            if (modules.enabled) {
                task.reInitialise();
            }
        }
    }

    // Modules are set up in declaration order and shut down in reverse order.
    public enum Modules {

        /**
         * Declaration order is the setup order. APPLICATION_CONTEXT comes first, and
         * HARDCODED_FEATURES_PROVIDER comes ahead of every feature-gated entry, because init calls
         * isFeatureEnabled, which reads that provider, while walking the table.
         */
        APPLICATION_CONTEXT(Modules::setupApplicationContext),
        EVENTBUS(Modules::setupEventBus),
        /**
         * Needs orchestratorInterface, which init stores before starting the walk.
         */
        CONTENT_PROVIDER_INTERFACE(Modules::setupContentProviderInterface),
        FOOTER_PROVIDER(Modules::getFooterProvider, Modules::setupFooterProvider),
        ENABLED_FEATURES_PROVIDER(Modules::getEnabledFeaturesProvider, Modules::setupEnabledFeaturesProvider),
        /**
         * A single-argument entry, so its getter yields a NoOpModule. As a result, shutdownSystem
         * never clears the feature provider, and isFeatureEnabled keeps working for reInitSystem.
         */
        HARDCODED_FEATURES_PROVIDER(Modules::setupHardcodedFeaturesProvider),
        VERSION_UPDATE_PROVIDER(Modules::setupVersionUpdateProvider),
        NAVBAR_PROVIDER(Modules::getNavBarProvider, Modules::setupNavbarProvider),
        CATEGORIES_NAVIGATION_PROVIDER(Modules::setupCategoriesNavigationProvider),
        HOME_PAGE_PROVIDER(Modules::getHomePageProvider, Modules::setupHomePageProvider),
        CURRENCY_FORMATTER_PROVIDER(Modules::getCurrencyFormatterProvider, Modules::setupCurrencyFormatterProvider),
        SESSION_HEADER_PROVIDER(Modules::getSessionHeaderProvider, Modules::setupSessionHeaderProvider),
        SERVER_TIME_PROVIDER(Modules::getServerTimeProvider, Modules::setupServerTimeProvider),
        /**
         * Five-argument form: not feature-gated and not nullable. shutdownSystem shuts the search
         * provider down but keeps the instance, and reInitSystem later reinitialises that same
         * object.
         */
        SEARCH_PROVIDER(false, null, Modules::getSearchProvider, Modules::setupSearchProvider, false),
        FAVOURITES_PROVIDER(Modules::getFavouritesProvider, Modules::setupFavouritesProvider),
        /**
         * Six-argument form that spells out enabled true, no feature gate and not nullable, giving
         * the same shutdown behaviour as SEARCH_PROVIDER.
         */
        FREE_SPINS_PROVIDER(true, false, null, Modules::getLanmeNoProvider, Modules::setupLanmeNoProvider,false),
        /**
         * Four-argument form: feature-gated, nullable and initially enabled. init replaces the
         * enabled flag with the result of isFeatureEnabled for GamesTypeHomePage before deciding
         * whether to run setup.
         */
        FEATURED_PAGE_PROVIDER(true, HardcodedFeaturesProvider.ProductFeature.GamesTypeHomePage, Modules::getElleRiaProvider, Modules::setupElleRiaProvider),
        TOPIC_PROVIDER(Modules::getTopicProvider, Modules::setupTopicProvider),
        GAME_INFO_PROVIDER(Modules::getGameInfoProvider, Modules::setupGameInfoProvider),
        OFFERS_WEB_VIEW_URL_DATA_PROVIDER(Modules::setupOffersWebViewUrlDataProvider),
        MY_OFFERS_TAB_PROVIDER(Modules::getMyOffersTabProvider, Modules::setupMyOffersTabProvider),
        PUSH_MESSAGE_PROVIDER(Modules::getPushMessageProvider, Modules::setupPushMessageProvider),
        OFFERS_DIALOG_PROVIDER(Modules::getOfferDialogProvider, Modules::setupOffersDialogProvider),
        BONUS_DIALOG_PROVIDER(Modules::getBelleRioProvider, Modules::setupBelleRioProvider),
        SLOTS_ACTIVE_SESSION_PROVIDER(true, HardcodedFeaturesProvider.RegulatedFeature.SlotsGamingSession, Modules::getSlotsActiveSessionProvider, Modules::setupSlotsActiveSessionProvider),
        NET_POSITION_PROVIDER(true, HardcodedFeaturesProvider.RegulatedFeature.NetPositionHeader, Modules::getNetPositionProvider, Modules::setupNetPositionProvider),
        ROOMS_PROVIDER(true, HardcodedFeaturesProvider.ProductFeature.PragmaticBingo, Modules::getRoomsProvider, Modules::setupRoomsProvider),
        INCENTIVE_PROVIDER(true, HardcodedFeaturesProvider.RegulatedFeature.IncentiveMercenaries, Modules::getIncentiveProvider, Modules::setupIncentiveProvider),
        /**
         * The three post-init entries come after the modules whose instances they call. They use
         * the single-argument form, so shutdownSystem and reInitSystem do nothing for them.
         */
        POST_INIT_SESSION_HEADER_PROVIDER(Modules::postInitSessionHeaderProvider),
        POST_INIT_SERVER_TIME_PROVIDER(Modules::postInitServerTimeProvider),
        POST_INIT_PUSH_MESSAGE_PROVIDER(Modules::postInitPushMessageProvider),
        /**
         * Gated on CasinoTypeHomePage; its setup helper calls the capitalised
         * GameInfoPopupProvider method.
         */
        GAME_INFO_POPUP_PROVIDER(true, HardcodedFeaturesProvider.InDevelopmentFeature.CasinoTypeHomePage, Modules::getGameInfoPopupProvider, Modules::setupGameInfoPopupProvider),
        INACTIVITY_MANAGER(Modules::getInactivityManager, Modules::setupInactivityManager),
        /**
         * Both reality-check entries share one feature. When it is off, neither setup runs during
         * init and both getters return null, and shutdownSystem skips them because it checks
         * enabled first.
         */
        REALITY_CHECK_MANAGER(true, HardcodedFeaturesProvider.RegulatedFeature.RealityChecks, Modules::getAlraDorManager, Modules::setupAlraDorManager),
        REALITY_CHECK_PROVIDER(true, HardcodedFeaturesProvider.RegulatedFeature.RealityChecks, Modules::getAlraDorProvider, Modules::setupAlraDorProvider),
        NAV_OAUTH_PROVIDER(true, HardcodedFeaturesProvider.InDevelopmentFeature.NavOauthProvider, Modules::getOauthProvider, Modules::setupOauthProvider),
        /**
         * The fingerprint entry and both passcode entries are gated on the same feature, so init
         * and reInitSystem enable or disable them together.
         */
        FINGERPRINT_PROVIDER(true, HardcodedFeaturesProvider.InDevelopmentFeature.AuthenticationGoService, Modules::getFingerprintProvider, Modules::setupFingerprintProvider),
        PASSCODE_PROVIDER(true, HardcodedFeaturesProvider.InDevelopmentFeature.AuthenticationGoService, Modules::getPasscodeProvider, Modules::setupPasscodeProvider),
        PASSCODE_SETUP_PROVIDER(true, HardcodedFeaturesProvider.InDevelopmentFeature.AuthenticationGoService, Modules::getPasscodeSetupProvider, Modules::setupPasscodeSetupProvider);


        /**
         * Starts true for every entry and is rewritten only for feature-gated entries, by init and
         * reInitSystem. As enum state, it keeps its value for as long as the enum class stays
         * loaded.
         */
        public boolean enabled;
        /**
         * When true, featureId decides the enabled flag each time init or reInitSystem runs.
         */
        public boolean isControlledByDMC;
        /**
         * Null for entries that are not feature-gated, and read only when isControlledByDMC is
         * true.
         */
        public HardcodedFeaturesProvider.ConfigurableFeature featureId;
        /**
         * For entries with their own instance, reads the singleton's field at call time, so it
         * returns null after that module has been cleared or if it was never set up.
         */
        public ControllerProvider moduleGet;
        /**
         * Called with false to create and with true to clear; the single-argument helpers ignore
         * the flag.
         */
        public Initializable moduleCallback;
        /**
         * During shutdownSystem, only nullable entries get setup(true); the others keep their
         * instance after shutdown.
         */
        public boolean isNullable;
        // Modules without a provider of their own report a no-op module.
        Modules(Initializable moduleCallback) {
            // NoOpModule::new builds a new object on each get call, so these entries never return
            // null and never report that a shutdown is required.
            this(true, false, null, NoOpModule::new, moduleCallback, true);
        }

        /**
         * A plain module with its own instance: it starts enabled, is not feature-gated and is
         * nullable, so this class never re-evaluates its enabled flag.
         */
        Modules(ControllerProvider moduleGet, Initializable moduleCallback) {
            this(true, false, null, moduleGet, moduleCallback, true);
        }

        /**
         * A module that starts enabled and nullable; the isControlledByDMC argument decides
         * whether init and reInitSystem consult the feature.
         */
        Modules(boolean isControlledByDMC, HardcodedFeaturesProvider.ConfigurableFeature id, ControllerProvider moduleGet, Initializable moduleCallback) {
            this(true, isControlledByDMC, id, moduleGet, moduleCallback, true);
        }

        /**
         * Same as the four-argument form, but it lets an entry opt out of being cleared on
         * shutdown.
         */
        Modules(boolean isControlledByDMC, HardcodedFeaturesProvider.ConfigurableFeature id, ControllerProvider moduleGet, Initializable moduleCallback, boolean isNullable) {
            this(true, isControlledByDMC, id, moduleGet, moduleCallback, isNullable);
        }

        /**
         * Every other constructor funnels into this one.
         */
        Modules(boolean enabled, boolean isControlledByDMC, HardcodedFeaturesProvider.ConfigurableFeature id, ControllerProvider moduleGet, Initializable moduleCallback, boolean isNullable) {
            this.enabled = enabled;
            this.isControlledByDMC = isControlledByDMC;
            this.featureId = id;
            this.moduleGet = moduleGet;
            this.moduleCallback = moduleCallback;
            this.isNullable = isNullable;
        }

        /**
         * The shouldClear flag is ignored here and in the other single-argument helpers.
         * shutdownSystem never calls them with true, because their no-op getters report that no
         * shutdown is needed.
         */
        private static void setupApplicationContext(boolean shouldClear) {
            getComponentDep().setupApplicationContext();
        }

        private static void setupEventBus(boolean shouldClear) {
            getComponentDep().setupEventBus();
        }

        private static void setupContentProviderInterface(boolean shouldClear) {
            getComponentDep().setupContentProviderInterface();
        }

        /**
         * The getters in this enum return the singleton's field as a ShutdownHandler, read at call
         * time rather than captured when the enum loads.
         */
        private static ShutdownHandler getFooterProvider() {
            return getComponentDep().footerProvider;
        }

        private static void setupFooterProvider(boolean shouldClear) {
            getComponentDep().setupFooterProvider(shouldClear);
        }

        private static void setupHardcodedFeaturesProvider(boolean shouldClear) {
            getComponentDep().setupHardcodedFeaturesProvider(shouldClear);
        }

        private static void setupVersionUpdateProvider(boolean shouldClear) {
            getComponentDep().setupVersionUpdateProvider(shouldClear);
        }

        private static ShutdownHandler getNavBarProvider() {
            return getComponentDep().navBarProvider;
        }

        private static void setupNavbarProvider(boolean shouldClear) {
            getComponentDep().setupNavbarProvider(shouldClear);
        }


        private static void setupCategoriesNavigationProvider(boolean shouldClear) {
            getComponentDep().setupCategoriesNavigationProvider(shouldClear);
        }

        private static ShutdownHandler getHomePageProvider() {
            return getComponentDep().homePageProvider;
        }

        private static void setupHomePageProvider(boolean shouldClear) {
            getComponentDep().setupHomePageProvider(shouldClear);
        }

        private static ShutdownHandler getCurrencyFormatterProvider() {
            return getComponentDep().currencyFormatterProvider;
        }

        private static void setupCurrencyFormatterProvider(boolean shouldClear) {
            getComponentDep().setupCurrencyFormatterProvider(shouldClear);
        }

        private static ShutdownHandler getSessionHeaderProvider() {
            return getComponentDep().sessionHeaderProvider;
        }

        private static void setupSessionHeaderProvider(boolean shouldClear) {
            getComponentDep().setupSessionHeaderProvider(shouldClear);
        }

        private static ShutdownHandler getServerTimeProvider() {
            return getComponentDep().serverTimeProvider;
        }

        private static void setupServerTimeProvider(boolean shouldClear) {
            getComponentDep().setupServerTimeProvider(shouldClear);
        }

        private static ShutdownHandler getSearchProvider() {
            return getComponentDep().searchProvider;
        }

        private static void setupSearchProvider(boolean shouldClear) {
            getComponentDep().setupSearchProvider(shouldClear);
        }

        private static ShutdownHandler getFavouritesProvider() {
            return getComponentDep().favouritesProvider;
        }

        private static void setupFavouritesProvider(boolean shouldClear) {
            getComponentDep().setupFavouritesProvider(shouldClear);
        }

        private static ShutdownHandler getLanmeNoProvider() {
            // The cast lets a LanmeNoView field be returned as a ShutdownHandler. A null field
            // passes through the cast as null, so reInitSystem can still detect it, while a
            // non-null object that does not extend AbstractShutdownTask throws ClassCastException.
            return (AbstractShutdownTask) getComponentDep().lanmeNoProvider;
        }

        private static void setupLanmeNoProvider(boolean shouldClear) {
            getComponentDep().setupLanmeNoProvider(shouldClear);
        }

        private static ShutdownHandler getElleRiaProvider() {
            return getComponentDep().elleRiaProvider;
        }

        private static void setupElleRiaProvider(boolean shouldClear) {
            getComponentDep().setupElleRiaProvider(shouldClear);
        }

        private static ShutdownHandler getTopicProvider() {
            return getComponentDep().topicProvider;
        }

        private static void setupTopicProvider(boolean shouldClear) {
            getComponentDep().setupTopicProvider(shouldClear);
        }

        private static ShutdownHandler getGameInfoProvider() {
            return getComponentDep().gameInfoProvider;
        }

        private static void setupGameInfoProvider(boolean shouldClear) {
            getComponentDep().setupGameInfoProvider(shouldClear);
        }

        private static void setupOffersWebViewUrlDataProvider(boolean shouldClear) {
            getComponentDep().setupOffersWebViewUrlDataProvider(shouldClear);
        }

        private static ShutdownHandler getMyOffersTabProvider() {
            return getComponentDep().myOffersTabProvider;
        }

        private static void setupMyOffersTabProvider(boolean shouldClear) {
            getComponentDep().setupMyOffersTabProvider(shouldClear);
        }

        private static ShutdownHandler getPushMessageProvider() {
            return getComponentDep().pushMessageProvider;
        }

        private static void setupPushMessageProvider(boolean shouldClear) {
            getComponentDep().setupPushMessageProvider(shouldClear);
        }

        private static ShutdownHandler getOfferDialogProvider() {
            return getComponentDep().offerDialogProvider;
        }

        private static void setupOffersDialogProvider(boolean shouldClear) {
            getComponentDep().setupOffersDialogProvider(shouldClear);
        }

        private static ShutdownHandler getBelleRioProvider() {
            return getComponentDep().belleRioProvider;
        }

        private static void setupBelleRioProvider(boolean shouldClear) {
            getComponentDep().setupBelleRioProvider(shouldClear);
        }

        private static ShutdownHandler getSlotsActiveSessionProvider() {
            return (AbstractShutdownTask) getComponentDep().slotsActiveSessionProvider;
        }

        private static void setupSlotsActiveSessionProvider(boolean shouldClear) {
            getComponentDep().setupSlotsActiveSessionProvider(shouldClear);
        }

        private static ShutdownHandler getNetPositionProvider() {
            return (AbstractShutdownTask) getComponentDep().netPositionProvider;
        }

        private static void setupNetPositionProvider(boolean shouldClear) {
            getComponentDep().setupNetPositionProvider(shouldClear);
        }

        private static ShutdownHandler getRoomsProvider() {
            return getComponentDep().roomsProvider;
        }

        private static void setupRoomsProvider(boolean shouldClear) {
            getComponentDep().setupRoomsProvider(shouldClear);
        }

        private static ShutdownHandler getIncentiveProvider() {
            return getComponentDep().incentiveProvider;
        }

        private static void setupIncentiveProvider(boolean shouldClear) {
            getComponentDep().setupIncentiveProvider(shouldClear);
        }

        private static void postInitSessionHeaderProvider(boolean shouldClear) {
            getComponentDep().postInitSessionHeaderProvider();
        }

        private static ShutdownHandler getEnabledFeaturesProvider() {
            return getComponentDep().enabledFeaturesProvider;
        }

        private static void postInitServerTimeProvider(boolean shouldClear) {
            getComponentDep().postInitServerTimeProvider();
        }

        private static void postInitPushMessageProvider(boolean shouldClear) {
            getComponentDep().postInitPushMessageProvider();
        }

        private static ShutdownHandler getGameInfoPopupProvider() {
            return getComponentDep().gameInfoPopupProvider;
        }

        /**
         * Bridges to the instance method with the capitalised name GameInfoPopupProvider.
         */
        private static void setupGameInfoPopupProvider(boolean shouldClear) {
            getComponentDep().GameInfoPopupProvider(shouldClear);
        }

        private static ShutdownHandler getInactivityManager() {
            return (AbstractShutdownTask) getComponentDep().inactivityManager;
        }

        private static void setupInactivityManager(boolean shouldClear) {
            getComponentDep().setupInactivityManager(shouldClear);
        }

        private static ShutdownHandler getAlraDorManager() {
            return (AbstractShutdownTask) getComponentDep().alraDorManager;
        }

        private static void setupAlraDorManager(boolean shouldClear) {
            getComponentDep().setupAlraDorManager(shouldClear);
        }

        private static ShutdownHandler getAlraDorProvider() {
            return (AbstractShutdownTask) getComponentDep().alraDorProvider;
        }

        private static void setupAlraDorProvider(boolean shouldClear) {
            getComponentDep().setupAlraDorProvider(shouldClear);
        }

        private static void setupEnabledFeaturesProvider(boolean shouldClear) {
            getComponentDep().setupEnabledFeaturesProvider(shouldClear);
        }

        private static ShutdownHandler getOauthProvider() {
            return getComponentDep().oauthProvider;
        }

        private static void setupOauthProvider(boolean shouldClear) {
            getComponentDep().setupOauthProvider(shouldClear);
        }

        private static ShutdownHandler getFingerprintProvider() {
            return (AbstractShutdownTask) getComponentDep().fingerprintProvider;
        }

        private static void setupFingerprintProvider(boolean shouldClear) {
            getComponentDep().setupFingerprintProvider(shouldClear);
        }

        private static ShutdownHandler getPasscodeProvider() {
            return (AbstractShutdownTask) getComponentDep().passcodeProvider;
        }

        private static void setupPasscodeProvider(boolean shouldClear) {
            getComponentDep().setupPasscodeProvider(shouldClear);
        }

        private static ShutdownHandler getPasscodeSetupProvider() {
            return (AbstractShutdownTask) getComponentDep().passcodeSetupProvider;
        }

        private static void setupPasscodeSetupProvider(boolean shouldClear) {
            getComponentDep().setupPasscodeSetupProvider(shouldClear);
        }

    }

    /**
     * Created by the HARDCODED_FEATURES_PROVIDER module. isFeatureEnabled depends on it, and no
     * path in the module table clears it.
     */
    private void setupHardcodedFeaturesProvider(boolean shouldClear) {
        hardcodedFeaturesProvider = shouldClear ? null : new HardcodedFeaturesProvider();
    }

    /**
     * Unlike the hardcoded provider, this one has a real getter in the table, so shutdownSystem
     * can clear it.
     */
    private void setupEnabledFeaturesProvider(boolean shouldClear) {
        enabledFeaturesProvider = shouldClear ? null : new EnabledFeaturesProvider();
    }

    /**
     * Placeholder returned by modules that have no instance of their own. Because
     * isShutdownRequired is false, shutdownSystem neither shuts it down nor clears its module.
     */
    public static class NoOpModule extends AbstractShutdownTask {

        @Override
        public boolean isShutdownRequired() {
            return false;
        }

        @Override
        public void shutdownProcess() {

        }

        @Override
        public void reInitialise() {

        }
    }

    /**
     * Reads the hardcoded features provider, so it throws a NullPointerException if called before
     * the HARDCODED_FEATURES_PROVIDER module has run during init.
     */
    public boolean isFeatureEnabled(HardcodedFeaturesProvider.ConfigurableFeature feature) {
        return getHardcodedFeaturesProvider().isFeatureEnabled(feature);
    }

    /**
     * Tears down in two reverse-order passes over the table. First, every enabled module that
     * reports a shutdown is required gets shutdown; then the nullable ones among them get
     * setup(true), which sets their field to null. Because the passes are separate, every getter
     * still returns its instance while any module is shutting down.
     */
    public void shutdownSystem() {
        Modules[] enums = Modules.values();
        // Reverse order, from PASSCODE_SETUP_PROVIDER down to APPLICATION_CONTEXT, so each module
        // stops before those declared ahead of it.
        for (int x = enums.length - 1; x >= 0; x--) {
            Modules module = enums[x];
            ShutdownHandler task = module.moduleGet.get();
            // module.enabled is checked first, so a disabled module whose field is null is skipped
            // without calling isShutdownRequired on null.
            if (module.enabled && task.isShutdownRequired()) {
                task.shutdown();
            }
        }


        for (int x = enums.length - 1; x >= 0; x--) {
            Modules module = enums[x];
            // The getter and isShutdownRequired are asked again after shutdown, so a module is
            // cleared only if it still reports that a shutdown is required.
            ShutdownHandler task = module.moduleGet.get();
            if (module.enabled && task.isShutdownRequired()) {
                // Non-nullable entries such as SEARCH_PROVIDER and FREE_SPINS_PROVIDER keep their
                // instance, which reInitSystem later reinitialises rather than recreates.
                if (module.isNullable) {
                    module.moduleCallback.setup(true);
                }
            }
        }
    }

    /**
     * Must run before anything that reads a module field or the orchestrator. The two fields are
     * stored before the loop because the first modules read them. Calling it again reruns every
     * enabled setup and replaces existing instances; this method does not call shutdown first.
     */
    public void init(Application application, OrchestratorInterface orchestratorInterface) {
        this.application = application;
        this.orchestratorInterface = orchestratorInterface;

        for (Modules module : Modules.values()) {
            // For a gated module, the feature is checked in the same pass, so the hardcoded
            // features provider must already have been set up by an earlier entry. For example,
            // with IncentiveMercenaries off, INCENTIVE_PROVIDER gets enabled false, its setup is
            // skipped, and getIncentiveProvider returns null.
            if (module.isControlledByDMC) {
                module.enabled = isFeatureEnabled(module.featureId);
            }
            // Non-gated modules keep the enabled value they already had, which starts as true.
            if (module.enabled) {
                module.moduleCallback.setup(false);
            }
        }
    }

    /**
     * Values and helpers from the host app, reached through getClientConstantsInterface.
     */
    public interface ClientConstantsInterface {
        String getUserAgent();
        boolean getWebContentsDebuggingEnabled();
        String getSessionToken();
        String getCountryCode();
        String getLanguageCultureName();
        String getBratadexWebSocketHost();
        String getCdnUrl();
        String  getCurrencyCode();
        String getWebSocketHost();
        AtomicLong getUniqueEventId();
        Location getLatLngLocation();
        int getPaymentsEnvironment();
        String getPerformantDomain();
        String getFormattedHttpsScheme();
        boolean isExternalLink(String url);
        boolean isAPKSource(Store store);
        String getCompleteWebProductURL(String codeName);
        String getBaseWebProductURL();
        boolean shouldDisplaySimpleInactivityDialog();
        boolean supportsRealityChecks();
        boolean supportsWinLossRealityChecks();
        String getCompleteResponsibleGamblingURL();
        String getBaseResponsibleGamblingURL();
        String getMembersTabSelected();
        void setMembersTabSelected(String tabSelected);
        boolean getMembersShowBalancePreference();
        void setMembersShowBalancePreference(boolean showBalancePreference);

        String getCompleteHelpURL(String codeName);

        String getBaseHelpURL();

        String getCompleteMembersURL(String codeName);

        String getBaseMembersURL(String codeName);

        String getHelpAssociationNumber();

        String getHelpTargetAPI();

        String getCSPAssociationNumber();

        String getCSPTargetAPI();

        String getMembersAssociationNumber();

        String getMembersTargetAPI();

        String getMobileAssociationNumber();

        String getMobileTargetAPI();

        /**
         * setupMyOffersTabProvider consults this on every call, including clearing calls, to
         * choose the offers tab implementation.
         */
        boolean supportsOffersGoService();
    }

    /**
     * Build and environment values from the host app, reached through
     * getDynamicConstantsInterface.
     */
    public interface DynamicConstantsInterface {
        String getStore();
        int getProductLoginTypeDefault();
        int getPlatformID();
        String getWebProductTarget();
        String getRGTarget();
        String getDomainDefault();
        String getDomainMarketDefault();
        String getMARSPath();
        String getApplicationId();
        String getAppVersionName();
        int getAppVersionCode();
        String getAppVariant();
        String getPushMessageProductCode();
        String getEnvironment();
        String getBratadexWebSocketHost();
        Locale getEnforcedLocale();
        String getEnforcedCurrencyCode();
        boolean isDebug();
        boolean isSlots();
        String getMarket();
        /**
         * The default returns null rather than an empty list, so callers must handle null unless
         * an implementation overrides it.
         */
        default List<String> getSupportedDeepLinks() {return null;}

        String getWebSocketHost();

        Set<HardcodedFeaturesProvider.ConfigurableFeature> getApplicationFeatures();

        void updateApplicationFeatures(String productFeatures);
        boolean isAuthParameterEnabled(int authParameter);
        boolean isFeatureEnabled(EnabledFeaturesProvider.Feature featureName);
        /**
         * Overloads the EnabledFeaturesProvider.Feature variant above; the argument's static type
         * picks which one runs.
         */
        boolean isFeatureEnabled(HardcodedFeaturesProvider.ConfigurableFeature featureName);
        int getChangelogPollInterval();
        int getPaymentsEnvironment();

    }

    /**
     * Resolves through the static context, so it throws a NullPointerException until the
     * APPLICATION_CONTEXT module has run.
     */
    public Resources getResources() {
        return getAppContext().getResources();
    }

    public OrchestratorInterface getOrchestratorInterface() {
        return orchestratorInterface;
    }

    /**
     * Shuts down the current menu provider, if there is one, and drops it, so the next
     * getMembersMenuProvider call builds a new MembersMenuController.
     */
    public void resetMembersMenuProvider() {
        if(membersMenuProvider != null) {
            membersMenuProvider.shutdown();
        }
        membersMenuProvider = null;
    }

    /**
     * Key-value persistence for the event cache; load is given the Type to read the stored value
     * back as.
     */
    public interface EventCachePrefsInterface {
        void persist(String key, Object value);
        Object load(String key, Type type);
    }

    public interface RecentlyPlayedPrefsInterface {
        void removeGameFromRecentlyPlayed(int gameId);
    }

    public interface FavouritePrefsInterface {
         /**
          * Interface constants are implicitly public, static and final, so implementations and
          * callers share these names.
          */
         String FILENAME = "FavouritesPrefs";
         String FAVOURITES_LIST = "FavouritesList";
         void addGameToFavourites(int gameId);
         void removeGameFromFavourites(int gameId);
         void clearAllFavourites();
         boolean isGameInFavouritesList(int gameId);
         Deque<Integer> getFavouritesList();
    }

    /**
     * Event cache supplied by the orchestrator and returned by getEventCacheInterface.
     */
    public interface EventCacheInterface {
        void postEvents(Object dataEvents);

        void postSpecificEvents(Object dataEvents, int... notificationCodes);

        void clearAllEvents();

        void removeFromCache(String key);

        boolean hasCategoryGamesContent(String cacheKey);

        Object retrieveData(String key, Type type, boolean allowStale);
    }

    /**
     * Analytics sink from the orchestrator, returned by getAnalyticsHandler; the two constants are
     * shared key names for game data.
     */
    public interface AnalyticsInterface {
        String ANALYTICS_GAME_TOKEN_KEY = "GameToken";
        String ANALYTICS_GAME_NAME_KEY = "GameName";
        void tagEvent(String eventName, Map<String,String> data);
        void tagEvent(String eventName);
        void tagEvent(String eventName,  Map<String,String> data, int priority);
        void tagScreen(String screenName,Map<String,String> additionalData);
        void tagGame(String gameToken, GameDictionary gameDictionaryProvider);

        void setupAnalytics(Application appInstance);
    }

    /**
     * Device and app helpers from the orchestrator, returned by getUtilityInterface.
     */
    public interface UtilityInterface {
        void restartApp();
        void sendEmailIntent(Context context, String address);
        void sendTelephoneIntent(Context context, String telephoneNumber);
        boolean isIntentAvailable(Intent intent);
        boolean isPhoneDevice();
        boolean isNetworkAvailable();
        String getUserAgent();
        boolean isAppInForeground();
        void openExternalUrl(String url);
        void openExternalUrl(String url, Activity unityPlayerActivity, int requestCode);
        String getDeviceIdentifier();
    }

    /**
     * Returns the static context set by APPLICATION_CONTEXT, which is null before init.
     */
    public Context getAppContext() { return applicationContext; }

    /**
     * One-second listener registry supplied by the orchestrator through
     * getActivityLifeCycleSafeTimers.
     */
    public interface SafeTimers {
        void registerOneSecondListener(EventWatcher eventView);
        void unregisterOneSecondListener(EventWatcher netPositionPresenter);
    }

    /**
     * Everything the host app supplies. init stores it on the singleton, and the forwarding
     * getters call it each time, so they reflect whatever it returns at that moment.
     */
    public interface OrchestratorInterface {
        SafeTimers getActivityLifeCycleSafeTimers();
        EventCacheInterface getEventCacheInterface();

        EventCachePrefsInterface getEventCachePrefsInterface();
        RecentlyPlayedPrefsInterface getRecentlyPlayedPrefsInterface();

        FavouritePrefsInterface getFavouritePrefsInterface();
        DynamicConstantsInterface getDynamicConstantsInterface();
        ImageLoader getImageProviderInterface();
        VersionUpdateProvider getVersionUpdateProviderInterface();

        AuthenticationManager getAuthenticationProviderInterfaceLimited();
        AlternativeAuthenticationProviderInterface getAlternativeAuthenticationProvider();

        AnalyticsInterface getAnalyticsInterface();
        ClientConstantsInterface getClientConstantsProviderInterface();
        LinkProvider getMembersConfiguration();
        ConnectivityErrorHandler getErrorHandlerInterface();
        UtilityInterface getUtilityInterface();
        EventBus getEventBus();
        Logger2 getLogger();
        AffiliateKeyStore getUserAffiliateDataProvider();
        WebSocketConnector getWebSocketProviderInterface();
        FeatureToggles getEnabledFeaturesProviderInterface();
        CasinoHomePageContract getCasinoHomePageProvider();
        RecentlyPlayedProvider getRecentlyPlayedGamesProvider();
        CasinoHomeCallback getContentInterface();
        ActionBridge getCtaProvider();
        CommsLayerInterface getCommsLayerInterface();
        DialogQueue getDialogProviderInterface();
        JackpotDataSource getDualDropProviderInterface();
        boolean isInternalBuild();
        WithholdingTaxListener getWithholdingTaxProviderInterface();
        GamePlayController getGamePlayManagerInterface();
        ManagedLifecycle getMembersServiceManager();
        LoginCallbacks getNavBarProviderInterface();
        boolean hasPipelineCompleted();
        boolean isGameLaunchPipelineInProgress();
        UserSession getUserProfileProviderInterface();
        OffersRequests getOfferFeedProviderInterface();
        MyOffersTab getMyOffersTabFeedProviderInterface();
        AppsFlyerLogger getAppsFlyerProvider();
        GameDictionaryProvider getGamesDictionaryProvider();
        GooglePayProvider getGooglePayProvider();
        JackpotProviders getJackpotProviderInterface();
    }

    public SafeTimers getActivityLifeCycleSafeTimers() {
        return orchestratorInterface.getActivityLifeCycleSafeTimers();
    }

    public AnalyticsInterface getAnalyticsHandler() {
        return orchestratorInterface.getAnalyticsInterface();
    }

    public BelleRioHandler getBelleRioProvider() {
        return belleRioProvider;
    }

    /**
     * Returns the fully qualified name of the BuildConfig class, not any value stored in it.
     */
    public String getBuildConfig() {
        return BuildConfig.class.getCanonicalName();
    }

    public CategoriesFragment getCategoriesNavigationProvider() {
        return categoriesNavigationProvider;
    }

    /**
     * Forwards to the orchestrator on each call, so it throws a NullPointerException before init.
     */
    public ClientConstantsInterface getClientConstantsInterface() {
        return orchestratorInterface.getClientConstantsProviderInterface();
    }

    public CasinoHomeCallback getContentProviderInterface() {
        return contentProviderInterface;
    }

    public CurrencyFormatterProvider getCurrencyFormatterProvider() {
        return currencyFormatterProvider;
    }

    public DynamicConstantsInterface getDynamicConstantsInterface() {
        return orchestratorInterface.getDynamicConstantsInterface();
    }

    public EnabledFeaturesProvider getEnabledFeaturesProvider() {
        return enabledFeaturesProvider;
    }

    public ConnectivityErrorHandler getErrorHandlerInterface() {
        return orchestratorInterface.getErrorHandlerInterface();
    }

    /**
     * Asks EventBusManager on each call instead of using the orchestrator's getEventBus.
     */
    public EventBus getEventBus() {
        return EventBusManager.getEventBus();
    }

    public EventCacheInterface getEventCacheInterface() {
        return orchestratorInterface.getEventCacheInterface();
    }

    public EventCachePrefsInterface getEventCachePrefsInterface() {
        return orchestratorInterface.getEventCachePrefsInterface();
    }

    public FavouritePrefsInterface getFavouritePrefsInterface() {
        return orchestratorInterface.getFavouritePrefsInterface();
    }

    public FavouritesPageHandler getFavouritesProvider() {
        return favouritesProvider;
    }

    public ElleRiaModel getElleRiaProvider() {
        return elleRiaProvider;
    }

    public FingerprintLoginHandler getFingerprintProvider() {
        return fingerprintProvider;
    }

    public FooterDataSource getFooterProvider() {
        return footerProvider;
    }

    public LanmeNoView getLanmeNoProvider() { return lanmeNoProvider; }

    public GameInfoPopup getGameInfoPopupProvider() {
        return gameInfoPopupProvider;
    }

    public GamePlayEventHandler getGameInfoProvider() {
        return gameInfoProvider;
    }

    public GameDictionaryProvider getGamesDictionaryProvider() {
        return orchestratorInterface.getGamesDictionaryProvider();
    }

    public GooglePayProvider getGooglePayProvider(){ return orchestratorInterface.getGooglePayProvider(); }

    /**
     * Null until HARDCODED_FEATURES_PROVIDER has run; shutdownSystem leaves it in place.
     */
    public HardcodedFeaturesProvider getHardcodedFeaturesProvider() {
        return hardcodedFeaturesProvider;
    }

    public HomePageEventHandler getHomePageProvider() {
        return homePageProvider;
    }

    public ImageLoader getImageProviderInterface() {
        return orchestratorInterface.getImageProviderInterface();
    }

    /**
     * Returns the InactivityPresenter created by INACTIVITY_MANAGER, typed as InactivityCallbacks;
     * it is null after shutdownSystem has cleared that module.
     */
    public InactivityCallbacks getInactivityManager() {
        return inactivityManager;
    }

    /**
     * Returns the IncentiveManager typed as IncentiveController; it is null when
     * INCENTIVE_PROVIDER is disabled or has been cleared.
     */
    public IncentiveController getIncentiveProvider() {
        return incentiveProvider;
    }

    public JackpotProviders getJackpotProvider(){
        return orchestratorInterface.getJackpotProviderInterface();
        }

    public LinkProvider getMembersConfiguration() {
        return orchestratorInterface.getMembersConfiguration();
    }

    /**
     * Creates the provider on first use and again after resetMembersMenuProvider; it does not
     * check init or any feature flag.
     */
    public MembersMenuProvider getMembersMenuProvider() {
        if(membersMenuProvider == null) {
            membersMenuProvider = new MembersMenuController();
        }
        return membersMenuProvider;
    }

    public OffersTab getMyOffersTabProvider() {
        return myOffersTabProvider;
    }

    public NavBarProvider getNavBarProvider() {
        return navBarProvider;
    }

    /**
     * Returns the NetPositionViewModel typed as NetPositionStore; it is null when
     * NetPositionHeader is off.
     */
    public NetPositionStore getNetPositionProvider() {
        return netPositionProvider;
    }

    public NavOauthProvider getOauthProvider() {
        return oauthProvider;
    }

    public OffersDialog getOfferDialogProvider() {
        return offerDialogProvider;
    }

    public OffersUrlBuilder getOffersWebViewUrlDataProvider() {
        return offersWebViewUrlDataProvider;
    }

    public PasscodeAuthenticationProviderInterface getPasscodeProvider() {
        return passcodeProvider;
    }

    public PasscodeSetupProviderInterface getPasscodeSetupProvider() {
        return passcodeSetupProvider;
    }

    /**
     * Returns the client built by setupPushMessageProvider, which stays non-null after shutdown
     * clears the push module, because that method rebuilds it even when clearing.
     */
    public PushMessageClient getPushMessageComponent() {
        return pushMessageComponent;
    }

    public PushMessageProvider getPushMessageProvider() {
        return pushMessageProvider;
    }

    /**
     * Null when RealityChecks is off, because both the module gate and the setup method check that
     * feature.
     */
    public AlraDorPresenter getAlraDorManager() {
        return alraDorManager;
    }

    public WinLossView getAlraDorProvider() {
        return alraDorProvider;
    }

    public RecentlyPlayedPrefsInterface getRecentlyPlayedPrefsInterface() {
        return orchestratorInterface.getRecentlyPlayedPrefsInterface();
    }

    public RoomsProvider getRoomsProvider() {
        return roomsProvider;
    }

    public GameSearchController getSearchProvider() {
        return searchProvider;
    }

    public ServerTimeManager getServerTimeProvider() {
        return serverTimeProvider;
    }

    public SessionTimerComponent getSessionHeaderProvider() {
        return sessionHeaderProvider;
    }

    public SlotsSessionView getSlotsActiveSessionProvider() {
        return slotsActiveSessionProvider;
    }

    public TopicsController getTopicProvider() {
        return topicProvider;
    }

    /**
     * Forwards to the orchestrator's user profile provider on each call.
     */
    public UserSession getUserConstantsInterface() {
        return orchestratorInterface.getUserProfileProviderInterface();
    }

    public UtilityInterface getUtilityInterface() {
        return orchestratorInterface.getUtilityInterface();
    }

    public VersionUpdateHelper getVersionUpdateProvider() {
        return versionUpdateProvider;
    }

}
