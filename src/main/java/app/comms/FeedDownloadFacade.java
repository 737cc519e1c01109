/*
 * Forwards requests for many network feeds, session calls and account actions to their own static,
 * Kotlin object or companion entry points, and routes each download's outcome back into the
 * supplied ServiceHandler. Most feeds get a start method, which hands over the shared
 * downloadStatus callback, and success or failure event methods, which pass a result bundle to the
 * feed itself; four also get a cancellation method. The callback turns each outcome into a message
 * that the handler sends to itself, so results come back through the handler rather than as return
 * values. Startup and restart both run through the app startup manager with one shared pipeline
 * listener, and the pipeline-completed flag can be cleared separately.
 */
package app.comms;

import android.os.Bundle;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.feeds.CategoryGames;
import com.calbeza.orchestrator.feeds.ChildSupportAccept;
import com.calbeza.orchestrator.feeds.ChildSupportCheck;
import com.calbeza.orchestrator.feeds.ClaimOfferActionFeed;
import com.calbeza.orchestrator.feeds.CoreContent;
import com.calbeza.orchestrator.feeds.CountryAllowed;
import com.calbeza.orchestrator.feeds.FeaturesEnabled;
import com.calbeza.orchestrator.feeds.GamesHomePage;
import com.calbeza.orchestrator.feeds.InactivityCheckSession;
import com.calbeza.orchestrator.feeds.InactivityContinue;
import com.calbeza.orchestrator.feeds.Prisatia;
import com.calbeza.orchestrator.feeds.Mars;
import com.calbeza.orchestrator.feeds.NetPositionFeed;
import com.calbeza.orchestrator.feeds.NetPositionGameConfigFeed;
import com.calbeza.orchestrator.feeds.NotInterestedInOfferActionFeed;
import com.calbeza.orchestrator.feeds.PartialGames;
import com.calbeza.orchestrator.feeds.PromoOptIn;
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
import com.calbeza.orchestrator.managers.WebSocketConnectionManagerV2;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineStatus;

import app.galteria.AccountLimitNotificationFeed;
import app.galteria.AccountLimitNotificationSeenFeed;
import app.galteria.AccountLimitsPollFeed;
import app.galteria.GalteRiaValidationRulesRequest;
import app.galteria.AuthenticationMethodsFeed;
import app.galteria.AuthenticationState;
import app.galteria.ChangelogData;
import app.galteria.CountryAllowedResponse;
import app.galteria.LanmeNoClaimFeed;
import app.galteria.LanmeNoContentFeed;
import app.galteria.LanmeNoCountFeed;
import app.galteria.LanmeNoEligibilityFeed;
import app.galteria.GameDetailFeed;
import app.galteria.GameLaunch;
import app.galteria.GamesAllFeed;
import app.galteria.HoldingPageResponse;
import app.galteria.IncentiveStatus;
import app.galteria.JackpotClubPollFeed;
import app.galteria.JackpotClubTicketsFeed;
import app.galteria.MyOffersActionFeed;
import app.galteria.MyOffersClaimFeed;
import app.galteria.MyOffersCount;
import app.galteria.MyOffersFeed;
import app.galteria.MyOffersGameRequest;
import app.galteria.OfferCancel;
import app.galteria.OffersFeedRequest;
import app.galteria.RedirectionResponse;
import app.galteria.RemoveGalteRiaRequest;
import app.galteria.RoomsPollFeed;
import app.galteria.SetGalteRiaRequest;
import app.galteria.SubsequentBonusOffersFeed;
import app.galteria.TopicsGamesData;
import app.galteria.UnclaimedOffersFeed;
import app.galteria.UserLimitsFeed;
import app.galteria.WithholdingTaxFeed;
import app.galteria.ZeroLossLimitSetFeed;
import app.config.ErrorDictionary;
import app.crash.StartupErrorHandler;
import app.geolocation2.LocationCheckService;
import app.resources.GamesDataGateway;
import pipeline.PipelineListener;

/**
 * Keeps no feed data of its own; its only state is the handler reference and two listener objects,
 * which are created once per instance and reused by every call.
 */
public class FeedDownloadFacade {

    /**
     * Receives every download outcome. It is set once in the constructor and read each time
     * downloadStatus fires.
     */
    private final ServiceHandler serviceMessageHandler;
    /**
     * The field initializers for pipelineListener and downloadStatus run before this body, so the
     * handler is still unassigned when downloadStatus is built. This causes no problem because the
     * anonymous class reads the field through the enclosing instance only when a callback fires,
     * after construction has finished. A null handler is accepted here and would only show up as a
     * NullPointerException at the first callback.
     */
    public FeedDownloadFacade(ServiceHandler serviceMessageHandler) {
        this.serviceMessageHandler = serviceMessageHandler;
    }

    /**
     * One listener is shared by the startup and restart sequences, so its callbacks alone cannot
     * tell which of the two sequences reported.
     */
    private final PipelineListener pipelineListener = new PipelineListener() {
        @Override
        public void failure(ErrorDictionary errorDictionary) {
            // A new StartupErrorHandler is built for each failure, so nothing is kept here between
            // failures. The error dictionary is passed on unchanged.
            new StartupErrorHandler().handleError(errorDictionary);
        }

        @Override
        public void success() {
            // The event object is built with the successful-completion type and a null payload,
            // and it is not stored or passed anywhere in this method, so any effect it has comes
            // from its construction.
            new UIEventMessage_PipelineStatus(UIEventMessageType.APP_STARTUP_PIPELINE_STATUS_SUCCESSFUL_COMPLETION, null);
        }
    };

