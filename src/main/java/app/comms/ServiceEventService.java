/*
 * Routes service messages for feed downloads, polling and session work to a FeedDownloadFacade,
 * and runs the timers that repeat them. Messages arrive in two ways. Event-bus events go through
 * onEventMessage and handleIncomingEvents, which turn a MAIN_SERVICE_MESSAGE bundle into a
 * ServiceMessage and call the handler directly; the handler also posts messages to itself. A _REQ
 * type starts a facade call, and the _ACK and _NAK types pass the response bundle to the matching
 * success or failure method. A 30 s cyclic refresh is started by reInitialise and stopped by
 * shutdownProcess, and it re-arms the pollers. Each poller's state is a pending delayed message,
 * checked through hasMessages or messageNotPresent.
 */
package app.comms;

import android.os.Bundle;
import android.os.Message;

import org.greenrobot.eventbus.Subscribe;

import app.core2.BaseUIEventHandler;
import app.navigation.UiEvent;

import app.tracing.MessageTracer;

import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_CommsServiceStatus;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_MainService;

/* Acts as an interface between the Handler and the feed download business logic.
 * Aside from performing a few minor pre- and post-processing actions on incoming data,
 * no other logic should exist in this class */
public class ServiceEventService extends BaseUIEventHandler {


    /**
     * Factor from seconds to milliseconds. The intervals below and getChangelogPollIntervalMs use
     * it, and all of them are used as millisecond delays for the self-posted messages.
     */
    private static final int SECONDS_TO_MS = 1000;
    /**
     * 30 * 1000 = 30000 ms between SERVICE_CYCLIC_REFRESH ticks. Each tick schedules the next one
     * when it finishes, so the real period is this delay plus the time spent handling the tick.
     */
    private static final int CYCLIC_REFRESH_INTERVAL_MS = (30 * SECONDS_TO_MS);

    /**
     * 3000 ms. The net position start waits this long before the first request, and each request
     * re-arms with it while the provider still reports polling.
     */
    private static final int NET_POSITION_ACTIVITY_POLL_INTERVAL = (3 * SECONDS_TO_MS); /*poll interval for NetPosition*/
    /**
     * 5000 ms between session poll requests. Once started, that loop re-arms on every request and
     * does not check the active-session flag again.
     */
    private static final int SLOTS_GAMING_SESSION_ACTIVITY_POLL_INTERVAL = (5 * SECONDS_TO_MS);
    /**
     * 2000 ms between account limit ticks. The loop re-arms on every tick, even when the provider
     * is not polling and the tick downloads nothing.
     */
    private static final int ACCOUNT_LIMITS_POLL_INTERVAL = (2 * SECONDS_TO_MS);
    /**
     * 5000 ms between rooms requests. The loop re-arms only while the rooms provider reports its
     * poller enabled.
     */
    private static final int ROOMS_POLL_INTERVAL = (5 * SECONDS_TO_MS);
    /**
     * 3000 ms between jackpot club requests. The loop re-arms only while the DualDropBanner
     * feature is enabled.
     */
    private static final int JACKPOT_CLUB_POLL_INTERVAL = (3 * SECONDS_TO_MS);

    /**
     * Holds all download and result logic. Almost every case below forwards to one of its methods.
     * It is assigned once, in the constructor, and never replaced.
     */
    private FeedDownloadFacade businessLogic;

    public ServiceEventService() {
        register();
        // Field initializers run before the constructor body. So incomingMessageHandler already
        // exists when it is passed here, even though it is declared further down. The facade gets
        // the handler it can post results back to.
        businessLogic = new FeedDownloadFacade(incomingMessageHandler);
    }

