/*
 * Runs the member-notifications step of authentication by showing a web page and retrying
 * authentication after each dismissal. Event-bus messages are queued by the two @Subscribe methods
 * and handled in handleIncomingEvents. Those events open the notifications page, or react to its
 * dialog being dismissed by authenticating again. When that new authentication still reports that
 * notifications are required, the page is shown again up to a fixed limit. Otherwise a completion
 * message is built with the outcome. The inProgress flag and the notifications_handled counter
 * carry state from one dismissal to the next.
 */
package notifications;

import android.os.Bundle;

import app.api.AuthContext;

import auth.AuthEventHandler;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.models.NotificationModel;
import com.calbeza.component.providers.DialogPriorities;
import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.login.UIEventMessage_FromDialog;
import com.calbeza.orchestrator.auth.notifications.NotificationsType;
import com.calbeza.orchestrator.auth.uiEvents.UIEventMessage_Authentication;
import com.calbeza.orchestrator.auth.user.User;

import app.callbacks.GamePlayStatusCallback;


import app.security.ConfirmationReceiver;
import app.security.ParcelableUIEventMessage;

import app.navigation.DialogBuilder;
import app.navigation.PresentationListener;
import app.navigation.UiEvent;

import app.device2.AccessibilityHelper;
import app.device2.UrlString;

import app.auth2.SessionCallbackAdapter;

import webview2.NotificationsWebViewFragment;

public class NotificationsHandler extends AuthEventHandler {
    public static final String TAG = "w6.a";
    private boolean inProgress;

    // Limits how often the notifications page is shown again while further notifications are required
    private static final int NOTIFICATIONS_MAX_LIMIT = 10;
    /**
     * Counts re-shows within one notifications run: it is checked against the limit before being
     * incremented, so starting at 0 it allows 10 re-shows (counts 0 to 9), and the next required
     * error ends the run; it is reset to 0 whenever a run ends.
     */
    private int notifications_handled = 0;

    public NotificationsHandler(final AuthContext authContext) {
        super(authContext);
        // Registers at construction so that the @Subscribe methods can start filling the event
        // queue.
        register();
    }

    @Override
    public void handleIncomingEvents() {
        // Drains every queued event; each one is also passed to the base class after the switch,
        // whether or not a case matched.
        while (hasUIEvents()) {
            final UiEvent event = getUiEvent();

                switch (event.getUIEventType()) {
                    case AUTH_NOTIFICATIONS_REQUIRED:
                        getPresentationLayer().requestGlobalDialogDismiss(new GamePlayStatusCallback(this, 11));
                        // Only in this configuration does this branch itself go on to show the
                        // page, through the dismiss request below.
                        if (getExternalAppConfiguration().supportsAuthenticationGoService()) {
                            requestNotificationDialogDismiss();
                        }
                        break;
                    case AUTH_NOTIFICATIONS_ESCALATED_ACTIVITY:
                        handleMembersNotifications(NotificationsType.EscalatedActivity, false);
                        break;
                    case AUTH_NOTIFICATIONS_DIALOG_DISMISSED:
                        handleNotificationDismissed();
                        break;

                }

            super.handleIncomingEvents(event);
        }
    }

    @Override
    public void genericDismissRequest(ConfirmationReceiver cf) {
        //Do nothing
    }

    // Requests a notification dialog dismiss and shows the notifications page once the result arrives
    private void requestNotificationDialogDismiss() {
        UIEventMessageType messageType = UIEventMessageType.AUTH_NOTIFICATION_DISMISS_REQUEST;
        // The result code and bundle are ignored, so any reply to the dismiss request opens the
        // Account page with a close button.
        ParcelableUIEventMessage.Companion.invoke(messageType, new ConfirmationReceiver(null) {
            @Override
            public void onReceiveResult(int resultCode, Bundle data) {
                handleMembersNotifications();
            }
        });
    }

    /**
     * Shortcut for the Account page with a close button, the default system priority, no
     * presentation listener and dismissal on logout.
     */
    public void handleMembersNotifications() {
        handleMembersNotifications(NotificationsType.Account, true);
    }


    private String getCspUrl(NotificationsType notificationsType) {
        // Example: a base of "csp/" is trimmed to "csp", which gives "csp/notifications/account";
        // SessionLimit then adds "?sequence=StandardLogout", EscalatedActivity adds its own
        // sequence, and Account or any other type gets no query.
        String fullCspUrl = getBaseCspUrl() + "/notifications/account";

        if (notificationsType == NotificationsType.EscalatedActivity) {
            fullCspUrl = fullCspUrl + "?sequence=RgTriggerPopupStatus";
        } else if (notificationsType == NotificationsType.SessionLimit) {
            fullCspUrl = fullCspUrl + "?sequence=StandardLogout";
        }

        return fullCspUrl;
    }

