/*
 * Runs the client side of a timed slots gaming session: it checks whether a session is needed
 * before a game launches, starts and ends sessions through the content provider, handles poll
 * results, and shows the matching dialogs. The subscriber methods only queue event-bus messages;
 * handleIncomingEvents drains that queue and acts on each message by type. The active-session flag
 * lives in the user constants, and poll results are ignored unless it is set; cleanUp clears it,
 * empties the dialog queue and stops polling. A launch callback passed to
 * startActiveSessionProcess is held until a start succeeds, the launch is cancelled, or the
 * session is made inactive. Formatted totals and header values are kept as strings for the session
 * views to read.
 */
package app.session2;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import app.events.DialogEvent;
import app.events.EventHandler;
import app.money.format.CurrencyFormatterProvider;
import app.navigation.DialogBuilder;
import app.navigation.UiEvent;
import app.resources2.ColorResources;
import app.resources2.StringRes;
import app.resources2.StringResources;
import app.session.dialog.GameSessionDialog;
import app.session.dialog.GamingSessionListener;
import app.session.dialog.ActiveSessionProcess;
import app.session.dialog.ReminderDialog;
import app.session.dialog.RestrictedDialog;
import app.session.dialog.SessionEndDialog;
import app.session.dialog.SessionOverDialog;
import app.ui.event.ParcelableUiEventMessage;
import app.config.FeedResponseBase;
import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.slots.RestrictedTimeData;
import com.calbeza.component.components.slots.SessionCheckData;
import com.calbeza.component.components.slots.SessionEndData;
import com.calbeza.component.components.slots.SessionEndDataPayload;
import com.calbeza.component.components.slots.SessionStartModel;
import com.calbeza.component.components.slots.session_poll.MessageData;
import com.calbeza.component.components.slots.session_poll.SessionEvent;
import com.calbeza.component.components.slots.session_poll.SessionPollData;
import com.calbeza.component.components.slots.session_poll.UIEventMessage_SessionBalanceUpdated;
import com.calbeza.component.components.slots.session_poll.UIEventMessage_SessionClockUpdated;
import com.calbeza.component.components.webviews.base.WebViewResult;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView;
import com.calbeza.component.enums.LogLevel;
import com.calbeza.component.interfaces.ResultReceiverWithSuccess;
import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog;
import com.calbeza.component.uiEvents.UIEventMessage_GameSession;
import com.calbeza.component.uiEvents.UIEventMessage_InAppBrowserUrl;
import com.calbeza.notabene.Parcels;

import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;
import androidx.core.content.ContextCompat;

/**
 * Implements SlotsSessionView by answering its getters from fields and the app dependency
 * component, and EventHandler by draining queued UI events.
 */
public final class SlotsSessionController extends EventHandler implements SlotsSessionView {
    private static final String BALANCE_ERROR = "TransferAmount";
    private static final String DIALOG_TYPE_REMINDER = "1";
    private static final String DIALOG_TYPE_RESTRICTED = "3";
    private static final String DIALOG_TYPE_SESSION_SETUP = "2";
    private static final String SESSION_ACTIVITY_ERROR = "SessionActivity";
    private static final String SESSION_BUNDLE_KEY = "SESSION_BUNDLE_KEY";
    private static final String SESSION_LENGTH_ERROR = "LengthOfPlay";
    private static final String TIME_RESTRICTION_ERROR = "TimeRestriction";
    public static final double VALIDATE_MINIMUM = 1.0d;
    private static final String VALIDATION_MESSAGE = "Error starting spain slots session";
    public static final Companion Companion = new Companion();
    /**
     * Launch callback held from startActiveSessionProcess until continueGameLaunch,
     * cancelGameLaunch or makeSlotsSessionInactive runs; each of those sets it back to null.
     */
    private ActiveSessionProcess activeSessionCallback;
    /**
     * Seconds left as reported by the latest UpdateClock poll event; null when that event carried
     * no session data.
     */
    private Integer headerSecondsRemaining;
    /**
     * Header values change only on UpdateBalance poll events, while the plain totals are also
     * rewritten when a session ends.
     */
    private String headerSessionBalance;
    private String headerTotalStakes;
    private String headerTotalWins;
    private Integer minutesPlayed;
    private Integer minutesRemaining;
    /**
     * UUIDs of warning events already queued as dialogs, checked by a linear scan; emptied when a
     * session starts or ends so each session's warnings can appear again.
     */
    private Vector<String> sessionEventHandledList = new Vector<>();
    private String totalStakes;
    private String totalWins;
    private String sessionBalance;