    /**
     * One handler for every service message type. It receives the messages this class posts to
     * itself on timers, and handleIncomingEvents also calls it directly. Pending messages in its
     * queue are the loop state that the hasMessages and messageNotPresent checks read.
     */
    private ServiceHandler incomingMessageHandler = new ServiceHandler() {
        @Override
        public void handleMessage(Message msg) {
            // Maps the Message to its enum type. handleIncomingEvents drops messages with a null
            // type before calling in, because a switch on a null enum would throw
            // NullPointerException.
            ServiceMessageType messageType = ServiceMessageType.getInstance(msg);
            // The same Bundle is passed on to the facade methods below. The changelog hold-off
            // branch adds a flag to it before passing it to the failure path.
            Bundle data = msg.getData();

            // Tracing happens before the switch, so types with no case below are traced as well.
            MessageTracer.onHandleMessage(msg);

            // A type with no case here does nothing beyond the trace.
            // SERVICE_CYCLIC_CHANGELOG_REFRESH_HOLDOFF is one example: it matters only while it is
            // still queued.
            switch (messageType) {
                // Startup is a two-step handshake. The request is answered by posting
                // SERVICE_STARTED back to this same handler instead of reporting at once.
                case SERVICE_STARTUP_REQ:
                    sendMessageToSelf(ServiceMessageType.SERVICE_STARTED);
                    break;

                case SERVICE_STARTED:
                    // The status object is created and not stored. Any effect it has comes from
                    // its constructor, called with COMMS_SERVICE_STARTED.
                    new UIEventMessage_CommsServiceStatus(UIEventMessageType.COMMS_SERVICE_STARTED);
                    break;

                case SERVICE_SHUTDOWN:
                {
                    // Shutdown order: pending downloads are cancelled first, then the poll timers
                    // are stopped and the pipeline status is reset, and only then is
                    // COMMS_SERVICE_STOPPED built.
                    DownloadTask.cancelAllDownloadRequests();

                    // The stop is posted only while a cyclic tick is still queued. That stop
                    // removes the tick and the pending poller requests listed in the
                    // CYCLIC_REFRESH_STOP case.
                    if (hasMessages(ServiceMessageType.SERVICE_CYCLIC_REFRESH)) {
                        sendMessageToSelf(ServiceMessageType.SERVICE_CYCLIC_REFRESH_STOP);
                    }
                    businessLogic.resetPipelineStatusProvider();

                    new UIEventMessage_CommsServiceStatus(UIEventMessageType.COMMS_SERVICE_STOPPED);
                    break;
                }
                // The initialisation and restart sequences live entirely in the facade. This
                // handler only triggers them and passes no bundle.
                case SERVICE_EVENT_START_APPLICATION_INITIALISATION_SEQUENCE:
                    businessLogic.performApplicationInitialisationSequence();
                    break;

                case SERVICE_EVENT_START_APPLICATION_RESTART_SEQUENCE:
                    businessLogic.performApplicationRestartSequence();
                    break;

                case SERVICE_CYCLIC_REFRESH_START:
                    // Keeps a single refresh chain. Example: reInitialise called twice posts START
                    // twice. The first START queues a tick; the second sees that tick pending and
                    // does nothing, so the rate stays one tick per 30000 ms instead of two chains.
                    if (!hasMessages(ServiceMessageType.SERVICE_CYCLIC_REFRESH))
                        sendMessageToSelf(ServiceMessageType.SERVICE_CYCLIC_REFRESH);
                    break;

                case SERVICE_CYCLIC_REFRESH_STOP:

                    // Each loop continues only through its own pending message, so removing that
                    // message ends the loop. This removes the refresh tick, the changelog hold-off
                    // and the queued requests of the jackpot, session, net position, account limit
                    // and rooms pollers, plus any queued session update. Without the hold-off, the
                    // next changelog request downloads at once.
                    removeMessages(ServiceMessageType.SERVICE_CYCLIC_REFRESH);
                    removeMessages(ServiceMessageType.SERVICE_CYCLIC_CHANGELOG_REFRESH_HOLDOFF);

                    removeMessages(ServiceMessageType.SERVICE_EVENT_GET_JACKPOT_CLUB_POLL_REQ);

                    removeMessages(ServiceMessageType.SERVICE_EVENT_GET_SESSION_POLL_REQ);
                    removeMessages(ServiceMessageType.SERVICE_EVENT_POST_SESSION_UPDATE_REQ);

                    removeMessages(ServiceMessageType.SERVICE_EVENT_GET_NET_POSITION_REQ);

                    removeMessages(ServiceMessageType.SERVICE_EVENT_GET_ACCOUNT_LIMIT_POLLER_REQ);

                    removeMessages(ServiceMessageType.SERVICE_EVENT_GET_ROOMS_POLL_REQ);
                    break;

                case SERVICE_CYCLIC_REFRESH:

                    // The prisatia list is fetched on every 30 s tick. The other fetches here only
                    // start loops, and loops that are already running ignore the start.
                    sendMessageToSelf(ServiceMessageType.SERVICE_EVENT_GET_PRISATIA_LIST_REQ);

                    // The jackpot request is sent directly, not through a start type. Its own case
                    // drops it while the loop's delayed request is queued, so ticks do not add a
                    // second 3000 ms loop.
                    if (AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.ProductFeature.DualDropBanner)){
                        sendMessageToSelf(ServiceMessageType.SERVICE_EVENT_GET_JACKPOT_CLUB_POLL_REQ);
                    }

                    // A changelog request is sent on every tick while the provider is switched on.
                    // The hold-off in the request case limits real downloads to one per poll
                    // interval.
                    if(AppDep.getDep().getChangeLogProvider().isSwitchedOn()){
                        sendMessageToSelf(ServiceMessageType.SERVICE_EVENT_GET_CHANGELOG_REQ);
                    }

                    // Session, net position and account limit starts go out on every tick. Each
                    // start case checks its own enable flags and pending request. A loop that was
                    // stopped or was disabled can therefore start again on a later tick, once its
                    // checks pass.
                    sendMessageToSelf(ServiceMessageType.SERVICE_EVENT_GET_SESSION_POLL_START);

                    sendMessageToSelf(ServiceMessageType.SERVICE_EVENT_GET_NET_POSITION_POLL_START);

                    sendMessageToSelf(ServiceMessageType.SERVICE_EVENT_GET_ACCOUNT_LIMIT_POLLER_START);

                    if(AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.ProductFeature.PragmaticBingo)
                            && AppDep.getDep().getRoomsProvider().isRoomsPollerEnabled()) {
                        sendMessageToSelf(ServiceMessageType.SERVICE_EVENT_GET_ROOMS_POLL_START);
                    }

                    // The next tick is scheduled after all starts are sent. The chain runs until
                    // CYCLIC_REFRESH_STOP removes this pending tick.
                    sendMessageDelayedToSelf(ServiceMessageType.SERVICE_CYCLIC_REFRESH, CYCLIC_REFRESH_INTERVAL_MS);
                    break;

                // From here, most types come in groups. A _REQ asks the facade to start a
                // download, and a _ACK or _NAK hands the response bundle to the facade's success
                // or failure method. The facade was built with this handler, so it can post those
                // results back into this switch.
                case SERVICE_EVENT_GET_PRISATIA_LIST_REQ:
                    businessLogic.performPrisatiaListDownload();
                    break;

                case SERVICE_EVENT_GET_PRISATIA_LIST_ACK:
                    businessLogic.performPrisatiaListSuccessEvent(data);
                    break;

                case SERVICE_EVENT_GET_SERVER_TIME_REQ:
                    businessLogic.performServerTimeDownload();
                    break;

                case SERVICE_EVENT_GET_GET_SERVER_TIME_ACK:
                    businessLogic.performServerTimeSuccessEvent(data);
                    break;

                case SERVICE_EVENT_GET_FEATURES_ENABLED_REQ:
                    businessLogic.performFeaturesEnabledDownload();
                    break;

                case SERVICE_EVENT_GET_FEATURES_ENABLED_ACK:
                    businessLogic.performFeaturesEnabledDownloadSuccessEvent(data);
                    break;

                case SERVICE_EVENT_GET_FEATURES_ENABLED_NAK:
                    businessLogic.performFeaturesEnabledFailure(data);
                    break;

                case SERVICE_EVENT_GET_CORE_CONTENT_REQ:
                    businessLogic.performCoreContentDownload();
                    break;
                case SERVICE_EVENT_GET_CORE_CONTENT_ACK:
                    businessLogic.performCoreContentSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_CORE_CONTENT_NAK:
                    businessLogic.performCoreContentFailureEvent(data);
                    break;

                case SERVICE_EVENT_GET_PARTIAL_GAMES_CONTENT_REQ:
                    businessLogic.performPartialGamesDownload();
                    break;
                case SERVICE_EVENT_GET_PARTIAL_GAMES_CONTENT_ACK:
                    businessLogic.performPartialGamesDownloadSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_PARTIAL_GAMES_CONTENT_NAK:
                    businessLogic.performPartialGamesFailureEvent(data);
                    break;
                // Partial games, game detail, home page and topics downloads each have a _CANCEL
                // type. It calls the facade's cancellation method with no bundle.
                case SERVICE_EVENT_GET_PARTIAL_GAMES_CONTENT_CANCEL:
                    businessLogic.performPartialGamesDownloadCancellation();
                    break;

                case SERVICE_EVENT_GET_GAME_DETAIL_CONTENT_REQ:
                    // The game detail and category requests pass the message bundle into the
                    // download call. The home page and partial games requests call the facade with
                    // no argument.
                    businessLogic.performGameDetailDownload(data);
                    break;
                case SERVICE_EVENT_GET_GAME_DETAIL_CONTENT_ACK:
                    businessLogic.performGameDetailDownloadSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_GAME_DETAIL_CONTENT_NAK:
                    businessLogic.performGameDetailFailureEvent(data);
                    break;
                case SERVICE_EVENT_GET_GAME_DETAIL_CONTENT_CANCEL:
                    businessLogic.performGameDetailDownloadCancellation();
                    break;

                case SERVICE_EVENT_GET_GAMES_HOME_PAGE_CONTENT_REQ:
                    businessLogic.performGamesHomePageDownload();
                    break;
                case SERVICE_EVENT_GET_GAMES_HOME_PAGE_CONTENT_ACK:
                    businessLogic.performGamesHomePageDownloadSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_GAMES_HOME_PAGE_CONTENT_NAK:
                    businessLogic.performGamesHomePageFailureEvent(data);
                    break;
                case SERVICE_EVENT_GET_GAMES_HOME_PAGE_CONTENT_CANCEL:
                    businessLogic.performGamesHomePageDownloadCancellation();
                    break;


                case SERVICE_EVENT_GET_GAMES_CATEGORY_CONTENT_REQ:
                    businessLogic.performGamesCategoryDownload(data);
                    break;
                case SERVICE_EVENT_GET_GAMES_CATEGORY_CONTENT_ACK:
                    businessLogic.performGamesCategoryDownloadSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_GAMES_CATEGORY_CONTENT_NAK:
                    businessLogic.performGamesCategoriesFailureEvent(data);
                    break;

                case SERVICE_EVENT_GET_COUNTRY_ALLOWED_REQ:
                    businessLogic.performCountryAllowedDownload(data);
                    break;
                case SERVICE_EVENT_GET_COUNTRY_ALLOWED_ACK:
                    businessLogic.performCountryAllowedDownloadSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_COUNTRY_ALLOWED_NAK:
                    businessLogic.performCountryAllowedDownloadFailureEvent(data);
                    break;

                case SERVICE_EVENT_GET_UNREAD_MESSAGES_REQ:
                    businessLogic.performUnreadMessagesDownload();
                    break;
                case SERVICE_EVENT_GET_UNREAD_MESSAGES_ACK:
                    businessLogic.performUnreadMessagesDownloadSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_UNREAD_MESSAGES_NAK:
                    businessLogic.performUnreadMessagesDownloadFailureEvent(data);
                    break;

                case SERVICE_EVENT_GET_CHANGELOG_REQ:

                    // A queued hold-off message means a changelog download happened within the
                    // last poll interval. If none is queued, the case downloads and queues a new
                    // hold-off; otherwise it skips the download. Example with a 60 s interval: a
                    // request at 0 s downloads and holds off until 60 s, so the cyclic request at
                    // 30 s takes the else branch.
                    if (!incomingMessageHandler.hasMessages(ServiceMessageType.SERVICE_CYCLIC_CHANGELOG_REFRESH_HOLDOFF)) {
                        businessLogic.performChangeLogDownload(data);

                        // The hold-off length is read from client constants at each download. A
                        // changed interval therefore takes effect from the next download.
                        sendMessageDelayedToSelf(ServiceMessageType.SERVICE_CYCLIC_CHANGELOG_REFRESH_HOLDOFF, getChangelogPollIntervalMs());
                    }else{

                        // The skip goes through the NAK path. A true flag, keyed by the hold-off
                        // type's toString(), is added to this message's bundle, and that bundle is
                        // passed on to performChangeLogDownloadFailureEvent.
                        data.putBoolean(ServiceMessageType.SERVICE_CYCLIC_CHANGELOG_REFRESH_HOLDOFF.toString(), true);

                         sendMessageToSelf(ServiceMessageType.SERVICE_EVENT_GET_CHANGELOG_NAK, data);
                    }
                    break;
                case SERVICE_EVENT_GET_CHANGELOG_ACK:
                    businessLogic.performChangeLogDownloadSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_CHANGELOG_NAK:
                    businessLogic.performChangeLogDownloadFailureEvent(data);
                    break;

                case SERVICE_EVENT_GET_PROMO_OPTIN_REQ:
                    businessLogic.performPromoOptInDownload(data);
                    break;
                case SERVICE_EVENT_GET_PROMO_OPTIN_ACK:
                    businessLogic.performPromoOptInDownloadSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_PROMO_OPTIN_NAK:
                    businessLogic.performPromoOptInDownloadFailureEvent(data);
                    break;

                case SERVICE_EVENT_GET_TOPICS_GAMES_CONTENT_REQ:
                    businessLogic.performTopicsGamesDownload(data);
                    break;
                case SERVICE_EVENT_GET_TOPICS_GAMES_CONTENT_ACK:
                    businessLogic.performTopicsGamesDownloadSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_TOPICS_GAMES_CONTENT_NAK:
                    businessLogic.performTopicsGamesFailureEvent(data);
                    break;
                case SERVICE_EVENT_GET_TOPICS_GAMES_CONTENT_CANCEL:
                    businessLogic.performTopicsGamesDownloadCancellation();
                    break;

                case SERVICE_EVENT_GET_MARS_REQ:
                    businessLogic.performMarsDownload(data);
                    break;
                case SERVICE_EVENT_GET_MARS_ACK:
                    businessLogic.performMarsDownloadSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_MARS_NAK:
                    businessLogic.performMarsFailureEvent(data);
                    break;

                case SERVICE_EVENT_GET_MY_OFFERS_REQ:
                    businessLogic.performMyOffersDownload(data);
                    break;
                case SERVICE_EVENT_GET_MY_OFFERS_ACK:
                    businessLogic.performMyOffersDownloadSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_MY_OFFERS_NAK:
                    // This NAK and the V2 one below call their failure methods without the
                    // response bundle.
                    businessLogic.performMyOffersFailureEvent();
                    break;

                // The SERVICE_EVENT_GET_OFFERS_ types map to the facade's V2 my-offers methods,
                // not to the SERVICE_EVENT_GET_MY_OFFERS_ ones above.
                case SERVICE_EVENT_GET_OFFERS_REQ:
                    businessLogic.performMyOffersDownloadV2(data);
                    break;
                case SERVICE_EVENT_GET_OFFERS_ACK:
                    businessLogic.performMyOffersDownloadSuccessEventV2(data);
                    break;
                case SERVICE_EVENT_GET_OFFERS_NAK:
                    businessLogic.performMyOffersFailureEventV2();
                    break;

                case SERVICE_EVENT_GET_MY_OFFERS_UNCLAIMED_REQ:
                    businessLogic.performMyOffersUnclaimedDownload(data);
                    break;
                case SERVICE_EVENT_GET_MY_OFFERS_UNCLAIMED_ACK:
                    businessLogic.performMyOffersUnclaimedDownloadSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_MY_OFFERS_UNCLAIMED_NAK:
                    businessLogic.performMyOffersUnclaimedFailureEvent(data);
                    break;

                case SERVICE_EVENT_GET_MY_OFFERS_GAME_REQ:
                    businessLogic.performMyOffersGameDownload(data);
                    break;
                case SERVICE_EVENT_GET_MY_OFFERS_GAME_ACK:
                    businessLogic.performMyOffersGameDownloadSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_MY_OFFERS_GAME_NAK:
                    businessLogic.performMyOffersGameFailureEvent(data);
                    break;

                case SERVICE_EVENT_GET_MY_OFFERS_CLAIM_ACTION_REQ:
                    businessLogic.performMyOffersActionDownload(data);
                    break;
                case SERVICE_EVENT_GET_MY_OFFERS_CLAIM_ACTION_ACK:
                    businessLogic.performMyOffersActionDownloadSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_MY_OFFERS_CLAIM_ACTION_NAK:
                    businessLogic.performMyOffersActionDownloadFailureEvent();
                    break;

                case SERVICE_EVENT_GET_MY_OFFERS_AVAILABLE_COUNT_REQ:
                    businessLogic.performMyOffersAvailableDownload(data);
                    break;
                case SERVICE_EVENT_GET_MY_OFFERS_AVAILABLE_COUNT_ACK:
                    businessLogic.performMyOffersAvailableSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_MY_OFFERS_AVAILABLE_COUNT_NAK:
                    businessLogic.performMyOffersAvailableFailureEvent(data);
                    break;

                case SERVICE_EVENT_GET_UNCLAIMED_SUBSEQUENT_BONUS_OFFERS_REQ:
                    businessLogic.performMyOffersSubsequentBonusDownload(data);
                    break;
                case SERVICE_EVENT_GET_UNCLAIMED_SUBSEQUENT_BONUS_OFFERS_ACK:
                    businessLogic.performMyOffersSubsequentBonusDownloadSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_UNCLAIMED_SUBSEQUENT_BONUS_OFFERS_NAK:
                    businessLogic.performMyOffersSubsequentBonusFailureEvent(data);
                    break;

                case SERVICE_EVENT_PREGAME_DIALOG_OFFERS_ACTION_NOT_INTERESTED_REQ:
                    businessLogic.performPregameDialogOffersActionNotInterestedDownload(data);
                    break;
                case SERVICE_EVENT_PREGAME_DIALOG_OFFERS_ACTION_NOT_INTERESTED_ACK:
                    businessLogic.performPregameDialogOffersActionNotInterestedSuccessEvent(data);
                    break;
                case SERVICE_EVENT_PREGAME_DIALOG_OFFERS_ACTION_NOT_INTERESTED_NAK:
                    businessLogic.performPregameDialogOffersActionNotInterestedFailureEvent(data);
                    break;

                case SERVICE_EVENT_PREGAME_DIALOG_OFFERS_ACTION_CLAIM_REQ:
                    businessLogic.performPregameDialogOffersActionClaimDownload(data);
                    break;
                case SERVICE_EVENT_PREGAME_DIALOG_OFFERS_ACTION_CLAIM_ACK:
                    businessLogic.performPregameDialogOffersActionClaimSuccessEvent(data);
                    break;
                case SERVICE_EVENTPREGAME_DIALOG_OFFERS_ACTION_CLAIM_NAK:
                    businessLogic.performPregameDialogOffersActionClaimFailureEvent(data);
                    break;

                /*Child support*/
                case SERVICE_EVENT_GET_CHILDSUPPORT_CHECK_REQ:
                    // Child support check and accept have a request and an ACK case only. This
                    // switch has no NAK case for them.
                    businessLogic.performChildSupportCheckDownload();
                    break;
                case SERVICE_EVENT_GET_CHILDSUPPORT_CHECK_ACK:
                    businessLogic.performChildSupportCheckSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_CHILDSUPPORT_ACCEPT_REQ:
                    businessLogic.performChildSupportAcceptDownload();
                    break;
                case SERVICE_EVENT_GET_CHILDSUPPORT_ACCEPT_ACK:
                    businessLogic.performChildSupportAcceptSuccessEvent(data);
                    break;

                case SERVICE_EVENT_GET_JACKPOT_CLUB_POLL_REQ:
                    // The feature check ends the loop: once DualDropBanner is off, nothing is
                    // re-armed. messageNotPresent drops extra requests while the loop's own
                    // delayed request is queued. Example: the loop request is due in 3 s and a
                    // cyclic tick sends one now; that one is dropped. The request being handled is
                    // no longer queued, so it passes the check.
                    if ((AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.ProductFeature.DualDropBanner)) && messageNotPresent(ServiceMessageType.SERVICE_EVENT_GET_JACKPOT_CLUB_POLL_REQ)) {

                        businessLogic.performJackpotClubPollDownload(data);

                        /* keep polling if our service is still active and the poller hasn't been cancelled */
                        sendMessageDelayedToSelf(ServiceMessageType.SERVICE_EVENT_GET_JACKPOT_CLUB_POLL_REQ, JACKPOT_CLUB_POLL_INTERVAL);
                    }
                    break;

