/*
 * Relays a game-play status callback to one of two static GamePlayManager handlers, passing along
 * the GamePlayManager given at construction.
 */
package app.gameplay;

import app.navigation.GamePlayController;

public final class GamePlayStatusForwarder implements GamePlayController.GamePlayStatusListener {

    public final int mode;
    public final GamePlayManager owner;

    private static final int MODE_INCOMING_EVENTS = 0;

    public GamePlayStatusForwarder(GamePlayManager owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onReceiveGamePlayStatus(String platformAction, String productCategory, boolean launchInDemo, String alraDorFrequency) {
        // Mode 0 routes to the incoming-events handler; every other mode value goes to the
        // webview-finish handler.
        switch (mode) {
            case MODE_INCOMING_EVENTS: GamePlayManager.onIncomingEventsGamePlayStatus(this.owner, platformAction, productCategory, launchInDemo, alraDorFrequency); return;
            default: GamePlayManager.onWebviewFinishGamePlayStatus(this.owner, platformAction, productCategory, launchInDemo, alraDorFrequency); return;
        }
    }
}
