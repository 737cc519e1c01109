/*
 * Builds and holds the app's shared services as one lazily created instance and hands them to the
 * component library. initCallbacks stores the AppInfoProvider. init then walks its Modules list in
 * order, settles each feature-flagged module's enabled state and runs each enabled module's setup
 * callback. That callback fills a field here or in appDepWrapper. The orchestratorInterface object
 * reads these fields on every call, so the library always sees current values. restartSystem shuts
 * modules down in reverse order, nulls the removable ones, then rebuilds and reinitialises what is
 * enabled. initCallbacks must run before init, because module callbacks and most getters read
 * appInterface.
 */
package com.calbeza.orchestrator

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import analytics2.AppsFlyerLogger
import app.casino.CasinoHomePageContract
import app.casino.CasinoHomePagePresenter
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.permissions.PermissionsProvider
import com.calbeza.component.enums.LogLevel
import com.calbeza.component.interfaces.AlternativeAuthenticationProviderInterface
import com.calbeza.component.interfaces.CommsLayerInterface
import com.calbeza.component.providers.EnabledFeaturesProvider
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.notabene.Parcels
import com.calbeza.orchestrator.analytics.AnalyticsHandler
import com.calbeza.orchestrator.logging.Logger
import com.calbeza.orchestrator.providers.NetworkRequestProvider
import com.calbeza.orchestrator.utilities.logcat.LogcatProvider
import app.comms.DeepLinkHandler
import app.comms.ServiceEventService as MainServiceProvider
import app.resources2.AbstractShutdownTask as AppInstanceMethods
import app.config2.AppInfoProvider
import app.config2.ClientConstantsStore
import app.config2.ComponentConfig
import app.config2.EventCacheStore
import app.config2.FavouritesStore
import connectivity.ConnectivityStatusProvider
import app.navigation.AffiliateKeyStore
import app.navigation.AuthenticationManager
import app.navigation.CasinoHomeCallback
import app.navigation.DialogQueue
import app.navigation.ConnectivityErrorHandler as ErrorHandler
import app.navigation.EventBus
import app.navigation.FeatureToggles
import app.navigation.GamePlayController
import app.navigation.ImageLoader as ImageProviderInterface
import app.navigation.JackpotProviders
import app.navigation.Logger2
import app.navigation.ManagedLifecycle as MembersServiceManager
import app.navigation.Initializable as ModuleCallback
import app.navigation.ShutdownHandler
import app.navigation.ControllerProvider as ModuleProvider
import app.navigation.RecentlyPlayedProvider
import app.navigation.RecentlyPlayedStore
import app.navigation.UserSession as UserProfileProviderInterface
import app.core2.AccountLimitNotifier
import app.core2.ActivityLifecycleTracker
import app.core2.AlternativeAuthProvider
import app.core2.AppsFlyerTracker
import app.core2.AuthManager
import core.ChangeLogFeed
import app.core2.ChildSupportPoller
import app.core2.CoreContentController
import app.core2.GamePipelineStatusHandler
import app.core2.GamesAllDataHandler
import app.core2.GamesHomePageHandler
import app.core2.LocationProvider
import app.core2.LocationServicesHelper
import app.core2.PresentationLayer as LoginNavBarHandler
import app.core2.PartialGamesHandler
import app.core2.CommsStatusController
import core.ShortcutProvider
import app.core2.BratadexBridge
import app.core2.UserInfoProvider
import app.core2.LibraryVersionReporter as VersionsProvider
import app.core2.WithholdingTaxChecker
import app.core2.ZeroLossLimitChecker
import app.crash.CrashHandler
import app.crash.StartupErrorHandler
import app.bridge.ActionBridge as CtaProviderInterface
import app.device.BrowserDeviceComponent as UtilityProvider
import app.events.GameDictionaryProvider
import app.download.DownloadController
import app.jackpot2.JackpotDataSource as DualDropProviderInterface
import app.elleria.ElleRiaModel
import app.fragment.PreloadingFragmentNavigator
import app.gameplay.ExternalLinkChecker
import app.gameplay.SessionLimitLogoutListener as MembersServiceHandler
import app.geolocation.GeoLocationApi
import app.geolocation.GeoLocationManager
import app.googlepay.GooglePayProvider
import app.info.AppInfoSource as LoggerConfiguration
import app.links.LinkProvider
import offers.MyOffersTab
import app.home.LoginCallbacks
import app.net.client.NetClient
import app.netposition.NetPositionStore
import net.melsatia.NetworkStatus
import offers2.OffersRequests
import permissions.StoragePermissionChecker
import app.pipeline.AppPipelineManager
import app.resources.BuildConfig
import app.resources.CommsLayer
import app.resources.GamesDataGateway
import app.resources.PreferenceStore
import app.rooms.RoomsProvider
import app.session2.SlotsSessionView
import app.dialog.WithholdingTaxListener
import timers.ActivityLifeCycleSafeTimers
import app.version2.VersionUpdateProvider
import app.websocket.WebSocketConnector

/**
 * The constructor is private and only getDep calls it, so this@AppDep and getDep() always name the
 * same object.
 */
class AppDep private constructor() {
    /**
     * Written only by setupAccountLimitsProvider. It stays null until ACCOUNT_LIMITS_PROVIDER runs
     * enabled, and goes back to null after shutdownSystem removes it.
     */
    var accountLimitsProvider: AccountLimitNotifier? = null
        private set
    var activityLifeCycleInfoProvider: ActivityLifecycleTracker? = null
    /**
     * This and the other lateinit fields throw UninitializedPropertyAccessException if read before
     * the module that assigns them has run.
     */
    lateinit var activityLifeCycleSafeTimers: ActivityLifeCycleSafeTimers
    var alternativeAuthenticationProvider: AlternativeAuthenticationProviderInterface? = null
    lateinit var analyticsHandler: AnalyticsTracker
    /**
     * Holds the Application passed through APPLICATION_CONTEXT. setupNetLibrary relies on that
     * when it casts this back to Application.
     */
    lateinit var appContext: Context
    /**
     * Set only by initCallbacks. Every flavor and build getter and several module callbacks read
     * it, so it must be assigned before init or any of those getters.
     */
    private lateinit var appInterface: AppInfoProvider
    /**
     * Like the other nullable provider fields set through a removeModule flag, this is null when
     * the module is disabled or has been removed by shutdownSystem.
     */
    var appStartupManager: AppPipelineManager? = null
    lateinit var appsFlyerProvider: AppsFlyerLogger
        private set
    lateinit var authenticationProvider: AuthManager
    /**
     * Public read, private write: only setupCasinoHomePageProvider changes it, and callers outside
     * read it through the getter or the orchestrator.
     */
    var casinoHomePageProvider: CasinoHomePageContract? = null
        private set
    var changeLogProvider: ChangeLogFeed? = null
    private var childSupportProvider: ChildSupportPoller? = null
    /**
     * Private, but handed out as CommsLayerInterface through getCommsLayer and the orchestrator's
     * getCommsLayerInterface.
     */
    private lateinit var commsLayer: CommsLayer
    var commsServiceProvider: CommsStatusController? = null
    lateinit var componentLogger: Logger2
    private var connectivityStatusProvider: ConnectivityStatusProvider? = null
    lateinit var contentProvider: CasinoHomeCallback
    var coreContentProvider: CoreContentController? = null
    var deepLinkHandler: DeepLinkHandler? = null
    private var downloadProvider: DownloadController? = null
    /**
     * Comes from appInterface.initDynamicConstants(). The ConfigurableFeature overload of
     * isFeatureEnabled reads it, and so does every DMC flag lookup during init and restart.
     */
    lateinit var dynamicConstants: ComponentConfig
    lateinit var externalLinkRulesManager: ExternalLinkChecker
    lateinit var fragmentFactory: PreloadingFragmentNavigator
    var gameLaunchPipelineStatusProvider: GamePipelineStatusHandler? = null
    var gamesAllProvider: GamesAllDataHandler? = null
    var gamesHomePageProvider: GamesHomePageHandler? = null
    lateinit var geoLocationApi: GeoLocationApi
    lateinit var geoLocationConfigurationProvider: GeoLocationManager
    lateinit var googlePayProvider: GooglePayProvider
    lateinit var imageProvider: ImageProviderInterface
    var locationProvider: LocationProvider? = null
    var locationServicesSettingsProvider: LocationServicesHelper? = null
    /**
     * Assigned in setupLogger. The component logger adapter reads it on each message, so it must
     * exist before the library logs anything.
     */
    lateinit var logger: Logger
    var lossLimitProvider: ZeroLossLimitChecker? = null
        private set
    /**
     * Private. Outside code reaches it only through MAIN_SERVICE_PROVIDER's getModule, for
     * shutdown and reinitialisation.
     */
    private var mainServiceProvider: MainServiceProvider? = null
    var membersServiceManager: MembersServiceManager? = null
    private lateinit var navBarProvider: LoginNavBarHandler
    var networkChecker: NetworkStatus? = null
    private var networkRequestProvider: NetworkRequestProvider? = null
    /**
     * Null until ORCHESTRATOR_INTERFACES runs. setupComponentInitialisation passes whatever it
     * holds at that moment to the component library.
     */
    var orchestratorInterface: AppDepComponent.OrchestratorInterface? = null
    var partialGamesProvider: PartialGamesHandler? = null
    var permissionsProvider: PermissionsProvider? = null
    /**
     * One object backs four typed views: clientConstantsPrefs, eventCachePrefs, favouritePrefs and
     * recentlyPlayedPrefs all return this same store.
     */
    lateinit var prefs: PreferenceStore
    lateinit var shortcutProvider: ShortcutProvider
    var bratadexProvider: BratadexBridge? = null
    /**
     * Keeps a reference to the handler that setupUncaughtExceptionHandler also installs as the
     * thread default.
     */
    var uncaughtExceptionHandler: CrashHandler? = null
    /**
     * lateinit rather than nullable. The orchestrator's getUserProfileProviderInterface checks
     * isInitialized so it can return null instead of throwing.
     */
    lateinit var userProfileProvider: UserInfoProvider
    lateinit var utility: UtilityProvider
    /**
     * Several setups append build info to this (NET, NOTABENE, COMPONENT_INITIALISATION, LOGGER,
     * GEO_LOCATION_API, BUILD_CONFIG). That is why VERSIONS_PROVIDER is the first module constant.
     */
    lateinit var versionsProvider: VersionsProvider
    /**
     * Declared as WithholdingTaxListener but built as WithholdingTaxChecker. The WITHHOLDING_TAX
     * module casts it to AppInstanceMethods so it can be shut down like the others.
     */
    var withholdingTaxProvider: WithholdingTaxListener? = null
        private set
    /**
     * Lets callers test the lateinit analyticsHandler without triggering an exception. It is false
     * until setupAnalytics has run.
     */
    val analyticsHandlerIsInitialized: Boolean
        get() = this::analyticsHandler.isInitialized
    /**
     * Created together with the singleton and never replaced. Restarts call its setup methods
     * again rather than building a new wrapper.
     */
    var appDepWrapper = AppDepWrapper()

