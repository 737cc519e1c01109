/*
 * Carries out promotion button actions and reports each tap to analytics before acting. handle()
 * turns a promo payload into a source tag and a CTAType, then calls one of the action methods. An
 * opt-in runs in three steps: optIn() asks for login through a CallbackRouter;
 * handlePromotionPayload() stores the payload in pendingOptIn and sends the PromoOptIn request;
 * the answer comes back through onEventMessage() into the UI event queue. handleIncomingEvents()
 * then drains that queue and calls showOptInResult(), which uses up pendingOptIn. A second opt-in
 * sent before the first answer arrives replaces the stored payload, so the answer is matched to
 * the latest one.
 */
package app.core2;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.call_to_action.CTAType;
import com.calbeza.component.components.call_to_action.SecondaryCallToActionDictionary;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog;
import com.calbeza.component.uiEvents.UIEventMessage_InAppBrowserUrl;
import com.calbeza.component.uiEvents.UIEventMessage_SelectBottomNavItem;
import com.calbeza.component.components.members_menu.UIEventMessage_ShowMembersPage;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.analytics.AnalyticsTags$AttributeKeys;
import com.calbeza.orchestrator.analytics.AnalyticsTags$AttributeValues;
import com.calbeza.orchestrator.analytics.AnalyticsTags$Events;
import com.calbeza.orchestrator.enums.OptInStatus;
import com.calbeza.orchestrator.feeds.PromoOptIn;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_OptIn;

import org.greenrobot.eventbus.Subscribe;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.bridge.ActionBridge;
import app.bridge.PromotionPayload;
import app.gameinfo.CallbackRouter;
import app.navigation.UiEvent;
import app.resources2.StringResources;
import app.ui.event.PresentationEventMessage;

/**
 * The call-to-action provider (AppDep's CTA_PROVIDER): carries out what a promotion's button asks
 * for (join, deposit, opt in, open a game, open the bingo lobby, open a link) and tags each action
 * with where it came from and the promotion's name. An opt-in first makes sure the user is logged
 * in, then shows the promotion's own success, already-opted-in or error message.
 */
public final class LanmeNoClaimFeed extends BaseUIEventHandler implements ActionBridge {

    /**
     * CallbackRouter's type for the login that an opt-in waits for.
     */
    private static final int OPT_IN_AFTER_LOGIN = 3;
    /**
     * The dialog id is the canonical name of this class, so every opt-in result dialog shares one
     * id.
     */
    private static final String OPT_IN_DIALOG_UUID = LanmeNoClaimFeed.class.getCanonicalName();

    /**
     * Holds the payload of the opt-in whose answer is awaited. handlePromotionPayload sets it and
     * showOptInResult clears it, so it is non-null only between the request and its answer.
     */
    private PromotionPayload pendingOptIn;

    /**
     * Registration happens at construction, before any opt-in can be started.
     */
    public LanmeNoClaimFeed() {
        register();
    }

    /**
     * Runs once the login that optIn asked for has finished; the opt-in goes out only if the user
     * is now logged in.
     */
    public static void handlePromotionPayload(LanmeNoClaimFeed feed, PromotionPayload payload) {
        // When the login did not succeed, nothing is stored and no request is sent, so no result
        // dialog follows.
        if (AppDep.getDep().getAuthenticationProvider().isAuthenticated()) {
            // The payload is stored before the request goes out, so it is already there when the
            // answer is handled.
            feed.pendingOptIn = payload;
            PromoOptIn.sendRequestMessage(payload.getOfferId());
        }
    }

    /**
     * Null values become empty strings, so both attribute keys are always present in the tagged
     * event.
     */
    private void tagAction(AnalyticsTags$Events event, String source, String promotionName) {
        Map<String, String> attributes = new HashMap<>();
        attributes.put(AnalyticsTags$AttributeKeys.SOURCE.getKey(), source != null ? source : "");
        attributes.put(AnalyticsTags$AttributeKeys.SOURCE_ID.getKey(), promotionName != null ? promotionName : "");
        AppDep.getDep().getAnalyticsHandler().tagEvent(event.getTag(), attributes);
    }

    @Override
    public void deposit(String source, String promotionName) {
        tagAction(AnalyticsTags$Events.DEPOSIT_ACTION_TAPPED, source, promotionName);
        // The message is only constructed, not stored or passed on; every UI message in this class
        // is used this way.
        new UIEventMessage_ShowMembersPage(UIEventMessageType.MEMBERS_SHOW_DEPOSIT);
    }

    @Override
    public void join(String source, String promotionName) {
        tagAction(AnalyticsTags$Events.JOIN_ACTION_TAPPED, source, promotionName);
        new UIEventMessage_ShowMembersPage(UIEventMessageType.MEMBERS_SHOW_JOIN);
    }

    @Override
    public void launchBingoLobby(String source, String promotionName) {
        tagAction(AnalyticsTags$Events.LOBBY_ACTION_TAPPED, source, promotionName);
        new UIEventMessage_SelectBottomNavItem(UIEventMessageType.BOTTOM_NAVBAR_SELECT_ROOMS_TAB);
    }

