/*
 * Drives a connection lifecycle from a timer on the main looper. The handler repeats a state check
 * every TRANSMISSION_TIME_MIN ms, and each check runs the callback for the current state.
 * handleStateCheck can change the state and forces a check at once. Failed connects wait longer
 * each time and stop after a set number of attempts. Subclasses supply the subscribe step and may
 * override the other callbacks. All state is plain fields, so callers are expected to stay on the
 * main thread.
 */
package com.calbeza.component.bratadex;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bratadex.SocketLifecycleListener;

public abstract class StateMachine implements SocketLifecycleListener {
    /**
     * SYSTEM_ACTIVE has no case in handleState, so a check in that state does nothing except
     * schedule the next check.
     */
    public enum States {
        APP_FOREGROUNDED, APP_BACKGROUNDED, IDLE, CONNECTING, CONNECTED, TRY_TO_SUBSCRIBE_TO_WAITING_PLUGINS, SYSTEM_ACTIVE, CLOSED, CONNECTION_FAILURE
    }
    /**
     * Cap in ms on the doubling wait: starting from the default of 1000, the waits go 2000, 4000,
     * 4000 and so on.
     */
    private final long RECONNECTION_TIME_MAX = 4000;
    private final long RECONNECTION_TIME_DEFAULT = 1000;
    /**
     * Period in ms of the repeating state check, and also the wait that onConnecting posts.
     */
    private final long TRANSMISSION_TIME_MIN = 1000;
    /**
     * onIdle starts no new connection once reconnectionAttempts reaches 6; only
     * resetReconnectionTimes or setReconnectionAttempts lowers the count again.
     */
    private final int MAX_RETRY_COUNT_LIMIT = 6;

    /**
     * True while a connect is in flight. It makes waitingToConnect true, so onIdle will not start
     * a second attempt.
     */
    private boolean waitingForResponseOrError;
    /**
     * When true, the handler stops rescheduling checks and onIdle stays idle until
     * onAppForegrounded clears it.
     */
    private boolean backgrounded;
    private long reconnectionTime = RECONNECTION_TIME_DEFAULT;
    private int reconnectionAttempts;
    private final int HANDLE_STATE_CHECK = 1;
    /**
     * handleMessage never acts on this code. A pending message with this code only serves as a
     * timer that waitingToConnect polls with hasMessages.
     */
    private final int WAITING_TO_CONNECT = 2;

    @NonNull
    private States state = States.IDLE;
    /**
     * The constructor always assigns it, but every use still checks for null.
     */
    @Nullable
    private final Handler handler;