    // Shuts the modules down in reverse order, then drops the nullable ones.
    private fun shutdownSystem() {
        // Reversing the setup order means modules built late, which may use earlier ones, are shut
        // down before the modules they depend on.
        val modules = appInterface.modules.reversed()
        // Candidates are collected before any shutdown runs, so the filter sees every module's
        // state from before the pass.
        val shutdownableModules = ArrayList<Modules>()
        for (module in modules) {
            // A constant without its own getModule gets a fresh NoShutdownProcess, which reports
            // false. So only constants with a real handle, or COMPONENT_INITIALISATION, can pass
            // this test.
            if (module.enabled && module.getModule.get().isShutdownRequired) {
                shutdownableModules.add(module)
            }
        }
        // Runs in the reversed order collected above. COMPONENT_INITIALISATION's handle shuts down
        // and reinitialises the component library at this point.
        for (shutdownableModule in shutdownableModules) {
            shutdownableModule.getModule.get().shutdown()
        }
        // The handles are queried a second time after shutdown. A module whose getter now returns
        // something else is judged on that new value.
        val removedModules = ArrayList<Modules>()
        for (module in modules) {
            // isNullable is false only for COMPONENT_INITIALISATION and CORE_CONTENT_PROVIDER.
            // Those stay built after shutdown, and reInitSystem later only calls reInitialise on
            // them.
            if (module.enabled && module.getModule.get().isShutdownRequired && module.isNullable) {
                removedModules.add(module)
            }
        }
        // Most callbacks turn true into a null field; for example, COMMS_SERVICE_PROVIDER sets
        // commsServiceProvider to null. Callbacks that ignore the flag, such as
        // ENABLED_FEATURES_PROVIDER's, run the same call they make at start-up.
        for (removedModule in removedModules) {
            removedModule.moduleCallback.setup(true)
        }
    }

    /**
     * Resolves to the fully qualified class name of the imported BuildConfig, not a version
     * number. getCanonicalName can return null, which is why the type is nullable.
     */
    private val buildConfig: String?
        get() = BuildConfig::class.java.canonicalName

    /**
     * Adapter that lets the component library log through logger; both use the same levels.
     * logger is read at each call rather than captured, so it must be assigned
     * before the first message arrives.
     */
    private fun initComponentLogger() {
        componentLogger = object : Logger2 {
            override fun log(logLevel: LogLevel, message: String?, throwable: Throwable?, details: Map<String, String>?) {
                logger.log(logLevel, message, throwable, details)
            }
        }
        // Registers the adapter with the component library's dependency holder. setupLogger calls
        // this only after assigning logger.
        AppDepComponent.getComponentDep().initLogger(componentLogger)
    }

    private fun postInitAppsFlyerProvider(applicationInterface: AppInfoProvider) {
        // When the flag is off the tracker is still constructed by APPS_FLYER_PROVIDER, but it is
        // never initialised with the application.
        if (applicationInterface.isAppsFlyerEnabled) {
            appsFlyerProvider.init(applicationInterface.application)
        }
    }

    private fun postInitLogger() {
        // Run from POST_INIT_LOGGER, which comes after LOGGER in declaration order, so logger
        // already exists here.
        logger.init()
    }

    private fun postInitRecentlyPlayedGamesProvider() {
        // Skips init when the wrapper holds no recently played provider, for example when that
        // module is disabled.
        if (getDep().recentlyPlayedGamesProvider != null) {
            recentlyPlayedGamesProvider.init()
        }
    }

    private fun reInitSystem() {
        // These are the stored Modules entries. Their enabled values are enum state shared by the
        // whole process, so values changed here or in initSystem carry over to later restarts.
        val modules = appInterface.modules
        for (module in modules) {
            // Unlike initSystem, this re-evaluates every DMC module, including ones disabled
            // before. A feature whose flag has turned on since start can therefore come back here.
            if (module.isControlledByDMC) {
                val featureId = module.featureId
                if (featureId != null) {
                    module.enabled = getDep().isFeatureEnabled(featureId)
                }
            }
        }
        // This list is not used again; the null check below runs over it, and the reinit list is
        // built separately afterwards.
        val initialisableModules = ArrayList<Modules>()
        for (module in modules) {
            if (module.enabled) {
                initialisableModules.add(module)
            }
        }
        for (initialisableModule in initialisableModules) {
            // Rebuilds only enabled modules whose handle is null, meaning those nulled by
            // shutdownSystem or never built. For example, PARTIAL_GAMES_PROVIDER with its flag now
            // true and partialGamesProvider null gets a new PartialGamesHandler.
            if (initialisableModule.getModule.get() == null) {
                initialisableModule.moduleCallback.setup(false)
            }
        }
        // Built after the rebuild step so it sees every enabled module, including any handle just
        // recreated.
        val reInitialisableModules = ArrayList<Modules>()
        for (module in modules) {
            if (module.enabled) {
                reInitialisableModules.add(module)
            }
        }
        for (reInitialisableModule in reInitialisableModules) {
            // Default handles are NoShutdownProcess, whose reInitialise does nothing. Real work
            // happens only for constants that supply their own getModule.
            reInitialisableModule.getModule.get().reInitialise()
        }
    }

    private fun setupAccountLimitsProvider(removeModule: Boolean) {
        // The pattern shared by every setup method that takes removeModule: true clears the field,
        // false always builds a new instance and replaces any old one.
        accountLimitsProvider = if (removeModule) null else AccountLimitNotifier()
    }

    private fun setupActivityLifeCycleInfoProvider() {
        // Modules without a removeModule parameter ignore the callback's flag, so they rebuild
        // even when shutdownSystem passes true.
        activityLifeCycleInfoProvider = ActivityLifecycleTracker()
    }

    private fun setupActivityLifeCycleTimers() {
        activityLifeCycleSafeTimers = ActivityLifeCycleSafeTimers()
    }

    private fun setupAlternativeAuthenticationProvider(removeModule: Boolean) {
        alternativeAuthenticationProvider = if (removeModule) null else AlternativeAuthProvider()
    }

    private fun setupAppContext(application: Application) {
        appContext = application
    }

    private fun setupAppStartupManager(removeModule: Boolean) {
        // The Boolean arrives from ModuleCallback.setup. Start-up and reInitSystem pass false, and
        // shutdownSystem passes true for nullable modules.
        appStartupManager = if (removeModule) null else AppPipelineManager()
    }

    private fun setupAppsFlyerProvider() {
        appsFlyerProvider = AppsFlyerTracker()
    }

    private fun setupAuth(application: Application) {
        authenticationProvider = AuthManager(application)
    }

    private fun setupBuildConfig() {
        // Adds the BuildConfig class name, which may be null, to the version list. This needs
        // VERSIONS_PROVIDER to have run.
        versionsProvider.add(buildConfig)
    }

    private fun setupCasinoHomePageProvider(removeModule: Boolean) {
        casinoHomePageProvider = if (removeModule) null else CasinoHomePagePresenter()
    }

    private fun setupChangeLogProvider(removeModule: Boolean) {
        changeLogProvider = if (removeModule) null else ChangeLogFeed()
    }

    private fun setupChildSupportProvider(removeModule: Boolean) {
        childSupportProvider = if (removeModule) null else ChildSupportPoller()
    }

    private fun setupCommsLayer() {
        commsLayer = CommsLayer()
    }