                case SERVICE_EVENT_GET_JACKPOT_CLUB_POLL_ACK:
                    businessLogic.performJackpotClubPollSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_JACKPOT_CLUB_TICKETS_REQ:
                    // Tickets are fetched only on request, not polled, and only while
                    // DualDropBanner is on. With the feature off the request is dropped and no NAK
                    // is posted.
                    if (AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.ProductFeature.DualDropBanner)){
                        businessLogic.performJackpotClubTicketsDownload(data);
                    }
                    break;

                case SERVICE_EVENT_GET_JACKPOT_CLUB_TICKETS_ACK:
                    businessLogic.performJackpotClubTicketsSuccessEvent(data);
                    break;

                /*Free Spins*/
                case LANMENO_CONTENT_REQ:
                    businessLogic.performLanmeNoContentDownload(data);
                    break;
                case LANMENO_CONTENT_ACK:
                    businessLogic.performLanmeNoContentSuccessEvent(data);
                    break;
                case LANMENO_CONTENT_NAK:
                    businessLogic.performLanmeNoContentFailureEvent(data);
                    break;

                case SERVICE_EVENT_GET_LANMENO_ELIGIBILITY_REQ:
                    businessLogic.performLanmeNoEligibilityDownload(data);
                    break;
                case SERVICE_EVENT_GET_LANMENO_ELIGIBILITY_ACK:
                    businessLogic.performLanmeNoEligibilitySuccessEvent(data);
                    break;

                case SERVICE_EVENT_GET_LANMENO_COUNT_REQ:
                    businessLogic.performLanmeNoCountDownload(data);
                    break;
                case SERVICE_EVENT_GET_LANMENO_COUNT_ACK:
                    businessLogic.performLanmeNoCountSuccessEvent(data);
                    break;

                case SERVICE_EVENT_POST_LANMENO_CLAIM_REQ:
                    businessLogic.performLanmeNoClaimDownload(data);
                    break;
                case SERVICE_EVENT_POST_LANMENO_CLAIM_ACK:
                    businessLogic.performLanmeNoClaimSuccessEvent(data);
                    break;
                case SERVICE_EVENT_POST_LANMENO_CLAIM_NAK:
                    businessLogic.performLanmeNoClaimFailureEvent(data);
                    break;

                case SERVICE_EVENT_GET_NET_POSITION_POLL_START:
                    // Starts the loop only when net position is enabled in content and the
                    // provider reports polling. The first download waits 3000 ms instead of
                    // running at once, unlike the session and account limit starts.
                    if(AppDep.getDep().getContentProvider().isNetPositionEnabled()
                        && AppDep.getDep().getNetPositionProvider().isPolling()) {
                        if(messageNotPresent(ServiceMessageType.SERVICE_EVENT_GET_NET_POSITION_REQ)) {
                            sendMessageDelayedToSelf(ServiceMessageType.SERVICE_EVENT_GET_NET_POSITION_REQ, NET_POSITION_ACTIVITY_POLL_INTERVAL);
                        }
                    }
                    break;

                case SERVICE_EVENT_GET_NET_POSITION_POLL_STOP:
                    // Removing the pending request ends the loop, because each request is the only
                    // thing that schedules the next.
                    removeMessages(ServiceMessageType.SERVICE_EVENT_GET_NET_POSITION_REQ);
                    break;

                case SERVICE_EVENT_GET_NET_POSITION_REQ:
                    // Downloads each time it runs, but re-arms only while the provider still
                    // reports polling. Example: polling is turned off between requests, so the
                    // next request downloads once and the loop ends. A later start from a cyclic
                    // tick does nothing until polling is on again.
                    if (messageNotPresent(ServiceMessageType.SERVICE_EVENT_GET_NET_POSITION_REQ)) {
                        businessLogic.performNetPositionDownload();

                        if(AppDep.getDep().getNetPositionProvider().isPolling()) {
                            /* keep polling if our service is still active and the poller hasn't been cancelled */
                            sendMessageDelayedToSelf(ServiceMessageType.SERVICE_EVENT_GET_NET_POSITION_REQ, NET_POSITION_ACTIVITY_POLL_INTERVAL);
                        }
                    }
                    break;

                case SERVICE_EVENT_GET_NET_POSITION_ACK:
                    businessLogic.performNetPositionSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_NET_POSITION_NAK:
                    businessLogic.performNetPositionFailureEvent(data);
                    break;

                case SERVICE_EVENT_GET_NET_POSITION_GAME_CONFIG_REQ:
                    // Game config is requested on demand with the message bundle and is not part
                    // of the net position loop.
                    businessLogic.performNetPositionGameConfigDownload(data);
                    break;
                case SERVICE_EVENT_GET_NET_POSITION_GAME_CONFIG_ACK:
                    businessLogic.performNetPositionGameConfigSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_NET_POSITION_GAME_CONFIG_NAK:
                    businessLogic.performNetPositionGameConfigFailureEvent(data);
                    break;

                case SERVICE_EVENT_GET_USER_HAS_ZERO_LIMIT_SET_REQ:
                    businessLogic.performZeroLossLimitSetDownload(data);
                    break;
                case SERVICE_EVENT_GET_USER_HAS_ZERO_LIMIT_SET_ACK:
                    businessLogic.performZeroLossLimitSetSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_USER_HAS_ZERO_LIMIT_SET_NAK:
                    businessLogic.performZeroLossLimitSetFailureEvent(data);
                    break;

                case SERVICE_EVENT_GET_ACCOUNT_LIMIT_POLLER_START:
                    // Gated by the AccountLimits regulated feature and by the absence of a queued
                    // request. The first request is sent at once, not after the 2000 ms interval.
                    if (AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.AccountLimits)
                        && messageNotPresent(ServiceMessageType.SERVICE_EVENT_GET_ACCOUNT_LIMIT_POLLER_REQ)) {
                        sendMessageToSelf(ServiceMessageType.SERVICE_EVENT_GET_ACCOUNT_LIMIT_POLLER_REQ);
                    }
                    break;

                case SERVICE_EVENT_GET_ACCOUNT_LIMIT_POLLER_STOP:
                    removeMessages(ServiceMessageType.SERVICE_EVENT_GET_ACCOUNT_LIMIT_POLLER_REQ);
                    break;

                case SERVICE_EVENT_GET_ACCOUNT_LIMIT_POLLER_REQ:
                    // Unlike net position, this loop re-arms every 2000 ms whether or not the
                    // provider is polling; isPolling only decides whether a tick downloads. The
                    // feature is not checked again here, so the loop keeps running until
                    // ACCOUNT_LIMIT_POLLER_STOP or CYCLIC_REFRESH_STOP removes it.
                    if (messageNotPresent(ServiceMessageType.SERVICE_EVENT_GET_ACCOUNT_LIMIT_POLLER_REQ)) {
                        if (AppDep.getDep().getAccountLimitsProvider().isPolling()) {
                            businessLogic.performAccountLimitPollDownload();
                        }

                        /* keep polling while our service is still active and the poller hasn't been cancelled */
                        sendMessageDelayedToSelf(ServiceMessageType.SERVICE_EVENT_GET_ACCOUNT_LIMIT_POLLER_REQ, ACCOUNT_LIMITS_POLL_INTERVAL);
                    }
                    break;

                case SERVICE_EVENT_GET_ACCOUNT_LIMIT_POLLER_ACK:
                    businessLogic.performAccountLimitPollSuccessEvent(data);
                    break;

                case SERVICE_EVENT_GET_ACCOUNT_LIMIT_POLLER_NAK:
                    businessLogic.performAccountLimitPollFailureEvent(data);
                    break;

                case SERVICE_EVENT_GET_ACCOUNT_LIMIT_NOTIFICATION_SEEN_REQ:
                    // The seen and complete notification requests are one-shot. They have only a
                    // request and an ACK case here and are not polled.
                    businessLogic.performAccountLimitNotificationSeenDownload(data);
                    break;
                case SERVICE_EVENT_GET_ACCOUNT_LIMIT_NOTIFICATION_SEEN_ACK:
                    businessLogic.performAccountLimitNotificationSeenEvent(data);
                    break;

                case SERVICE_EVENT_GET_ACCOUNT_LIMIT_NOTIFICATION_COMPLETE_REQ:
                    businessLogic.performAccountLimitNotificationCompleteDownload(data);
                    break;
                case SERVICE_EVENT_GET_ACCOUNT_LIMIT_NOTIFICATION_COMPLETE_ACK:
                    businessLogic.performAccountLimitNotificationCompleteEvent(data);
                    break;

                case SERVICE_EVENT_GET_WITHHOLDING_TAX_REQ:
                    businessLogic.performWithholdingTaxDownload(data);
                    break;
                case SERVICE_EVENT_GET_WITHHOLDING_TAX_ACK:
                    businessLogic.performWithholdingTaxSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_WITHHOLDING_TAX_NAK:
                    businessLogic.performWithholdingTaxFailureEvent(data);
                    break;

                case SERVICE_EVENT_GET_USER_LIMITS_REQ:
                    businessLogic.performUserLimitsDownload(data);
                    break;
                case SERVICE_EVENT_GET_USER_LIMITS_ACK:
                    businessLogic.performUserLimitsSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_USER_LIMITS_NAK:
                    businessLogic.performUserLimitsFailureEvent(data);
                    break;

                case SERVICE_EVENT_POST_BET365_LOCATION_CHECK_REQ:
                    businessLogic.performBet365LocationCheckDownload(data);
                    break;
                case SERVICE_EVENT_POST_BET365_LOCATION_CHECK_ACK:
                    businessLogic.performBet365LocationCheckSuccessEvent(data);
                    break;
                case SERVICE_EVENT_POST_BET365_LOCATION_CHECK_NAK:
                    businessLogic.performBet365LocationCheckFailureEvent(data);
                    break;

                case SERVICE_EVENT_GET_GAMES_ALL_REQ:
                    businessLogic.performGamesAllFeedDownload(data);
                    break;
                case SERVICE_EVENT_GET_GAMES_ALL_ACK:
                    businessLogic.performGamesAllFeedSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_GAMES_ALL_NAK:
                    businessLogic.performGamesAllFeedFailureEvent(data);
                    break;

                case SERVICE_EVENT_GET_ROOMS_POLL_START:
                    // The start does not check isRoomsPollerEnabled itself. The cyclic tick checks
                    // it before sending the start, and the request case checks it again before
                    // each download.
                    if (messageNotPresent(ServiceMessageType.SERVICE_EVENT_GET_ROOMS_POLL_REQ)) {
                        sendMessageToSelf(ServiceMessageType.SERVICE_EVENT_GET_ROOMS_POLL_REQ);
                    }
                    break;

                case SERVICE_EVENT_GET_ROOMS_POLL_REQ:
                    // Both conditions must hold. If the provider's poller is disabled, the request
                    // is dropped without re-arming, which ends the loop until a later start.
                    if (messageNotPresent(ServiceMessageType.SERVICE_EVENT_GET_ROOMS_POLL_REQ) && AppDep.getDep().getRoomsProvider().isRoomsPollerEnabled()) {
                        businessLogic.performRoomsDownload();

                        /* keep polling if our service is still active and the poller hasn't been cancelled */
                        sendMessageDelayedToSelf(ServiceMessageType.SERVICE_EVENT_GET_ROOMS_POLL_REQ, ROOMS_POLL_INTERVAL);
                    }
                    break;

                case SERVICE_EVENT_GET_ROOMS_POLL_ACK:
                    businessLogic.performRoomsSuccessEvent(data);
                    break;

                case SERVICE_EVENT_GET_ROOMS_POLL_NAK:
                    removeMessages(ServiceMessageType.SERVICE_EVENT_GET_ROOMS_POLL_START);
                    removeMessages(ServiceMessageType.SERVICE_EVENT_GET_ROOMS_POLL_REQ);
                    businessLogic.performRoomsFailureEvent(data);
                    break;

                case SERVICE_EVENT_GET_INCENTIVE_STATUS_REQ:
                    businessLogic.performIncentiveDownload(data);
                    break;

                case SERVICE_EVENT_GET_INCENTIVE_STATUS_ACK:
                    businessLogic.performIncentiveStatusSuccessEvent(data);
                    break;

                case SERVICE_EVENT_GET_INCENTIVE_STATUS_NAK:
                    // Any queued incentive ACK or request is removed before the failure is
                    // handled, so a queued success or retry is not processed after it.
                    removeMessages(ServiceMessageType.SERVICE_EVENT_GET_INCENTIVE_STATUS_ACK);
                    removeMessages(ServiceMessageType.SERVICE_EVENT_GET_INCENTIVE_STATUS_REQ);
                    businessLogic.performIncentiveStatusFailureEvent(data);
                    break;
                /*Websockets*/
                case SERVICE_EVENT_WEBSOCKET_CONNECT_REQ:
                    businessLogic.performWebSocketConnect(data);
                    break;

                case SERVICE_EVENT_WEBSOCKET_CONNECT_ACK:
                    businessLogic.performWebSocketConnectSuccess(data);
                    break;

                case SERVICE_EVENT_WEBSOCKET_CONNECT_NAK:
                    businessLogic.performWebSocketConnectFailure(data);
                    break;
                /*Session Management*/
                case SERVICE_EVENT_GET_SESSION_CHECK_REQ:
                    businessLogic.performSessionCheck(data);
                    break;
                case SERVICE_EVENT_GET_SESSION_CHECK_ACK:
                    businessLogic.performSessionCheckSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_SESSION_CHECK_NAK:
                    businessLogic.performSessionCheckFailureEvent(data);
                    break;

                case SERVICE_EVENT_POST_SESSION_START_REQ:
                    businessLogic.performSessionStart(data);
                    break;
                case SERVICE_EVENT_POST_SESSION_START_ACK:
                    businessLogic.performSessionStartSuccessEvent(data);
                    break;
                case SERVICE_EVENT_POST_SESSION_START_NAK:
                    businessLogic.performSessionStartFailureEvent(data);
                    break;

                case SERVICE_EVENT_POST_SESSION_END_REQ:
                    businessLogic.performSessionEnd(data);
                    break;
                case SERVICE_EVENT_POST_SESSION_END_ACK:
                    businessLogic.performSessionEndSuccessEvent(data);
                    break;
                case SERVICE_EVENT_POST_SESSION_END_NAK:
                    businessLogic.performSessionEndFailureEvent(data);
                    break;

                // Queued session update requests are also removed by CYCLIC_REFRESH_STOP. An
                // update still waiting in the queue when the refresh stops is therefore dropped.
                case SERVICE_EVENT_POST_SESSION_UPDATE_REQ:
                    businessLogic.performSessionUpdate(data);
                    break;
                case SERVICE_EVENT_POST_SESSION_UPDATE_ACK:
                    businessLogic.performSessionUpdateSuccessEvent(data);
                    break;
                case SERVICE_EVENT_POST_SESSION_UPDATE_NAK:
                    businessLogic.performSessionUpdateFailureEvent(data);
                    break;
                case SERVICE_EVENT_GET_SESSION_POLL_START:
                    // Starts only when gaming sessions are enabled in content and the provider
                    // reports an active slots session. The first poll is sent at once.
                    if (AppDep.getDep().getContentProvider().isGamingSessionEnabled()
                            && AppDep.getDep().getGamingSessionProvider().getHasActiveSlotsSession()){
                        if (messageNotPresent(ServiceMessageType.SERVICE_EVENT_GET_SESSION_POLL_REQ)) {
                            sendMessageToSelf(ServiceMessageType.SERVICE_EVENT_GET_SESSION_POLL_REQ);
                        }
                    }
                    break;
                case SERVICE_EVENT_GET_SESSION_POLL_STOP:
                    // The queued start is removed together with the request. Otherwise a start
                    // already waiting in the queue could restart the loop right after the stop.
                    removeMessages(ServiceMessageType.SERVICE_EVENT_GET_SESSION_POLL_START);
                    removeMessages(ServiceMessageType.SERVICE_EVENT_GET_SESSION_POLL_REQ);
                    break;

                case SERVICE_EVENT_GET_SESSION_POLL_REQ:
                    // Once running, the loop does not re-check the active session. It downloads
                    // and re-arms every 5000 ms until SESSION_POLL_STOP or CYCLIC_REFRESH_STOP
                    // removes the pending request.
                    if (messageNotPresent(ServiceMessageType.SERVICE_EVENT_GET_SESSION_POLL_REQ)) {
                        businessLogic.performSessionPollDownload();
                        sendMessageDelayedToSelf(ServiceMessageType.SERVICE_EVENT_GET_SESSION_POLL_REQ, SLOTS_GAMING_SESSION_ACTIVITY_POLL_INTERVAL);
                    }
                    break;
                case SERVICE_EVENT_GET_SESSION_POLL_ACK:
                    businessLogic.performSessionPollSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_SESSION_POLL_NAK:
                    businessLogic.performSessionPollFailureEvent(data);
                    break;
                /*Inactivity*/
                case SERVICE_EVENT_POST_INACTIVITY_CONTINUE_REQ:
                    businessLogic.performInactivityContinue(data);
                    break;
                case SERVICE_EVENT_POST_INACTIVITY_CONTINUE_ACK:
                    businessLogic.performInactivityContinueSuccessEvent(data);
                    break;
                case SERVICE_EVENT_POST_INACTIVITY_CONTINUE_NAK:
                    businessLogic.performInactivityContinueFailureEvent(data);
                    break;

                case SERVICE_EVENT_GET_CHECK_SESSION_IS_VALID_REQ:
                    businessLogic.performInactivityCheckSession(data);
                    break;
                case SERVICE_EVENT_GET_CHECK_SESSION_IS_VALID_ACK:
                    businessLogic.performInactivityCheckSessionSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_CHECK_SESSION_IS_VALID_NAK:
                    businessLogic.performInactivityCheckSessionFailureEvent(data);
                    break;
                /*Reality Check*/
                case SERVICE_EVENT_GET_REALITY_CHECK_DETAILS_REQ:
                    // The reality check types map to the facade's AlraDor methods, in request, ACK
                    // and NAK groups like the others.
                    businessLogic.performAlraDorDetails(data);
                    break;
                case SERVICE_EVENT_GET_REALITY_CHECK_DETAILS_ACK:
                    businessLogic.performAlraDorDetailsSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_REALITY_CHECK_DETAILS_NAK:
                    businessLogic.performAlraDorDetailsFailureEvent(data);
                    break;

                case SERVICE_EVENT_POST_REALITY_CHECK_CONTINUE_REQ:
                    businessLogic.performAlraDorContinue(data);
                    break;
                case SERVICE_EVENT_POST_REALITY_CHECK_CONTINUE_ACK:
                    businessLogic.performAlraDorContinueSuccessEvent(data);
                    break;
                case SERVICE_EVENT_POST_REALITY_CHECK_CONTINUE_NAK:
                    businessLogic.performAlraDorContinueFailureEvent(data);
                    break;

                case SERVICE_EVENT_POST_REALITY_CHECK_LOGOUT_REQ:
                    businessLogic.performAlraDorLogout(data);
                    break;
                case SERVICE_EVENT_POST_REALITY_CHECK_LOGOUT_ACK:
                    businessLogic.performAlraDorLogoutSuccessEvent(data);
                    break;
                case SERVICE_EVENT_POST_REALITY_CHECK_LOGOUT_NAK:
                    businessLogic.performAlraDorLogoutFailureEvent(data);
                    break;

                case SERVICE_EVENT_GET_REALITY_CHECK_WIN_LOSS_REQ:
                    businessLogic.performAlraDorWinLoss(data);
                    break;
                case SERVICE_EVENT_GET_REALITY_CHECK_WIN_LOSS_ACK:
                    businessLogic.performAlraDorWinLossSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_REALITY_CHECK_WIN_LOSS_NAK:
                    businessLogic.performAlraDorWinLossFailureEvent(data);
                    break;
                /*Auth Methods*/
                case SERVICE_EVENT_GET_AUTHENTICATION_METHODS_REQ:
                    businessLogic.performAuthenticationMethods(data);
                    break;
                case SERVICE_EVENT_GET_AUTHENTICATION_METHODS_ACK:
                    businessLogic.performAuthenticationMethodsSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_AUTHENTICATION_METHODS_NAK:
                    businessLogic.performAuthenticationMethodsFailureEvent(data);
                    break;

                case SERVICE_EVENT_GET_ALT_AUTH_VALIDATION_RULES_REQ:
                    // The ALT_AUTH types map to the facade's GalteRia methods.
                    businessLogic.performGalteRiaValidationRules(data);
                    break;
                case SERVICE_EVENT_GET_ALT_AUTH_VALIDATION_RULES_ACK:
                    businessLogic.performGalteRiaValidationRulesSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_ALT_AUTH_VALIDATION_RULES_NAK:
                    businessLogic.performGalteRiaValidationRulesFailureEvent(data);
                    break;

                case SERVICE_EVENT_GET_AUTHENTICATION_STATE_REQ:
                    businessLogic.performAuthenticationState(data);
                    break;
                case SERVICE_EVENT_GET_AUTHENTICATION_STATE_ACK:
                    businessLogic.performAuthenticationStateSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_AUTHENTICATION_STATE_NAK:
                    businessLogic.performAuthenticationStateFailureEvent(data);
                    break;

                case SERVICE_EVENT_POST_REMOVE_ALT_AUTH_REQ:
                    businessLogic.performRemoveGalteRia(data);
                    break;
                case SERVICE_EVENT_POST_REMOVE_ALT_AUTH_ACK:
                    businessLogic.performRemoveGalteRiaSuccessEvent(data);
                    break;
                case SERVICE_EVENT_POST_REMOVE_ALT_AUTH_NAK:
                    businessLogic.performRemoveGalteRiaFailureEvent(data);
                    break;

                case SERVICE_EVENT_POST_SET_ALT_AUTH_REQ:
                    businessLogic.performSetGalteRia(data);
                    break;
                case SERVICE_EVENT_POST_SET_ALT_AUTH_ACK:
                    businessLogic.performSetGalteRiaSuccessEvent(data);
                    break;
                case SERVICE_EVENT_POST_SET_ALT_AUTH_NAK:
                    businessLogic.performSetGalteRiaFailureEvent(data);
                    break;
                /*Country Allowed*/
                case SERVICE_EVENT_GET_COUNTRY_ALLOWED_REQ_V2:
                    // The V2 country-allowed request and NAK call the facade without a bundle,
                    // unlike SERVICE_EVENT_GET_COUNTRY_ALLOWED_REQ above. Only the ACK passes the
                    // response on.
                    businessLogic.performCountryAllowedDownloadV2();
                    break;
                case SERVICE_EVENT_GET_COUNTRY_ALLOWED_ACK_V2:
                    businessLogic.performCountryAllowedDownloadSuccessEventV2(data);
                    break;
                case SERVICE_EVENT_GET_COUNTRY_ALLOWED_NAK_V2:
                    businessLogic.performCountryAllowedDownloadFailureEventV2();
                    break;
                /*Holding Page*/
                case SERVICE_EVENT_GET_HOLDING_PAGE_REQ_V2:
                    businessLogic.performHoldingPageDownload();
                    break;
                case SERVICE_EVENT_GET_HOLDING_PAGE_ACK_V2:
                    businessLogic.performHoldingPageDownloadSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_HOLDING_PAGE_NAK_V2:
                    businessLogic.performHoldingPageDownloadFailureEvent();
                    break;
                /*Redirection Url*/
                case SERVICE_EVENT_GET_REDIRECTION_REQ:
                    businessLogic.performRedirectionDownload();
                    break;
                case SERVICE_EVENT_GET_REDIRECTION_ACK:
                    businessLogic.performRedirectionDownloadSuccessEvent(data);
                    break;
                case SERVICE_EVENT_GET_REDIRECTION_NAK:
                    businessLogic.performRedirectionDownloadFailureEvent();
                    break;
                /*Game Launch URL*/
                case SERVICE_EVENT_POST_GAME_LAUNCH_URL_REQ:
                    businessLogic.performGameLaunchUrlDownload(data);
                    break;
                case SERVICE_EVENT_POST_GAME_LAUNCH_URL_ACK:
                    businessLogic.performGameLaunchUrlDownloadSuccessEvent(data);
                    break;
                case SERVICE_EVENT_POST_GAME_LAUNCH_URL_NAK:
                    businessLogic.performGameLaunchUrlDownloadFailureEvent(data);
                    break;

                /*Offers Claim*/
                case SERVICE_EVENT_POST_OFFER_CLAIM_REQ:
                    // The claim and cancel NAKs call their failure methods with no bundle; the
                    // ACKs pass the response on.
                    businessLogic.performOffersClaimDownload(data);
                    break;
                case SERVICE_EVENT_POST_OFFER_CLAIM_ACK:
                    businessLogic.performOffersClaimSuccessEvent(data);
                    break;
                case SERVICE_EVENT_POST_OFFER_CLAIM_NAK:
                    businessLogic.performOffersClaimFailureEvent();
                    break;

                /*Offers Cancel*/
                case SERVICE_EVENT_POST_OFFER_CANCEL_REQ:
                    businessLogic.performOffersCancelDownload(data);
                    break;
                case SERVICE_EVENT_POST_OFFER_CANCEL_ACK:
                    businessLogic.performOffersCancelSuccessEvent(data);
                    break;
                case SERVICE_EVENT_POST_OFFER_CANCEL_NAK:
                    businessLogic.performOffersCancelFailureEvent();
                    break;

            }
        }
    };


    /**
     * EventBus calls this for each posted UIEventMessage_MainService while this object is
     * registered. The event then goes through the same handleIncomingEvents path as other UI
     * events.
     */
    @Subscribe
    public void onEventMessage(UIEventMessage_MainService eventMessageGeneric) {
        handleIncomingEvents( eventMessageGeneric );
    }

    /**
     * The no-argument form does nothing here. All work arrives through the UiEvent overload below.
     */
    @Override
    public void handleIncomingEvents(){

    }

    @Override
    public void handleIncomingEvents(UiEvent event) {
        // Events whose unique id is already in the handled set are not dispatched again.
        // super.handleIncomingEvents still runs for them.
        if(!getHandledEventIds().contains(event.getUniqueEventId())) {
            switch (event.getUIEventType()) {
                case MAIN_SERVICE_MESSAGE:
                    // The data object is cast to Bundle, so a MAIN_SERVICE_MESSAGE event carrying
                    // any other type throws ClassCastException. A null data object passes the cast
                    // and is handed to getServiceEventMessage.
                    ServiceMessage serviceEventMessage = ServiceMessage.getServiceEventMessage((Bundle) event.getDataObject());

                    // Messages with no type are dropped. handleMessage is then called directly, so
                    // the work runs now on the caller's thread, not later through the handler's
                    // queue.
                    if (serviceEventMessage != null && serviceEventMessage.getServiceEventType() != null) {
                        incomingMessageHandler.handleMessage(serviceEventMessage);
                    }
                    break;
            }
        }

          // Runs for every event, including already-handled ones and types other than
          // MAIN_SERVICE_MESSAGE.
          super.handleIncomingEvents( event );
    }


    /**
     * The client constant in seconds times 1000; for example, 60 s gives 60000 ms. The product is
     * an int, so values above 2147483 seconds overflow.
     */
    private int getChangelogPollIntervalMs(){ return AppDep.getDep().getClientConstantsProvider().getChangelogPollIntervalSec() * SECONDS_TO_MS; }

    /**
     * Returns true in every case, so this handler always reports that it needs shutting down.
     */
    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    @Override
    public void shutdownProcess() {
        // The base shutdown runs first. Then SERVICE_SHUTDOWN goes through the handler, which
        // cancels downloads, stops the cyclic refresh if a tick is queued and announces
        // COMMS_SERVICE_STOPPED.
        super.shutdownProcess();
        incomingMessageHandler.sendMessageToSelf(ServiceMessageType.SERVICE_SHUTDOWN);
    }

    @Override
    public void reInitialise() {
        // After the base reinitialises, the cyclic refresh is restarted. The START case ignores it
        // while a tick is already queued, so repeated calls keep one chain.
        super.reInitialise();
        incomingMessageHandler.sendMessageToSelf(ServiceMessageType.SERVICE_CYCLIC_REFRESH_START);
    }
}