    /**
     * Shared by every download, connect and request started from this class. Success and failure
     * both end in the same sendMessageToSelf call, so the outcome is carried only by the
     * ServiceMessageType value (plus the bundle, if there is one), not by which method fired.
     */
    private final ServiceCallback downloadStatus = new ServiceCallback() {
        @Override
        public void failure(ServiceMessageType message) {
            // No-data form: the handler receives only the message type.
            serviceMessageHandler.sendMessageToSelf(message);
        }

        @Override
        public void failure(ServiceMessageType message, Bundle data) {
            // The bundle travels with the type unchanged, so the receiver gets whatever data the
            // failing feed attached.
            serviceMessageHandler.sendMessageToSelf(message, data);
        }

        @Override
        public void success(ServiceMessageType messageType) {
            // Same call as the failure form; a success is told apart only by the type value the
            // feed chose.
            serviceMessageHandler.sendMessageToSelf(messageType);
        }

        @Override
        public void success(ServiceMessageType messageType, Bundle data) {
            // The bundle goes through unchanged alongside the type.
            serviceMessageHandler.sendMessageToSelf(messageType, data);
        }
    };

    //location check
    public void performBet365LocationCheckDownload(Bundle bundle){
        // Calls a Kotlin object through INSTANCE. Here the bundle comes first and the callback
        // second; the argument order differs between feeds in this class and must match each
        // target's signature.
        LocationCheckService.INSTANCE.performDownload(bundle, downloadStatus);
    }
    public void performBet365LocationCheckSuccessEvent(Bundle bundle){
        // Event forwarders get only the bundle. The callback is used on the start path, with one
        // exception below.
        LocationCheckService.INSTANCE.sendSuccessEvent(bundle);
    }
    public void performBet365LocationCheckFailureEvent(Bundle bundle){
        LocationCheckService.INSTANCE.sendFailureEvent(bundle);
    }

    //countryAllowed
    public void performCountryAllowedDownload(Bundle bundle){
        // Static call with the callback first and the bundle second, the reverse of the location
        // check above.
        CountryAllowed.performDownload(downloadStatus, bundle);
    }
    public void performCountryAllowedDownloadSuccessEvent(Bundle bundle){
        CountryAllowed.sendSuccessEvent(bundle);
    }
    public void performCountryAllowedDownloadFailureEvent(Bundle bundle){
        // Unlike most failure forwarders here, this one also hands over downloadStatus, which
        // gives the failure path access to the same callback that reports to the handler.
        CountryAllowed.downloadFailureEvent(downloadStatus, bundle);
    }

    //countryAllowed V2
    public void performCountryAllowedDownloadV2(){
        // Called through the Kotlin companion, and the V2 start takes no bundle. Its failure event
        // below also takes none, while the V1 path above passes a bundle to all three steps.
        CountryAllowedResponse.Companion.performDownload(downloadStatus);
    }
    public void performCountryAllowedDownloadSuccessEventV2(Bundle bundle){
        CountryAllowedResponse.Companion.sendSuccessEvent(bundle);
    }
    public void performCountryAllowedDownloadFailureEventV2(){
        CountryAllowedResponse.Companion.sendFailureEvent();
    }

    //coreContent
    public void performCoreContentDownload(){
        // Starts without any bundle; only the callback is passed.
        CoreContent.performDownload(downloadStatus);
    }
    public void performCoreContentSuccessEvent(Bundle bundle){
        // The result bundle goes to the feed's success handling unchanged.
        CoreContent.sendSuccessEvent(bundle);
    }
    public void performCoreContentFailureEvent(Bundle bundle){
        CoreContent.sentFailureEvent(bundle);
    }

    //games categories
    public void performGamesCategoryDownload(Bundle bundle){
        // These category event methods carry different names (downloadedSuccessfully,
        // downloadFailure) from the sendSuccessEvent pattern, so a search for that pattern alone
        // misses them.
        CategoryGames.performDownload(bundle, downloadStatus);
    }
    public void performGamesCategoryDownloadSuccessEvent(Bundle bundle){
        CategoryGames.downloadedSuccessfully(bundle);
    }
    public void performGamesCategoriesFailureEvent(Bundle bundle){
        CategoryGames.downloadFailure(bundle);
    }

    //prisatia
    public void performPrisatiaListDownload(){
        // Started with only the callback, like coreContent.
        Prisatia.performDownload(downloadStatus);
    }
    public void performPrisatiaListSuccessEvent(Bundle bundle){
        // Prisatia has no failure event method in this class. A failed download reaches the
        // handler only as the message type passed to downloadStatus.
        Prisatia.sendSuccessEvent(bundle);
    }

    //user functionality - free spins claim
    public void performLanmeNoClaimDownload(Bundle bundle){
        // Each LanmeNo request below goes through a companion object, with the bundle first and
        // the callback second.
        LanmeNoClaimFeed.Companion.performDownload(bundle, downloadStatus);
    }
    public void performLanmeNoClaimSuccessEvent(Bundle bundle){
        LanmeNoClaimFeed.Companion.sendSuccessEvent(bundle);
    }
    public void performLanmeNoClaimFailureEvent(Bundle bundle){
        LanmeNoClaimFeed.Companion.sendFailureEvent(bundle);
    }

