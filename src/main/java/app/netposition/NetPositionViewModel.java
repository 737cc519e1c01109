/*
 * Tracks a game session's net position amount and session duration and drives the content
 * provider's net-position polling. Subscribe methods only queue incoming bus events.
 * handleIncomingEvents then drains that queue and switches on each event's type. Presenting a game
 * or starting a mini game can start polling. Net-position API data updates the fields and produces
 * update messages. Ending play stops polling, and a game switch launches another game. The flags
 * isPolling, startsImmediately and isNetPositionRequired carry state between events.
 */
package app.netposition;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.events.EventHandler;
import app.error2.ErrorUiEvent;
import app.gameinfo.UiEventMessageWrapper;
import app.navigation.UiEvent;
import app.session.SessionTimerComponent;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.components.incentive_banner.IncentiveGameWrapper;
import com.calbeza.component.components.net_position.NetPosition;
import com.calbeza.component.components.net_position.UIEventMessage_NetPositionData;
import com.calbeza.component.components.net_position.UIEventMessage_NetPositionUpdated;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_WebViewFragment;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_GamePlay;
import com.calbeza.notabene.Parcels;

public final class NetPositionViewModel extends EventHandler implements NetPositionStore {
    /**
     * Empty holder with no members.
     */
    public static final Companion Companion = new Companion();
    private static final double DEFAULT_NET_POSITION_AMOUNT = 0d;
    private static final boolean DEFAULT_STARTS_IMMEDIATELY = true;
    private static final int DEFAULT_SESSION_DURATION = 0;
    /**
     * Delay, 2.5 seconds, between receiving polled data and producing the data-updated message.
     */
    private static final long UPDATE_DELAY_MS = 2500;

    public static final String GAME_TOKEN = "GAME_TOKEN";
    public static final String RELOAD_GAME_KEY = "RELOAD_GAME_KEY";
    public static final String NET_POSITION_REQUIRED_KEY = "NET_POSITION_REQUIRED_KEY";
    public static final String CHECK_OFFERS_KEY = "CHECK_OFFERS_KEY";

    /**
     * Bound to the main looper, so delayed updates run on the main thread.
     */
    private final Handler handler;
    /**
     * Set only by NET_POSITION_GAME_CONFIG_API events and cleared by stopEventPolling.
     */
    private boolean isNetPositionRequired;
    /**
     * Chooses between a delayed and an immediate data update when net-position data arrives.
     */
    private boolean isPolling;
    private boolean startsImmediately;
    private double netPositionAmount;
    private int sessionDuration;

    public NetPositionViewModel() {
        this.register();
        handler = new Handler(Looper.getMainLooper());
        startsImmediately = DEFAULT_STARTS_IMMEDIATELY;
    }

    /**
     * Target of the delayed handler post used while polling.
     */
    private final void runNetPositionUpdate() {
        updateNetPosition();
    }

    /**
     * Resets duration to 0 and amount to 0.0 and creates a NET_POSITION_RESET update message. It
     * runs on both start and stop, so each polling session begins from zero.
     */
    private final void setInitialValues() {
        setSessionDuration(DEFAULT_SESSION_DURATION);
        setNetPositionAmount(DEFAULT_NET_POSITION_AMOUNT);
        new UIEventMessage_NetPositionUpdated(UIEventMessageType.NET_POSITION_RESET);
    }

    /**
     * A token with no known dictionary is wrapped in an IncentiveGameWrapper, and the result is
     * passed to presentGame with false.
     */
    private final void launchGame(final String token) {
        final GameDictionary gameDictionary = AppDepComponent.getComponentDep().getGamesDictionaryProvider().getGameDictionaryFromToken(token);
        final Object dictionaryObject = (gameDictionary != null)
                ? gameDictionary
                : new IncentiveGameWrapper(token);

        AppDepComponent.getComponentDep().getOrchestratorInterface()
                .getGamePlayManagerInterface()
                .presentGame((GameDictionary)dictionaryObject, false);
    }

