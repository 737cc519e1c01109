/*
 * Keeps reality-check timing state under one lock, storing the logged-in time and the next alert
 * as absolute epoch-millisecond timestamps rather than counters. Each getter recomputes whole
 * seconds from the current clock, so the values advance or count down without any ticking. update
 * copies all four values from an AlraDorData in one locked block.
 */
package app.alrador;

import com.calbeza.component.components.reality_check_dialog.AlraDorData;

public final class AlraDorTimer {
    public static final AlraDorTimerCompanion Companion = new AlraDorTimerCompanion();
    private final Object lock = new Object();
    private static final float MULTIPLIER_SECONDS = 0.001f;
    private static final int MULTIPLIER_MILLIS = 1000;

    private int intervalSec;
    /**
     * Despite its name this holds the login start time in epoch milliseconds; the getter subtracts
     * it from the current time.
     */
    private long loggedInDurationMs;
    /**
     * Absolute deadline in epoch milliseconds, compared against the clock on each read.
     */
    private long timeToNextAlertMs;
    private int logoutTimeoutSec;

    public final int getIntervalSec() {
        int value;
        synchronized (this.lock) {
            value = this.intervalSec;
        }

        return value;
    }

    public final void setIntervalSec(int intervalSec) {
        synchronized (this.lock) {
            this.intervalSec = intervalSec;
        }

    }

    public final int getLoggedInDurationSecs() {
        int seconds;
        synchronized (this.lock) {
            seconds = this.convertToSeconds(System.currentTimeMillis() - this.loggedInDurationMs);
        }

        return seconds;
    }

    /**
     * Example: calling with 90 at clock time T stores T minus 90000, so a read ten seconds later
     * returns 100.
     */
    public final void setLoggedInDurationSecs(int durationSeconds) {
        synchronized (this.lock) {
            this.loggedInDurationMs = System.currentTimeMillis() - this.convertToMillis(durationSeconds);
        }

    }

    public final int getLogoutTimeoutSec() {
        int value;
        synchronized (this.lock) {
            value = this.logoutTimeoutSec;
        }

        return value;
    }

    private long convertToMillis(int seconds) {
        return (long)seconds * (long)MULTIPLIER_MILLIS;
    }

    private int convertToSeconds(long millis) {
        // Rounds to the nearest second, so 1400 ms gives 1 and 1600 ms gives 2.
        return Math.round((float)millis * MULTIPLIER_SECONDS);
    }

    public final int getTimeToNextAlertSecs() {
        int seconds;
        synchronized (this.lock) {
            long remainingMs = this.timeToNextAlertMs - System.currentTimeMillis();
            // Clamps a passed deadline to zero so callers never see a negative countdown.
            if (remainingMs <= 0L) {
                remainingMs = 0L;
            }

            seconds = this.convertToSeconds(remainingMs);
        }

        return seconds;
    }

    public final void setTimeToNextAlertSecs(int timeSeconds) {
        synchronized (this.lock) {
            this.timeToNextAlertMs = System.currentTimeMillis() + this.convertToMillis(timeSeconds);
        }

    }

    public final void setLogoutTimeoutSec(int logoutTimeoutSec) {
        synchronized (this.lock) {
            this.logoutTimeoutSec = logoutTimeoutSec;
        }

    }

    public final void update(AlraDorData alraDorData) {
        // Java monitors are reentrant, so the setters can take the same lock again; holding it
        // across all four calls means no reader sees a mix of old and new values.
        synchronized (this.lock) {
            this.setIntervalSec(alraDorData.getIntervalSecs());
            this.setLoggedInDurationSecs(alraDorData.getLoggedInTimeSecs());
            this.setTimeToNextAlertSecs(alraDorData.getTimeUntilCheckSecs());
            this.setLogoutTimeoutSec(alraDorData.getLogoutTimeoutSecs());
        }

    }

    public static final class AlraDorTimerCompanion {
        private AlraDorTimerCompanion() {
        }
    }
}
