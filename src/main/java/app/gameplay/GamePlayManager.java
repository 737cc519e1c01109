/*
 * Coordinates showing, preloading and reloading of the game-play web view, and keeps it paused
 * while dialogs cover it. Bus events arrive through the @Subscribe methods, which only queue them.
 * handleIncomingEvents later drains that queue and turns each event into actions: launch, preload,
 * reload, pause, resume or close, all issued as UI event messages. Several paths first query the
 * live web view state through checkGamePlayStatus and continue in a status callback. The static
 * closedWebViewDueToRC is shared by every instance. It records which kind of game was closed by an
 * auth alert, so a later AUTH_ALERT_CONTINUED can reopen that game.
 */
package app.gameplay;

import android.os.Bundle;
import android.os.ResultReceiver;

import app.core2.AppConfigProvider;
import app.core2.BaseUIEventHandler;
import org.greenrobot.eventbus.Subscribe;
import app.config.ErrorDictionary;
import app.ui.event.ParcelableUiEventMessage;
import app.gameinfo.UiEventMessageWrapper;
import app.galteria.GameLaunch;
import app.casino.incentive.IncentiveConfig;
import app.navigation.GamePlayController;
import app.navigation.SuccessResultReceiver;
import app.navigation.UiEvent;
import pipeline.PipelineListener;
import urls.UrlResolver;
import app.eltatix.EltaTixFragment;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.bonus_dialog.UIEventMessage_BelleRio;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.components.offers.OfferActionResult;
import com.calbeza.component.components.offers.UIEventMessage_OfferDialogActionResult;
import com.calbeza.component.components.offers.UIEventMessage_ShowHideOfferDialog;
import com.calbeza.component.components.webviews.base.WebViewResult;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_WebViewFragment;
import com.calbeza.component.feeds.ErrorFeed;
import com.calbeza.component.interfaces.ResultReceiverWithSuccess;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_ApplicationError;
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog;
import com.calbeza.component.uiEvents.UIEventMessage_ForceReloadGame;
import com.calbeza.component.uiEvents.UIEventMessage_GamePlay;
import com.calbeza.component.uiEvents.UIEventMessage_GameSession;
import com.calbeza.component.enums.LogLevel;
import com.calbeza.notabene.Parcels;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.enums.ClosedWebViewDueToRC;
import com.calbeza.orchestrator.providers.NetworkRequestProvider;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineStatus;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_RecentlyPlayedAddGameId;

/**
 * Tracks the auth-alert close state and a count of open dialogs. Game launching is delegated to a
 * GameLaunchManager built fresh by the factory for each non-preloaded presentGame call.
 */
public class GamePlayManager extends BaseUIEventHandler implements GamePlayController {

    private static final String GAME_ID_KEY = "GAME_ID_KEY";

    /**
     * Static, so the pending auth-alert state outlives any one manager. It is set in
     * updateClosedWebViewDueToRCValue and consumed and reset in handleAuthRCContinued.
     */
    private static ClosedWebViewDueToRC closedWebViewDueToRC = ClosedWebViewDueToRC.NONE;

    public Integer displayedDialogCount = 0; //incremented by: Dialog_Priority_Changed, Bonus_Dialog_Shown, Show_Offer_Dialog; decremented by: Dialog_Dismissed, Bonus_Dialog_Dismissed, Hide_Offer_Dialog

    private final GameLaunchManagerFactory gameLaunchManagerFactory;

    public GamePlayManager(GameLaunchManagerFactory gameLaunchManagerFactory) {
        // Registers with the event bus before the factory field is assigned, so any event handled
        // before the constructor finishes would see a null factory.
        register();
        this.gameLaunchManagerFactory = gameLaunchManagerFactory;
    }

    private void closeGamePlayWebViewFragment() {
        new UIEventMessage_WebViewFragment(UIEventMessageType.CLOSE_GAME_PLAY_WEBVIEW_FRAGMENT);
    }

