/*
 * Receives room updates; the flag tells whether only countdowns changed.
 */
package app.rooms;

public interface RoomsUpdateListener {
    void onRoomsUpdated(boolean countdownOnly);
}