    private final void startEventPolling() {
        // The flag is set before the reset and the provider call, so any data arriving afterwards
        // is treated as polled.
        isPolling = true;
        setInitialValues();
        AppDepComponent.getComponentDep().getContentProviderInterface().netPositionStartPolling();
    }

    private final void updateSessionDuration() {
        new UIEventMessage_NetPositionUpdated(UIEventMessageType.NET_POSITION_SESSION_TIME_UPDATED);
    }


    private final void updateNetPosition() {
        new UIEventMessage_NetPositionUpdated(UIEventMessageType.NET_POSITION_DATA_UPDATED);
    }

    /**
     * A single request to the content provider, used when the game provider supplies the net
     * position instead of polling.
     */
    private final void requestNetPosition() {
        AppDepComponent.getComponentDep().getContentProviderInterface().requestNetPosition();
    }

    @Override
    public double getNetPositionAmount() {
        return netPositionAmount;
    }

    @Override
    public String getNetPositionText() {
        return AppDepComponent.getComponentDep().getCurrencyFormatterProvider()
                .getFormattedAmount(getNetPositionAmount());
    }

    @Override
    public int getSessionDuration() {
        return sessionDuration;
    }

    /**
     * Reads text from the session header provider rather than the sessionDuration field. It
     * returns "0" when that provider or its text is null.
     */
    @Override
    public String getSessionDurationText() {
        String sessionDurationText = "0";
        String value;
        final SessionTimerComponent sessionHeaderProvider = AppDepComponent.getComponentDep().getSessionHeaderProvider();
        if (sessionHeaderProvider != null) {
            value = sessionHeaderProvider.getDurationText();
            if (value != null) {
                sessionDurationText = value;
            }
        }

        return sessionDurationText;
    }

    @Override
    public boolean getStartsImmediately() {
        return startsImmediately;
    }

    @Override
    public boolean isNetPositionRequired() {
        return isNetPositionRequired;
    }

    @Override
    public boolean isPolling() {
        return isPolling;
    }

    @Override
    public void setNetPositionAmount(final double amount) {
        netPositionAmount = amount;
    }

    @Override
    public void setSessionDuration(final int duration) {
        sessionDuration = duration;
    }

    @Override
    public void setStartsImmediately(final boolean immediately) {
        startsImmediately = immediately;
    }

    @Override
    public void stopEventPolling() {
        // Also clears isNetPositionRequired, so a later game needs a new config event to set it
        // again.
        isNetPositionRequired = false;
        isPolling = false;
        setInitialValues();
        AppDepComponent.getComponentDep().getContentProviderInterface().netPositionStopPolling();
    }

    @Subscribe
    public void onEventMessage(
            final UIEventMessage_NetPositionData<Object> eventMessage
    ) {
        // Each subscriber only queues. All handling happens later in handleIncomingEvents.
        addToUIEventQueue(eventMessage);
    }

    @Subscribe
    public void onEventMessage(
            final UIEventMessage_NetPositionUpdated eventMessage
    ) {
        addToUIEventQueue(eventMessage);
    }

    @Subscribe
    public void onEventMessage(
            final UIEventMessage_GamePlay eventMessage
    ) {
        addToUIEventQueue(eventMessage);
    }

    @Subscribe
    public void onEventMessage(
            final ErrorUiEvent event
    ){
        addToUIEventQueue(event);
    }

