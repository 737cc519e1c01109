/*
 * Adapts one object to five callback interfaces and forwards each call to a static handler,
 * choosing it by kind. onComplete(boolean) sends kind 4 to LoginPresenter's setup handler and
 * every other kind to AuthManager. onConfirmed sends kind 0 to the loading notify and others to
 * the dismiss notify. onComplete() sends kind 1 to the members notify and others to the
 * notification notify.
 */
package app.authentication;

import app.api.ConfirmationListener;
import app.auth2.AuthMethodsManager;
import app.auth2.LoginPresenter;
import app.callback.CompletionListener;
import app.core2.AuthManager;
import app.navigation.CompletionCallback;

public final class DialogCallback implements CompletionCallback, ConfirmationListener, CompletionListener, AuthMethodsManager.AuthMethodsCompletion, AuthManager.SessionCallback {
    /**
     * Selects the branch in each switch. AuthDialogPresenter uses 0 for loading, 1 for the members
     * page, 2 for dismiss and 3 for notifications.
     */
    public final int kind;
    public final CompletionCallback callback;

    public DialogCallback(CompletionCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onComplete(boolean success) {
        switch (kind) {
            case 4:
                LoginPresenter.onSetupCompletionCallback(callback, success);
                break;

            default:
                AuthManager.completeWithCallback(callback, success);
                break;
        }
    }

    @Override
    public void completion(AuthMethodsManager authMethodsManager) {
        LoginPresenter.onRequestAuthenticationMethodsCompleted(callback, authMethodsManager);
    }


    @Override
    public void onConfirmed() {
        switch (kind) {
            case 0:
                AuthDialogPresenter.notifyLoadingAlertPresented(callback);
                break;


            default:
                AuthDialogPresenter.notifyGlobalDialogDismissed(callback);
                break;
        }
    }

    @Override
    public void onComplete() {
        switch (kind) {
            case 1:
                AuthDialogPresenter.notifyMembersWebViewPresented(callback);
                break;

            default:
                AuthDialogPresenter.notifyNotificationWebViewPresented(callback);
                break;

        }
    }
}