    //user functionality - get free spins content
    public void performLanmeNoContentDownload(Bundle bundle){
        LanmeNoContentFeed.Companion.performDownload(bundle, downloadStatus);
    }
    public void performLanmeNoContentSuccessEvent(Bundle bundle){
        LanmeNoContentFeed.Companion.sendSuccessEvent(bundle);
    }
    public void performLanmeNoContentFailureEvent(Bundle bundle){
        LanmeNoContentFeed.Companion.sendFailureEvent(bundle);
    }

    //user functionality - get free spins count
    public void performLanmeNoCountDownload(Bundle bundle){
        // The count and eligibility requests have only a start forwarder and a success forwarder
        // in this class.
        LanmeNoCountFeed.Companion.performDownload(bundle, downloadStatus);
    }
    public void performLanmeNoCountSuccessEvent(Bundle bundle){
        LanmeNoCountFeed.Companion.sendSuccessEvent(bundle);
    }

    //user functionality - free spins eligibility
    public void performLanmeNoEligibilityDownload(Bundle bundle){
        LanmeNoEligibilityFeed.Companion.performDownload(bundle, downloadStatus);
    }
    public void performLanmeNoEligibilitySuccessEvent(Bundle bundle){
        LanmeNoEligibilityFeed.Companion.sendSuccessEvent(bundle);
    }

    //featuresEnabled
    public void performFeaturesEnabledDownload(){
        // The entry point name differs from the plain performDownload that most feeds use.
        FeaturesEnabled.performDownloadFeaturesEnabled(downloadStatus);
    }
    public void performFeaturesEnabledDownloadSuccessEvent(Bundle bundle){
        FeaturesEnabled.sendSuccessEvent(bundle);
    }
    public void performFeaturesEnabledFailure(Bundle bundle){
        // The failure event gets the bundle, matching the success event above.
        FeaturesEnabled.sendFailureEvent(bundle);
    }

    //websocketConnect
    public void performWebSocketConnect(Bundle bundle){
        // Opens a web socket connection through the V2 manager's companion, not a feed download.
        // Because it uses the same callback, connection results reach the handler the same way
        // download results do.
        WebSocketConnectionManagerV2.Companion.performConnect(downloadStatus, bundle);
    }
    public void performWebSocketConnectSuccess(Bundle bundle){
        // Connection success and failure events are forwarded with their bundle, like feed events.
        WebSocketConnectionManagerV2.Companion.sendSuccessEvent(bundle);
    }
    public void performWebSocketConnectFailure(Bundle bundle){
        WebSocketConnectionManagerV2.Companion.sendFailureEvent(bundle);
    }

    //sessionCheck
    public void performSessionCheck(Bundle bundle){
        // The session requests (check, start, poll, update, end) all use companion objects, and
        // all except poll pass the callback first and the bundle second.
        SessionCheck.Companion.performDownload(downloadStatus, bundle);
    }
    public void performSessionCheckSuccessEvent(Bundle bundle){
        SessionCheck.Companion.sendSuccessEvent(bundle);
    }
    public void performSessionCheckFailureEvent(Bundle bundle){
        SessionCheck.Companion.sendFailureEvent(bundle);
    }

    //sessionStart
    public void performSessionStart(Bundle bundle){
        // Same callback-then-bundle order as sessionCheck.
        SessionStart.Companion.performDownload(downloadStatus, bundle);
    }
    public void performSessionStartSuccessEvent(Bundle bundle){
        SessionStart.Companion.sendSuccessEvent(bundle);
    }
    public void performSessionStartFailureEvent(Bundle bundle){
        SessionStart.Companion.sendFailureEvent(bundle);
    }

    //sessionPoll
    public void performSessionPollDownload() {
        // Poll start takes no bundle, although its event methods do.
        SessionPollFeed.Companion.performDownload(downloadStatus);
    }
    public void performSessionPollSuccessEvent(Bundle bundle){
        SessionPollFeed.Companion.sendSuccessEvent(bundle);
    }
    public void performSessionPollFailureEvent(Bundle bundle){
        SessionPollFeed.Companion.sentFailureEvent(bundle);
    }

    //child support check
    public void performChildSupportCheckDownload(){
        // Child support check and accept each start with only the callback and have only a success
        // forwarder here.
        ChildSupportCheck.performDownload(downloadStatus);
    }
    public void performChildSupportCheckSuccessEvent(Bundle bundle){
        ChildSupportCheck.sendSuccessEvent(bundle);
    }

    //child support accept
    public void performChildSupportAcceptDownload(){
        // Starts without a bundle, like the check above.
        ChildSupportAccept.performDownload(downloadStatus);
    }
    public void performChildSupportAcceptSuccessEvent(Bundle bundle){
        ChildSupportAccept.sendSuccessEvent(bundle);
    }

    //promo
    public void performPromoOptInDownload(Bundle bundle){
        // Static call with the bundle first and the callback second.
        PromoOptIn.performDownload(bundle, downloadStatus);
    }
    public void performPromoOptInDownloadSuccessEvent(Bundle bundle){
        PromoOptIn.sendSuccessEvent(bundle);
    }
    public void performPromoOptInDownloadFailureEvent(Bundle bundle){
        PromoOptIn.sendFailureEvent(bundle);
    }