    /**
     * Builds a relative path from the demo flag and token, then lets NetworkRequestProvider
     * complete it with client constants. For example, demo with token "abc" gives
     * "GamePlay/Demo/abc", and real gives "GamePlay/Real/abc".
     */
    private String getUrlString(boolean isDemoGame, String gameToken) {
        AppConfigProvider appConfigProvider = AppDep.getDep().getClientConstantsProvider();
        String gameUrl = isDemoGame ? "GamePlay/Demo/" + gameToken : "GamePlay/Real/" + gameToken;
        return NetworkRequestProvider.getCompleteGamePlayUrl(gameUrl, appConfigProvider);
    }

    /**
     * Reopens the game that an auth alert closed: GAME is presented through the full launch path,
     * and GAME_PRELOADED is preloaded again. The state goes back to NONE only when a dictionary is
     * present, so a null dictionary leaves the pending state for a later event.
     */
    private void handleAuthRCContinued(GameDictionary gameDictionary) {
        if (gameDictionary != null) {
            switch (closedWebViewDueToRC) {
                case GAME:
                    presentGame(gameDictionary, false);
                    break;
                case GAME_PRELOADED:
                    preloadGame(gameDictionary);
                    break;
            }
            closedWebViewDueToRC = ClosedWebViewDueToRC.NONE;
        }
    }

    /**
     * Clearing the shared web view instance on RELOAD_GAME means the next show or preload starts a
     * new web view. Other results do nothing here.
     */
    private void handlePregameOfferDialogActionResult(OfferActionResult offerActionResult) {
        if (OfferActionResult.RELOAD_GAME == offerActionResult) {
            EltaTixFragment.clearWebViewInstance();
        }
    }

