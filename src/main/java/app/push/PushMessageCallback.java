/*
 * Callbacks for a push connection: connect with id, close code and reason, failure, raw text
 * message.
 */
package app.push;

import androidx.annotation.NonNull;

public interface PushMessageCallback {
    void onConnected(@NonNull String connectionId);

    void onDisconnected(int code, @NonNull String reason);

    void onFailed(@NonNull Throwable throwable);

    void onMessage(@NonNull String message);
}