    private String getBaseCspUrl() {
        String baseCspUrl = this.getExternalAppConfiguration().getBaseCSPURL();
        // Requires a non-null configured base URL; only one trailing slash is removed, so "csp//"
        // becomes "csp/".
        if (baseCspUrl.endsWith("/")) {
            baseCspUrl = baseCspUrl.substring(0, baseCspUrl.length() - 1);
        }

        return baseCspUrl;
    }

    public void handleMembersNotifications(NotificationsType notificationsType, boolean showCloseButton) {
        handleMembersNotifications(notificationsType, DialogPriorities.SYSTEM_DEFAULT, (PresentationListener) null, true, showCloseButton);
    }

    public void handleMembersNotifications(NotificationsType notificationsType, DialogPriorities priority, PresentationListener presListener, boolean dismissOnLogout, boolean showCloseButton) {
        // Set before the page is built; it stays true through every re-show and is cleared only
        // when onNotificationDismissed ends the run.
        this.inProgress = true;
        String urlToLoad = getCspUrl(notificationsType);
        // In accessibility mode the URL is passed through UrlString so the helper can append its
        // accessibility parameter before the page loads.
        if (this.getAccessibilityUtils().isAccessibilityMode()) {
            UrlString appenedAccessibilityString = this.getAccessibilityUtils().applyAccessibilityParam(new UrlString(urlToLoad));
            urlToLoad = appenedAccessibilityString.toString();
        }
        DialogBuilder model = getModel(priority, presListener, dismissOnLogout, urlToLoad, showCloseButton);
        NotificationsWebViewFragment.showNotificationsPage(UIEventMessageType.LOAD_NOTIFICATIONS_URL_V2, model);
    }

    public DialogBuilder getModel(DialogPriorities priority, PresentationListener presListener, boolean dismissOnLogout, String urlToLoad, boolean showCloseButton) {
        // The dialog is tagged with the fragment's TAG, and its data comes from a
        // NotificationModel that carries the URL and the close-button flag.
        return StackingDialogModel.create(NotificationsWebViewFragment.TAG)
                .withDialogData(new NotificationModel(urlToLoad, showCloseButton).getDialogData())
                .withPriority(priority)
                .withPresentationLayerCallback(presListener)
                .withDismissOnLogout(dismissOnLogout);
    }

    // Authenticates again once the notifications dialog has been dismissed
    private void handleNotificationDismissed() {
        new UIEventMessage_Authentication<>(UIEventMessageType.AUTH_AUTHENTICATE, new SessionCallbackAdapter(this, 1));
    }

    private void handleNotificationsComplete(final Error error) {
        new UIEventMessage_Authentication(UIEventMessageType.AUTH_NOTIFICATIONS_COMPLETE, error);
    }

    // Called by the authentication callback created in handleNotificationDismissed
    public static void dispatchNotificationDismissed(NotificationsHandler handler, User user, Error error) {
        handler.onNotificationDismissed(user, error);
    }

    private void onNotificationDismissed(User user,final Error error) {
        if ((error != null) && (error.isMembersNotificationsRequiredError())) {
            // Below the limit, the page is shown again and the method returns early, which keeps
            // inProgress true and the counter growing.
            if (notifications_handled != NOTIFICATIONS_MAX_LIMIT) {
                handleMembersNotifications(NotificationsType.Account,true);
                notifications_handled++;
                return;
            }
            handleNotificationsComplete(Error.notificationsMaxLimitReached());
        } else if (user.getUserAuthenticationData().isAuthenticated()) {
            handleNotificationsComplete(error);
        } else {
            handleNotificationsComplete(Error.notificationsCancelledError());
        }
        // Every path that ends the run falls through to here and resets the state for the next
        // run.
        notifications_handled = 0;
        inProgress = false;
    }

    /**
     * True from the first page load until a dismissal ends the run.
     */
    public boolean isInProgress() {
        return inProgress;
    }

    public AccessibilityHelper getAccessibilityUtils() {
        return AccessibilityHelper.INSTANCE;
    }


    @Override
    public String getModuleTag() {
        return TAG;
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_FromDialog uiEventMessage) {
        // Both subscriptions only enqueue the message; the work happens when handleIncomingEvents
        // next drains the queue.
        addToUIEventQueue(uiEventMessage);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_Authentication uiEventMessage) {
        addToUIEventQueue(uiEventMessage);
    }
}