    //myOffers
    public void performMyOffersDownload(Bundle bundle){
        // Two offer feed paths sit side by side. This V1 object takes the bundle then the
        // callback, and the V2 path below takes the callback then the bundle; both failure events
        // take no bundle.
        MyOffersFeed.INSTANCE.performDownload(bundle, downloadStatus);
    }
    public void performMyOffersDownloadSuccessEvent(Bundle bundle){
        MyOffersFeed.INSTANCE.sendSuccessEvent(bundle);
    }
    public void performMyOffersFailureEvent(){
        // The failure event carries no data, so any failure detail must already have reached the
        // handler through downloadStatus.
        MyOffersFeed.INSTANCE.sendFailureEvent();
    }

    //myOffers V2
    public void performMyOffersDownloadV2(Bundle bundle){
        // V2 start with the reversed argument order.
        OffersFeedRequest.INSTANCE.performDownload(downloadStatus, bundle);
    }
    public void performMyOffersDownloadSuccessEventV2(Bundle bundle){
        OffersFeedRequest.INSTANCE.sendSuccessEvent(bundle);
    }
    public void performMyOffersFailureEventV2(){
        OffersFeedRequest.INSTANCE.sendFailureEvent();
    }

    //myOffersCount
    public void performMyOffersAvailableDownload(Bundle bundle){
        // The count of available offers follows the full start, success and failure pattern with
        // bundles.
        MyOffersCount.INSTANCE.performDownload(bundle, downloadStatus);
    }
    public void performMyOffersAvailableSuccessEvent(Bundle bundle){
        MyOffersCount.INSTANCE.sendSuccessEvent(bundle);
    }
    public void performMyOffersAvailableFailureEvent(Bundle bundle){
        MyOffersCount.INSTANCE.sendFailureEvent(bundle);
    }

    //netPositionGameConfig
    public void performNetPositionGameConfigDownload(Bundle bundle){
        // Companion call with the callback first.
        NetPositionGameConfigFeed.Companion.performDownload(downloadStatus,bundle);
    }
    public void performNetPositionGameConfigSuccessEvent(Bundle bundle){
        NetPositionGameConfigFeed.Companion.sendSuccessEvent(bundle);
    }
    public void performNetPositionGameConfigFailureEvent(Bundle bundle){
        NetPositionGameConfigFeed.Companion.sendFailureEvent(bundle);
    }

    //withholdingTax
    public void performWithholdingTaxDownload(Bundle bundle){
        // Kotlin object with the callback first; watch the order when adding arguments.
        WithholdingTaxFeed.INSTANCE.performDownload(downloadStatus,bundle);
    }
    public void performWithholdingTaxSuccessEvent(Bundle bundle){
        WithholdingTaxFeed.INSTANCE.sendSuccessEvent(bundle);
    }
    public void performWithholdingTaxFailureEvent(Bundle bundle){
        WithholdingTaxFeed.INSTANCE.sendFailureEvent(bundle);
    }

    // accountLimitsPoll
    public void performAccountLimitPollDownload(){
        // Poll started with only the callback.
        AccountLimitsPollFeed.INSTANCE.performDownload(downloadStatus);
    }
    public void performAccountLimitPollSuccessEvent(Bundle bundle){
        AccountLimitsPollFeed.INSTANCE.sendSuccessEvent(bundle);
    }
    public void performAccountLimitPollFailureEvent(Bundle bundle){
        AccountLimitsPollFeed.INSTANCE.sendFailureEvent(bundle);
    }

    //offersControlActionCancel
    public void performOffersCancelDownload(Bundle bundle){
        // Cancel and claim both take the bundle then the callback, and their failure events carry
        // no bundle.
        OfferCancel.INSTANCE.performDownload(bundle,downloadStatus);
    }
    public void performOffersCancelSuccessEvent(Bundle bundle){
        OfferCancel.INSTANCE.sendSuccessEvent(bundle);
    }
    public void performOffersCancelFailureEvent(){
        OfferCancel.INSTANCE.sendFailureEvent();
    }

    //offersControlActionClaim
    public void performOffersClaimDownload(Bundle bundle){
        // Same shape as offer cancel.
        MyOffersClaimFeed.INSTANCE.performDownload(bundle,downloadStatus);
    }
    public void performOffersClaimSuccessEvent(Bundle bundle){
        MyOffersClaimFeed.INSTANCE.sendSuccessEvent(bundle);
    }
    public void performOffersClaimFailureEvent(){
        MyOffersClaimFeed.INSTANCE.sendFailureEvent();
    }

    //unclaimedOffers
    public void performMyOffersUnclaimedDownload(Bundle bundle){
        // Unclaimed offers forward bundles on every step.
        UnclaimedOffersFeed.INSTANCE.performDownload(bundle,downloadStatus);
    }
    public void performMyOffersUnclaimedDownloadSuccessEvent(Bundle bundle){
        UnclaimedOffersFeed.INSTANCE.sendSuccessEvent(bundle);
    }
    public void performMyOffersUnclaimedFailureEvent(Bundle bundle){
        UnclaimedOffersFeed.INSTANCE.sendFailureEvent(bundle);
    }

    //accountLimits
    public void performAccountLimitNotificationCompleteDownload(Bundle bundle){
        // The notification-complete and notification-seen requests each have only start and
        // success forwarders here, and their success method names leave out the word Success.
        AccountLimitNotificationFeed.INSTANCE.performDownload(downloadStatus,bundle);
    }
    public void performAccountLimitNotificationCompleteEvent(Bundle bundle){
        AccountLimitNotificationFeed.INSTANCE.sendSuccessEvent(bundle);
    }

