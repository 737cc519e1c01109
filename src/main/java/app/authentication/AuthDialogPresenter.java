/*
 * Turns authentication UI requests into queued dialog events on top of BasePresentationLayer's
 * event queue. Each present call builds a UIEventMessage_PresentationLayerDialog from a dialog
 * tag, an optional Bundle model and sometimes a priority and callback, then queues it. When the
 * base queue reports it is ready, uiReadyToBeUpdated drains the queue and hands each present
 * event's dialog model to the management interface. It then fires the event's callback, if it has
 * one. Caller callbacks are wrapped in DialogCallback with a kind number (0 loading, 1 members
 * page, 2 dismiss, 3 notifications), and that number decides which static notify method finally
 * runs the caller's onComplete. The two web views skip the queue and go straight to
 * ExternalAppConfiguration.
 */
package app.authentication;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.calbeza.component.providers.DialogPriorities;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.enums.LogLevel;
import com.calbeza.orchestrator.auth.Log;
import com.calbeza.orchestrator.auth.loading.LoadingDialogFragment;
import com.calbeza.orchestrator.auth.login.fingerprint.FingerprintDialogFragment;
import com.calbeza.orchestrator.auth.login.passcode.PasscodeDialogFragment;
import com.calbeza.orchestrator.auth.login.passcode.PasscodeSetupDialogFragment;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginDialogFragment;
import com.calbeza.orchestrator.auth.ui.viewcontrollers.AlertDialogFragment;
import com.calbeza.orchestrator.auth.ui.viewcontrollers.AlertImageDialogFragment;
import com.calbeza.orchestrator.auth.ui.viewcontrollers.ConfirmationDialogFragment;
import com.calbeza.orchestrator.auth.uiEvents.UIEventMessage_PresentationLayerDialog;

