/*
 * Tracks session timing for the session header and tells the UI when the header should refresh or
 * be removed. Bus messages are queued by the onEventMessage overloads and then processed in
 * handleIncomingEvents, which dispatches on the event type. When gaming sessions are enabled,
 * sessionTime holds a count of seconds that goes down; otherwise, for a validated user, a
 * formatted elapsed-time string is built from the logged-in time. Each refresh posts
 * SESSION_HEADER_UPDATED, and the Swedish sticky-header hide posts SESSION_HEADER_REMOVE, which
 * are the event types the header fragment handles. The getters expose the formatted texts and the
 * session provider values for display.
 */
package app.session;

import app.events.EventHandler;
import app.navigation.UiEvent;
import app.resources2.StringResources;
import app.ui.event.ParcelableUiEventMessage;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.net_position.UIEventMessage_NetPositionUpdated;
import com.calbeza.component.components.session_header.StickyHeaderState;
import com.calbeza.component.components.slots.session_poll.UIEventMessage_SessionBalanceUpdated;
import com.calbeza.component.components.slots.session_poll.UIEventMessage_SessionClockUpdated;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_OneSecTimerFired;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.greenrobot.eventbus.Subscribe;

public final class SessionTimerComponent extends EventHandler {
    /**
     * These constants are deprecated but are still used internally for formatting and thresholds.
     */
    @Deprecated
    public static final String EMPTY = "";
    @Deprecated
    public static final long ONE = 1L;
    @Deprecated
    public static final int ZERO = 0;
    @Deprecated
    public static final int SECOND = 1000;
    /**
     * One hour in milliseconds; elapsed times above this switch to the hours pattern.
     */
    @Deprecated
    public static final int SESSION_SHOWS_HOURS = 3600000;
    @Deprecated
    public static final String SESSION_TIME_LONG_PATTERN = "%02d:%02d:%02d";
    @Deprecated
    public static final String SESSION_TIME_SHORT_PATTERN = "%02d:%02d";
    private static final Companion Companion = new Companion(null);
    /**
     * Text shown in the header; it is empty until a session start is known and a positive elapsed
     * time is computed.
     */
    private String elapsedTimeText = EMPTY;
    private Date sessionStartTime;
    /**
     * Session time in seconds, set from the slots clock or the net-position provider and adjusted
     * on each one-second tick.
     */
    private int sessionTime;
    /**
     * Starts as HIDE_ALLOWED; it is changed by handleStickyHeaderHide or setStickyHeaderState and
     * is read by shouldShowSeSessionHeader.
     */
    private StickyHeaderState stickyHeaderState = StickyHeaderState.HIDE_ALLOWED;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    private void calculateElapsedTime(Date currentDate) {
        if (sessionStartTime != null) {
            long startTime = sessionStartTime.getTime();
            long currentTime = currentDate.getTime();
            // A start time equal to or after the current time yields an empty text rather than a
            // negative duration.
            if (startTime < currentTime) {

                long elapsedTimeInMilliseconds = currentTime - startTime;

                String sessionTimeFormatted;

                // For example, 3,725,000 ms is above one hour and becomes "01:02:05": 1 hour, 62 %
                // 60 = 2 minutes and 3725 % 60 = 5 seconds.
                if (elapsedTimeInMilliseconds > SESSION_SHOWS_HOURS) {

                    Locale locale = Locale.US;
                    String pattern = SESSION_TIME_LONG_PATTERN;
                    Object[] args = {

                            TimeUnit.MILLISECONDS.toHours(elapsedTimeInMilliseconds),
                            TimeUnit.MILLISECONDS.toMinutes(elapsedTimeInMilliseconds) %
                                    TimeUnit.HOURS.toMinutes(1),
                            TimeUnit.MILLISECONDS.toSeconds(elapsedTimeInMilliseconds) %
                                    TimeUnit.MINUTES.toSeconds(1)

                    };

                    sessionTimeFormatted = String.format(locale, pattern, args);

                } else {

                    // For example, 125,000 ms becomes "02:05"; exactly 3,600,000 ms is not above
                    // the threshold and shows as "60:00".
                    Locale locale = Locale.US;
                    String pattern = SESSION_TIME_SHORT_PATTERN;
                    Object[] args = {

                            TimeUnit.MILLISECONDS.toMinutes(elapsedTimeInMilliseconds),
                            TimeUnit.MILLISECONDS.toSeconds(elapsedTimeInMilliseconds) %
                                    TimeUnit.MINUTES.toSeconds(1)

                    };

                    sessionTimeFormatted = String.format(locale, pattern, args);
                }
                // The raw duration is inserted into the elapsedTime_session string resource, so
                // the stored text includes its surrounding wording.
                setElapsedTimeText(
                        AppDepComponent.getComponentDep()
                                .getAppContext()
                                .getString(
                                        StringResources.elapsedTime_session,
                                        sessionTimeFormatted
                                )
                );
            } else {
                setElapsedTimeText(EMPTY);
            }
        }
        // With no session start the text is cleared directly, which is the path taken after
        // logout.
        if (sessionStartTime == null) {
            elapsedTimeText = EMPTY;
        }
    }