    /**
     * The three totals start as empty strings while the header fields stay null, so readers get ""
     * for totals before any session data arrives.
     */
    public SlotsSessionController() {
        register();
        totalStakes = "";
        totalWins = "";
        sessionBalance = "";
    }

    private final void dismissSessionStartDialog() {
        new UIEventMessage_GameSession(UIEventMessageType.GAME_SESSION_START_DIALOG_DISMISSED);
    }

    /**
     * Reverses createDialogModelFromSessionEvent by reading the wrapped event back from the dialog
     * data under SESSION_BUNDLE_KEY. Returns null when the builder or its data is missing.
     */
    private final SessionEvent getSessionEventFromDialogModel(DialogBuilder dialogBuilder) {
        if (dialogBuilder != null) {
            Bundle dialogData = dialogBuilder.getDialogData();
            if (dialogData != null) {
                return (SessionEvent) Parcels.unwrap(dialogData.getParcelable(SESSION_BUNDLE_KEY));
            }
        }
        return null;
    }

    /**
     * Builds a single-button stacking dialog keyed by the event UUID. The message depends on the
     * event name: activity warnings quote elapsed minutes and the formatted total staked, balance
     * warnings use a fixed text, expiry warnings pick a plural form by remaining minutes, and any
     * other name gives an empty message.
     */
    private final DialogBuilder createDialogModelFromSessionEvent(SessionEvent sessionEvent) {
        String string;
        String str = "";
        if (Objects.equals(sessionEvent.getName(), SessionEvent.EventTypes.SessionActivityWarning.getType())) {
            MessageData session = sessionEvent.getSession();
            Integer elapsedMinutes = session == null ? null : session.getElapsed_minutes();
            // Elapsed minutes default to 0 when the session or its value is missing; the staked
            // amount goes to the formatter unchanged, even when null.
            string = AppDepComponent.getComponentDep().getAppContext().getString(StringResources.slots_session_activity_warning, Integer.valueOf(elapsedMinutes != null ? elapsedMinutes.intValue() : 0), AppDepComponent.getComponentDep().getCurrencyFormatterProvider().getFormattedAmount(sessionEvent.getSession() == null ? null : sessionEvent.getSession().getTotal_staked()));
        } else if (Objects.equals(sessionEvent.getName(), SessionEvent.EventTypes.BalanceLimitWarning.getType())) {
            string = AppDepComponent.getComponentDep().getAppContext().getString(StringResources.slots_session_balance_limit_warning);
        } else if (Objects.equals(sessionEvent.getName(), SessionEvent.EventTypes.SessionExpiringWarning.getType())) {
            Resources resources = AppDepComponent.getComponentDep().getAppContext().getResources();
            int i = StringRes.slots_session_session_expiry_warning;
            MessageData session = sessionEvent.getSession();
            Integer remainingMinutes = session == null ? null : session.getRemaining_minutes();
            int intValue = remainingMinutes != null ? remainingMinutes.intValue() : 0;
            Object[] objArr = new Object[1];
            objArr[0] = Integer.valueOf(intValue);
            // The count both selects the plural form and fills the placeholder, so remaining
            // minutes of 1 and 5 can pick different wordings; missing minutes count as 0.
            string = resources.getQuantityString(i, intValue, objArr);
        } else {
            string = str;
        }
        // The event travels with the dialog so it can be reported back once confirmed
        Bundle bundle = new Bundle();
        bundle.putParcelable(SESSION_BUNDLE_KEY, Parcels.wrap(sessionEvent));
        return StackingDialogModel.Companion.create(sessionEvent.getUuid()).withDialogData(bundle).withMessage(string).withButtonPositive(StringResources.ok).withEventType(UIEventMessageType.SHOW_SIMPLE_DIALOG);
    }

