package app.callbacks;

import app.navigation.CompletionCallback;
import app.navigation.GamePlayController;
import app.session.GamePlayHeaderFragment;
import notifications.NotificationsHandler;

/**
 * One callback class for two targets: as a game-play status listener (kind 6) it fills a
 * GamePlayHeaderFragment's game name, as a completion callback (kind 11) it shows a
 * NotificationsHandler's members notifications page once the global dialogs are dismissed.
 */
public final class GamePlayStatusCallback implements GamePlayController.GamePlayStatusListener, CompletionCallback {

    public final Object target;
    public final int kind;

    public GamePlayStatusCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceiveGamePlayStatus(String gameToken, String gameTitle, boolean isPreloaded, String webviewURL) {
        GamePlayHeaderFragment.onGamePlayStatus((GamePlayHeaderFragment) target, gameToken, gameTitle, isPreloaded, webviewURL);
    }

    @Override
    public void onComplete() {
        ((NotificationsHandler) target).handleMembersNotifications();
    }
}