    public StateMachine() {
        // Binding to the main looper makes every callback run on the main thread.
        Looper looper = Looper.getMainLooper();
        handler = new Handler(looper) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if(msg.what == HANDLE_STATE_CHECK) {
                    handleState();
                    // Once backgrounded, this is the last scheduled check, and the loop restarts
                    // only through handleStateCheck.
                    if(!getBackgrounded()) {
                        sendEmptyMessageDelayed(HANDLE_STATE_CHECK, TRANSMISSION_TIME_MIN);
                    }
                }
            }
        };

        // Posts the first check instead of running it, so handleState is first reached from the
        // looper and not from inside this constructor.
        handleStateCheck();
    }

    public final boolean getBackgrounded() {
        return backgrounded;
    }

    public final int getHANDLE_STATE_CHECK() {
        return HANDLE_STATE_CHECK;
    }

    public final Handler getHandler() {
        return handler;
    }

    public final int getMAX_RETRY_COUNT_LIMIT() {
        return MAX_RETRY_COUNT_LIMIT;
    }

    public final long getRECONNECTION_TIME_DEFAULT() {
        return RECONNECTION_TIME_DEFAULT;
    }

    public final long getRECONNECTION_TIME_MAX() {
        return RECONNECTION_TIME_MAX;
    }

    public final int getReconnectionAttempts() {
        return reconnectionAttempts;
    }

    public final long getReconnectionTime() {
        return reconnectionTime;
    }

    public final States getState() {
        return state;
    }

    public final long getTRANSMISSION_TIME_MIN() {
        return TRANSMISSION_TIME_MIN;
    }

    public final int getWAITING_TO_CONNECT() {
        return WAITING_TO_CONNECT;
    }

    public final boolean getWaitingForResponseOrError() {
        return waitingForResponseOrError;
    }

    /**
     * Maps the current state to its callback; callbacks move the machine by calling
     * handleStateCheck or setState.
     */
    public final void handleState() {
        switch (state) {
            case APP_BACKGROUNDED:
                onAppBackgrounded();
                break;
            case APP_FOREGROUNDED:
                onAppForegrounded();
                break;
            case IDLE:
                onIdle();
                break;
            case CONNECTING:
                onConnecting();
                break;
            case CONNECTED:
                onConnected();
                break;
            case TRY_TO_SUBSCRIBE_TO_WAITING_PLUGINS:
                onSubscribeAttemptAwaitingPlugins();
                break;
            case CONNECTION_FAILURE:
                onConnectionFailure();
                break;
            case CLOSED:
                onClose();
                break;
        }
    }

    /**
     * Only the first vararg is used. With no argument, the state is kept and a check is still
     * forced.
     */
    public final void handleStateCheck(States ... state) {
        if (state.length != 0) {
            this.state = state[0];
        }

        if (handler != null)        {
            // Drops any queued check, including the pending periodic one, so the new state is
            // handled at once instead of after the delay.
            if (handler.hasMessages(getHANDLE_STATE_CHECK())) {
                handler.removeMessages(getHANDLE_STATE_CHECK());
            }
            handler.sendEmptyMessage(getHANDLE_STATE_CHECK());
        }
    }

    @Override
    public void onAppBackgrounded() {
        // Backoff restarts from 1000 ms and zero attempts whenever the app goes to the background.
        resetReconnectionTimes();
        setBackgrounded(true);
    }

    @Override
    public void onAppForegrounded() {
        setBackgrounded(false);
        // Clearing backgrounded before the check lets the periodic loop reschedule again and lets
        // onIdle connect.
        handleStateCheck(States.IDLE);
    }

    @Override
    public void onClose() {
        setWaitingForResponseOrError(false);
        // setState is used instead of handleStateCheck, so IDLE is handled on the next periodic
        // tick and not at once.
        setState(States.IDLE);
    }

    @Override
    public void onConnected() {
        setWaitingForResponseOrError(false);
        // A success clears the backoff, so the next failure waits 2000 ms again.
        resetReconnectionTimes();
        handleStateCheck(States.TRY_TO_SUBSCRIBE_TO_WAITING_PLUGINS);
    }

    @Override
    public void onConnecting() {
        // Keeps waitingToConnect true for at least 1000 ms even if the in-flight flag is cleared
        // sooner.
        setConnectionWait(TRANSMISSION_TIME_MIN);
        setWaitingForResponseOrError(true);
    }

    @Override
    public void onConnectionFailure() {
        setWaitingForResponseOrError(false);
        // Worked example: the third failure in a row gives attempts 3, and the time goes 1000,
        // 2000, 4000, then capped at 4000.
        setReconnectionAttempts(getReconnectionAttempts() + 1);

        long newReconnectionTime = getReconnectionTime() * 2;
        if (newReconnectionTime > RECONNECTION_TIME_MAX) {
            newReconnectionTime = RECONNECTION_TIME_MAX;
        }

        setReconnectionTime(newReconnectionTime);

        // The same doubled time is posted as a WAITING_TO_CONNECT timer, which holds off the next
        // connect attempt for that long.
        setConnectionWait(newReconnectionTime);
        // Returning to IDLE makes the next checks retry once the wait timer has expired.
        handleStateCheck(States.IDLE);
    }

    @Override
    public void onIdle() {
        // Both guards must pass: with attempts at 6, or with a timer pending, the machine stays in
        // IDLE on every tick.
        if(!waitingToConnect() && getReconnectionAttempts() < MAX_RETRY_COUNT_LIMIT) {
            handleStateCheck(States.CONNECTING);
        }
    }

    @Override
    public abstract void onSubscribeAttemptAwaitingPlugins();

    /**
     * Called on success and on backgrounding; it does not touch the in-flight flag or pending
     * timers.
     */
    private void resetReconnectionTimes() {
        reconnectionTime = RECONNECTION_TIME_DEFAULT;
        reconnectionAttempts = 0;
    }

    public final void setBackgrounded(boolean value) {
        backgrounded = value;
    }

    public final void setReconnectionAttempts(int reconnectionAttempts) {
        this.reconnectionAttempts = reconnectionAttempts;
    }

    public final void setReconnectionTime(long reconnectionTime) {
        this.reconnectionTime = reconnectionTime;
    }

    private Boolean setConnectionWait(long waitTime) {
        // Returns null without a handler, otherwise whether the delayed message was queued.
        return handler == null ? null : handler.sendEmptyMessageDelayed(WAITING_TO_CONNECT, waitTime);
    }

    public final void setState(@NonNull States state) {
        this.state = state;
    }

    public final void setWaitingForResponseOrError(boolean value) {
        waitingForResponseOrError = value;
    }

    public final boolean waitingToConnect() { //true while a reconnection wait is pending, the app is backgrounded or a response is awaited
        return (handler != null && getHandler().hasMessages(getWAITING_TO_CONNECT())) || backgrounded || waitingForResponseOrError;
    }
}
