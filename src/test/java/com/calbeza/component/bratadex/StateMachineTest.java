/*
 * Drives StateMachine through six connection failures, reading the reconnection wait right after
 * each one and then idling past it. The anonymous subclass makes onSubscribeAttemptAwaitingPlugins
 * do nothing.
 */
package com.calbeza.component.bratadex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The pub/sub socket's reconnection back-off doubles up to its cap and stops after six failures. */
@RunWith(RobolectricTestRunner.class)
public class StateMachineTest {

    @Test
    public void failuresBackOffToTheCapAndStopReconnectingAfterSix() {
        StateMachine machine = new StateMachine() {
            @Override
            public void onSubscribeAttemptAwaitingPlugins() {
            }
        };
        // Runs the startup work posted to the main looper, after which the machine reports
        // CONNECTING.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StateMachine.States.CONNECTING, machine.getState());

        long[] waits = new long[6];
        for (int i = 0; i < 6; i++) {
            machine.handleStateCheck(StateMachine.States.CONNECTION_FAILURE);
            // A 1 ms idle lets the failure handling run without reaching the scheduled retry. The
            // 5000 ms idle after the read then passes any wait up to the 4000 ms cap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            waits[i] = machine.getReconnectionTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        }
        assertEquals(2000, waits[0]);
        assertEquals(4000, waits[1]);
        assertEquals(4000, waits[5]);
        assertEquals(6, machine.getReconnectionAttempts());
        assertEquals(StateMachine.States.IDLE, machine.getState());
    }
}