    /**
     * Handles one poll result in two passes over the same events. The first pass looks only for
     * SessionEndedWarning and ends the session locally; the second dispatches warnings, logout,
     * balance and clock events. A DIALOG_PRIORITY_CHANGED message follows only when the session is
     * still active and z is true.
     */
    private final void processSessionPollData(SessionPollData sessionPollData) {
        Iterable<SessionEvent> events;
        boolean z = false;
        if (!(sessionPollData == null || (events = sessionPollData.getEvents()) == null)) {
            Iterator<SessionEvent> it2 = events.iterator();
            while (it2.hasNext()) {
                SessionEvent next = it2.next();
                // For an ended session the final totals are stored before cleanUp, so the
                // session-over dialog shown next can read them.
                if (Objects.equals(next.getName(), SessionEvent.EventTypes.SessionEndedWarning.getType())) {
                    setTotalStakes(AppDepComponent.getComponentDep().getCurrencyFormatterProvider().getFormattedAmount(next.getSession() == null ? null : next.getSession().getTotal_staked()));
                    setTotalWins(AppDepComponent.getComponentDep().getCurrencyFormatterProvider().getFormattedAmount(next.getSession() == null ? null : next.getSession().getTotal_returned()));
                    setSessionBalance(AppDepComponent.getComponentDep().getCurrencyFormatterProvider().getFormattedAmount(next.getSession() == null ? null : next.getSession().getBalance()));
                    // cleanUp clears the active flag that the second pass checks for each event,
                    // so events in the same poll are not dispatched after an end.
                    cleanUp();
                    showGameSessionOverDialog();
                    new UIEventMessage_FinishWebView(WebViewResult.GAMECLOSE_DUE_TO_SESSION_EXPIRED);
                }
            }
        }
        if (sessionPollData != null) {
            Iterable<SessionEvent> events2 = sessionPollData.getEvents();
            if (events2 != null) {
                for (SessionEvent next2 : events2) {
                    // Checked per event rather than once, so a change to the active flag during
                    // this loop affects the events that remain.
                    if (getHasActiveSlotsSession()) {
                        String name = next2.getName();
                        if (Objects.equals(name, SessionEvent.EventTypes.SessionActivityWarning.getType()) || Objects.equals(name, SessionEvent.EventTypes.BalanceLimitWarning.getType()) || Objects.equals(name, SessionEvent.EventTypes.SessionExpiringWarning.getType())) {
                            // Each warning is queued only once per session
                            if (sessionEventNotPreviouslyHandled(next2.getUuid())) {
                                addToHandledSessionEvents(next2.getUuid());
                                // z is overwritten by each addDialog call, so it holds the result
                                // for the most recently queued warning.
                                z = AppDepComponent.getComponentDep().getOrchestratorInterface().getDialogProviderInterface().addDialog(createDialogModelFromSessionEvent(next2));
                                continue;
                            } else {
                                continue;
                            }
                        } else if (Objects.equals(name, SessionEvent.EventTypes.NoGameSessionWarning.getType())) {
                            // A poll reporting no game session closes the game web view and logs
                            // the user out.
                            new UIEventMessage_FinishWebView(WebViewResult.GAMECLOSE_DUE_TO_SESSION_EXPIRED);
                            AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited().logout();
                        } else if (Objects.equals(name, SessionEvent.EventTypes.UpdateBalance.getType())) {
                            MessageData session = next2.getSession();
                            if (session != null) {
                                setHeaderSessionBalance(AppDepComponent.getComponentDep().getCurrencyFormatterProvider().getFormattedAmount(session.getBalance()));
                                setSessionBalance(AppDepComponent.getComponentDep().getCurrencyFormatterProvider().getFormattedAmount(session.getBalance()));
                                setTotalStakes(AppDepComponent.getComponentDep().getCurrencyFormatterProvider().getFormattedAmount(session.getTotal_staked()));
                                setTotalWins(AppDepComponent.getComponentDep().getCurrencyFormatterProvider().getFormattedAmount(session.getTotal_returned()));
                                // Header stakes and wins take the totals carried by this update,
                                // as the header balance takes the new balance. With an update
                                // carrying 8.00 staked, the header and the total both show 8.00.
                                setHeaderTotalStakes(getTotalStakes());
                                setHeaderTotalWins(getTotalWins());
                            }
                            // The balance-updated message is sent even when the event carried no
                            // session data and no value changed.
                            new UIEventMessage_SessionBalanceUpdated(UIEventMessageType.GAME_SESSION_BALANCE_UPDATED);
                        } else if (Objects.equals(name, SessionEvent.EventTypes.UpdateClock.getType())) {
                            MessageData session2 = next2.getSession();
                            // A missing session sets the header countdown to null instead of
                            // keeping the previous value.
                            setHeaderSecondsRemaining(session2 == null ? null : session2.getRemaining_seconds());
                            new UIEventMessage_SessionClockUpdated(UIEventMessageType.GAME_SESSION_CLOCK_UPDATED);
                        }
                    }
                }
            }
        }
        // Example: a poll with one new BalanceLimitWarning whose addDialog returns true, while the
        // session stays active, sends the priority change once after both passes.
        if (getHasActiveSlotsSession() && z) {
            new UIEventMessage_DisplayDialog(UIEventMessageType.DIALOG_PRIORITY_CHANGED);
        }
    }

