/*
 * Completion callback that routes to one of two InactivityPresenter handlers, chosen by the kind
 * fixed at construction.
 */
package inactivity;

import app.navigation.CompletionCallback;

public final class DismissCompletionListener implements CompletionCallback {

    public final int kind;

    public final InactivityPresenter owner;

    public DismissCompletionListener(InactivityPresenter inactivityPresenter, int i) {
        this.kind = i;
        this.owner = inactivityPresenter;
    }

    @Override
    public final void onComplete() {
        int kind = this.kind;
        InactivityPresenter owner = this.owner;
        // Kind 0 means a failed session continue. Every other kind, not only 1, takes the
        // continued path.
        switch (kind) {
            case 0:
                InactivityPresenter.onContinueSessionFailed(owner);
                break;
            default:
                InactivityPresenter.onInactivityContinued(owner);
                break;
        }
    }
}