    private boolean isGameLaunchGoServiceEnabled() {
        return AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.GameLaunchGoService);
    }

    /**
     * Both checks are needed: the callers read a GameLaunch out of resultData straight away.
     */
    private boolean isGameLaunchUrlReceived(int resultCode, Bundle resultData) {
        return ResultReceiverWithSuccess.SuccessResult.getByValue(resultCode) == ResultReceiverWithSuccess.SuccessResult.TRUE && resultData != null;
    }

    private boolean isIncentive(GameDictionary gameDictionary) {
        return IncentiveConfig.Companion.isIncentive(gameDictionary);
    }

    private boolean isLobby(GameDictionary gameDictionary) {
        return AppDepComponent.getComponentDep().getGamesDictionaryProvider().isLobby(gameDictionary);
    }

    /**
     * Logs only a failure whose ErrorFeed code is "forbidden_to_play", compared ignoring case, at
     * WARN level. Other failures and successes with no data are not logged.
     */
    private void logError(int resultCode, Bundle resultData, GameDictionary gameDictionary) {
        if (ResultReceiverWithSuccess.SuccessResult.getByValue(resultCode) == ResultReceiverWithSuccess.SuccessResult.FALSE && resultData != null) {
            ErrorFeed errorFeed = Parcels.unwrap(resultData.getParcelable("DataObject"));

            if (errorFeed != null && "forbidden_to_play".equalsIgnoreCase(errorFeed.errorCode)) {
                AppDep.getDep().getLogger().log(LogLevel.WARN, "Unable to get launch url, gameToken:" + gameDictionary.getGameToken() + ", errorCode:" + errorFeed.errorCode, null);
            }
        }
    }

    /**
     * Shows the application error only when the web view is not in preloaded state. The other
     * status values are accepted to fit the GamePlayStatusListener shape and are not used.
     */
    static void gameLaunchErrorLambda(String visibleGame, String preloadedGame, boolean isPreloaded, String webViewUrl) {
        if (!isPreloaded) {
            new UIEventMessage_ApplicationError<>(UIEventMessageType.CSP_ERROR_SHOW_APPLICATION_ERROR);
        }
    }

    /**
     * Handles a forced reload. It resolves the dictionary from the preloaded token rather than the
     * visible one, drops the cached web view, and then reloadGame queries the status a second
     * time.
     */
    private void incomingEventsLambda(String visibleGame, String preloadedGame, boolean isPreloaded, String webViewUrl) {
        GameDictionary gameDictionary = AppDep.getDep().getGamesDictionaryProvider().getGameDictionaryFromToken(preloadedGame);
        EltaTixFragment.clearWebViewInstance();
        reloadGame(gameDictionary);
    }

    /**
     * After a normal game close, refreshes the user state only when the web view was not left
     * preloaded.
     */
    private void webViewFinishLambda(String visibleGame, String preloadedGame, boolean isPreloaded, String webViewUrl) {
        if (!isPreloaded) {
            updateUserState();
        }
    }

    /**
     * These static entry points pass a status callback's arguments on to the private instance
     * handlers of the given manager.
     */
    public static void onIncomingEventsGamePlayStatus(GamePlayManager manager, String visibleGame, String preloadedGame, boolean isPreloaded, String webViewUrl) {
        manager.incomingEventsLambda(visibleGame, preloadedGame, isPreloaded, webViewUrl);
    }

    public static void onWebviewFinishGamePlayStatus(GamePlayManager manager, String visibleGame, String preloadedGame, boolean isPreloaded, String webViewUrl) {
        manager.webViewFinishLambda(visibleGame, preloadedGame, isPreloaded, webViewUrl);
    }

    public static void invokeReloadGameLambda(GamePlayManager manager, GameDictionary gameDictionary, String visibleGame, String preloadedGame, boolean isPreloaded, String webViewUrl) {
        manager.reloadGameLambda(gameDictionary, visibleGame, preloadedGame, isPreloaded, webViewUrl);
    }

    /**
     * Closing game info by hand clears the offer-origin flag held by the offer dialog provider.
     */
    private void onGameInfoClosedByUser() {
        setIsFromOffer(false);
    }

    private void pauseGamePlayWebViewFragment() {
        new UIEventMessage_WebViewFragment(UIEventMessageType.PAUSE_GAME_PLAY_WEBVIEW_FRAGMENT);
    }

    private void preloadGamePlay(Bundle gamePlayBundle) {
        new UIEventMessage_GamePlay(UIEventMessageType.GAMEPLAY_PRELOAD_GAME, gamePlayBundle);
    }

    /**
     * Sends the present message first. The game is added to recently played only when it is a
     * real-money game that is neither a lobby nor an incentive.
     */
    private void presentGamePlay(GameDictionary gameDictionary, boolean isDemoGame, Bundle gamePlayBundle) {
        new UIEventMessage_GamePlay(UIEventMessageType.GAMEPLAY_PRESENT_SCREEN, gamePlayBundle);
        if (!isDemoGame && !isLobby(gameDictionary) && !isIncentive(gameDictionary)) {
            new UIEventMessage_RecentlyPlayedAddGameId(gameDictionary.getGameId());
        }
    }

    /**
     * Asks the content provider for a launch URL with the demo flag false, then preloads a bundle
     * carrying that URL. On failure nothing is preloaded and only logError runs.
     */
    private void requestGameLaunchUrlAndPreload(final GameDictionary gameDictionary) {
        AppDep.getDep().getContentProvider().requestGameLaunchUrl(gameDictionary.getGameToken(),false, new SuccessResultReceiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (isGameLaunchUrlReceived(resultCode, resultData)) {
                    GameLaunch gameLaunch = resultData.getParcelable("DataObject");
                    preloadGamePlay(getGamePlayBundle(gameDictionary, gameLaunch.getLaunchUrl()));
                } else {
                    logError(resultCode, resultData, gameDictionary);
                }
            }
        });
    }

    /**
     * Same as the preload variant but keeps the caller's demo flag and presents the game. This is
     * the only path through which the recently-played update can follow a service-issued URL.
     */
    private void requestGameLaunchUrlAndPresent(final GameDictionary gameDictionary, final boolean isDemoGame) {
        AppDep.getDep().contentProvider.requestGameLaunchUrl(gameDictionary.getGameToken(),isDemoGame, new SuccessResultReceiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (isGameLaunchUrlReceived(resultCode, resultData)) {
                    GameLaunch gameLaunch = resultData.getParcelable("DataObject");
                    presentGamePlay(gameDictionary, isDemoGame, getGamePlayBundle(gameDictionary, gameLaunch.getLaunchUrl()));
                } else {
                    logError(resultCode, resultData, gameDictionary);
                }
            }
        });
    }

    private void resumeGamePlayWebViewFragment() {
        new UIEventMessage_WebViewFragment(UIEventMessageType.RESUME_GAME_PLAY_WEBVIEW_FRAGMENT);
    }

    private void setIsFromOffer(boolean isFromOffer) {
        AppDepComponent.getComponentDep().getOfferDialogProvider().setIsFromOffer(isFromOffer);
    }

    /**
     * Picks the URL source: the launch service when its in-development feature flag is on,
     * otherwise a URL built locally by getUrlString.
     */
    private void showGame(GameDictionary gameDictionary, boolean isDemoGame) {
        if (isGameLaunchGoServiceEnabled()) {
            requestGameLaunchUrlAndPresent(gameDictionary, isDemoGame);
        } else {
            presentGamePlay(gameDictionary, isDemoGame, getGamePlayBundle(gameDictionary, isDemoGame));
        }
    }

    /**
     * Maps a web view close result onto the static state. The two auth-alert results choose GAME
     * or GAME_PRELOADED, MEMBERSCLOSE keeps the current value, and any other result clears it.
     */
    private void updateClosedWebViewDueToRCValue(WebViewResult webViewResult) {
        if (webViewResult == WebViewResult.TMP_GAMECLOSE_DUE_TO_AUTH_ALERT) {
            closedWebViewDueToRC = ClosedWebViewDueToRC.GAME;
        } else if (webViewResult == WebViewResult.TMP_GAMECLOSE_PRELOADED_DUE_TO_AUTH_ALERT) {
            closedWebViewDueToRC = ClosedWebViewDueToRC.GAME_PRELOADED;
        } else if (webViewResult == WebViewResult.MEMBERSCLOSE) {
            //do not reset the variable!
        } else {
            closedWebViewDueToRC = ClosedWebViewDueToRC.NONE;
        }
    }

    static void updateUserStateLambda() {
        new UIEventMessage_GamePlay(UIEventMessageType.GAMEPLAY_IS_FINISHED);
    }

    /**
     * Skips the refresh for signed-out users. Otherwise the authentication provider decides
     * whether to re-authenticate, and it is handed updateUserStateLambda as the callback that
     * reports the game as finished.
     */
    private void updateUserState() {
        if (AppDep.getDep().getAuthenticationProvider().isAuthenticated())
            AppDep.getDep().getAuthenticationProvider().authenticateIfNeeded(GamePlayManager::updateUserStateLambda, false);
    }

    @Override
    public void checkGamePlayStatus(final GamePlayStatusListener gamePlayStatusCallback) {

        // A ResultReceiver made with a null Handler runs onReceiveResult on the thread that sends
        // the result. The web view side is expected to fill all four keys, and a null resultData
        // would throw here.
        new UIEventMessage_GamePlay(UIEventMessageType.GAMEPLAY_STATUS_CHECK, new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                boolean isPreloaded = resultData.getBoolean("GAMEPLAY_IS_PRELOADED");
                String webViewUrl = resultData.getString("WEBVIEW_URL");
                String visibleGame = resultData.getString("CURRENTLY_VIEWING_GAME_TOKEN");
                String preloadedGame = resultData.getString("CURRENTLY_LOADED_GAME_TOKEN");
                gamePlayStatusCallback.onReceiveGamePlayStatus(visibleGame, preloadedGame, isPreloaded, webViewUrl);
            }
        });
    }

    /**
     * The Boolean overload builds the URL from the demo flag. For example, getGamePlayBundle(d,
     * false) autoboxes to this overload and yields the Real URL for d's token.
     */
    public Bundle getGamePlayBundle(GameDictionary gameDictionary, Boolean isDemoGame) {
        return getGamePlayBundle(gameDictionary, getUrlString(isDemoGame, gameDictionary.getGameToken()));
    }

    /**
     * The bundle carries the URL to load, the token, the game id and the wrapped dictionary.
     * AUTH_ALERT_CONTINUED later reads the dictionary back under GAME_DICTIONARY_KEY.
     */
    public Bundle getGamePlayBundle(GameDictionary gameDictionary, String url) {
        Bundle bundle = UrlResolver.setUrlToLoad(new Bundle(), url);
        bundle.putString("GameToken", gameDictionary.getGameToken());
        bundle.putInt(GAME_ID_KEY, gameDictionary.getGameId());
        bundle.putParcelable("GAME_DICTIONARY_KEY", Parcels.wrap(gameDictionary));
        return bundle;
    }

    public void handleGameLaunchError() {
        checkGamePlayStatus(GamePlayManager::gameLaunchErrorLambda);
    }

    @Override
    public void handleIncomingEvents() {
        // Drains every queued event. Each one is also passed to the base handler after the local
        // switch, whatever the local branch did.
        while (hasUIEvents()) {
            UiEvent uiEvent = getUiEvent();
            UIEventMessageType uiEventMessageType = uiEvent.getUIEventType();

            switch (uiEventMessageType) {
                case AUTH_ALERT_CONTINUED:
                    Bundle bundle = ((Bundle)  uiEvent.getDataObject());
                    // Events without a bundle give a null dictionary, which handleAuthRCContinued
                    // ignores.
                    GameDictionary gameDictionary = bundle != null ? Parcels.unwrap(bundle.getParcelable("GAME_DICTIONARY_KEY")) : null;
                    handleAuthRCContinued(gameDictionary);
                    break;
                case WEBVIEW_CLOSE_WITH_RESULT:
                    handleWebViewFinishEventMessage((UIEventMessage_FinishWebView) uiEvent);
                    break;
                case GAME_INFO_CLOSE:
                    onGameInfoClosedByUser();
                    break;
                case DIALOG_DISMISSED:
                    // While session dialogs are still active the count is left alone. Otherwise
                    // this case falls through into the decrement below.
                    if(AppDepComponent.getComponentDep().getContentProviderInterface().hasActiveSessionDialogs()) break;
                case BONUS_DIALOG_DISMISSED:
                case HIDE_OFFER_DIALOG:
                    this.displayedDialogCount = --this.displayedDialogCount;
                    // Resumes only when the count lands exactly on zero. For example, two dialogs
                    // shown and then one dismissed leaves 1, so the web view stays paused until
                    // the second dismissal.
                    if (displayedDialogCount == 0) resumeGamePlayWebViewFragment();//no more dialogs to show
                    break;
                case DIALOG_PRIORITY_CHANGED:
                case BONUS_DIALOG_SHOWN:
                case SHOW_OFFER_DIALOG:
                    // Every show event pauses the web view again, even when it is already paused
                    // by an earlier dialog.
                    this.displayedDialogCount = ++this.displayedDialogCount;
                    pauseGamePlayWebViewFragment();
                    break;
                case PREGAME_OFFER_DIALOG_ACTION_RESULT:
                    handlePregameOfferDialogActionResult(((UIEventMessage_OfferDialogActionResult) uiEvent).getOfferDialogActionResult());
                    break;
                case FORCE_RELOAD_GAME_PLAY_WEBVIEW_FRAGMENT: {
                    checkGamePlayStatus(this::incomingEventsLambda);
                    break;
                }
            }
            super.handleIncomingEvents(uiEvent);
        }
    }

    /**
     * Records the auth-alert state before branching, so handleAuthRCContinued sees it. Whichever
     * branch runs, the game-play fragment is closed at the end.
     */
    public void handleWebViewFinishEventMessage(UIEventMessage_FinishWebView finishWebViewUIEvent) {
        WebViewResult webViewResult = finishWebViewUIEvent.getWebViewResult();
        updateClosedWebViewDueToRCValue(webViewResult);

        switch (webViewResult) {
            case IFRAME_COMPLETE:
            case URL_GAMECLOSE:
            case GEOLOCATION_STATE_UPDATED_TO_NOT_VALID:
            case GAMECLOSE_DUE_TO_SESSION_EXPIRED:
                checkGamePlayStatus(this::webViewFinishLambda);
                break;
            case GAMECLOSE_DUE_TO_GAMEPLAYWEBVIEW_FRAGMENT_BACK_PRESSED:
            case AUTHENTICATE:
                updateUserState();
                break;
            case GAMELAUNCH_ERROR:
                handleGameLaunchError();
                break;
        }

        closeGamePlayWebViewFragment();
    }

    @Override
    public boolean isGamePreloadAllowed(GameDictionary gameDictionary) {
        return AppDep.getDep().getAuthenticationProvider().isAuthenticated() &&
                AppDep.getDep().getUserProfileProvider().isPlayAllowed() &&
                AppDep.getDep().getGeoLocationConfigurationProvider().isLastGeolocationStateValid();
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    @Override
    public boolean matchingPreloadingUrls(GameDictionary gameDictionary, String url) {
        // Compares against the real-money URL only, ignoring case, so a demo URL never matches.
        return getUrlString(false, gameDictionary.getGameToken()).equalsIgnoreCase(url);
    }


    /**
     * Each subscriber only enqueues the message. All handling waits until handleIncomingEvents
     * drains the queue.
     */
    @Subscribe
    public void onEventMessage(UIEventMessage_BelleRio UIEventMessageBelleRio) {
        addToUIEventQueue(UIEventMessageBelleRio);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_OfferDialogActionResult UIEventMessageOfferDialogActionResult) {
        addToUIEventQueue(UIEventMessageOfferDialogActionResult);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_ShowHideOfferDialog UIEventMessageShowHideOfferDialog) {
        addToUIEventQueue(UIEventMessageShowHideOfferDialog);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_FinishWebView UIEventMessageFinishWebView) {
        addToUIEventQueue(UIEventMessageFinishWebView);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_DisplayDialog UIEventMessageDisplayDialog) {
        addToUIEventQueue(UIEventMessageDisplayDialog);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_ForceReloadGame uiEventMessageForceReloadGame) {
        addToUIEventQueue(uiEventMessageForceReloadGame);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_GameSession uiEventMessageGameSession) {
        addToUIEventQueue(uiEventMessageGameSession);
    }

    @Subscribe
    public void onEventMessage(ParcelableUiEventMessage uiEventParcelableMessage) {
        addToUIEventQueue(uiEventParcelableMessage);
    }

    @Subscribe
    public void onEventMessage(UiEventMessageWrapper uiEventMessageWrapper) {
        addToUIEventQueue(uiEventMessageWrapper);
    }

    @Override
    public void preloadGame(GameDictionary gameDictionary) {
        // Preloading is silently skipped when isGamePreloadAllowed fails.
        if (isGamePreloadAllowed(gameDictionary)) {
            if (isGameLaunchGoServiceEnabled()) {
                requestGameLaunchUrlAndPreload(gameDictionary);
            } else {
                preloadGamePlay(getGamePlayBundle(gameDictionary, false));
            }
        }
    }

    @Override
    public void presentGame(final GameDictionary gameDictionary, boolean isGamePreloaded) {
        // A preloaded game skips the launch pipeline and is shown with the demo flag set. That
        // selects the Demo URL path and keeps it out of recently played.
        if (isGamePreloaded) {
            showGame(gameDictionary, true);
        } else {
            // The pipeline completion status is always reported first. The game itself is shown
            // only on success.
            gameLaunchManagerFactory.createGameLaunchManager().performGameLaunchProcedure(gameDictionary, new PipelineListener() {
                @Override
                public void failure(ErrorDictionary errorDictionary) {
                    new UIEventMessage_PipelineStatus(UIEventMessageType.GAME_LAUNCH_PIPELINE_STATUS_COMPLETION, false);
                }

                @Override
                public void success() {
                    new UIEventMessage_PipelineStatus(UIEventMessageType.GAME_LAUNCH_PIPELINE_STATUS_COMPLETION, true);
                    showGame(gameDictionary, false);
                }
            });
        }
    }

    public void reloadGame(final GameDictionary gameDictionary) {
        checkGamePlayStatus((visibleGame, preloadedGame, isPreloaded, webViewUrl) -> reloadGameLambda(gameDictionary, visibleGame, preloadedGame, isPreloaded, webViewUrl));
    }

    /**
     * When the web view is in preloaded state, the game is preloaded again before being shown
     * through the full showGame path.
     */
    private void reloadGameLambda(GameDictionary gameDictionary, String visibleGame, String preloadedGame, boolean isPreloaded, String webViewUrl) {
        if (isPreloaded) {
            preloadGame(gameDictionary);
        }
        showGame(gameDictionary, false);
    }

    @Override
    public void stopPreloadingGame() {
        new UIEventMessage_GamePlay(UIEventMessageType.GAMEPLAY_PRELOAD_STOP);
    }
}