    //accountLimits
    public void performAccountLimitNotificationSeenDownload(Bundle bundle){
        // Same callback-then-bundle order as the complete request above.
        AccountLimitNotificationSeenFeed.INSTANCE.performDownload(downloadStatus,bundle);
    }
    public void performAccountLimitNotificationSeenEvent(Bundle bundle){
        AccountLimitNotificationSeenFeed.INSTANCE.sendSuccessEvent(bundle);
    }

    //pregameDialogOffersActionClaim
    public void performPregameDialogOffersActionClaimDownload(Bundle bundle){
        // The pregame dialog actions are static calls on orchestrator feed classes, with the
        // bundle before the callback.
        ClaimOfferActionFeed.performDownload(bundle,downloadStatus);
    }
    public void performPregameDialogOffersActionClaimSuccessEvent(Bundle bundle){
        ClaimOfferActionFeed.sendSuccessEvent(bundle);
    }
    public void performPregameDialogOffersActionClaimFailureEvent(Bundle bundle){
        ClaimOfferActionFeed.sendFailureEvent(bundle);
    }

    //pregameDialogOffersActionNotInterested
    public void performPregameDialogOffersActionNotInterestedDownload(Bundle bundle){
        // Mirrors the claim action above for the not-interested choice.
        NotInterestedInOfferActionFeed.performDownload(bundle,downloadStatus);
    }
    public void performPregameDialogOffersActionNotInterestedSuccessEvent(Bundle bundle){
        NotInterestedInOfferActionFeed.sendSuccessEvent(bundle);
    }
    public void performPregameDialogOffersActionNotInterestedFailureEvent(Bundle bundle){
        NotInterestedInOfferActionFeed.sendFailureEvent(bundle);
    }

    //myOffersAction
    public void performMyOffersActionDownload(Bundle bundle){
        // The action failure event takes no bundle, like the other V1 offer actions.
        MyOffersActionFeed.INSTANCE.performDownload(bundle,downloadStatus);
    }
    public void performMyOffersActionDownloadSuccessEvent(Bundle bundle){
        MyOffersActionFeed.INSTANCE.sendSuccessEvent(bundle);
    }
    public void performMyOffersActionDownloadFailureEvent(){
        MyOffersActionFeed.INSTANCE.sendFailureEvent();
    }

    //rooms
    public void performRoomsDownload() {
        // Rooms poll start takes no bundle.
        RoomsPollFeed.INSTANCE.performDownload(downloadStatus);
    }
    public void performRoomsSuccessEvent(Bundle bundle){
        RoomsPollFeed.INSTANCE.sendSuccessEvent(bundle);
    }
    public void performRoomsFailureEvent(Bundle bundle){
        // The bundle goes to the rooms feed's failure handling.
        RoomsPollFeed.INSTANCE.sentFailureEvent(bundle);
    }

    //jackpotClubTickets
    public void performJackpotClubTicketsDownload(Bundle bundle){
        // Companion call with the bundle first, and only a success forwarder follows.
        JackpotClubTicketsFeed.Companion.performDownload(bundle,downloadStatus);
    }
    public void performJackpotClubTicketsSuccessEvent(Bundle bundle){
        JackpotClubTicketsFeed.Companion.sendSuccessEvent(bundle);
    }

    //userLimits
    public void performUserLimitsDownload(Bundle bundle){
        UserLimitsFeed.INSTANCE.performDownload(downloadStatus);
    }
    public void performUserLimitsSuccessEvent(Bundle bundle){
        UserLimitsFeed.INSTANCE.sendSuccessEvent(bundle);
    }
    public void performUserLimitsFailureEvent(Bundle bundle){
        UserLimitsFeed.INSTANCE.sendFailureEvent(bundle);
    }

    //incentive status
    public void performIncentiveDownload(Bundle bundle){
        // Kotlin object with the callback first and the bundle second.
        IncentiveStatus.INSTANCE.performDownload(downloadStatus,bundle);
    }
    public void performIncentiveStatusSuccessEvent(Bundle bundle){
        IncentiveStatus.INSTANCE.sendSuccessEvent(bundle);
    }
    public void performIncentiveStatusFailureEvent(Bundle bundle){
        IncentiveStatus.INSTANCE.sentFailureEvent(bundle);
    }

    //inactivityCheckSession
    public void performInactivityCheckSession(Bundle bundle){
        // The inactivity session check and continue requests follow the session pattern:
        // companion, callback then bundle, with both events forwarded.
        InactivityCheckSession.Companion.performDownload(downloadStatus,bundle);
    }
    public void performInactivityCheckSessionSuccessEvent(Bundle bundle){
        InactivityCheckSession.Companion.sendSuccessEvent(bundle);
    }
    public void performInactivityCheckSessionFailureEvent(Bundle bundle){
        InactivityCheckSession.Companion.sendFailureEvent(bundle);
    }

    //inactivityContinue
    public void performInactivityContinue(Bundle bundle){
        // Same shape as the inactivity check.
        InactivityContinue.Companion.performDownload(downloadStatus,bundle);
    }
    public void performInactivityContinueSuccessEvent(Bundle bundle){
        InactivityContinue.Companion.sendSuccessEvent(bundle);
    }
    public void performInactivityContinueFailureEvent(Bundle bundle){
        InactivityContinue.Companion.sendFailureEvent(bundle);
    }