    private fun setupCommsServiceProvider(removeModule: Boolean) {
        commsServiceProvider = if (removeModule) null else CommsStatusController()
    }

    private fun setupComponentInitialisation() {
        // Passes orchestratorInterface as it stands. ORCHESTRATOR_INTERFACES is declared just
        // before this module, so the library receives the built object rather than null.
        val componentDep = AppDepComponent.getComponentDep()
        componentDep.init(appInterface.application, orchestratorInterface)
        // Records the component library's own build info alongside the app's. The holder is
        // fetched again, but it is the same one used on the line above.
        versionsProvider.add(AppDepComponent.getComponentDep().buildConfig)
    }

    private fun setupConnectivityStatusProvider() {
        connectivityStatusProvider = ConnectivityStatusProvider()
    }

    private fun setupContentProviderInterface() {
        contentProvider = GamesDataGateway()
    }

    private fun setupCoreContentProvider(removeModule: Boolean) {
        coreContentProvider = if (removeModule) null else CoreContentController()
    }

    private fun setupDeepLinkHandler() {
        deepLinkHandler = DeepLinkHandler()
    }

    private fun setupDownloadProvider(removeModule: Boolean) {
        // Reads permissionsProvider at this moment. PERMISSIONS_PROVIDER is declared just before
        // DOWNLOAD_PROVIDER; if it were skipped, the checker would receive null.
        downloadProvider = if (removeModule) null else DownloadController(StoragePermissionChecker(permissionsProvider))
    }

    private fun setupDynamicConstants(applicationInterface: AppInfoProvider) {
        // The market constants come from the app interface, so this depends on initCallbacks
        // having run.
        dynamicConstants = applicationInterface.initDynamicConstants()
    }

    private fun setupExternalLinkRulesManager() {
        externalLinkRulesManager = ExternalLinkChecker()
    }

    private fun setupFragmentFactory() {
        fragmentFactory = PreloadingFragmentNavigator()
    }

    private fun setupGameLaunchPipelineStatusProvider(removeModule: Boolean) {
        gameLaunchPipelineStatusProvider = if (removeModule) null else GamePipelineStatusHandler()
    }

    private fun setupGamesAllProvider(removeModule: Boolean) {
        gamesAllProvider = if (removeModule) null else GamesAllDataHandler()
    }

    private fun setupGamesHomePageProvider(removeModule: Boolean) {
        gamesHomePageProvider = if (removeModule) null else GamesHomePageHandler()
    }

    private fun setupGeoLocationApi() {
        // The API object comes from the app interface rather than being built here. Only the
        // configuration manager is created locally.
        geoLocationApi = appInterface.geoLocationApi
        geoLocationConfigurationProvider = GeoLocationManager()
        // The same GeoLocationManager serves both as the configuration passed to init and as the
        // update listener registered next.
        geoLocationApi.init(geoLocationConfigurationProvider)
        geoLocationApi.setGeoLocationUpdateListener(geoLocationConfigurationProvider)
        // Two build configs are recorded for the geolocation API: its own and that of the library
        // it wraps.
        versionsProvider.add(geoLocationApi.buildConfig)
        versionsProvider.add(geoLocationApi.geoComplyBuildConfig)
    }

    private fun setupImageProvider() {
        // The app interface decides which image loader is used; this only stores the result.
        imageProvider = appInterface.setupImageProvider()
    }

    private fun setupLocationProvider() {
        // Both location helpers take appContext, so APPLICATION_CONTEXT must come before them in
        // declaration order.
        locationProvider = LocationProvider(appContext)
    }

    private fun setupLocationServicesSettingsProvider() {
        locationServicesSettingsProvider = LocationServicesHelper(appContext)
    }

    private fun setupLogcatProvider(application: Application) {
        // The LogcatProvider instance is not kept; only its initialise side effect on the
        // application remains.
        LogcatProvider().initialise(application)
    }

    private fun setupLossLimitProvider(removeModule: Boolean) {
        lossLimitProvider = if (removeModule) null else ZeroLossLimitChecker()
    }

    private fun setupMainServiceProvider(removeModule: Boolean) {
        mainServiceProvider = if (removeModule) null else MainServiceProvider()
    }

    private fun setupMembersServiceManager(removeModule: Boolean) {
        membersServiceManager = if (removeModule) null else MembersServiceHandler()
    }

    private fun setupNavBarProvider() {
        navBarProvider = LoginNavBarHandler()
    }

    private fun setupNetLibrary() {
        val netClient = NetClient()
        // The cast succeeds because APPLICATION_CONTEXT stores the Application itself. The
        // completion callback is empty, and the client object is not kept after this method.
        netClient.init(appContext as Application) { }
        versionsProvider.add(netClient.buildConfig)
    }

    private fun setupNetworkChecker() {
        networkChecker = NetworkStatus()
    }

    private fun setupNetworkRequestProvider(removeModule: Boolean) {
        // NetworkRequestProvider comes from this package, unlike the other imported providers.
        networkRequestProvider = if (removeModule) null else NetworkRequestProvider()
    }

    private fun setupNotabene() {
        // Adds only the Parcels build info. NOTABENE builds no object, so its getModule returns a
        // new NoShutdownProcess.
        versionsProvider.add(Parcels.getBuildConfig())
    }

    private fun setupOrchestratorInterfaces() {
        // Every getter below resolves its value through getDep() when it is called, not when this
        // object is created. After a restart the library sees the rebuilt instances, or null for
        // removed ones.
        orchestratorInterface = object : AppDepComponent.OrchestratorInterface {
            override fun getActivityLifeCycleSafeTimers(): AppDepComponent.SafeTimers {
                // lateinit fields read here throw if the library asks before their module has run.
                return getDep().activityLifeCycleSafeTimers
            }

            override fun getAlternativeAuthenticationProvider(): AlternativeAuthenticationProviderInterface? {
                return getDep().alternativeAuthenticationProvider
            }

            override fun getAnalyticsInterface(): AnalyticsTracker {
                return getDep().analyticsHandler
            }

            override fun getAppsFlyerProvider(): AppsFlyerLogger {
                return getDep().appsFlyerProvider
            }

            override fun getAuthenticationProviderInterfaceLimited(): AuthenticationManager {
                return getDep().authenticationProvider
            }

            override fun getCasinoHomePageProvider(): CasinoHomePageContract? {
                return getDep().casinoHomePageProvider
            }

            override fun getClientConstantsProviderInterface(): AppDepComponent.ClientConstantsInterface {
                // Both this and getMembersConfiguration return the wrapper's
                // clientConstantsProvider, seen through different interfaces.
                return getDep().clientConstantsProvider
            }

            override fun getCommsLayerInterface(): CommsLayerInterface {
                return getDep().commsLayer
            }

            override fun getContentInterface(): CasinoHomeCallback {
                return getDep().contentProvider
            }

            override fun getCtaProvider(): CtaProviderInterface {
                return getDep().ctaProvider
            }

            override fun getDialogProviderInterface(): DialogQueue {
                // Goes straight through appDepWrapper, which has the same effect as the
                // dialogProvider getter.
                return getDep().appDepWrapper.dialogProvider
            }

            override fun getDualDropProviderInterface(): DualDropProviderInterface {
                return getDep().dualDropProvider
            }

            override fun getDynamicConstantsInterface(): AppDepComponent.DynamicConstantsInterface {
                return getDep().dynamicConstants
            }

            override fun getEnabledFeaturesProviderInterface(): FeatureToggles {
                return getDep().enabledFeaturesProvider
            }

            override fun getErrorHandlerInterface(): ErrorHandler {
                // Returns a new StartupErrorHandler on each call rather than a shared instance.
                return StartupErrorHandler()
            }

            override fun getEventBus(): EventBus {
                // The event bus belongs to the component library's holder; AppDep only passes it
                // through.
                return AppDepComponent.getComponentDep().eventBus
            }

            override fun getEventCacheInterface(): AppDepComponent.EventCacheInterface {
                return getDep().eventCache
            }

            override fun getEventCachePrefsInterface(): AppDepComponent.EventCachePrefsInterface {
                // The unchecked cast throws ClassCastException if the PreferenceStore does not
                // also implement the library's prefs interface.
                return this@AppDep.eventCachePrefs as AppDepComponent.EventCachePrefsInterface
            }

            override fun getFavouritePrefsInterface(): AppDepComponent.FavouritePrefsInterface {
                // The same cast as above, applied to the favourites view of the shared
                // PreferenceStore.
                return getDep().favouritePrefs as AppDepComponent.FavouritePrefsInterface
            }

            override fun getGamePlayManagerInterface(): GamePlayController {
                return getDep().gamePlayManager
            }

            override fun getGamesDictionaryProvider(): GameDictionaryProvider {
                return getDep().gamesDictionaryProvider
            }

            override fun getGooglePayProvider(): GooglePayProvider {
                return getDep().googlePayProvider
            }

            override fun getImageProviderInterface(): ImageProviderInterface {
                return getDep().imageProvider
            }

            override fun getJackpotProviderInterface(): JackpotProviders {
                return getDep().jackpotProvider
            }

            override fun getLogger(): Logger2 {
                return getDep().componentLogger
            }

            override fun getMembersConfiguration(): LinkProvider {
                // Members configuration and client constants are one object here.
                return getDep().clientConstantsProvider
            }

            override fun getMembersServiceManager(): MembersServiceManager? {
                return getDep().membersServiceManager
            }

            override fun getMyOffersTabFeedProviderInterface(): MyOffersTab {
                return getDep().myOffersTabFeedProvider
            }

            override fun getNavBarProviderInterface(): LoginCallbacks {
                return getDep().navBarProvider
            }

            override fun getOfferFeedProviderInterface(): OffersRequests {
                return getDep().offerFeedProvider
            }

            override fun getRecentlyPlayedGamesProvider(): RecentlyPlayedProvider {
                // The cast throws if the wrapper's provider is null, for example when
                // RECENTLY_PLAYED_GAMES_PROVIDER has not run or was removed.
                return getDep().recentlyPlayedGamesProvider as RecentlyPlayedProvider
            }

            override fun getRecentlyPlayedPrefsInterface(): AppDepComponent.RecentlyPlayedPrefsInterface {
                return getDep().recentlyPlayedPrefs as AppDepComponent.RecentlyPlayedPrefsInterface
            }

            override fun getUserAffiliateDataProvider(): AffiliateKeyStore {
                return getDep().userAffiliateDataProvider
            }

            override fun getUserProfileProviderInterface(): UserProfileProviderInterface? {
                // This is the only getter that checks the lateinit state itself. Before
                // USER_PROFILE_PROVIDER runs it yields null rather than an exception.
                return if (this@AppDep::userProfileProvider.isInitialized) this@AppDep.userProfileProvider else null
            }

            override fun getUtilityInterface(): AppDepComponent.UtilityInterface {
                return getDep().utility
            }

            override fun getVersionUpdateProviderInterface(): VersionUpdateProvider {
                return getDep().versionUpdateProvider
            }

            override fun getWebSocketProviderInterface(): WebSocketConnector {
                return getDep().webSocketProvider
            }

            override fun getWithholdingTaxProviderInterface(): WithholdingTaxListener? {
                // Nullable: null while WITHHOLDING_TAX is disabled or removed.
                return this@AppDep.withholdingTaxProvider
            }

            override fun hasPipelineCompleted(): Boolean {
                // Depends on pipelineStatusProvider being present in the wrapper.
                // PIPELINE_STATUS_PROVIDER is not DMC-controlled.
                return getDep().pipelineStatusProvider.hasPipelineCompleted()
            }

            override fun isGameLaunchPipelineInProgress(): Boolean {
                val gameLaunchPipelineStatusProvider = getDep().gameLaunchPipelineStatusProvider
                // Reports false when the module is disabled or removed, so callers never see null.
                return gameLaunchPipelineStatusProvider?.isPipelineRunning() ?: false
            }

            override fun isInternalBuild(): Boolean {
                return "External" == "Internal"
            }
        }
    }

