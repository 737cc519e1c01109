/*
 * Holds one instance of each app-wide provider, manager and controller in public fields that other
 * code reads directly. Each field is filled by its own setup method. Every setup method that takes
 * moduleEnabled leaves its field null when the flag is true and builds a new instance when it is
 * false, so readers of those fields must handle null. Several setups read from AppDep.getDep() at
 * call time, so that singleton must be ready first. Calling a setup again replaces the previous
 * instance.
 */
package com.calbeza.orchestrator;

import app.core2.AppConfigProvider;
import app.core2.LanmeNoClaimFeed;
import app.core2.DialogQueueManager;
import app.core2.FeaturesController;
import app.core2.VersionUpdateController;
import app.core2.OkHttpWebSocketConnector;
import core.OffersCancelFeed;
import app.core2.OffersHandler;
import app.core2.PipelineStatusHandler;
import app.core2.RecentlyPlayedHandler;
import app.core2.MyOffersTabHandler;
import app.events.GameDictionaryProvider;
import app.gameplay.GamePlayManager;
import app.gameplay.RedirectionHandler;
import app.taldenix.TaldeNixProvider;
import app.resources.EventCacheManager;
import app.resources.ModuleSelectorC;
import com.calbeza.orchestrator.providers.DualDropProvider;
import prisatia.PrisatiaManager;
import permissions.StoragePermissionChecker;

public class AppDepWrapper {

    public com.calbeza.orchestrator.providers.DualDropProvider dualDropProvider;

    public AppConfigProvider clientConstantsProvider;

    public VersionUpdateController versionUpdateProvider;

    public RedirectionHandler redirectionManagerV2;

    public EventCacheManager eventCache;

    public PrisatiaManager jackpotProvider;

    public GameDictionaryProvider gamesDictionaryProvider;

    public TaldeNixProvider taldeNixProvider;

    public FeaturesController enabledFeaturesProvider;

    public LanmeNoClaimFeed ctaProvider;

    public OkHttpWebSocketConnector webSocketProvider;

    public MyOffersTabHandler myOffersTabFeedProvider;

    public OffersHandler offerFeedProvider;

    public PipelineStatusHandler pipelineStatusProvider;

    public OffersCancelFeed holdingPageProvider;

    public DialogQueueManager dialogProvider;

    public GamePlayManager gamePlayManager;

    public RecentlyPlayedHandler recentlyPlayedGamesProvider;

    /**
     * A true flag stores null and drops any earlier feed; a false flag stores a fresh
     * LanmeNoClaimFeed. The other flagged setups below follow the same rule.
     */
    public void setupCTAProvider(boolean moduleEnabled) {
        ctaProvider = (moduleEnabled) ? null : new LanmeNoClaimFeed();
    }

    public void setupClientConstantsProvider() {
        // The preferences are taken from the AppDep singleton when this runs, so this call needs
        // AppDep to exist first.
        clientConstantsProvider = new AppConfigProvider(AppDep.getDep().getPrefs());
    }

    public void setupDialogProvider(boolean moduleEnabled) {
        dialogProvider = (moduleEnabled) ? null : new DialogQueueManager();
    }

    public void setupDualDropProvider(boolean moduleEnabled) {
        dualDropProvider = (moduleEnabled) ? null : new DualDropProvider();
    }

    /**
     * Has no flag, so the field is never left null once this has run.
     */
    public void setupEnabledFeaturesProvider() {
        enabledFeaturesProvider = new FeaturesController();
    }

    public void setupEventCache() {
        // Uses the separate event cache preferences from AppDep, not the general prefs used by the
        // client constants provider.
        eventCache = new EventCacheManager(AppDep.getDep().getEventCachePrefs());
    }

    public void setupGamePlayManager(boolean moduleEnabled) {
        // The manager is built with ModuleSelectorC.moduleSlot28 as its argument.
        gamePlayManager = (moduleEnabled) ? null : new GamePlayManager(ModuleSelectorC.moduleSlot28);
    }

    public void setupGamesDictionaryProvider(boolean moduleEnabled) {
        gamesDictionaryProvider = (moduleEnabled) ? null : new GameDictionaryProvider();
    }

    public void setupHoldingPageProvider() {
        holdingPageProvider = new OffersCancelFeed();
    }

    public void setupJackpotProvider(boolean moduleEnabled) {
        jackpotProvider = (moduleEnabled) ? null : new PrisatiaManager();
    }

    public void setupMyOffersTabFeedProvider(boolean moduleEnabled) {
        myOffersTabFeedProvider = (moduleEnabled) ? null : new MyOffersTabHandler();
    }

    public void setupOfferFeedProvider(boolean moduleEnabled) {
        offerFeedProvider = (moduleEnabled) ? null : new OffersHandler();
    }

    public void setupPipelineStatusProvider(boolean moduleEnabled) {
        pipelineStatusProvider = (moduleEnabled) ? null : new PipelineStatusHandler();
    }

    public void setupTaldeNixProvider(boolean moduleEnabled) {
        // Needs AppDep's appContext, so it must run after that context is set.
        taldeNixProvider = (moduleEnabled) ? null : new TaldeNixProvider(AppDep.getDep().appContext);
    }

    public void setupRecentlyPlayedGamesProvider() {
        recentlyPlayedGamesProvider = new RecentlyPlayedHandler();
    }

    public void setupRedirectionManagerV2(boolean moduleEnabled) {
        redirectionManagerV2 = (moduleEnabled) ? null : new RedirectionHandler();
    }

    public void setupVersionUpdateProvider() {
        // The permissions provider from AppDep is wrapped in a StoragePermissionChecker, and that
        // checker is what the controller receives.
        versionUpdateProvider = new VersionUpdateController(new StoragePermissionChecker(AppDep.getDep().getPermissionsProvider()));
    }

    public void setupWebSocketProvider(boolean moduleEnabled) {
        webSocketProvider = (moduleEnabled) ? null : new OkHttpWebSocketConnector();
    }
}