    //sessionUpdate
    public void performSessionUpdate(Bundle bundle){
        // Session update completes the session group with start, success and failure.
        SessionUpdate.Companion.performDownload(downloadStatus,bundle);
    }
    public void performSessionUpdateSuccessEvent(Bundle bundle){
        SessionUpdate.Companion.sendSuccessEvent(bundle);
    }
    public void performSessionUpdateFailureEvent(Bundle bundle){
        SessionUpdate.Companion.sentFailureEvent(bundle);
    }

    //serverTime
    public void performServerTimeDownload(){
        // Static call without a bundle, and only a success forwarder follows.
        ServerTime.performDownload(downloadStatus);
    }
    public void performServerTimeSuccessEvent(Bundle bundle){
        ServerTime.sendSuccessEvent(bundle);
    }

    //sessionEnd
    public void performSessionEnd(Bundle bundle){
        // Session end takes the callback then the bundle, like session start.
        SessionEnd.Companion.performDownload(downloadStatus,bundle);
    }
    public void performSessionEndSuccessEvent(Bundle bundle){
        SessionEnd.Companion.sendSuccessEvent(bundle);
    }
    public void performSessionEndFailureEvent(Bundle bundle){
        SessionEnd.Companion.sendFailureEvent(bundle);
    }

    //partialGames
    public void performPartialGamesDownload(){
        // Partial games is one of four feeds here with a cancellation forwarder, which takes no
        // arguments.
        PartialGames.performDownload(downloadStatus);
    }
    public void performPartialGamesDownloadSuccessEvent(Bundle bundle){
        PartialGames.sendSuccessEvent(bundle);
    }
    public void performPartialGamesDownloadCancellation(){
        // Cancels on the static class itself, so it acts on whatever state that class holds, not
        // on a handle kept here.
        PartialGames.cancelDownload();
    }
    public void performPartialGamesFailureEvent(Bundle bundle){
        PartialGames.sendFailureEvent(bundle);
    }

    //gamesHomePage
    public void performGamesHomePageDownload(){
        // Static start, no bundle; a cancellation forwarder follows.
        GamesHomePage.performDownload(downloadStatus);
    }
    public void performGamesHomePageDownloadSuccessEvent(Bundle bundle){
        GamesHomePage.sendSuccessEvent(bundle);
    }
    public void performGamesHomePageDownloadCancellation(){
        // No-argument cancel on the static class, like partial games.
        GamesHomePage.cancelDownload();
    }
    public void performGamesHomePageFailureEvent(Bundle bundle){
        GamesHomePage.sendFailureEvent(bundle);
    }

    //gamesAllFeed
    public void performGamesAllFeedDownload(Bundle bundle){
        // Kotlin object with the bundle before the callback.
        GamesAllFeed.INSTANCE.performDownload(bundle,downloadStatus);
    }
    public void performGamesAllFeedSuccessEvent(Bundle bundle){
        GamesAllFeed.INSTANCE.sendSuccessEvent(bundle);
    }
    public void performGamesAllFeedFailureEvent(Bundle bundle){
        GamesAllFeed.INSTANCE.sendFailureEvent(bundle);
    }

    //changeLog
    public void performChangeLogDownload(Bundle bundle){
        // Static call on a class from the galteria package; only the callback is handed over.
        ChangelogData.performDownload(downloadStatus);
    }
    public void performChangeLogDownloadSuccessEvent(Bundle bundle){
        // Changelog events forward their bundles like the other feeds.
        ChangelogData.sendSuccessEvent(bundle);
    }
    public void performChangeLogDownloadFailureEvent(Bundle bundle){
        ChangelogData.sendFailureEvent(bundle);
    }

    //jackpotClubPoll
    public void performJackpotClubPollDownload(Bundle bundle) {
        ((GamesDataGateway) AppDep.getDep().getContentProvider()).requestDataIfAllowed(bundle,downloadStatus);
    }
    /**
     * The jackpot club poll success goes straight to JackpotClubPollFeed, while its start above
     * goes through the app content provider, cast to GamesDataGateway, whose requestDataIfAllowed
     * gets the bundle and callback. That cast throws ClassCastException if the provider is any
     * other type.
     */
    public void performJackpotClubPollSuccessEvent(Bundle bundle){
        JackpotClubPollFeed.Companion.sendSuccessEvent(bundle);
    }

    //myOffersSubsequent
    public void performMyOffersSubsequentBonusDownload(Bundle bundle){
        // Subsequent bonus offers forward bundles on all three steps.
        SubsequentBonusOffersFeed.INSTANCE.performDownload(bundle,downloadStatus);
    }
    public void performMyOffersSubsequentBonusDownloadSuccessEvent(Bundle bundle){
        SubsequentBonusOffersFeed.INSTANCE.sendSuccessEvent(bundle);
    }
    public void performMyOffersSubsequentBonusFailureEvent(Bundle bundle){
        SubsequentBonusOffersFeed.INSTANCE.sendFailureEvent(bundle);
    }

    //alraDorWinLoss
    public void performAlraDorWinLoss(Bundle bundle){
        // The AlraDor requests (win/loss, logout, details, continue) each use a companion with the
        // callback first and the bundle second, and forward both events.
        AlraDorWinLoss.Companion.performDownload(downloadStatus,bundle);
    }
    public void performAlraDorWinLossSuccessEvent(Bundle bundle){
        AlraDorWinLoss.Companion.sendSuccessEvent(bundle);
    }
    public void performAlraDorWinLossFailureEvent(Bundle bundle){
        AlraDorWinLoss.Companion.sendFailureEvent(bundle);
    }