    private fun setupPartialGamesProvider(removeModule: Boolean) {
        partialGamesProvider = if (removeModule) null else PartialGamesHandler()
    }

    private fun setupPermissionsProvider() {
        permissionsProvider = PermissionsProvider(appContext)
    }

    private fun setupPrefs() {
        // Mode 0 is Context.MODE_PRIVATE. Each store uses its own file, so clearing one does not
        // affect the others.
        val eventCachePreferences = appContext.getSharedPreferences("EventCachePrefs", 0)
        val clientConstantsPreferences = appContext.getSharedPreferences("ClientConstantsPrefs", 0)
        val favouritesPreferences = appContext.getSharedPreferences("FavouritesPrefs", 0)
        val recentlyPlayedPreferences = appContext.getSharedPreferences("RecentlyPlayedPrefs", 0)
        // This one object is later exposed through four typed getters and, via casts, through the
        // orchestrator's prefs interfaces.
        prefs = PreferenceStore(eventCachePreferences, clientConstantsPreferences, favouritesPreferences, recentlyPlayedPreferences)
    }

    private fun setupShortcutProvider() {
        // Needs appContext, like the other context-taking setups.
        shortcutProvider = ShortcutProvider(appContext)
    }

    private fun setupBratadexProvider(removeModule: Boolean) {
        bratadexProvider = if (removeModule) null else BratadexBridge()
    }

    private fun setupUncaughtExceptionHandler() {
        val crashHandler = CrashHandler(appContext)
        // The same handler is stored here and installed as the default below, so callers can reach
        // the handler the runtime uses.
        uncaughtExceptionHandler = crashHandler
        // Replaces the process-wide default for every thread that lacks its own handler. Running
        // this module again swaps in a new CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
    }

    private fun setupUserProfileProvider() {
        userProfileProvider = UserInfoProvider()
    }

    private fun setupUtility() {
        utility = UtilityProvider()
    }

    private fun setupVersionsProvider() {
        versionsProvider = VersionsProvider()
    }

    private fun setupWithholdingTaxProvider(removeModule: Boolean) {
        withholdingTaxProvider = if (removeModule) null else WithholdingTaxChecker()
    }

    /**
     * This and the similar plain getters below read appInterface on every call. They reflect the
     * current AppInfoProvider and throw if initCallbacks has not run.
     */
    val ASCDefault: String
        get() = appInterface.ascDefault

    val ASCHelp: String
        get() = appInterface.ascHelp

    val ASCWebProduct: String
        get() = appInterface.ascWebProduct

    val apkSource: String
        get() = appInterface.apkSource

    val appVersionName: String
        get() = appInterface.appVersionName

    val applicationId: String
        get() = appInterface.applicationId

    val buildType: String
        get() = appInterface.buildType

    val changeLogPollIntervalDefault: Int
        get() = appInterface.changeLogPollIntervalDefault

    /**
     * The same PreferenceStore as prefs, narrowed to the client constants view.
     */
    val clientConstantsPrefs: ClientConstantsStore
        get() = prefs

    /**
     * Untyped getters such as this one take their type from the matching appDepWrapper property.
     * They return whatever the wrapper holds now, which can change after a restart.
     */
    val clientConstantsProvider
        get() = appDepWrapper.clientConstantsProvider

    fun getCommsLayer(): CommsLayerInterface {
        return commsLayer
    }

    val ctaProvider
        get() = appDepWrapper.ctaProvider

    val developer: String
        get() = appInterface.developer

    val dialogProvider
        get() = appDepWrapper.dialogProvider

    val domainDefault: String
        get() = appInterface.domainDefault

    val dualDropProvider
        get() = appDepWrapper.dualDropProvider

    val enabledFeaturesProvider
        get() = appDepWrapper.enabledFeaturesProvider

    /**
     * Read from the component library's holder on each call, so it is only usable after
     * COMPONENT_INITIALISATION.
     */
    val eventBus: EventBus
        get() = AppDepComponent.getComponentDep().eventBus

    val eventCache
        get() = appDepWrapper.eventCache

    val eventCachePrefs: EventCacheStore
        get() = prefs

    val favouritePrefs: FavouritesStore
        get() = prefs

    /**
     * Like gamingSessionProvider, netPositionProvider and roomsProvider, this comes from the
     * component library rather than from any module setup in this class.
     */
    val elleRiaProvider: ElleRiaModel
        get() = AppDepComponent.getComponentDep().elleRiaProvider

    val flavor: String
        get() = appInterface.flavor

    val flavorEnvironment: String
        get() = appInterface.flavorEnvironment

    val flavorMarket: String
        get() = appInterface.flavorMarket

    val flavorStore: String
        get() = appInterface.flavorStore

    val gameManagementProductId: Int
        get() = appInterface.gameManagementProductId

    val gamePlayManager
        get() = appDepWrapper.gamePlayManager

    val gamesDictionaryProvider
        get() = appDepWrapper.gamesDictionaryProvider

    val gamingSessionProvider: SlotsSessionView
        get() = AppDepComponent.getComponentDep().slotsActiveSessionProvider

    val gitBranch: String
        get() = appInterface.gitBranch

    val holdingPageProvider
        get() = appDepWrapper.holdingPageProvider

    internal val jackpotProvider
        get() = appDepWrapper.jackpotProvider

    /**
     * Lists every constant in declaration order, the order initSystem needs. Each call returns a
     * new array.
     */
    val modules: Array<Modules>
        get() = Modules.values()

    val myOffersTabFeedProvider
        get() = appDepWrapper.myOffersTabFeedProvider

    val netPositionProvider: NetPositionStore
        get() = AppDepComponent.getComponentDep().netPositionProvider

    val offerFeedProvider
        get() = appDepWrapper.offerFeedProvider

    val pipelineStatusProvider
        get() = appDepWrapper.pipelineStatusProvider

    val productId: Int
        get() = appInterface.productId

    val productType: Int
        get() = appInterface.productType

    val taldeNixProvider
        get() = appDepWrapper.taldeNixProvider

    val recentlyPlayedGamesProvider
        get() = appDepWrapper.recentlyPlayedGamesProvider

    val recentlyPlayedPrefs: RecentlyPlayedStore
        get() = prefs

    val redirectionManagerV2
        get() = appDepWrapper.redirectionManagerV2

    /**
     * Needs appContext, so reading it before APPLICATION_CONTEXT runs throws.
     */
    val resources: Resources
        get() = appContext.resources