    @Subscribe
    public void onEventMessage(
            final UiEventMessageWrapper eventMessage
    ) {
        addToUIEventQueue(eventMessage);
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    @Override
    public void handleIncomingEvents() {
        // Drains the whole queue. Each event, including one with a null type, is passed to the
        // superclass handler after the switch.
        while (hasUIEvents()) {
            final UiEvent uiEvent = getUiEvent();

            final UIEventMessageType messageType = uiEvent.getUIEventType();

            if (messageType != null) {
                switch(messageType) {
                    case GAMEPLAY_PRESENT_SCREEN: {
                        // Default true is restored first. A game dictionary in the bundle then
                        // overrides it, for example false, and in that case polling does not
                        // start.
                        setStartsImmediately(DEFAULT_STARTS_IMMEDIATELY);

                        final Bundle bundle = uiEvent.getDataObject() instanceof Bundle ? ((Bundle)uiEvent.getDataObject()) : null;
                        if (bundle != null) {
                            final GameDictionary gameDict = (GameDictionary) Parcels.unwrap(bundle.getParcelable("GAME_DICTIONARY_KEY"));
                            setStartsImmediately(gameDict.getStartsImmediately());
                        }
                        if (getStartsImmediately()) {
                            startEventPolling();
                        }
                        break;
                    }
                    case NET_POSITION_API: {
                        // Duration and amount are handled separately. Data with sessionDuration
                        // 120 and a null netPosition sets the duration to 120 and produces a
                        // session-time update, then breaks without any amount update.
                        final UIEventMessage_NetPositionData uiEventMessage = (uiEvent instanceof UIEventMessage_NetPositionData) ? (UIEventMessage_NetPositionData) uiEvent : null;
                        final NetPosition netPosition = (uiEventMessage != null) ? (NetPosition) uiEventMessage.getDataObject() : null;

                        Number number;
                        if (netPosition != null) {
                            number = netPosition.sessionDuration;
                            if (number != null) {
                                setSessionDuration(number.intValue());
                                updateSessionDuration();
                            }
                        }

                        if (netPosition == null) break;

                        number = netPosition.netPosition;
                        if (number == null) break;

                        setNetPositionAmount(number.doubleValue());
                        // While polling, the data-updated message is produced 2.5 seconds later.
                        // Otherwise it is produced at once.
                        if (isPolling) {
                            handler.postDelayed(() -> runNetPositionUpdate(), UPDATE_DELAY_MS);
                        } else{
                            updateNetPosition();
                        }
                        break;
                    }
                    case NET_POSITION_FROM_GAME_PROVIDER: {
                        // Clears the polling flag without telling the provider to stop, then
                        // requests once. The reply therefore updates immediately rather than after
                        // the delay.
                        isPolling = false;
                        requestNetPosition();
                        break;
                    }
                    case MINI_GAME_STARTED: {
                        // Starts polling whatever the previous startsImmediately value was.
                        setStartsImmediately(DEFAULT_STARTS_IMMEDIATELY);
                        startEventPolling();
                        break;
                    }
                    case MINI_GAME_ENDED: {
                        // With no break, this case sets startsImmediately to false and then falls
                        // through to stopEventPolling, as the next two cases do.
                        setStartsImmediately(false);
                    }
                    case GAMEPLAY_IS_FINISHED:
                    case REPLACE_GAME_DETAIL: {
                        stopEventPolling();
                        break;
                    }
                    case SWITCH_GAME: {
                        new UIEventMessage_WebViewFragment(UIEventMessageType.CLOSE_GAME_PLAY_WEBVIEW_FRAGMENT);
                        setStartsImmediately(DEFAULT_STARTS_IMMEDIATELY);

                        // The event must be a UIEventMessage_NetPositionData here. Any other type
                        // throws ClassCastException.
                        final String gameToken = ((UIEventMessage_NetPositionData) uiEvent).getRedirectGameToken();
                        launchGame(gameToken);
                        break;
                    }
                    case NET_POSITION_GAME_CONFIG_API: {
                        // Also requires a UIEventMessage_NetPositionData event.
                        isNetPositionRequired = ((UIEventMessage_NetPositionData) uiEvent).isNetPositionRequired();
                        break;
                    }
                    default: {
                    }
                }
            }

            super.handleIncomingEvents(uiEvent);
        }
    }

    public static final class Companion {
        private Companion() { }
    }
}
