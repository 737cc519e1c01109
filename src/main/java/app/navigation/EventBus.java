/*
 * Tracks Registrable registrations and accepts events posted either as a Bundle or as a UiEvent.
 */
package app.navigation;

import android.os.Bundle;

public interface EventBus {
    void register(Registrable register);
    void unregister(Registrable register);
    void post(Bundle event);
    void post(UiEvent event);
    boolean isRegistered(Registrable register);
}
