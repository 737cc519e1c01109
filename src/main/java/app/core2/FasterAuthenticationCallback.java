/*
 * Adapts an authentication boolean callback to the auth manager: every completion result goes to
 * onEnableFasterAuthentication, because the switch on callbackId has only a default branch.
 */
package app.core2;

import app.authentication.Authentication;

public final class FasterAuthenticationCallback implements Authentication.BooleanCallback {
    public final int callbackId;
    public final AuthManager listener;

    public FasterAuthenticationCallback(AuthManager authManager, int callbackId) {
        this.callbackId = callbackId;
        this.listener = authManager;
    }

    @Override
    public final void onComplete(boolean z) {
        switch (callbackId) {
            default:
                listener.onEnableFasterAuthentication(z);
                break;
        }
    }
}