    val roomsProvider: RoomsProvider
        get() = AppDepComponent.getComponentDep().roomsProvider

    val shouldWebChromeClient_useLegacyOnCreateWindow: Boolean
        get() = appInterface.shouldWebChromeClient_useLegacyOnCreateWindow

    val timestamp: Long
        get() = appInterface.timestamp

    /**
     * Returns the client constants provider itself, viewed as an AffiliateKeyStore.
     */
    val userAffiliateDataProvider: AffiliateKeyStore
        get() = clientConstantsProvider

    val versionUpdateProvider
        get() = appDepWrapper.versionUpdateProvider

    val webSocketProvider
        get() = appDepWrapper.webSocketProvider

    fun init(applicationInterface: AppInfoProvider) {
        // Only forwards to initSystem. appInterface must already be set by initCallbacks, because
        // callbacks read it through getDep().
        initSystem(applicationInterface)
    }

    fun initCallbacks(applicationInterface: AppInfoProvider) {
        // Only stores the interface. Nothing is built until init runs.
        appInterface = applicationInterface
    }

    fun initSystem(applicationInterface: AppInfoProvider) {
        // Takes the list from the argument, but callbacks read getDep().appInterface. Both are
        // expected to be the same object passed to initCallbacks.
        val modules = applicationInterface.modules
        // Filtered before flags are read, so a module already disabled is never reconsidered here.
        // At start a flag can only turn a module off; reInitSystem can turn it back on.
        val initialisableModules = ArrayList<Modules>()
        for (module in modules) {
            if (module.enabled) {
                initialisableModules.add(module)
            }
        }
        for (initialisableModule in initialisableModules) {
            // The flag is read just before this module's own setup. DYNAMIC_MARKET_CONSTANTS must
            // therefore come earlier in the list, and it does precede REDIRECTION_MANAGER_V2, the
            // first DMC constant.
            if (initialisableModule.isControlledByDMC) {
                val featureId = initialisableModule.featureId
                if (featureId != null) {
                    // A null featureId leaves enabled as it was, even for a DMC-controlled module.
                    initialisableModule.enabled = getDep().isFeatureEnabled(featureId)
                }
            }
            // Checked again because the flag lookup above may have just disabled it. A disabled
            // module is skipped entirely, so its nullable field stays null.
            if (initialisableModule.enabled) {
                initialisableModule.moduleCallback.setup(false)
            }
        }
    }

    /**
     * An exact, case-sensitive comparison with the build type name from appInterface.
     */
    val isDebug: Boolean
        get() = buildType == "debug"

    fun isFeatureEnabled(feature: EnabledFeaturesProvider.Feature?): Boolean {
        // Runtime feature check through the wrapper's enabled-features provider, which
        // ENABLED_FEATURES_PROVIDER must have built.
        return enabledFeaturesProvider.isFeatureEnabled(feature)
    }

    fun isFeatureEnabled(feature: HardcodedFeaturesProvider.ConfigurableFeature): Boolean {
        // The overload used for DMC module flags. It asks the market constants rather than the
        // runtime features provider.
        return dynamicConstants.isFeatureEnabled(feature)
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        // Only the language code of the new locale is passed, so a country-only change still sends
        // the same language.
        eventCache.evaluateLocaleLanguage(newConfig.locale.language)
    }

    fun restartSystem() {
        // Shutdown must finish first, because reInitSystem rebuilds exactly the enabled modules
        // whose handles shutdown left null.
        shutdownSystem()
        reInitSystem()
    }

    fun setupAnalytics(application: Application) {
        // Public so callers can run it outside the module loop. The handler exists before its own
        // setup call runs, so analyticsHandlerIsInitialized is already true during that call.
        analyticsHandler = AnalyticsHandler()
        analyticsHandler.setupAnalytics(application)
    }

    fun setupGooglePayProvider() {
        googlePayProvider = GooglePayProvider(appContext)
    }

    fun setupLogger(loggerConfiguration: LoggerConfiguration) {
        // Assigned before initComponentLogger so the adapter's first forwarded message finds a
        // logger. LOGGER passes clientConstantsProvider as the configuration, so
        // CLIENT_CONSTANTS_PROVIDER must run first.
        logger = Logger(loggerConfiguration)
        initComponentLogger()
        // Needs VERSIONS_PROVIDER; logs the build config of the logger's underlying library.
        versionsProvider.add(logger.loggerLib.buildConfig)
    }

    /**
     * The handle for COMPONENT_INITIALISATION. Its ModuleProvider builds a new instance on every
     * get(), so the handle is never null.
     */
    class ComponentShutdownProcess : AppInstanceMethods() {
        /**
         * Always true, so the component module always joins shutdownSystem. Its isNullable false
         * keeps it from being cleared afterwards.
         */
        override fun isShutdownRequired(): Boolean = true

        override fun reInitialise() {
        }

        override fun shutdownProcess() {
            // The library is shut down and reinitialised in one step during shutdown, before
            // AppDep's own reInitSystem runs.
            AppDepComponent.getComponentDep().shutdownSystem()
            AppDepComponent.getComponentDep().reInitSystem()
        }
    }

    /**
     * The default handle for constants that supply no getModule. It reports no shutdown and does
     * nothing, so those modules are set up once and left alone by restarts.
     */
    class NoShutdownProcess : AppInstanceMethods() {
        override fun isShutdownRequired(): Boolean = false

        override fun reInitialise() {
        }

        override fun shutdownProcess() {
        }
    }