    /**
     * Scans the whole list even after a match; returns true for any UUID not yet recorded, and
     * Objects.equals lets a null UUID match a stored null.
     */
    private final boolean sessionEventNotPreviouslyHandled(String str) {
        boolean z = true;
        Iterator<String> it = this.sessionEventHandledList.iterator();
        while (it.hasNext()) {
            if (Objects.equals(it.next(), str)) {
                z = false;
            }
        }
        return z;
    }

    private final void addToHandledSessionEvents(String str) {
        this.sessionEventHandledList.addElement(str);
    }

    /**
     * The three predicates each accept one flag combination: start only; start with responsible
     * gambling; restricted time only. Any other combination, such as all three flags false or
     * start together with restricted time, matches none of them.
     */
    private final boolean shouldShowStartSessionDialog(SessionCheckData sessionCheckData) {
        return sessionCheckData.getShowStartSession() && !sessionCheckData.getShowResponsibleGambling() && !sessionCheckData.getShowRestrictedTime();
    }

    private final boolean shouldShowResponsibleGamblingDialog(SessionCheckData sessionCheckData) {
        return sessionCheckData.getShowStartSession() && sessionCheckData.getShowResponsibleGambling() && !sessionCheckData.getShowRestrictedTime();
    }

    private final boolean shouldShowRestrictedTimeDialog(SessionCheckData sessionCheckData) {
        return !sessionCheckData.getShowStartSession() && !sessionCheckData.getShowResponsibleGambling() && sessionCheckData.getShowRestrictedTime();
    }

    /**
     * Places the restriction text into the one-hour restriction message.
     */
    private final String getFormattedRestrictedTimeContent(String str) {
        return AppDepComponent.getComponentDep().getAppContext().getString(StringResources.you_set_a_restriction_of_1_hour_between_sessions, str);
    }

    /**
     * Null check data, or flags matched by no predicate, show nothing and leave any held launch
     * callback in place. Restricted time also needs its data object; without it nothing is shown.
     */
    private final void showDialog(SessionCheckData sessionCheckData) {
        if (sessionCheckData != null) {
            if (shouldShowStartSessionDialog(sessionCheckData)) {
                showGameSessionStartDialog();
            } else if (shouldShowResponsibleGamblingDialog(sessionCheckData)) {
                showGameSessionReminder();
            } else if (shouldShowRestrictedTimeDialog(sessionCheckData)) {
                RestrictedTimeData restrictedTimeData = sessionCheckData.getRestrictedTimeData();
                if (restrictedTimeData != null) {
                    showGameSessionRestrictedDialog(restrictedTimeData.getNextPlayableDate(), restrictedTimeData.getRestriction());
                }
            }
        }
    }

    private final void startEventPolling() {
        AppDepComponent.getComponentDep().getContentProviderInterface().gamingSessionStartPolling();
    }

    private final void stopEventPolling() {
        AppDepComponent.getComponentDep().getContentProviderInterface().gamingSessionStopPolling();
    }

    /**
     * The active flag is cleared first, then queued dialogs are dropped, then polling stops.
     * Through makeSlotsSessionInactive this also drops the held launch callback.
     */
    private final void cleanUp() {
        makeSlotsSessionInactive();
        clearDialogQueue();
        stopEventPolling();
    }

    private final void clearHandledSessionEvents() {
        this.sessionEventHandledList.clear();
    }

    /**
     * The session is marked active before polling starts, because handleIncomingEvents discards
     * poll results while the flag is false; the waiting launch then continues.
     */
    private final void handleSessionStartSuccess() {
        dismissSessionStartDialog();
        makeSlotsSessionActive();
        startEventPolling();
        continueGameLaunch();
    }