    //alraDorLogout
    public void performAlraDorLogout(Bundle bundle){
        // Same shape as win/loss.
        AlraDorLogout.Companion.performDownload(downloadStatus,bundle);
    }
    public void performAlraDorLogoutSuccessEvent(Bundle bundle){
        AlraDorLogout.Companion.sendSuccessEvent(bundle);
    }
    public void performAlraDorLogoutFailureEvent(Bundle bundle){
        AlraDorLogout.Companion.sendFailureEvent(bundle);
    }

    //alraDorDetails
    public void performAlraDorDetails(Bundle bundle){
        // Same shape as the other AlraDor requests.
        AlraDorDetails.Companion.performDownload(downloadStatus,bundle);
    }
    public void performAlraDorDetailsSuccessEvent(Bundle bundle){
        AlraDorDetails.Companion.sendSuccessEvent(bundle);
    }
    public void performAlraDorDetailsFailureEvent(Bundle bundle){
        AlraDorDetails.Companion.sendFailureEvent(bundle);
    }

    //alraDorContinue
    public void performAlraDorContinue(Bundle bundle){
        // Last of the AlraDor group.
        AlraDorContinue.Companion.performDownload(downloadStatus,bundle);
    }
    public void performAlraDorContinueSuccessEvent(Bundle bundle){
        AlraDorContinue.Companion.sendSuccessEvent(bundle);
    }
    public void performAlraDorContinueFailureEvent(Bundle bundle){
        AlraDorContinue.Companion.sendFailureEvent(bundle);
    }

    //MARS
    public void performMarsDownload(Bundle bundle){
        // Static call with the bundle first.
        Mars.performDownload(bundle,downloadStatus);
    }
    public void performMarsDownloadSuccessEvent(Bundle bundle){
        Mars.sendSuccessEvent(bundle);
    }
    public void performMarsFailureEvent(Bundle bundle){
        Mars.sendFailureEvent(bundle);
    }

    //net position
    public void performNetPositionDownload(){
        // Net position starts with only the callback, unlike the game-config variant above, which
        // also takes a bundle.
        NetPositionFeed.Companion.performDownload(downloadStatus);
    }
    public void performNetPositionSuccessEvent(Bundle bundle){
        NetPositionFeed.Companion.sendSuccessEvent(bundle);
    }
    public void performNetPositionFailureEvent(Bundle bundle){
        NetPositionFeed.Companion.sendFailureEvent(bundle);
    }

    //game launch
    public void performGameLaunchUrlDownload(Bundle bundle){
        // Game launch URL request uses a companion with the callback first.
        GameLaunch.Companion.performDownload(downloadStatus,bundle);
    }
    public void performGameLaunchUrlDownloadSuccessEvent(Bundle bundle){
        GameLaunch.Companion.sendSuccessEvent(bundle);
    }
    public void performGameLaunchUrlDownloadFailureEvent(Bundle bundle){
        GameLaunch.Companion.sendFailureEvent(bundle);
    }

    //get authentication state
    public void performAuthenticationState(Bundle bundle){
        // The authentication state and methods requests, and the GalteRia validation, set and
        // remove requests, all use companions with the callback then the bundle.
        AuthenticationState.Companion.performDownload(downloadStatus,bundle);
    }
    public void performAuthenticationStateSuccessEvent(Bundle bundle){
        AuthenticationState.Companion.sendSuccessEvent(bundle);
    }
    public void performAuthenticationStateFailureEvent(Bundle bundle){
        AuthenticationState.Companion.sendFailureEvent(bundle);
    }

    //get authentication methods
    public void performAuthenticationMethods(Bundle bundle){
        // Same order as authentication state.
        AuthenticationMethodsFeed.Companion.performDownload(downloadStatus,bundle);
    }
    public void performAuthenticationMethodsSuccessEvent(Bundle bundle){
        AuthenticationMethodsFeed.Companion.sendSuccessEvent(bundle);
    }
    public void performAuthenticationMethodsFailureEvent(Bundle bundle){
        AuthenticationMethodsFeed.Companion.sendFailureEvent(bundle);
    }

    //alt auth validation rules
    public void performGalteRiaValidationRules(Bundle bundle){
        // Same callback-then-bundle order.
        GalteRiaValidationRulesRequest.Companion.performDownload(downloadStatus,bundle);
    }
    public void performGalteRiaValidationRulesSuccessEvent(Bundle bundle){
        GalteRiaValidationRulesRequest.Companion.sendSuccessEvent(bundle);
    }
    public void performGalteRiaValidationRulesFailureEvent(Bundle bundle){
        GalteRiaValidationRulesRequest.Companion.sendFailureEvent(bundle);
    }

    //set alt auth
    public void performSetGalteRia(Bundle bundle){
        // Same pattern as the validation rules request.
        SetGalteRiaRequest.Companion.performDownload(downloadStatus,bundle);
    }
    public void performSetGalteRiaSuccessEvent(Bundle bundle){
        SetGalteRiaRequest.Companion.sendSuccessEvent(bundle);
    }
    public void performSetGalteRiaFailureEvent(Bundle bundle){
        SetGalteRiaRequest.Companion.sendFailureEvent(bundle);
    }

