/*
 * Shows the fingerprint prompt, turns provider updates into screen changes, and closes itself with
 * a status once the user or the provider ends the attempt. The fragment stays subscribed to the
 * event bus from onCreate to onDestroy, but it only queues provider messages. uiReadyToBeUpdated
 * drains that queue when the base class allows view changes. The provider's onResume and onPause
 * follow the dialog's own. The action button, back, cancel, a success and a dismiss request all
 * close the dialog through dismissAndNotify, which marks the dismissal as a user action and then
 * creates the closing message.
 */
package com.calbeza.orchestrator.auth.login.fingerprint;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.components.login.fingerprint.FingerprintStatus;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.auth.login.UIEventMessage_FromDialog;
import com.calbeza.orchestrator.auth.login.UIEventMessage_FromProvider;

import app.authentication.Authentication;
import app.base.BaseDialogFragment;
import app.navigation.UiEvent;
import app.resources.StringResources;
import app.ui.binding.FingerprintLoginDialogBinding;

/**
 * Fingerprint login dialog of the authentication library. The fingerprint provider listens to the
 * sensor while the dialog is resumed and sends its updates as UIEventMessage_FromProvider; the
 * dialog reports how it closed with a FingerprintStatus in AUTH_FINGERPRINT_DIALOG_DISMISSED.
 */
public class FingerprintDialogFragment extends BaseDialogFragment<FingerprintLoginDialogBinding> {

    public static final String TAG = FingerprintDialogFragment.class.getCanonicalName();

    /**
     * Set in injectLayout. onViewCreated, showFailedState and the queue handler read it, so they
     * rely on the layout having been inflated first.
     */
    private FingerprintLoginDialogBinding views;

    @Override
    public ViewBinding injectLayout(LayoutInflater inflater, ViewGroup container) {
        views = FingerprintLoginDialogBinding.inflate(inflater, container, false);
        return views;
    }

    /**
     * The subscription lasts until onDestroy, so provider messages sent while the dialog is paused
     * still reach the queue and are applied later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        register();
    }

    @Override
    public void onDestroy() {
        unregister();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same button reports CANCEL in both states. After a failure its label offers the
        // password login, yet the status it sends is still CANCEL.
        views.buttonAction.setOnClickListener(button -> dismissAndNotify(FingerprintStatus.CANCEL));
        // The provider decides the starting state. On a first prompt the initial message and
        // cancel label show; otherwise the dialog opens straight into the failed-state texts.
        if (Authentication.getDep().getFingerprintProvider().shouldShowInitialLogin()) {
            views.textViewMessage.setText(StringResources.auth_Use_your_fingerprint_to_log_in);
            views.buttonAction.setText(StringResources.auth_cancel);
        } else {
            showFailedState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Authentication.getDep().getFingerprintProvider().onResume();
    }

    /**
     * The provider is paused before the base class pauses, which mirrors onResume, where the base
     * class resumes first.
     */
    @Override
    public void onPause() {
        Authentication.getDep().getFingerprintProvider().onPause();
        super.onPause();
    }

    /**
     * Messages are only queued here, not applied, so view changes wait until the base class calls
     * uiReadyToBeUpdated.
     */
    @Subscribe
    public void onEventMessage(UIEventMessage_FromProvider message) {
        addToUIEventQueue(message);
    }

    @Override
    public void uiReadyToBeUpdated() {
        // Loops while the queue has events. After the switch, each event taken is passed to
        // super.uiReadyToBeUpdated, including types this dialog ignores.
        while (hasUIEvents()) {
            UiEvent uiEvent = getUiEvent();
            switch (uiEvent.getUIEventType()) {
                case AUTH_FINGERPRINT_DIALOG_UPDATE: {
                    // The status arrives as an ordinal and getStatus maps it back. Only
                    // AUTH_FAILED and AUTH_SUCCEEDED change anything; any other update status
                    // leaves the dialog as it is.
                    FingerprintStatus status = FingerprintStatus.getStatus(((UIEventMessage_FromProvider) uiEvent).getStatusOrdinal());
                    if (status == FingerprintStatus.AUTH_FAILED) {
                        showFailedState();
                    } else if (status == FingerprintStatus.AUTH_SUCCEEDED) {
                        dismissAndNotify(status);
                    }
                    break;
                }
                case AUTH_FINGERPRINT_DIALOG_DISMISS_REQUEST:
                    // A dismiss request closes the dialog with whatever status the provider sent,
                    // rather than a fixed one.
                    dismissAndNotify(FingerprintStatus.getStatus(((UIEventMessage_FromProvider) uiEvent).getStatusOrdinal()));
                    break;
                default:
                    break;
            }
            super.uiReadyToBeUpdated(uiEvent);
        }
    }

    @Override
    public boolean onBackKeyPressed() {
        // Back is always consumed by returning true, so when the dialog isn't cancelable the key
        // does nothing.
        if (isCancelable()) {
            dismissAndNotify(FingerprintStatus.CANCEL);
        }
        return true;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The base cancel handling runs first, then the dialog closes with CANCEL like the button
        // does.
        super.onCancel(dialog);
        dismissAndNotify(FingerprintStatus.CANCEL);
    }

    /**
     * After a failed touch the message asks to try again and the button offers the password login.
     */
    private void showFailedState() {
        views.textViewMessage.setText(StringResources.auth_Please_try_again);
        views.buttonAction.setText(StringResources.auth_Log_in_with_password);
    }

    private void dismissAndNotify(FingerprintStatus status) {
        // The user-action flag is set before dismiss(), so it is already in place when the
        // dismissal happens.
        getDialogControl().setDismissedViaUserAction();
        dismiss();
        // The message is created and not kept; constructing it is the only notification step here.
        new UIEventMessage_FromDialog(UIEventMessageType.AUTH_FINGERPRINT_DIALOG_DISMISSED, status);
    }
}