    /**
     * Formats the staked, returned and balance amounts from the end payload; a missing payload
     * passes null to the formatter for all three.
     */
    private final void handleSessionEndSuccess(SessionEndData sessionEndData) {
        Float str;
        Float str2;
        CurrencyFormatterProvider currencyFormatterProvider = AppDepComponent.getComponentDep().getCurrencyFormatterProvider();
        SessionEndDataPayload sessionDataPayload = sessionEndData.getSessionDataPayload();
        Float str3 = null;
        if (sessionDataPayload == null) {
            str = str3;
        } else {
            str = sessionDataPayload.getTotalStaked();
        }
        setTotalStakes(currencyFormatterProvider.getFormattedAmount(str));
        CurrencyFormatterProvider currencyFormatterProvider2 = AppDepComponent.getComponentDep().getCurrencyFormatterProvider();
        SessionEndDataPayload sessionDataPayload2 = sessionEndData.getSessionDataPayload();
        if (sessionDataPayload2 == null) {
            str2 = str3;
        } else {
            str2 = sessionDataPayload2.getTotalReturn();
        }
        setTotalWins(currencyFormatterProvider2.getFormattedAmount(str2));
        CurrencyFormatterProvider currencyFormatterProvider3 = AppDepComponent.getComponentDep().getCurrencyFormatterProvider();
        SessionEndDataPayload sessionDataPayload3 = sessionEndData.getSessionDataPayload();
        if (sessionDataPayload3 != null) {
            str3 = sessionDataPayload3.getBalance();
        }
        setSessionBalance(currencyFormatterProvider3.getFormattedAmount(str3));
    }

    private final void launchInAppUrl(String str) {
        new UIEventMessage_InAppBrowserUrl(str);
    }

    /**
     * EventBus subscribers only enqueue; all handling happens when handleIncomingEvents drains the
     * queue.
     */
    @Subscribe
    public final void onEventMessage(UIEventMessage_GameSession<FeedResponseBase> eventMessage) {
        addToUIEventQueue(eventMessage);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_DisplayDialog eventMessage) {
        addToUIEventQueue(eventMessage);
    }

    @Subscribe
    public final void onEventMessage(ParcelableUiEventMessage eventMessage) {
        addToUIEventQueue(eventMessage);
    }

    @Override
    public void handleIncomingEvents() {
        // Drains the queue until hasUIEvents is false. Each event is acted on by type and then
        // passed to the base handler, including types with no case here. The casts assume each
        // type arrives on its matching message class, such as DIALOG_CONFIRMED on
        // UIEventMessage_DisplayDialog.
        while (true) {
            if (hasUIEvents()) {
                UiEvent uiEvent = getUiEvent();
                UIEventMessageType uiEventType = uiEvent.getUIEventType();
                if (uiEventType != null) {
                    switch (uiEventType) {
                        case DIALOG_CONFIRMED:
                            // The confirmed dialog's bundle is turned back into a model and then
                            // into the session event; dialogs not built from a session event give
                            // null and are ignored.
                            SessionEvent sessionEventFromDialogModel = getSessionEventFromDialogModel(StackingDialogModel.Companion.getDialogModelFromBundle(((UIEventMessage_DisplayDialog) uiEvent).getDialogBundle()));
                            if (sessionEventFromDialogModel == null) {
                                break;
                            } else {
                                sessionUpdate(sessionEventFromDialogModel.getName(), sessionEventFromDialogModel.getId());
                                break;
                            }
                        case AUTH_SESSION_EXPIRED:
                            cleanUp();
                            break;
                        case GAME_SESSION_CHECK_API:
                            showDialog(((UIEventMessage_GameSession) uiEvent).getSessionCheckData());
                            break;
                        case GAME_SESSION_START_API:
                            handleSessionStartSuccess();
                            break;
                        case NETWORK_REQUEST_FAILURE_GAMING_SESSION_START_API:
                            // A failed start request becomes an error-dialog game-session message;
                            // the launch callback stays held.
                            new UIEventMessage_GameSession(UIEventMessageType.GAME_SESSION_DIALOG_ERROR_SESSION_START);
                            break;
                        case GAME_SESSION_POLL_API:
                            // Poll results are dropped while no session is active, including any
                            // still queued after cleanUp.
                            if (getHasActiveSlotsSession()) {
                                processSessionPollData(((UIEventMessage_GameSession) uiEvent).getSessionEventData());
                                break;
                            }
                            break;
                        case GAME_SESSION_END_API:
                            // Totals are stored only when end data exists, but cleanup and the
                            // session-over dialog happen either way.
                            SessionEndData sessionEndData = ((UIEventMessage_GameSession) uiEvent).getSessionEndData();
                            if (sessionEndData != null) {
                                handleSessionEndSuccess(sessionEndData);
                            }
                            cleanUp();
                            showGameSessionOverDialog();
                            break;
                        case GAME_SESSION_DIALOG_ACTION_REMINDER_NEWSESSION:
                            showGameSessionStartDialog();
                            break;
                        case GAME_SESSION_DIALOG_ACTION_START:
                            startSession(((UIEventMessage_GameSession) uiEvent).getSessionStartModel());
                            break;
                        case GAME_SESSION_DIALOG_ACTION_END:
                            // Ending from the dialog passes no result receiver.
                            gamingSessionEnd((ResultReceiverWithSuccess) null);
                            break;
                        // A failed check, a declined reminder and an acknowledged restriction all
                        // cancel the pending launch.
                        case NETWORK_REQUEST_FAILURE_GAMING_SESSION_CHECK_API:
                        case GAME_SESSION_DIALOG_ACTION_REMINDER_CANCEL:
                        case GAME_SESSION_DIALOG_ACTION_RESTRICTED_ACKNOWLEDGED:
                            cancelGameLaunch();
                            break;
                        default:
                            break;
                    }
                }
                super.handleIncomingEvents(uiEvent);
            } else {
                return;
            }
        }
    }

