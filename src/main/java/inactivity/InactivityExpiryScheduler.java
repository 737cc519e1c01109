/*
 * Tracks when the inactivity session expires and posts delayed main-looper messages that become
 * inactivity update events. updateData stores the absolute expiry and its display text, then
 * schedules two things: an expiry message for the remaining time, and, when more than sixty
 * seconds remain, a verification message sixty seconds before expiry. With sixty seconds or fewer
 * left, it instead creates the show-dialog update at once. The Handler is static, so every
 * instance shares one message queue, and stop or cancel on any instance clears messages queued by
 * all of them.
 */
package inactivity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calbeza.component.components.inactivity_dialog.UIEventMessage_InactivityUpdate;
import com.calbeza.component.uiEvents.UIEventMessageType;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class InactivityExpiryScheduler {

    public static final InactivityCompanion Companion = new InactivityCompanion(null);

    public static final long ONE_SECOND_MS = 1000L;

    /**
     * The alert window in seconds. schedule and shouldPresentInactivityDialog use the same value,
     * written as the literal 60.
     */
    public static final int INACTIVITY_SECONDS_TO_SHOW_ALERT = 60;

    // Message 0: session expired; message 1: verify the remaining time before the alert is due.
    private static final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            switch (msg.what) {
                case 0:
                    new UIEventMessage_InactivityUpdate(UIEventMessageType.INACTIVITY_TIME_EXPIRED);
                    break;
                case 1:
                    new UIEventMessage_InactivityUpdate(UIEventMessageType.INACTIVITY_VERIFY_REMAINING_TIME);
                    break;
            }
        }
    };
    /**
     * Absolute expiry in epoch seconds. Zero means no expiry is known, and
     * shouldPresentInactivityDialog then returns false.
     */
    private long expiryTimeInSeconds;

    private String expiryTime = "";

    // Returns true when more than the alert window remains, so a verification check was scheduled.
    private final boolean schedule() {
        // Clearing both messages first keeps a repeated schedule from stacking duplicate timers.
        stop();
        // Example: expiry 1,000,120 with now 1,000,000 gives 120 seconds, so the expiry message
        // fires after 120,000 ms and the verification message after 60,000 ms. An expiry that has
        // passed, or the unset value 0, gives a negative delay, which is clamped to 0 so the
        // expiry message fires at once.
        long delayTimeInSec = expiryTimeInSeconds - System.currentTimeMillis() / ONE_SECOND_MS;

        handler.sendEmptyMessageDelayed(0, delayTimeInSec > 0 ? delayTimeInSec * ONE_SECOND_MS : 0L);

        boolean shouldShow = delayTimeInSec > 60;
        if (shouldShow) {
            long showDelayTimeMs = (delayTimeInSec - 60) * ONE_SECOND_MS;
            handler.sendEmptyMessageDelayed(1, showDelayTimeMs);
        }
        return shouldShow;
    }

    public final void cancelPendingExpiry() {
        handler.removeMessages(0);
    }

    public final void cancelPendingShowAlert() {
        handler.removeMessages(1);
    }

    public final String getExpiryTime() {
        return expiryTime;
    }

    public final Handler getHandler() {
        return handler;
    }

    public final void reschedule() {
        schedule();
    }

    /**
     * Only the stored values are cleared; messages already queued on the handler stay queued.
     */
    public final void reset() {
        expiryTime = "";
        expiryTimeInSeconds = 0L;
    }

    public final void schedule(String expiryTime) {
        Intrinsics.checkNotNullParameter(expiryTime, "expiryTime");

        // False means sixty seconds or fewer remain and no verification was queued, so the
        // show-dialog update is created right away with the given expiry text.
        if (!schedule()) {
            new UIEventMessage_InactivityUpdate(
                    UIEventMessageType.INACTIVITY_TIME_TO_SHOW,
                    UIEventMessage_InactivityUpdate.Companion.createInactivityBundle(expiryTime)
            );
        }
    }

    public final void setExpiryTime(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.expiryTime = str;
    }

    public final boolean shouldPresentInactivityDialog() {
        if (expiryTimeInSeconds <= 0) {
            return false;
        }

        // A negative remainder means expiry has passed: an immediate expiry message is queued and
        // false is returned. Example: 30 seconds left returns true, and 61 returns false.
        long remainingTimeSeconds = expiryTimeInSeconds - System.currentTimeMillis() / ONE_SECOND_MS;
        if (remainingTimeSeconds < 0) {
            getHandler().sendEmptyMessageDelayed(0, 0L);
            return false;
        } else if (remainingTimeSeconds <= 60) {
            return true;
        } else {
            return false;
        }
    }

    public final void stop() {
        Handler handler = InactivityExpiryScheduler.handler;
        handler.removeMessages(0);
        handler.removeMessages(1);
    }

    public final void updateData(int secondsUntilExpiry, String expiryTime) {
        Intrinsics.checkNotNullParameter(expiryTime, "expiryTime");
        // A negative secondsUntilExpiry such as -1 is ignored entirely: no event, no stored state,
        // no scheduling.
        if (secondsUntilExpiry > -1) {
            new UIEventMessage_InactivityUpdate(
                    UIEventMessageType.INACTIVITY_TIME_DATA_UPDATED,
                    UIEventMessage_InactivityUpdate.Companion.createInactivityBundle(secondsUntilExpiry, expiryTime)
            );
            this.expiryTime = expiryTime;
            // Example: now 1,000,000 with 90 seconds stores 1,000,090. The no-argument schedule
            // inside schedule(expiryTime) reads this field, so it must be set first.
            this.expiryTimeInSeconds = System.currentTimeMillis() / ONE_SECOND_MS + secondsUntilExpiry;

            schedule(expiryTime);
        }
    }

    public static final class InactivityCompanion {
        private InactivityCompanion() {}

        public InactivityCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