    /**
     * A token the games dictionary does not know opens nothing.
     */
    @Override
    public void openGameInfo(String gameToken, String source, String promotionName) {
        tagAction(AnalyticsTags$Events.GAME_LAUNCH_ACTION_TAPPED, source, promotionName);
        // The lookup result decides whether anything opens; the tap is tagged first either way.
        GameDictionary game = AppDepComponent.getComponentDep().getGamesDictionaryProvider().getGameDictionaryFromToken(gameToken);
        if (game != null) {
            // The game-info bundle is built from a one-game list, with the game at index 0.
            PresentationEventMessage.Companion.invoke(UIEventMessageType.GAME_INFO_SHOW,
                    AppDepComponent.getComponentDep().getGameInfoProvider().getBundleFromGamesList(Collections.singletonList(game), 0, false));
        }
    }

    @Override
    public void optIn(PromotionPayload data, String source, String promotionName) {
        tagAction(AnalyticsTags$Events.OPT_IN_ACTION_TAPPED, source, promotionName);
        // The router carries this feed, the payload and the login type; tagging happens before
        // login, so a tap is counted even if login is abandoned.
        AppDep.getDep().getAuthenticationProvider().authenticateIfNeeded(new CallbackRouter(this, data, OPT_IN_AFTER_LOGIN), false);
    }

    /**
     * A promo pod's button: the payload's type picks the action. A secondary button is tagged as
     * the banner's secondary source, any other as its primary.
     */
    @Override
    public void handle(PromotionPayload data) {
        // For example, a SecondaryCallToActionDictionary payload is tagged with the value of
        // BANNER_SECONDARY.
        String source = (data instanceof SecondaryCallToActionDictionary ? AnalyticsTags$AttributeValues.BANNER_SECONDARY : AnalyticsTags$AttributeValues.BANNER_PRIMARY).getValue();
        String promotionName = data.getPromotionName();
        // A payload with no type maps to NONE and falls through to the default branch, which does
        // nothing.
        CTAType ctaType = data.getType() != null ? CTAType.getByValue(data.getType()) : CTAType.NONE;
        switch (ctaType) {
            case JOIN:
                join(source, promotionName);
                break;
            case DEPOSIT:
                deposit(source, promotionName);
                break;
            case OPT_IN:
                optIn(data, source, promotionName);
                break;
            // Both game types open game info from the payload's game token.
            case LAUNCH_GAME:
            case LAUNCH_GAME_WITH_TOKEN:
                openGameInfo(data.getGameToken(), source, promotionName);
                break;
            case LAUNCH_LOBBY:
                launchBingoLobby(source, promotionName);
                break;
            // The link cases call no action method, so unlike the other cases they tag no
            // analytics event.
            case OPEN_LINK:
            case LAUNCH_LINK_IN_APP:
                new UIEventMessage_InAppBrowserUrl(data.getLink());
                break;
            case LAUNCH_EXTERNAL_LINK:
                AppDep.getDep().getUtility().openExternalUrl(data.getLink());
                break;
            default:
                break;
        }
    }

    /**
     * pendingOptIn is read and cleared before anything else, so each awaited opt-in shows at most
     * one dialog. An answer that arrives with nothing pending shows nothing.
     */
    private void showOptInResult(PromoOptIn promoOptIn) {
        PromotionPayload optIn = pendingOptIn;
        pendingOptIn = null;
        if (optIn == null) {
            return;
        }
        // A missing answer counts as None, which falls to the error branch. For example, a null
        // promoOptIn shows getMessageError().
        OptInStatus status = promoOptIn != null ? promoOptIn.getOptInStatus() : OptInStatus.None;
        String message;
        if (status == OptInStatus.UserHasJustSuccessfullyOptedIn) {
            message = optIn.getMessageSuccess();
        } else if (status == OptInStatus.UserHasTriedToOptInButWasAlreadyOptedInToThisOffer) {
            message = optIn.getMessageAlreadyOptedIn();
        } else {
            message = optIn.getMessageError();
        }
        // If the promotion gives no text for the chosen outcome, no dialog is shown.
        if (message != null && !message.isEmpty()) {
            new UIEventMessage_DisplayDialog(UIEventMessageType.SHOW_SIMPLE_DIALOG,
                    StackingDialogModel.create(OPT_IN_DIALOG_UUID).withMessage(message).withButtonPositive(StringResources.ok).withEventType(UIEventMessageType.SHOW_SIMPLE_DIALOG));
        }
    }

    @Override
    public void handleIncomingEvents() {
        // Drains the whole queue on each call. Opt-in answers also go on to the base handler after
        // their dialog is handled.
        while (hasUIEvents()) {
            UiEvent event = getUiEvent();
            if (event.getUIEventType() == UIEventMessageType.PROMO_OPTIN_API) {
                showOptInResult((PromoOptIn) event.getDataObject());
            }
            super.handleIncomingEvents(event);
        }
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_OptIn<?> event) {
        // The bus callback only queues the event; the work is done when handleIncomingEvents
        // drains the queue.
        addToUIEventQueue(event);
    }
}