    // Set up in declaration order; DMC-controlled modules follow their feature flag.
    enum class Modules(
        var enabled: Boolean = true,
        var isControlledByDMC: Boolean = false,
        var featureId: HardcodedFeaturesProvider.ConfigurableFeature? = null,
        var getModule: ModuleProvider = ModuleProvider { NoShutdownProcess() },
        var moduleCallback: ModuleCallback,
        var isNullable: Boolean = true
    ) {
        // The order of these constants is a dependency chain: VERSIONS_PROVIDER first for every
        // version add, APPLICATION_CONTEXT before any context reader, DYNAMIC_MARKET_CONSTANTS
        // before the first DMC flag, ORCHESTRATOR_INTERFACES before COMPONENT_INITIALISATION,
        // PERMISSIONS_PROVIDER before DOWNLOAD_PROVIDER, and the POST_INIT entries last.
        VERSIONS_PROVIDER(moduleCallback = ModuleCallback { getDep().setupVersionsProvider() }),
        APPLICATION_CONTEXT(moduleCallback = ModuleCallback { getDep().setupAppContext(getDep().appInterface.application) }),
        UNCAUGHT_EXCEPTION_HANDLER(moduleCallback = ModuleCallback { getDep().setupUncaughtExceptionHandler() }),
        NET(moduleCallback = ModuleCallback { getDep().setupNetLibrary() }),
        ANALYTICS(moduleCallback = ModuleCallback { getDep().setupAnalytics(getDep().appInterface.application) }),
        ANALYTICS_FIREBASE(moduleCallback = ModuleCallback { NoShutdownProcess() }),
        LOGCAT_PROVIDER(moduleCallback = ModuleCallback { getDep().setupLogcatProvider(getDep().appInterface.application) }),
        MAIN_SERVICE_PROVIDER(
            getModule = ModuleProvider { getDep().mainServiceProvider },
            moduleCallback = ModuleCallback { getDep().setupMainServiceProvider(it) }
        ),
        COMMS_SERVICE_PROVIDER(
            getModule = ModuleProvider { getDep().commsServiceProvider },
            moduleCallback = ModuleCallback { getDep().setupCommsServiceProvider(it) }
        ),
        ACTIVITY_LIFE_CYCLE_INFO_PROVIDER(moduleCallback = ModuleCallback { getDep().setupActivityLifeCycleInfoProvider() }),
        PREFS(moduleCallback = ModuleCallback { getDep().setupPrefs() }),
        DYNAMIC_MARKET_CONSTANTS(moduleCallback = ModuleCallback { getDep().setupDynamicConstants(getDep().appInterface) }),
        FRAGMENT_FACTORY(moduleCallback = ModuleCallback { getDep().setupFragmentFactory() }),
        ACTIVITY_LIFE_CYCLE_TIMERS(moduleCallback = ModuleCallback { getDep().setupActivityLifeCycleTimers() }),
        UTILITY(moduleCallback = ModuleCallback { getDep().setupUtility() }),
        CLIENT_CONSTANTS_PROVIDER(
            getModule = ModuleProvider { getDep().clientConstantsProvider },
            moduleCallback = ModuleCallback { getDep().appDepWrapper.setupClientConstantsProvider() }
        ),
        EVENT_CACHE(
            getModule = ModuleProvider { getDep().eventCache },
            moduleCallback = ModuleCallback { getDep().appDepWrapper.setupEventCache() }
        ),
        COMMS_LAYER(moduleCallback = ModuleCallback { getDep().setupCommsLayer() }),
        NOTABENE(moduleCallback = ModuleCallback { getDep().setupNotabene() }),
        CONTENT_PROVIDER(moduleCallback = ModuleCallback { getDep().setupContentProviderInterface() }),
        ORCHESTRATOR_INTERFACES(moduleCallback = ModuleCallback { getDep().setupOrchestratorInterfaces() }),
        COMPONENT_INITIALISATION(
            getModule = ModuleProvider { ComponentShutdownProcess() },
            moduleCallback = ModuleCallback { getDep().setupComponentInitialisation() },
            isNullable = false
        ),
        LOGGER(moduleCallback = ModuleCallback { getDep().setupLogger(getDep().clientConstantsProvider) }),
        AUTH(moduleCallback = ModuleCallback { getDep().setupAuth(getDep().appInterface.application) }),
        REDIRECTION_MANAGER_V2(
            isControlledByDMC = true,
            featureId = HardcodedFeaturesProvider.InDevelopmentFeature.NativeAppGoService,
            getModule = ModuleProvider { getDep().redirectionManagerV2 },
            moduleCallback = ModuleCallback { getDep().appDepWrapper.setupRedirectionManagerV2(it) }
        ),
        LOCATION_PROVIDER(moduleCallback = ModuleCallback { getDep().setupLocationProvider() }),
        LOCATION_SERVICES_SETTINGS_PROVIDER(moduleCallback = ModuleCallback { getDep().setupLocationServicesSettingsProvider() }),
        NETWORK_CHECKER(moduleCallback = ModuleCallback { getDep().setupNetworkChecker() }),
        CONNECTIVITY_STATUS_PROVIDER(moduleCallback = ModuleCallback { getDep().setupConnectivityStatusProvider() }),
        CHANGE_LOG_PROVIDER(
            getModule = ModuleProvider { getDep().changeLogProvider },
            moduleCallback = ModuleCallback { getDep().setupChangeLogProvider(it) }
        ),
        IMAGE_PROVIDER(moduleCallback = ModuleCallback { getDep().setupImageProvider() }),
        DEEP_LINK_HANDLER(moduleCallback = ModuleCallback { getDep().setupDeepLinkHandler() }),
        EXTERNAL_LINK_RULES_MANAGER(moduleCallback = ModuleCallback { getDep().setupExternalLinkRulesManager() }),
        PIPELINE_STATUS_PROVIDER(
            getModule = ModuleProvider { getDep().pipelineStatusProvider },
            moduleCallback = ModuleCallback { getDep().appDepWrapper.setupPipelineStatusProvider(it) }
        ),
        SHORTCUT(moduleCallback = ModuleCallback { getDep().setupShortcutProvider() }),
        ENABLED_FEATURES_PROVIDER(
            getModule = ModuleProvider { getDep().enabledFeaturesProvider },
            moduleCallback = ModuleCallback { getDep().appDepWrapper.setupEnabledFeaturesProvider() }
        ),
        CORE_CONTENT_PROVIDER(
            getModule = ModuleProvider { getDep().coreContentProvider },
            moduleCallback = ModuleCallback { getDep().setupCoreContentProvider(it) },
            isNullable = false
        ),
        PARTIAL_GAMES_PROVIDER(
            isControlledByDMC = true,
            featureId = HardcodedFeaturesProvider.ProductFeature.PartialGameProvider,
            getModule = ModuleProvider { getDep().partialGamesProvider },
            moduleCallback = ModuleCallback { getDep().setupPartialGamesProvider(it) }
        ),
        GAMES_ALL_PROVIDER(
            isControlledByDMC = true,
            featureId = HardcodedFeaturesProvider.InDevelopmentFeature.GamesAllProvider,
            getModule = ModuleProvider { getDep().gamesAllProvider },
            moduleCallback = ModuleCallback { getDep().setupGamesAllProvider(it) }
        ),
        GAMES_HOME_PAGE_PROVIDER(
            isControlledByDMC = true,
            featureId = HardcodedFeaturesProvider.ProductFeature.GamesTypeHomePage,
            getModule = ModuleProvider { getDep().gamesHomePageProvider },
            moduleCallback = ModuleCallback { getDep().setupGamesHomePageProvider(it) }
        ),
        CASINO_HOME_PAGE_PROVIDER(
            isControlledByDMC = true,
            featureId = HardcodedFeaturesProvider.InDevelopmentFeature.CasinoTypeHomePage,
            getModule = ModuleProvider { getDep().casinoHomePageProvider },
            moduleCallback = ModuleCallback { getDep().setupCasinoHomePageProvider(it) }
        ),
        RECENTLY_PLAYED_GAMES_PROVIDER(
            getModule = ModuleProvider { getDep().recentlyPlayedGamesProvider },
            moduleCallback = ModuleCallback { getDep().appDepWrapper.setupRecentlyPlayedGamesProvider() }
        ),
        PERMISSIONS_PROVIDER(moduleCallback = ModuleCallback { getDep().setupPermissionsProvider() }),
        DOWNLOAD_PROVIDER(
            getModule = ModuleProvider { getDep().downloadProvider },
            moduleCallback = ModuleCallback { getDep().setupDownloadProvider(it) }
        ),
        HOLDING_PAGE_PROVIDER(
            isControlledByDMC = true,
            featureId = HardcodedFeaturesProvider.InDevelopmentFeature.NativeAppGoService,
            getModule = ModuleProvider { getDep().holdingPageProvider },
            moduleCallback = ModuleCallback { getDep().appDepWrapper.setupHoldingPageProvider() }
        ),
        VERSION_UPDATE_PROVIDER(
            getModule = ModuleProvider { getDep().versionUpdateProvider },
            moduleCallback = ModuleCallback { getDep().appDepWrapper.setupVersionUpdateProvider() }
        ),
        GOOGLE_PAY_PROVIDER(moduleCallback = ModuleCallback { getDep().setupGooglePayProvider() }),
        GAMES_DICTIONARY_PROVIDER(
            getModule = ModuleProvider { getDep().gamesDictionaryProvider },
            moduleCallback = ModuleCallback { getDep().appDepWrapper.setupGamesDictionaryProvider(it) }
        ),
        JACKPOT_PROVIDER(
            getModule = ModuleProvider { getDep().jackpotProvider },
            moduleCallback = ModuleCallback { getDep().appDepWrapper.setupJackpotProvider(it) }
        ),
        GEO_LOCATION_API(moduleCallback = ModuleCallback { getDep().setupGeoLocationApi() }),
        RATE_MY_APP_PROVIDER(
            isControlledByDMC = true,
            featureId = HardcodedFeaturesProvider.ProductFeature.TaldeNix,
            getModule = ModuleProvider { getDep().taldeNixProvider },
            moduleCallback = ModuleCallback { getDep().appDepWrapper.setupTaldeNixProvider(it) }
        ),
        OFFER_FEED_PROVIDER(
            getModule = ModuleProvider { getDep().offerFeedProvider },
            moduleCallback = ModuleCallback { getDep().appDepWrapper.setupOfferFeedProvider(it) }
        ),
        MY_OFFERS_TAB_FEED_PROVIDER(
            getModule = ModuleProvider { getDep().myOffersTabFeedProvider },
            moduleCallback = ModuleCallback { getDep().appDepWrapper.setupMyOffersTabFeedProvider(it) }
        ),
        USER_PROFILE_PROVIDER(moduleCallback = ModuleCallback { getDep().setupUserProfileProvider() }),
        CHILD_SUPPORT(
            getModule = ModuleProvider { getDep().childSupportProvider },
            moduleCallback = ModuleCallback { getDep().setupChildSupportProvider(it) }
        ),
        NAV_BAR_PROVIDER(moduleCallback = ModuleCallback { getDep().setupNavBarProvider() }),
        CTA_PROVIDER(
            getModule = ModuleProvider { getDep().ctaProvider },
            moduleCallback = ModuleCallback { getDep().appDepWrapper.setupCTAProvider(it) }
        ),
        NETWORK_REQUEST_PROVIDER(
            getModule = ModuleProvider { getDep().networkRequestProvider },
            moduleCallback = ModuleCallback { getDep().setupNetworkRequestProvider(it) }
        ),
        GAME_PLAY_MANAGER(
            getModule = ModuleProvider { getDep().gamePlayManager },
            moduleCallback = ModuleCallback { getDep().appDepWrapper.setupGamePlayManager(it) }
        ),
        APPS_FLYER_PROVIDER(moduleCallback = ModuleCallback { getDep().setupAppsFlyerProvider() }),
        BUILD_CONFIG(moduleCallback = ModuleCallback { getDep().setupBuildConfig() }),
        WEB_SOCKET_PROVIDER(
            getModule = ModuleProvider { getDep().webSocketProvider },
            moduleCallback = ModuleCallback { getDep().appDepWrapper.setupWebSocketProvider(it) }
        ),
        APP_STARTUP_MANAGER(
            getModule = ModuleProvider { getDep().appStartupManager },
            moduleCallback = ModuleCallback { getDep().setupAppStartupManager(it) }
        ),
        DUAL_DROP_BANNER(
            isControlledByDMC = true,
            featureId = HardcodedFeaturesProvider.ProductFeature.DualDropBanner,
            getModule = ModuleProvider { getDep().dualDropProvider },
            moduleCallback = ModuleCallback { getDep().appDepWrapper.setupDualDropProvider(it) }
        ),
        LOSS_LIMIT_PROVIDER(
            isControlledByDMC = true,
            featureId = HardcodedFeaturesProvider.RegulatedFeature.LossLimitCheck,
            getModule = ModuleProvider { getDep().lossLimitProvider },
            moduleCallback = ModuleCallback { getDep().setupLossLimitProvider(it) }
        ),
        ACCOUNT_LIMITS_PROVIDER(
            isControlledByDMC = true,
            featureId = HardcodedFeaturesProvider.RegulatedFeature.AccountLimits,
            getModule = ModuleProvider { getDep().accountLimitsProvider },
            moduleCallback = ModuleCallback { getDep().setupAccountLimitsProvider(it) }
        ),
        DIALOG_PROVIDER(
            getModule = ModuleProvider { getDep().dialogProvider },
            moduleCallback = ModuleCallback { getDep().appDepWrapper.setupDialogProvider(it) }
        ),
        WITHHOLDING_TAX(
            isControlledByDMC = true,
            featureId = HardcodedFeaturesProvider.RegulatedFeature.WithholdingTax,
            getModule = ModuleProvider { getDep().withholdingTaxProvider as AppInstanceMethods? },
            moduleCallback = ModuleCallback { getDep().setupWithholdingTaxProvider(it) }
        ),
        GAME_LAUNCH_PIPELINE_STATUS_PROVIDER(
            getModule = ModuleProvider { getDep().gameLaunchPipelineStatusProvider },
            moduleCallback = ModuleCallback { getDep().setupGameLaunchPipelineStatusProvider(it) }
        ),
        MEMBERS_SERVICE_MANAGER(
            getModule = ModuleProvider { getDep().membersServiceManager },
            moduleCallback = ModuleCallback { getDep().setupMembersServiceManager(it) }
        ),
        BRATADEX(
            isControlledByDMC = true,
            featureId = HardcodedFeaturesProvider.InDevelopmentFeature.Bratadex,
            getModule = ModuleProvider { getDep().bratadexProvider },
            moduleCallback = ModuleCallback { getDep().setupBratadexProvider(it) }
        ),
        ALTERNATIVE_AUTHENTICATION_PROVIDER(
            isControlledByDMC = true,
            featureId = HardcodedFeaturesProvider.InDevelopmentFeature.AuthenticationGoService,
            getModule = ModuleProvider { getDep().alternativeAuthenticationProvider },
            moduleCallback = ModuleCallback { getDep().setupAlternativeAuthenticationProvider(it) }
        ),
        POST_INIT_LOGGER(moduleCallback = ModuleCallback { getDep().postInitLogger() }),
        POST_INIT_APPS_FLYER_PROVIDER(moduleCallback = ModuleCallback { getDep().postInitAppsFlyerProvider(getDep().appInterface) }),
        POST_INIT_RECENTLY_PLAYED_GAMES_PROVIDER(moduleCallback = ModuleCallback { getDep().postInitRecentlyPlayedGamesProvider() });

        /**
         * Static entry points for the Java module selectors (app/resources/ModuleSelectorA/B/C,
         * app/googlepay/ModuleDispatcher): each runs the same getModule or moduleCallback as the
         * constant it names.
         */
        companion object {
            /**
             * Both factories return a new handle on each call, just as the constants'
             * ModuleProviders do.
             */
            @JvmStatic fun createComponentShutdownProcess(): ShutdownHandler = ComponentShutdownProcess()
            @JvmStatic fun createNoShutdownProcess(): ShutdownHandler = NoShutdownProcess()
            /**
             * Getters for removable modules return the live field, so they yield null while the
             * module is disabled or removed.
             */
            @JvmStatic fun getAccountLimitsProvider2(): ShutdownHandler? = ACCOUNT_LIMITS_PROVIDER.getModule.get()
            @JvmStatic fun getAlternativeAuthenticationProvider2(): ShutdownHandler? = ALTERNATIVE_AUTHENTICATION_PROVIDER.getModule.get()
            @JvmStatic fun getAppStartupManager2(): ShutdownHandler? = APP_STARTUP_MANAGER.getModule.get()
            @JvmStatic fun getBratadexProvider2(): ShutdownHandler? = BRATADEX.getModule.get()
            @JvmStatic fun getCasinoHomePageProvider2(): ShutdownHandler? = CASINO_HOME_PAGE_PROVIDER.getModule.get()
            @JvmStatic fun getChangeLogProvider2(): ShutdownHandler? = CHANGE_LOG_PROVIDER.getModule.get()
            @JvmStatic fun getClientConstantsProvider2(): ShutdownHandler? = CLIENT_CONSTANTS_PROVIDER.getModule.get()
            @JvmStatic fun getCommsServiceProvider2(): ShutdownHandler? = COMMS_SERVICE_PROVIDER.getModule.get()
            @JvmStatic fun getCoreContentProvider2(): ShutdownHandler? = CORE_CONTENT_PROVIDER.getModule.get()
            @JvmStatic fun getCtaProvider2(): ShutdownHandler? = CTA_PROVIDER.getModule.get()
            @JvmStatic fun getDialogProvider2(): ShutdownHandler? = DIALOG_PROVIDER.getModule.get()
            @JvmStatic fun getDownloadProvider(): ShutdownHandler? = DOWNLOAD_PROVIDER.getModule.get()
            @JvmStatic fun getDualDropProvider2(): ShutdownHandler? = DUAL_DROP_BANNER.getModule.get()
            @JvmStatic fun getEnabledFeaturesProvider3(): ShutdownHandler? = ENABLED_FEATURES_PROVIDER.getModule.get()
            @JvmStatic fun getEventCache2(): ShutdownHandler? = EVENT_CACHE.getModule.get()
            @JvmStatic fun getGameLaunchPipelineStatusProvider2(): ShutdownHandler? = GAME_LAUNCH_PIPELINE_STATUS_PROVIDER.getModule.get()
            @JvmStatic fun getGamePlayManager2(): ShutdownHandler? = GAME_PLAY_MANAGER.getModule.get()
            @JvmStatic fun getGamesAllProvider2(): ShutdownHandler? = GAMES_ALL_PROVIDER.getModule.get()
            @JvmStatic fun getGamesDictionaryProvider2(): ShutdownHandler? = GAMES_DICTIONARY_PROVIDER.getModule.get()
            @JvmStatic fun getGamesHomePageProvider2(): ShutdownHandler? = GAMES_HOME_PAGE_PROVIDER.getModule.get()
            @JvmStatic fun getHoldingPageProvider2(): ShutdownHandler? = HOLDING_PAGE_PROVIDER.getModule.get()
            @JvmStatic fun getJackpotProvider(): ShutdownHandler? = JACKPOT_PROVIDER.getModule.get()
            @JvmStatic fun getLossLimitProvider2(): ShutdownHandler? = LOSS_LIMIT_PROVIDER.getModule.get()
            @JvmStatic fun getMainServiceProvider(): ShutdownHandler? = MAIN_SERVICE_PROVIDER.getModule.get()
            @JvmStatic fun getMembersServiceManager2(): ShutdownHandler? = MEMBERS_SERVICE_MANAGER.getModule.get()
            @JvmStatic fun getMyOffersTabFeedProvider2(): ShutdownHandler? = MY_OFFERS_TAB_FEED_PROVIDER.getModule.get()
            @JvmStatic fun getNetworkRequestProvider(): ShutdownHandler? = NETWORK_REQUEST_PROVIDER.getModule.get()
            /**
             * NOTABENE has the default getModule, so this returns a new NoShutdownProcess each
             * time and never null.
             */
            @JvmStatic fun getNotabene2(): ShutdownHandler? = NOTABENE.getModule.get()
            @JvmStatic fun getOfferFeedProvider2(): ShutdownHandler? = OFFER_FEED_PROVIDER.getModule.get()
            @JvmStatic fun getPartialGamesProvider2(): ShutdownHandler? = PARTIAL_GAMES_PROVIDER.getModule.get()
            @JvmStatic fun getPipelineStatusProvider2(): ShutdownHandler? = PIPELINE_STATUS_PROVIDER.getModule.get()
            @JvmStatic fun getRecentlyPlayedGamesProvider2(): ShutdownHandler? = RECENTLY_PLAYED_GAMES_PROVIDER.getModule.get()
            @JvmStatic fun getRedirectionManagerV22(): ShutdownHandler? = REDIRECTION_MANAGER_V2.getModule.get()
            @JvmStatic fun getTaldeNixProvider2(): ShutdownHandler? = RATE_MY_APP_PROVIDER.getModule.get()
            @JvmStatic fun getVersionUpdateProvider2(): ShutdownHandler? = VERSION_UPDATE_PROVIDER.getModule.get()
            @JvmStatic fun getWebSocketProvider2(): ShutdownHandler? = WEB_SOCKET_PROVIDER.getModule.get()
            @JvmStatic fun getWithholdingTaxProvider2(): ShutdownHandler? = WITHHOLDING_TAX.getModule.get()
            /**
             * The post-init callbacks ignore the Boolean, so true and false behave the same.
             */
            @JvmStatic fun postInitAppsFlyerProvider2(setup: Boolean) = POST_INIT_APPS_FLYER_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun postInitLogger2(setup: Boolean) = POST_INIT_LOGGER.moduleCallback.setup(setup)
            @JvmStatic fun postInitRecentlyPlayedGamesProvider2(setup: Boolean) = POST_INIT_RECENTLY_PLAYED_GAMES_PROVIDER.moduleCallback.setup(setup)
            /**
             * Passing true clears the module's field and false rebuilds it, following the
             * removeModule rule of the setup method behind it.
             */
            @JvmStatic fun setupAccountLimitsProvider2(setup: Boolean) = ACCOUNT_LIMITS_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupActivityLifeCycleInfoProvider2(setup: Boolean) = ACTIVITY_LIFE_CYCLE_INFO_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupActivityLifeCycleTimers2(setup: Boolean) = ACTIVITY_LIFE_CYCLE_TIMERS.moduleCallback.setup(setup)
            @JvmStatic fun setupAlternativeAuthenticationProvider2(setup: Boolean) = ALTERNATIVE_AUTHENTICATION_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupAnalytics2(setup: Boolean) = ANALYTICS.moduleCallback.setup(setup)
            @JvmStatic fun setupAppContext2(setup: Boolean) = APPLICATION_CONTEXT.moduleCallback.setup(setup)
            @JvmStatic fun setupAppStartupManager2(setup: Boolean) = APP_STARTUP_MANAGER.moduleCallback.setup(setup)
            @JvmStatic fun setupAppsFlyerProvider2(setup: Boolean) = APPS_FLYER_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupAuth2(setup: Boolean) = AUTH.moduleCallback.setup(setup)
            @JvmStatic fun setupBratadexProvider2(setup: Boolean) = BRATADEX.moduleCallback.setup(setup)
            @JvmStatic fun setupBuildConfig2(setup: Boolean) = BUILD_CONFIG.moduleCallback.setup(setup)
            @JvmStatic fun setupCTAProvider2(setup: Boolean) = CTA_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupCasinoHomePageProvider2(setup: Boolean) = CASINO_HOME_PAGE_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupChangeLogProvider2(setup: Boolean) = CHANGE_LOG_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupChildSupportProvider2(setup: Boolean) = CHILD_SUPPORT.moduleCallback.setup(setup)
            @JvmStatic fun setupClientConstantsProvider2(setup: Boolean) = CLIENT_CONSTANTS_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupCommsLayer2(setup: Boolean) = COMMS_LAYER.moduleCallback.setup(setup)
            @JvmStatic fun setupCommsServiceProvider2(setup: Boolean) = COMMS_SERVICE_PROVIDER.moduleCallback.setup(setup)
            /**
             * The argument is ignored. Each call reinitialises the component library with the
             * current orchestratorInterface and adds its build config to the versions list again.
             */
            @JvmStatic fun setupComponentInitialisation2(setup: Boolean) = COMPONENT_INITIALISATION.moduleCallback.setup(setup)
            @JvmStatic fun setupConnectivityStatusProvider2(setup: Boolean) = CONNECTIVITY_STATUS_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupContentProviderInterface3(setup: Boolean) = CONTENT_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupCoreContentProvider2(setup: Boolean) = CORE_CONTENT_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupDeepLinkHandler2(setup: Boolean) = DEEP_LINK_HANDLER.moduleCallback.setup(setup)
            @JvmStatic fun setupDialogProvider2(setup: Boolean) = DIALOG_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupDownloadProvider2(setup: Boolean) = DOWNLOAD_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupDualDropProvider2(setup: Boolean) = DUAL_DROP_BANNER.moduleCallback.setup(setup)
            @JvmStatic fun setupDynamicConstants2(setup: Boolean) = DYNAMIC_MARKET_CONSTANTS.moduleCallback.setup(setup)
            @JvmStatic fun setupEnabledFeaturesProvider3(setup: Boolean) = ENABLED_FEATURES_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupEventCache2(setup: Boolean) = EVENT_CACHE.moduleCallback.setup(setup)
            @JvmStatic fun setupExternalLinkRulesManager2(setup: Boolean) = EXTERNAL_LINK_RULES_MANAGER.moduleCallback.setup(setup)
            @JvmStatic fun setupFragmentFactory2(setup: Boolean) = FRAGMENT_FACTORY.moduleCallback.setup(setup)
            @JvmStatic fun setupGameLaunchPipelineStatusProvider2(setup: Boolean) = GAME_LAUNCH_PIPELINE_STATUS_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupGamePlayManager2(setup: Boolean) = GAME_PLAY_MANAGER.moduleCallback.setup(setup)
            @JvmStatic fun setupGamesAllProvider2(setup: Boolean) = GAMES_ALL_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupGamesDictionaryProvider2(setup: Boolean) = GAMES_DICTIONARY_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupGamesHomePageProvider2(setup: Boolean) = GAMES_HOME_PAGE_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupGeoLocationApi2(setup: Boolean) = GEO_LOCATION_API.moduleCallback.setup(setup)
            @JvmStatic fun setupGooglePayProvider2(setup: Boolean) = GOOGLE_PAY_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupHoldingPageProvider2(setup: Boolean) = HOLDING_PAGE_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupImageProvider2(setup: Boolean) = IMAGE_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupJackpotProvider2(setup: Boolean) = JACKPOT_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupLocationProvider2(setup: Boolean) = LOCATION_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupLocationServicesSettingsProvider2(setup: Boolean) = LOCATION_SERVICES_SETTINGS_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupLogger2(setup: Boolean) = LOGGER.moduleCallback.setup(setup)
            @JvmStatic fun setupLossLimitProvider2(setup: Boolean) = LOSS_LIMIT_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupMainServiceProvider2(setup: Boolean) = MAIN_SERVICE_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupMainServiceProvider3(setup: Boolean) = MAIN_SERVICE_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupMembersServiceManager2(setup: Boolean) = MEMBERS_SERVICE_MANAGER.moduleCallback.setup(setup)
            @JvmStatic fun setupMyOffersTabFeedProvider2(setup: Boolean) = MY_OFFERS_TAB_FEED_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupNavBarProvider2(setup: Boolean) = NAV_BAR_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupNetLibrary2(setup: Boolean) = NET.moduleCallback.setup(setup)
            @JvmStatic fun setupNetworkChecker2(setup: Boolean) = NETWORK_CHECKER.moduleCallback.setup(setup)
            @JvmStatic fun setupNetworkRequestProvider2(setup: Boolean) = NETWORK_REQUEST_PROVIDER.moduleCallback.setup(setup)
            /**
             * ANALYTICS_FIREBASE's callback only builds a NoShutdownProcess and drops it, so this
             * call has no lasting effect.
             */
            @JvmStatic fun setupNoop(setup: Boolean) = ANALYTICS_FIREBASE.moduleCallback.setup(setup)
            @JvmStatic fun setupNotabene2(setup: Boolean) = NOTABENE.moduleCallback.setup(setup)
            @JvmStatic fun setupOfferFeedProvider2(setup: Boolean) = OFFER_FEED_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupOrchestratorInterfaces2(setup: Boolean) = ORCHESTRATOR_INTERFACES.moduleCallback.setup(setup)
            @JvmStatic fun setupPartialGamesProvider2(setup: Boolean) = PARTIAL_GAMES_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupPermissionsProvider2(setup: Boolean) = PERMISSIONS_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupPipelineStatusProvider2(setup: Boolean) = PIPELINE_STATUS_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupPrefs2(setup: Boolean) = PREFS.moduleCallback.setup(setup)
            @JvmStatic fun setupRecentlyPlayedGamesProvider2(setup: Boolean) = RECENTLY_PLAYED_GAMES_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupRedirectionManagerV22(setup: Boolean) = REDIRECTION_MANAGER_V2.moduleCallback.setup(setup)
            @JvmStatic fun setupShortcutProvider2(setup: Boolean) = SHORTCUT.moduleCallback.setup(setup)
            @JvmStatic fun setupTaldeNixProvider2(setup: Boolean) = RATE_MY_APP_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupUncaughtExceptionHandler2(setup: Boolean) = UNCAUGHT_EXCEPTION_HANDLER.moduleCallback.setup(setup)
            @JvmStatic fun setupUserProfileProvider2(setup: Boolean) = USER_PROFILE_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupUtility2(setup: Boolean) = UTILITY.moduleCallback.setup(setup)
            @JvmStatic fun setupVersionUpdateProvider3(setup: Boolean) = VERSION_UPDATE_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupVersionsProvider2(setup: Boolean) = VERSIONS_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupWebSocketProvider2(setup: Boolean) = WEB_SOCKET_PROVIDER.moduleCallback.setup(setup)
            @JvmStatic fun setupWithholdingTaxProvider2(setup: Boolean) = WITHHOLDING_TAX.moduleCallback.setup(setup)
        }
    }

    companion object {
        /**
         * Holds the single instance for the life of the process. Nothing in this class resets it.
         */
        private var appDep: AppDep? = null

        @JvmStatic
        fun getDep(): AppDep {
            // Created lazily on first access. Later calls return the same object.
            if (appDep == null) {
                appDep = AppDep()
            }
            // Non-null at this point, because it was either found set or assigned just above.
            return appDep as AppDep
        }

        /**
         * The same instance as getDep(), for Kotlin callers.
         */
        val dep: AppDep
            /**
             * Without JvmName the getter would compile to getDep(), clashing with the function
             * above. Java callers see it as dep().
             */
            @JvmName("dep") get() = getDep()
    }
}