    //remove alt auth
    public void performRemoveGalteRia(Bundle bundle){
        // Same pattern as set.
        RemoveGalteRiaRequest.Companion.performDownload(downloadStatus,bundle);
    }
    public void performRemoveGalteRiaSuccessEvent(Bundle bundle){
        RemoveGalteRiaRequest.Companion.sendSuccessEvent(bundle);
    }
    public void performRemoveGalteRiaFailureEvent(Bundle bundle){
        RemoveGalteRiaRequest.Companion.sendFailureEvent(bundle);
    }

    //game detail
    public void performGameDetailDownload(Bundle bundle){
        // Kotlin object with the bundle first; this feed also has a cancellation forwarder.
        GameDetailFeed.INSTANCE.performDownload(bundle,downloadStatus);
    }
    public void performGameDetailDownloadSuccessEvent(Bundle bundle){
        GameDetailFeed.INSTANCE.sendSuccessEvent(bundle);
    }
    public void performGameDetailFailureEvent(Bundle bundle){
        GameDetailFeed.INSTANCE.sendFailureEvent(bundle);
    }
    /**
     * Cancels through the object singleton, so it affects the shared GameDetailFeed state, not a
     * per-call handle.
     */
    public void performGameDetailDownloadCancellation() { GameDetailFeed.INSTANCE.cancelDownload(); }

    //my offers game request
    public void performMyOffersGameDownload(Bundle bundle){
        // Offers game request with the bundle then the callback.
        MyOffersGameRequest.INSTANCE.performDownload(bundle,downloadStatus);
    }
    public void performMyOffersGameDownloadSuccessEvent(Bundle bundle){
        MyOffersGameRequest.INSTANCE.sendSuccessEvent(bundle);
    }
    public void performMyOffersGameFailureEvent(Bundle bundle){
        MyOffersGameRequest.INSTANCE.sendFailureEvent(bundle);
    }

    //zero loss limit set feed
    public void performZeroLossLimitSetDownload(Bundle bundle){
        // Zero loss limit set takes the callback then the bundle.
        ZeroLossLimitSetFeed.INSTANCE.performDownload(downloadStatus,bundle);
    }
    public void performZeroLossLimitSetSuccessEvent(Bundle bundle){
        ZeroLossLimitSetFeed.INSTANCE.sendSuccessEvent(bundle);
    }
    public void performZeroLossLimitSetFailureEvent(Bundle bundle){
        ZeroLossLimitSetFeed.INSTANCE.sendFailureEvent(bundle);
    }

    //topics games data
    public void performTopicsGamesDownload(Bundle bundle){
        // The topics games events use the downloadedSuccessfully and downloadFailure names, like
        // CategoryGames.
        TopicsGamesData.performDownload(bundle,downloadStatus);
    }
    public void performTopicsGamesDownloadSuccessEvent(Bundle bundle){
        TopicsGamesData.downloadedSuccessfully(bundle);
    }
    public void performTopicsGamesDownloadCancellation(){
        // One of the four no-argument cancellation forwarders.
        TopicsGamesData.cancelDownload();
    }
    public void performTopicsGamesFailureEvent(Bundle bundle) {
        TopicsGamesData.downloadFailure(bundle);
    }

    //unreadMessages
    public void performUnreadMessagesDownload(){
        // Static start without a bundle; both events forward bundles.
        UnreadMessages.performDownload(downloadStatus);
    }
    public void performUnreadMessagesDownloadSuccessEvent(Bundle bundle){
        UnreadMessages.sendSuccessEvent(bundle);
    }
    public void performUnreadMessagesDownloadFailureEvent(Bundle bundle){
        UnreadMessages.sendFailureEvent(bundle);
    }

    //redirection
    public void performRedirectionDownload(){
        // Redirection and holding page both start with only the callback, and their failure events
        // carry no bundle.
        RedirectionResponse.Companion.performDownload(downloadStatus);
    }
    public void performRedirectionDownloadSuccessEvent(Bundle bundle){
        RedirectionResponse.Companion.sendSuccessEvent(bundle);
    }
    public void performRedirectionDownloadFailureEvent(){
        RedirectionResponse.Companion.sendFailureEvent();
    }

    //holding page
    public void performHoldingPageDownload(){
        // Same shape as redirection.
        HoldingPageResponse.Companion.performDownload(downloadStatus);
    }
    public void performHoldingPageDownloadSuccessEvent(Bundle bundle){
        HoldingPageResponse.Companion.sendSuccessEvent(bundle);
    }
    public void performHoldingPageDownloadFailureEvent(){
        HoldingPageResponse.Companion.sendFailureEvent();
    }

    //application startup
    public void performApplicationInitialisationSequence(){
        // Gives the startup manager the shared pipelineListener, whose failure and success methods
        // above decide what happens when it reports back.
        AppDep.getDep().getAppStartupManager().performStartupProcedure(pipelineListener);
    }
    public void performApplicationRestartSequence(){
        // Restart uses the same listener, so its outcome is handled the same way as the first
        // startup.
        AppDep.getDep().getAppStartupManager().performRestartProcedure(pipelineListener);
    }

    public void resetPipelineStatusProvider(){
        // Clears the completed flag on the shared status provider. This class only ever sets it to
        // false.
        AppDep.getDep().getPipelineStatusProvider().setPipelineCompleted(false);
    }

}
