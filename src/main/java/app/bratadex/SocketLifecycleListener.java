/*
 * Callbacks for socket connection state changes and for the app moving between background and
 * foreground.
 */
package app.bratadex;

public interface SocketLifecycleListener {

    void onAppBackgrounded();

    void onAppForegrounded();

    void onClose();

    void onConnected();

    void onConnecting();

    void onConnectionFailure();

    void onIdle();

    void onSubscribeAttemptAwaitingPlugins();
}