    private final String getResponsibleGamblingURL() {
        return AppDepComponent.getComponentDep().getClientConstantsInterface().getBaseResponsibleGamblingURL();
    }

    @Override
    public void setHeaderTotalWins(String str) {
        this.headerTotalWins = str;
    }

    @Override
    public void setSessionBalance(String str) {
        this.sessionBalance = str;
    }

    @Override
    public void setHeaderSessionBalance(String str) {
        this.headerSessionBalance = str;
    }

    @Override
    public void setTotalWins(String str) {
        this.totalWins = str;
    }

    @Override
    public String getTotalWins() {
        return this.totalWins;
    }

    @Override
    public String getSessionBalance() {
        return this.sessionBalance;
    }

    @Override
    public String getHeaderTotalStakes() {
        return this.headerTotalStakes;
    }

    @Override
    public String getHeaderSessionBalance() {
        return this.headerSessionBalance;
    }

    @Override
    public String getHeaderTotalWins() {
        return this.headerTotalWins;
    }

    @Override
    public void setTotalStakes(String str) {
        this.totalStakes = str;
    }

    @Override
    public String getTotalStakes() {
        return this.totalStakes;
    }

    @Override
    public void setHeaderTotalStakes(String str) {
        this.headerTotalStakes = str;
    }

    /**
     * The minimum in this message is the same 1.0 that isAmountGreaterThanMinimum uses, formatted
     * as currency.
     */
    @Override
    public String getEmptyValueErrorMessage() {
        return AppDepComponent.getComponentDep().getAppContext().getString(StringResources.maxBalanceMinimumDepositError, getFormattedAmount(1.0d));
    }

    @Override
    public String getFormattedAmount(double d) {
        return AppDepComponent.getComponentDep().getCurrencyFormatterProvider().getFormattedAmount(d);
    }

    /**
     * A missing total balance reads as 0, so with no balance known every amount of 1 or more fails
     * isAmountLessThanCurrentBalance.
     */
    @Override
    public double getUserBalance() {
        Double totalBalance = AppDepComponent.getComponentDep().getUserConstantsInterface().getTotalBalance();
        return totalBalance == null ? 0.0d : totalBalance.doubleValue();
    }

    @Override
    public String getLessThanCurrentBalanceMessage() {
        return AppDepComponent.getComponentDep().getAppContext().getString(StringResources.balanceExceedErrorMessage, getFormattedAmount(getUserBalance()));
    }

    @Override
    public Integer getMinutesRemaining() {
        return this.minutesRemaining;
    }

    @Override
    public Integer getMinutesPlayed() {
        return this.minutesPlayed;
    }

