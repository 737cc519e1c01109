/*
 * Queues account-limit poll data and regulatory-toast events from the event bus, then drains them
 * in handleIncomingEvents. Poll data becomes one regulatory toast for each breach that has body
 * text, and the breach ids are acknowledged twice: once at once, and once after the countdown
 * ends. Two flags, paused and shown, combine with the user's authentication state in isPolling.
 * Subclasses supply the seen and complete acknowledgement calls and the shutdown rule.
 */
package app.accountlimits;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.account_limits.AccountLimitsPollFeedData;
import com.calbeza.component.components.account_limits.LimitBreachDictionary;
import com.calbeza.component.components.account_limits.UIEventMessage_AccountLimitsPollData;
import com.calbeza.component.components.regulatory_toasts.RegulatoryToastModel;
import com.calbeza.component.components.regulatory_toasts.UIEventMessage_RegulatoryToast;
import com.calbeza.component.uiEvents.UIEventMessageType;

import java.util.ArrayList;
import java.util.List;

import app.events.EventHandler;
import app.navigation.UiEvent;
import app.ui.event.ParcelableUiEventMessage;
import app.ui.event.PresentationEventMessage;

public abstract class AccountLimitsPollHandler extends EventHandler {
    /**
     * Converts the countdown from seconds to milliseconds for Handler.postDelayed, so 15 becomes
     * 15000.
     */
    private static final int S2MS = 1000;
    /**
     * Countdown in seconds, used when the feed's countdownStart is null.
     */
    public static final int DEFAULT_COUNTDOWN_TIMER = 15;
    public static final Companion Companion = new Companion();

    /**
     * Set when poll data arrives, and cleared by AUTH_SESSION_REQUEST_FINISHED or
     * REGULATORY_TOAST_DISMISSED.
     */
    private boolean isPaused;
    /**
     * Set only when a toast is posted, and cleared only by REGULATORY_TOAST_DISMISSED.
     */
    private boolean isShown;

    public AccountLimitsPollHandler() {
        // The inherited register() is called during construction, so each instance does it once,
        // as soon as it is created.
        register();
    }

    private void processFeedData(AccountLimitsPollFeedData aldata) {

        String country = aldata.title;
        String area = aldata.closingInText;
        Integer limitReached = aldata.countdownStart;
        // A null countdownStart falls back to 15, while a value such as 30 is used as given.
        int countdown = limitReached != null ? limitReached : DEFAULT_COUNTDOWN_TIMER;

        List<Integer> ubiids = new ArrayList<>();
        // iterate over breaches
        for (LimitBreachDictionary breach : aldata.breaches) {

            // the header is not positioned as the main message, if it is missing, then we don't want to display this
            String warning = breach.bodyText1;
            // A breach without bodyText1 is skipped entirely, so its ubiid is not acknowledged
            // either.
            if (warning == null)
                continue;
            // add ubiid to be acknowledged
            Number id = breach.ubiid;

            // The id is collected even when no toast is shown because the title or closing text is
            // missing.
            if (id != null)
                ubiids.add(id.intValue());

            // if we have all the main details, package and trigger
            if (country != null && area != null) {
                // Every qualifying breach gets its own toast, and all of them share the same
                // title, closing text and countdown.
                RegulatoryToastModel model = new RegulatoryToastModel(
                        country,
                        area,
                        countdown,
                        warning,
                        breach.bodyText2
                );
                Bundle bundle = model.createBundle();
                // The shown flag is set before the event is posted, which keeps isPolling false
                // until the toast is dismissed.
                setShown(true);
                PresentationEventMessage.Companion.invoke(UIEventMessageType.NEW_REGULATORY_TOAST, bundle);
            }
        }

        // Unboxes the collected ids into an int array in breach order, so the list [4, 9] becomes
        // {4, 9}.
        int[] array = new int[ubiids.size()];
        int i = 0;
        for (int id : ubiids)
            array[i++] = id;

        // Runs after the loop even when no id was collected, sending an empty array.
        sendConfirmationMessages(array, countdown);
    }

    private void sendConfirmationMessages(int[] ubiids, int countdownTimer) {
        // "Seen" goes out at once. "Complete" is posted to the main looper countdownTimer × 1000
        // ms later, for example 15000 ms for the default, and it uses the same array.
        sendAccountLimitSeen(ubiids);

        new Handler(Looper.getMainLooper()).postDelayed(() -> sendAccountLimitComplete(ubiids),
                        countdownTimer * S2MS);
    }

    public abstract void sendAccountLimitSeen(int[] ubiids);

    public abstract void sendAccountLimitComplete(int[] ubiids);

    @Override
    public void handleIncomingEvents() {
        AccountLimitsPollFeedData aldata;
        // Drains the whole queue in one call, taking events in the order addToUIEventQueue
        // received them.
        while (hasUIEvents()) {

            UiEvent uiEvent = getUiEvent();

            UIEventMessageType eventType = uiEvent.getUIEventType();
            if (eventType != null) {
                switch (eventType) {
                    case ACCOUNT_LIMITS_POLL_DATA:
                        aldata = ((UIEventMessage_AccountLimitsPollData) uiEvent).getAccountLimitsPollFeedData();
                        // Null feed data leaves both flags unchanged and skips processing.
                        if (aldata == null)
                            break;
                        // The pause is set before processing, so isPolling is false from here;
                        // processFeedData sets the shown flag only when it shows a toast.
                        // AUTH_SESSION_REQUEST_FINISHED clears only the pause, and
                        // REGULATORY_TOAST_DISMISSED clears both flags.
                        setPaused(true);
                        processFeedData(aldata);
                        break;
                    case AUTH_SESSION_REQUEST_FINISHED:
                        setPaused(false);
                        break;
                    case REGULATORY_TOAST_DISMISSED:
                        setShown(false);
                        setPaused(false);
                        break;
                }
            }

            // Every event, including the ones handled above, is also passed to the inherited
            // per-event handler.
            handleIncomingEvents(uiEvent);
        }
    }

    @Subscribe
    public final void onEventMessage(@NonNull UIEventMessage_AccountLimitsPollData eventMessage) {
        // The three subscribers only enqueue messages; the work happens later, when
        // handleIncomingEvents drains the queue.
        addToUIEventQueue(eventMessage);
    }
    @Subscribe
    public final void onEventMessage(@NonNull UIEventMessage_RegulatoryToast eventMessage) {
        addToUIEventQueue(eventMessage);
    }
    @Subscribe
    public final void onEventMessage(@NonNull ParcelableUiEventMessage eventMessage) {
        addToUIEventQueue(eventMessage);
    }

    public final boolean isAuthenticated() {
        return AppDepComponent.getComponentDep().getUserConstantsInterface().isUserAuthenticated();
    }

    public final boolean isPaused() {
        return isPaused;
    }

    public final boolean isPolling() {
        // Polling needs an authenticated user, no pause and no toast on screen; if any of these
        // fails, the result is false.
        return isAuthenticated() && !isPaused && !isShown;
    }

    public final boolean isShown() {
        return isShown;
    }

    @Override public abstract boolean isShutdownRequired();

    public final void setPaused(boolean z) {
        isPaused = z;
    }

    public final void setShown(boolean z) {
        isShown = z;
    }

    /**
     * Empty holder with a private constructor; the only instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
