/*
 * Contract for authentication UI: foreground state queries, login, passcode and fingerprint
 * dialogs, alerts built from a Bundle model, web views, and a global dismiss that reports back
 * through a CompletionCallback.
 */
package app.authentication;

import android.os.Bundle;

import com.calbeza.component.providers.DialogPriorities;
import com.calbeza.component.uiEvents.UIEventMessageType;

import app.navigation.CompletionCallback;

public interface DialogPresenter {

    boolean isFromBackground();

    boolean isAppInForeground();

    /**
     * Overload without a callback for callers that do not need to know when the alert appears.
     */
    void presentLoadingAlert(int alertType);

    void presentLoadingAlert(int alertType, CompletionCallback completionListener);

    void presentStandardLoginDialog();

    void presentPasscodeLoginDialog();

    void presentPasscodeSetupDialog();

    void presentFingerprintDialog();

    /**
     * The listener is completed once the members page load reports completion.
     */
    void presentMembersWebView(UIEventMessageType iesMsgType, DialogPriorities dialogPriority, CompletionCallback listener);

    void presentNotificationWebView(String notificationUrl, CompletionCallback listener);

    void presentFingerprintOfferAlert(Bundle dialogModel);

    void presentPasscodeResetAlert(Bundle dialogModel);

    void presentPasscodeSetupOfferAlert(Bundle dialogModel);

    void presentPasscodeSetupError(Bundle dialogModel);

    void presentPasscodeError(Bundle dialogModel);

    void presentGeneralSetupError(Bundle dialogModel);

    void presentFingerprintSetupSuccess(Bundle dialogModel);

    void presentAlraDorLogoutAlert(Bundle dialogModel);

    /**
     * The listener is completed when the dismissal is confirmed.
     */
    void requestGlobalDialogDismiss(CompletionCallback listener);

    void presentFingerprintSetupError(Bundle dialogModel);
}