    @Override
    public String getResponsibleGamblingContent() {
        return AppDepComponent.getComponentDep().getAppContext().getString(StringResources.gambling_content_two);
    }

    @Override
    public String getResponsibleGamblingText() {
        return AppDepComponent.getComponentDep().getAppContext().getString(StringResources.responsible_link);
    }

    @Override
    public Integer getHeaderSecondsRemaining() {
        return this.headerSecondsRemaining;
    }

    /**
     * Formats the content with the link text, then finds that text to place a clickable span over
     * it. Example: if the formatted string is "See Help now" and the link text is "Help", start is
     * 4 and the end index held in length is 8. The span relies on the link text being found in the
     * formatted string.
     */
    @Override
    public SpannableStringBuilder displayResponsibleGamblingContent() {
        String string = AppDepComponent.getComponentDep().getAppContext().getString(StringResources.gambling_content_two, getResponsibleGamblingText());
        String responsibleGamblingText = getResponsibleGamblingText();
        int start = StringsKt.indexOf(string, responsibleGamblingText, 0, false);
        int length = responsibleGamblingText.length() + start;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        // Turns the responsible gambling text into a link opening the in-app browser
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint linkText) {
                super.updateDrawState(linkText);
                linkText.setUnderlineText(false);
                Context appContext = AppDepComponent.getComponentDep().getAppContext();
                int linkColor = ColorResources.green_button_v8;
                linkText.setColor(ContextCompat.getColor(appContext, linkColor));
            }