import app.api.ExternalAppConfiguration;
import app.device2.AccessibilityHelper;
import app.device2.UrlString;
import app.navigation.CompletionCallback;
import app.navigation.UiEvent;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class AuthDialogPresenter extends BasePresentationLayer implements DialogPresenter {
    /**
     * Returned by getModuleTag, which the base constructor passes to the UIEventQueue.
     */
    public static final String TAG = "j6.k";

    @Override
    public boolean isFromBackground() {
        return super.isFromBackground();
    }

    @Override
    public boolean isAppInForeground() {
        return super.isAppInForeground();
    }

    @Override
    public void presentFingerprintDialog() {
        // Login and setup dialogs are queued by tag only, with SYSTEM_DEFAULT priority and no
        // Bundle or callback.
        addToPresentationQueue(FingerprintDialogFragment.TAG);
    }

    @Override
    public void presentLoadingAlert(int authLoadingType) {
        // Wraps a null callback, so the later notifyLoadingAlertPresented does nothing.
        presentLoadingAlert(authLoadingType, null);
    }

    @Override
    public void presentPasscodeLoginDialog() {
        addToPresentationQueue(PasscodeDialogFragment.TAG);
    }

    @Override
    public void presentPasscodeSetupDialog() {
        addToPresentationQueue(PasscodeSetupDialogFragment.TAG);
    }

    @Override
    public void presentPasscodeResetAlert(Bundle bundle) {
        presentConfirmationDialogFragment(bundle);
    }

    @Override
    public void presentStandardLoginDialog() {
        addToPresentationQueue(StandardLoginDialogFragment.TAG);
    }

    @Override
    public void presentAlraDorLogoutAlert(Bundle bundle) {
        presentAlertDialogFragment(bundle);
    }

    @Override
    public void presentPasscodeSetupError(Bundle bundle) {
        presentConfirmationDialogFragment(bundle);
    }

    @Override
    public void presentPasscodeSetupOfferAlert(Bundle bundle) {
        presentConfirmationDialogFragment(bundle);
    }

    public void presentPasscodeSetupSuccessAlert(Bundle bundle) {
        presentAlertDialogFragment(bundle);
    }

    @Override
    public void presentPasscodeError(Bundle bundle) {
        presentAlertDialogFragment(bundle);
    }

    @Override
    public void presentGeneralSetupError(Bundle bundle) {
        presentAlertDialogFragment(bundle);
    }

    @Override
    public void presentFingerprintOfferAlert(Bundle bundle) {
        presentConfirmationDialogFragment(bundle);
    }

    @Override
    public void presentFingerprintSetupSuccess(Bundle bundle) {
        // Uses the image alert tag, while the other success and error alerts use the plain alert
        // or confirmation tag.
        presentDialogFragment(bundle, AlertImageDialogFragment.TAG);
    }

    @Override
    public void presentFingerprintSetupError(Bundle bundle) {
        presentAlertDialogFragment(bundle);
    }

    @Override
    public void requestGlobalDialogDismiss(CompletionCallback callback) {
        // Kind 2 makes the event's onConfirmed fall to DialogCallback's default branch, which ends
        // in notifyGlobalDialogDismissed.
        new UIEventMessage_PresentationLayerDialog(UIEventMessageType.AUTH_GENERIC_DIALOG_DISMISS, new DialogCallback(callback, 2), true);
    }

    /**
     * Each static notify method does the same thing: it completes the caller's callback if there
     * is one, and ignores a null callback.
     */
    public static void notifyGlobalDialogDismissed(CompletionCallback callback) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void uiReadyToBeUpdated() {
        // Drains every queued event in one pass. Only AUTH_GENERIC_DIALOG_PRESENT is handled, so
        // an event of any other type is taken off the queue and dropped. The cast is valid only
        // because of that case check.
        while (hasUIEvents()) {
            UiEvent uiEvent = getUiEvent();
            UIEventMessageType eventMessageType = uiEvent.getUIEventType();
            switch (eventMessageType) {
                case AUTH_GENERIC_DIALOG_PRESENT: {
                    presentFragment((UIEventMessage_PresentationLayerDialog) uiEvent);
                    break;
                }
            }
        }
    }

    @Override
    public String getModuleTag() {
        return TAG;
    }

    @Override
    public void presentMembersWebView(UIEventMessageType type, DialogPriorities priority, CompletionCallback callback) {
        // Kind 1 routes the configuration's onComplete() to notifyMembersWebViewPresented.
        getExternalAppConfiguration().loadMembersPage(type, priority, new DialogCallback(callback, 1));
    }

    @Override
    public void presentNotificationWebView(String param, CompletionCallback callback) {
        AccessibilityHelper accessibilityHelper = AccessibilityHelper.INSTANCE;

        // In accessibility mode the URL is rewritten through UrlString before loading. Kind 3
        // falls to the default onComplete branch, which gives the notification notify method.
        if (accessibilityHelper.isAccessibilityMode()) {
            param = accessibilityHelper.applyAccessibilityParam(new UrlString(param)).toString();
        }
        getExternalAppConfiguration().loadNotificationsUrl(param, new DialogCallback(callback, 3));
    }

    @Override
    public void presentLoadingAlert(int alertType, CompletionCallback callback) {
        // Kind 0 makes the event's onConfirmed, fired in presentFragment, reach
        // notifyLoadingAlertPresented. The Bundle comes from LoadingDialogFragment for the given
        // alert type.
        addToUIEventQueue(new UIEventMessage_PresentationLayerDialog(UIEventMessageType.AUTH_GENERIC_DIALOG_PRESENT,
                new DialogCallback(callback, 0),
                LoadingDialogFragment.getBundle(alertType),
                LoadingDialogFragment.TAG,
                DialogPriorities.SYSTEM_DEFAULT,
                true,
                false));
    }

    public static void notifyNotificationWebViewPresented(CompletionCallback completionListener) {
        if (completionListener != null) {
            completionListener.onComplete();
        }
    }

    public static void notifyLoadingAlertPresented(CompletionCallback completionListener) {
        if (completionListener != null) {
            completionListener.onComplete();
        }
    }

    public static void notifyMembersWebViewPresented(CompletionCallback completionListener) {
        if (completionListener != null) {
            completionListener.onComplete();
        }
    }

    /**
     * Uses the short event form with a model and tag but no callback and no explicit priority.
     */
    private void presentConfirmationDialogFragment(Bundle bundle) {
        addToUIEventQueue(new UIEventMessage_PresentationLayerDialog(UIEventMessageType.AUTH_GENERIC_DIALOG_PRESENT, bundle, ConfirmationDialogFragment.TAG));
    }

    private void presentAlertDialogFragment(Bundle bundle) {
        presentDialogFragment(bundle, AlertDialogFragment.TAG);
    }

    private void addToPresentationQueue(String dialogTag) {
        addToPresentationQueue(dialogTag, DialogPriorities.SYSTEM_DEFAULT);
    }

    /**
     * False when there is no fragment manager, when no fragment has the tag, or when the fragment
     * exists but is not visible.
     */
    private boolean isFragmentShowing(String fragmentTag) {
        Fragment fragmentItem = null;

        FragmentManager fm = getFragmentManager();
        if (fm != null)
            fragmentItem = fm.findFragmentByTag(fragmentTag);

        return fragmentItem != null && fragmentItem.isVisible();
    }

    private ExternalAppConfiguration getExternalAppConfiguration() {
        return Authentication.getDep().getManagementInterface().getExternalAppConfiguration();
    }


    /**
     * Needs a public no-arg constructor. Returns null on any failure, including a class that is
     * not an DialogFragment. Only the listed reflective exceptions are logged.
     */
    public DialogFragment getDialog(String className) {
        DialogFragment dialog = null;
        try {
            // className must be a fully qualified class name that can be loaded here.
            Class<?> fragmentItemClass = Class.forName(className);
            Constructor<?> ctor = fragmentItemClass.getConstructor();
            dialog = (DialogFragment) ctor.newInstance();

        } catch (InstantiationException | IllegalAccessException | InvocationTargetException |
                 NoSuchMethodException | ClassNotFoundException e) {
            Log.log(LogLevel.ERROR, "Failed to initialize the fragment", e);
        } catch (Throwable e) {
            // any other failure also yields no dialog
        }
        return dialog;
    }

    private void addToPresentationQueue(String dialogTag, DialogPriorities priority) {
        // Tag-only events carry no Bundle and no callback.
        addToUIEventQueue(new UIEventMessage_PresentationLayerDialog(UIEventMessageType.AUTH_GENERIC_DIALOG_PRESENT, null, null, dialogTag, priority, true, false));
    }

    private void presentDialogFragment(Bundle dialogModel, String tag) {
        addToUIEventQueue(new UIEventMessage_PresentationLayerDialog(UIEventMessageType.AUTH_GENERIC_DIALOG_PRESENT, dialogModel, tag));
    }

    private void presentFragment(UIEventMessage_PresentationLayerDialog uiEventMessageType) {
        // The dialog model goes to the management interface before the callback fires, so
        // onConfirmed runs only after the dialog has been handed off.
        Authentication.getDep().getManagementInterface().addDialog(uiEventMessageType.getDialogModel());

        if (uiEventMessageType.getCallback() != null) {
            uiEventMessageType.getCallback().onConfirmed();
        }
    }
}