    /**
     * Always uses the hours pattern; for example, 90,000 ms gives "00:01:30".
     */
    private String formatRemainingTime(int remainingTime) {
        Locale locale = Locale.US;
        String pattern = SESSION_TIME_LONG_PATTERN;
        Object[] args = {

                TimeUnit.MILLISECONDS.toHours(remainingTime),
                TimeUnit.MILLISECONDS.toMinutes(remainingTime) %
                        TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(remainingTime) %
                        TimeUnit.MINUTES.toSeconds(1)

        };

        String sessionTimeFormatted = String.format(locale, pattern, args);
        return sessionTimeFormatted;
    }

    private Date getLoggedInTime() {
        return AppDepComponent.getComponentDep().getUserConstantsInterface().getLoggedInTime();
    }

    private void handleStickyHeaderHide() {
        // Acts only when the Swedish header feature is on and the header is not marked
        // SHOW_REQUIRED; it then forbids showing and asks the UI to remove the header.
        if (AppDepComponent.getComponentDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SessionHeaderSweden)
                && stickyHeaderState != StickyHeaderState.SHOW_REQUIRED) {
            setStickyHeaderState(StickyHeaderState.HIDE_REQUIRED);
            UiEventMessage.Companion.invoke(UIEventMessageType.SESSION_HEADER_REMOVE);
        }
    }

    /**
     * Counts up only when net position is enabled.
     */
    private void incrementSessionTimerIfAppropriate() {
        if (isNetPositionEnabled()) {
            sessionTime = sessionTime + 1;
        }
    }

    private boolean isGamingSessionEnabled() {
        return AppDepComponent.getComponentDep()
                .isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SlotsGamingSession);
    }

    private boolean isNetPositionEnabled() {
        return AppDepComponent.getComponentDep()
                .isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.NetPositionHeader);
    }

    /**
     * True if any one of the three display features is enabled, and init uses this to decide
     * whether to register.
     */
    private boolean isSessionHeaderEnabled() {
        return AppDepComponent.getComponentDep()
                .isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SessionHeaderDisplay)
                || AppDepComponent.getComponentDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SessionHeaderAlwaysDisplay)
                || AppDepComponent.getComponentDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SessionHeaderInGameDisplay);
    }

    private void processSessionData() {
        // Takes the session start from the user's logged-in time and refreshes at once.
        sessionStartTime = getLoggedInTime();
        updateTimerDisplay();
    }

    private void resetSessionData() {
        sessionStartTime = null;
        updateTimerDisplay();
    }

    /**
     * With gaming sessions enabled this counts sessionTime down by one, clamped at zero. Otherwise
     * the elapsed text is recomputed only for a validated user, so an unvalidated user keeps the
     * previous text.
     */
    private void updateTimerDisplay() {
        if (isGamingSessionEnabled()) {
            sessionTime = sessionTime - 1;
            if (sessionTime < 0) {
                sessionTime = ZERO;
            }
        } else if (AppDepComponent.getComponentDep().getUserConstantsInterface().isValidated()) {
            calculateElapsedTime(new Date());
        }

        // Posted on every call, even when nothing was recomputed.
        UiEventMessage.Companion.invoke(UIEventMessageType.SESSION_HEADER_UPDATED);
    }

    public final String getDurationText() {
        // Converts seconds to milliseconds for the formatter, e.g. 90 seconds gives "00:01:30"; it
        // returns the same value as getRemainingTimeText.
        return formatRemainingTime(sessionTime * SECOND);
    }

    public final String getElapsedTimeText() {
        return elapsedTimeText;
    }

    public final String getRemainingTimeText() {
        return formatRemainingTime(sessionTime * SECOND);
    }

    public final String getResponsibleGamblingURL() {
        return AppDepComponent.getComponentDep().getContentProviderInterface().getResponsibleGamblingURL();
    }

    public final String getSessionBalanceText() {
        return AppDepComponent.getComponentDep().getSlotsActiveSessionProvider().getSessionBalance();
    }

    public final String getSessionStakeText() {
        return AppDepComponent.getComponentDep().getSlotsActiveSessionProvider().getTotalStakes();
    }

    public final String getSessionWinText() {
        return AppDepComponent.getComponentDep().getSlotsActiveSessionProvider().getTotalWins();
    }

    @Override
    public void handleIncomingEvents() {
        // Each queued event is handled by type and is then always passed to the base handler,
        // including events with a type not listed below.
        while (hasUIEvents()) {
            UiEvent uiEvent = getUiEvent();
            UIEventMessageType uiEventType = uiEvent.getUIEventType();
            // events without a type are only passed on to the base handler
            if (uiEventType != null) {
                switch (uiEventType) {
                    case ONE_SECOND_TIMER_FIRED:
                        // Counts up for net position before the refresh, which counts down when
                        // gaming sessions are enabled.
                        incrementSessionTimerIfAppropriate();
                        updateTimerDisplay();
                        break;
                    case GAME_SESSION_END_API:
                    case NET_POSITION_DATA_UPDATED:
                        updateTimerDisplay();
                        break;
                    case AUTH_SESSION_REQUEST_FINISHED:
                        processSessionData();
                        break;
                    case AUTH_LOGGED_OUT:
                        resetSessionData();
                        break;
                    case GAME_SESSION_CLOCK_UPDATED: {

                        // A missing value from the provider resets the clock to zero; no header
                        // update is posted here, so the new value appears on the next refresh.
                        Integer SlotsSessSecondsRemaining = AppDepComponent.getComponentDep()
                                .getSlotsActiveSessionProvider()
                                .getHeaderSecondsRemaining();

                        sessionTime = SlotsSessSecondsRemaining == null ? ZERO : SlotsSessSecondsRemaining;
                        break;
                    }
                    case NET_POSITION_RESET:
                    case NET_POSITION_SESSION_TIME_UPDATED: {
                        // The duration from the net-position provider replaces the current count
                        // before the refresh.
                        sessionTime = AppDepComponent.getComponentDep().getNetPositionProvider().getSessionDuration();

                        updateTimerDisplay();
                        break;
                    }
                    case GAME_SESSION_BALANCE_UPDATED: {
                        // Balance changes need no recomputation, only a header redraw.
                        UiEventMessage.Companion.invoke(UIEventMessageType.SESSION_HEADER_UPDATED);
                        break;
                    }
                    case STICKY_HEADER_HIDE: {
                        handleStickyHeaderHide();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
            super.handleIncomingEvents(uiEvent);
        }
    }

    public final void init() {
        // The component registers on the bus only when a session header feature is enabled, so
        // otherwise no events arrive.
        if (isSessionHeaderEnabled()) {
            register();
        }
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_NetPositionUpdated event) {
        // Every subscriber only queues the message; processing happens later in
        // handleIncomingEvents.
        addToUIEventQueue(event);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_SessionBalanceUpdated event) {
        addToUIEventQueue(event);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_SessionClockUpdated event) {
        addToUIEventQueue(event);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_OneSecTimerFired event) {
        addToUIEventQueue(event);
    }

    @Subscribe
    public final void onEventMessage(UiEventMessageWithArgs event) {
        addToUIEventQueue(event);
    }

    @Subscribe
    public final void onEventMessage(ParcelableUiEventMessage event) {
        addToUIEventQueue(event);
    }

    @Override
    public void reInitialise() {
        super.reInitialise();
        // After the base reset, registration is decided again from the current feature flags.
        init();
    }

    public final void setElapsedTimeText(String elapsedTimeText) {
        this.elapsedTimeText = elapsedTimeText;
    }

    public final void setStickyHeaderState(StickyHeaderState stickyHeaderState) {
        this.stickyHeaderState = stickyHeaderState;
    }

    public final boolean shouldShowSeSessionHeader() {
        // False when the state is HIDE_REQUIRED, as it is after handleStickyHeaderHide.
        return stickyHeaderState == StickyHeaderState.HIDE_ALLOWED
                || stickyHeaderState == StickyHeaderState.SHOW_REQUIRED;
    }
}