            @Override
            public void onClick(View widget) {
                launchInAppUrl(getResponsibleGamblingURL());
            }
        }, start, length, 17);
        return spannableStringBuilder;
    }

    /**
     * Answers from the shared dialog provider queue, which clearDialogQueue empties during
     * cleanUp.
     */
    @Override
    public boolean hasActiveSessionDialogs() {
        return AppDepComponent.getComponentDep().getOrchestratorInterface().getDialogProviderInterface().hasDialogsInQueue();
    }

    /**
     * Inclusive, so exactly 1.0 passes. Throws NumberFormatException on text that is not a number
     * and NullPointerException on null, so callers check first as isUserInputAmountValid does.
     */
    @Override
    public boolean isAmountGreaterThanMinimum(String str) {
        return Double.parseDouble(str) >= 1.0d;
    }

    @Override
    public boolean isAmountLessThanCurrentBalance(String str) {
        // Inclusive upper bound against getUserBalance; the same parsing exceptions apply.
        return Double.parseDouble(str) <= getUserBalance();
    }

    @Override
    public boolean isUserInputAmountValid(String str) {
        // Empty or null input is rejected before any parsing. Any other text that is not a number
        // is rejected as well. With a balance of 50, "1" and "50" pass, while "0.99" and "50.01" fail.
        try {
            return (!TextUtils.isEmpty(str)) && isAmountGreaterThanMinimum(str) && isAmountLessThanCurrentBalance(str);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private final void clearDialogQueue() {
        // Empties the shared dialog queue; cleanUp calls this so pending session warnings do not
        // show after a session ends.
        AppDepComponent.getComponentDep().getOrchestratorInterface().getDialogProviderInterface().clearDialogQueue();
    }

    private final void logValidationResults(Map<String, String> map) {
        AppDepComponent.getComponentDep().getOrchestratorInterface().getLogger().log(LogLevel.ERROR, VALIDATION_MESSAGE, null, map);
    }

    /**
     * Polling stops before the end request is sent, and handled warning UUIDs are cleared so the
     * next session starts fresh. The session-active flag is left as it is here.
     */
    @Override
    public void gamingSessionEnd(ResultReceiverWithSuccess resultReceiverWithSuccess) {
        stopEventPolling();
        AppDepComponent.getComponentDep().getContentProviderInterface().gamingSessionEnd(resultReceiverWithSuccess);
        clearHandledSessionEvents();
    }

    @Override
    public boolean getHasActiveSlotsSession() {
        // The flag lives in the user constants, not in a field of this object.
        return AppDepComponent.getComponentDep().getUserConstantsInterface().hasSlotsSessionActive();
    }

    @Override
    public void makeSlotsSessionActive() {
        AppDepComponent.getComponentDep().getUserConstantsInterface().setHasSlotsSessionActive(true);
    }

    @Override
    public void makeSlotsSessionInactive() {
        // Also drops the held launch callback, so a later continueGameLaunch or cancelGameLaunch
        // does nothing.
        AppDepComponent.getComponentDep().getUserConstantsInterface().setHasSlotsSessionActive(false);
        this.activeSessionCallback = null;
    }

    @Override
    public void startActiveSessionProcess(ActiveSessionProcess activeSessionProcess) {
        // The callback is stored before the check request is sent.
        this.activeSessionCallback = activeSessionProcess;
        AppDepComponent.getComponentDep().getContentProviderInterface().gamingSessionCheck();
    }

    @Override
    public void cancelGameLaunch() {
        // Only a callback that is also a GamingSessionListener is told to cancel; the callback is
        // cleared in every case.
        ActiveSessionProcess activeSessionProcess = this.activeSessionCallback;
        GamingSessionListener gamingSessionListener = activeSessionProcess instanceof GamingSessionListener ? (GamingSessionListener) activeSessionProcess : null;
        if (gamingSessionListener != null) {
            gamingSessionListener.cancelGameLaunch();
        }
        this.activeSessionCallback = null;
    }

    private final void continueGameLaunch() {
        // Single use: the callback is cleared after it is told to continue.
        ActiveSessionProcess activeSessionProcess = this.activeSessionCallback;
        if (activeSessionProcess != null) {
            activeSessionProcess.continueGameLaunch();
        }
        this.activeSessionCallback = null;
    }

    private final void showGameSessionStartDialog() {
        // Stops any running poll first; polling resumes only after a start succeeds in
        // handleSessionStartSuccess.
        stopEventPolling();
        GameSessionDialog.Companion.showGameSessionStartDialog();
    }

    @Override
    public void showGameSessionReminder() {
        ReminderDialog.Companion.showGameSessionReminder();
    }

    @Override
    public void showGameSessionRestrictedDialog(String str, String str2) {
        // The date goes to the dialog as is, and the restriction text is placed into the one-hour
        // restriction message. Example: a date with a restriction of "  " counts as blank and
        // shows nothing.
        String str3 = str2;
        boolean z = true;
        boolean z2 = str == null || StringsKt.isBlank(str);
        if (str3 == null) {
            z = true;
        } else {
            z = StringsKt.isBlank(str3);
        }
        // Shown only when both the date and the restriction text are present
        if (!(z2 || z)) {
            RestrictedDialog.Companion.showGameSessionRestrictedDialog(str, getFormattedRestrictedTimeContent(str3));
        }
    }

    @Override
    public void showGameSessionEndDialog() {
        SessionEndDialog.Companion.showGameSessionEndDialog();
    }

    @Override
    public void showGameSessionOverDialog() {
        SessionOverDialog.Companion.showGameSessionOverDialog();
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    @Override
    public void startSession(SessionStartModel sessionStartModel) {
        // Clears handled warning UUIDs so a new session shows its warnings again. The transfer
        // amount is parsed with Double.parseDouble, which throws NumberFormatException on
        // non-numeric text; nothing here catches it.
        clearHandledSessionEvents();
        AppDepComponent.getComponentDep().getContentProviderInterface().requestStartGamingSession(sessionStartModel.getSessionLength(), sessionStartModel.getSessionActivity(), Double.parseDouble(sessionStartModel.getTransferAmount()), sessionStartModel.getTimeRestriction());
    }

    @Override
    public void sessionUpdate(String str, int i) {
        // Reports a confirmed session event by name and id through the content provider.
        AppDepComponent.getComponentDep().getContentProviderInterface().gamingSessionUpdate(str, i);
    }

    @Override
    public void dispatchDialogConfirmed(DialogEvent dialogEvent) {
        // Sends the same report as the DIALOG_CONFIRMED case, but starts from a DialogEvent; an
        // event without an id sends nothing.
        SessionEvent sessionEventFromDialogModel = getSessionEventFromDialogModel(dialogEvent.getDialogModel());
        Integer id = sessionEventFromDialogModel == null ? null : sessionEventFromDialogModel.getId();
        if (id != null) {
            sessionUpdate(sessionEventFromDialogModel.getName(), id.intValue());
        }
    }

    @Override
    public void setHeaderSecondsRemaining(Integer num) {
        this.headerSecondsRemaining = num;
    }

    public static final class Companion {
        private Companion() {}
    }
}
