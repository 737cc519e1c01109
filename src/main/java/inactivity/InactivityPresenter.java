/*
 * Drives the inactivity timeout flow. It subscribes to inactivity, lifecycle and parcelable UI
 * messages, queues them, and handles them in order in handleIncomingEvents. Its scheduler times
 * both expiry and the pre-expiry check: expiry leads to logout, while the check requests fresh
 * session data, and that data decides whether the dialog is shown, refreshed or dismissed. Dialog
 * taps arrive through InactivityCallbacks and ask the content provider to continue the session,
 * and the reply updates the scheduler again. A suppression flag, a pending members-page flag and a
 * saved bundle carry state from one event to the next.
 */
package inactivity;

import android.os.Bundle;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.Log;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.components.inactivity_dialog.InactivityDialogModel;
import com.calbeza.component.components.inactivity_dialog.UIEventMessage_InactivityDialogUpdate;
import com.calbeza.component.components.inactivity_dialog.UIEventMessage_InactivityUpdate;
import com.calbeza.component.enums.LogLevel;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_ActivityLifeCycleInfo;

import app.events.EventHandler;
import app.googlepay.ModuleDispatcher;
import app.navigation.CompletionCallback;
import app.navigation.UiEvent;
import app.ui.event.ParcelableUiEventMessage;

import kotlin.jvm.internal.Intrinsics;

public final class InactivityPresenter extends EventHandler implements InactivityCallbacks {

    private final InactivityExpiryScheduler inactivityDetailsHandler;

    /**
     * Sent with AUTH_ALERT_WILL_DISPLAY and later with AUTH_ALERT_CONTINUED. Each reset replaces
     * it with a new empty Bundle, and it is null until the first reset.
     */
    private Bundle inactivitySavedBundle;

    /**
     * Set by the change-inactivity-time tap, so the next continued session opens the members
     * preferences page instead of sending AUTH_ALERT_CONTINUED. It is cleared after use and on
     * continue failure.
     */
    private boolean showMembersWebView;

    /**
     * While true, INACTIVITY_TIME_TO_SHOW events are dropped; every other event is still handled.
     */
    private boolean suppressed;

    public InactivityPresenter() {
        this.inactivityDetailsHandler = new InactivityExpiryScheduler();
        // The scheduler is assigned before register, so any event delivered after registration
        // finds it set.
        register();
    }

    // Entry points for the callbacks handed to the members page and to dismissDialog.
    public static void onMembersWebViewCallback() {
        requestInactivityCheckSessionNow();
    }

    public static void onContinueSessionFailed(InactivityPresenter presenter) {
        handleContinueSessionFailureCallback(presenter);
    }

    public static void onInactivityContinued(InactivityPresenter presenter) {
        onInactivityContinuedCallback(presenter);
    }

    private final void applicationDidEnterBackground() {
        // Backgrounding drops both pending messages but keeps the stored expiry, so a later
        // foreground can reschedule from it.
        this.inactivityDetailsHandler.stop();
    }

    private final void applicationDidEnterForeground(boolean isFromBackground) {
        // Every stop drops the timers, a return from background and a recreation alike, so each
        // foreground reschedules them, only for an authenticated user.
        if (AppDepComponent.getComponentDep().getUserConstantsInterface().isUserAuthenticated()) {
            this.inactivityDetailsHandler.reschedule();
        }
    }

    private final void dismissDialog(CompletionCallback completionCallback) {
        // The close update is created before the callback runs, so any follow-up such as logout or
        // the members page comes after the close is issued.
        new UIEventMessage_InactivityDialogUpdate(UIEventMessageType.IA_CLOSE);
        if (completionCallback != null) {
            completionCallback.onComplete();
        }
    }

    private final InactivityDialogModel.InactivityDialogType getInactivityDialogType() {
        return AppDepComponent.getComponentDep().getClientConstantsInterface().shouldDisplaySimpleInactivityDialog() ?
                InactivityDialogModel.InactivityDialogType.SIMPLE :
                InactivityDialogModel.InactivityDialogType.STANDARD;
    }

    private final void handleSessionExpiry() {
        AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited().updateAuthenticationStatus();
    }

    private final void inactivityContinueSessionRequestDidFail() {
        Log.log(LogLevel.WARN, "Failed to get inactivityContinueSession", null);
        // Kind 0 makes the dismissal continue into handleSessionExpiry, which asks the
        // authentication provider to refresh its status.
        dismissDialog(new DismissCompletionListener(this, 0));
    }

    private final void logoutForInactivity() {
        // Logout needs both an authenticated user and an initialised provider. If either check
        // fails, the stored expiry is kept as well.
        if (AppDepComponent.getComponentDep().getUserConstantsInterface().isUserAuthenticated() &&
                AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited().isInitialised()) {
            AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited().logoutForInactivity();
            this.inactivityDetailsHandler.reset();
        }
    }

    /**
     * A continue reply carries the same bundle fields as a session check, so it takes the same
     * update path.
     */
    private final void onInactivityContinue(Bundle data) {
        onInactivityDataUpdated(data);
    }

    private final void onInactivityDataUpdated(Bundle bundle) {
        // Seconds and display text are read from the bundle. A negative seconds value makes
        // updateData ignore the whole update.
        this.inactivityDetailsHandler.updateData(UIEventMessage_InactivityUpdate.Companion.getSecondsUntilExpiry(bundle), UIEventMessage_InactivityUpdate.Companion.getExpiryTime(bundle));
    }

    private final void onInactivityTimeDataUpdated(int secondsUntilExpiry, String importantText) {
        // More than 60 seconds left means the session was extended: the dialog is dismissed and
        // the continued path runs as kind 1. With 60 or fewer, for example 45, the dialog stays
        // and its view is reset with the new text.
        if (secondsUntilExpiry > 60) {
            dismissDialog(new DismissCompletionListener(this, 1));
        } else {
            resetViewState(importantText);
        }
    }

    private final void onLoggedOutNotification() {
        // Clears the bundle, closes any dialog, drops the pending verification message and forgets
        // the stored expiry.
        resetInactivitySavedBundle();
        dismissDialog(null);
        this.inactivityDetailsHandler.cancelPendingShowAlert();
        this.inactivityDetailsHandler.reset();
    }

    private final void presentInactivityDialog(String importantText) {
        // A new bundle is made before each display, so nothing from an earlier alert carries into
        // this one.
        resetInactivitySavedBundle();
        ParcelableUiEventMessage.Companion.invoke(
                UIEventMessageType.AUTH_ALERT_WILL_DISPLAY,
                this.inactivitySavedBundle
        );
        InactivityDialogModel.Companion.show(getInactivityDialogType(), importantText);
    }

    private final void presentMembersWebView() {
        AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited().loadMembersPage(
                UIEventMessageType.MEMBERS_LOAD_PREFERENCES_PAGE,
                InactivityDialogModel.Companion.getPRIORITY(),
                ModuleDispatcher.SLOT_1
        );
    }

    private static final void requestInactivityCheckSessionNow() {
        AppDepComponent.getComponentDep().getContentProviderInterface().requestInactivityCheckSession();
    }

    private static final void handleContinueSessionFailureCallback(InactivityPresenter inactivityPresenter) {
        Intrinsics.checkNotNullParameter(inactivityPresenter, "this$0");
        inactivityPresenter.handleSessionExpiry();
    }

    private static final void onInactivityContinuedCallback(InactivityPresenter inactivityPresenter) {
        Intrinsics.checkNotNullParameter(inactivityPresenter, "this$0");
        // Clearing the flag after opening the page returns later continues to the normal
        // AUTH_ALERT_CONTINUED path.
        if (inactivityPresenter.showMembersWebView) {
            inactivityPresenter.presentMembersWebView();
            inactivityPresenter.showMembersWebView = false;
        } else {
            ParcelableUiEventMessage.Companion.invoke(
                    UIEventMessageType.AUTH_ALERT_CONTINUED,
                    inactivityPresenter.inactivitySavedBundle
            );
            inactivityPresenter.resetInactivitySavedBundle();
        }
    }

    private final void remainingInactivityTimeRequestDidFail() {
        Log.log(LogLevel.WARN, "Failed to get remainingInactivityTime", null);

        // Without fresh data, the locally stored expiry decides. The dialog shows only with 0 to
        // 60 seconds left; if expiry has passed, an immediate expiry message is queued instead,
        // which leads to logout.
        if (this.inactivityDetailsHandler.shouldPresentInactivityDialog()) {
            presentInactivityDialog(this.inactivityDetailsHandler.getExpiryTime());
        }
    }

    private final void resetInactivitySavedBundle() {
        this.inactivitySavedBundle = new Bundle();
    }

    private final void resetViewState(String importantText) {
        new UIEventMessage_InactivityDialogUpdate(UIEventMessageType.IA_RESET, importantText);
    }

    private final void suppressChecks(boolean isSuppressed) {
        this.suppressed = isSuppressed;
    }

    @Override
    public String getExpiryTime() {
        return inactivityDetailsHandler.getExpiryTime();
    }

    @Override
    public InactivityExpiryScheduler getInactivityDetailsHandler() {
        return this.inactivityDetailsHandler;
    }

    @Override
    public void handleIncomingEvents() {
        // Drains the queue in arrival order. Each event, whether matched here or not, is then
        // passed to the base handleIncomingEvents.
        while (hasUIEvents()) {
            UiEvent event = getUiEvent();

            UIEventMessageType eventType = event.getUIEventType();
            if (eventType != null) {
                switch (eventType) {
                    case AUTH_PRESENTATION_LAYER_APP_BECAME_FOREGROUND:
                        // Each cast relies on the event type arriving with its matching message
                        // class; a mismatch throws ClassCastException.
                        UIEventMessage_ActivityLifeCycleInfo activityLifeCycleInfo = (UIEventMessage_ActivityLifeCycleInfo) event;
                        applicationDidEnterForeground(activityLifeCycleInfo.isFromBackground());
                        break;
                    case APP_BACKGROUNDED:
                        applicationDidEnterBackground();
                        break;
                    case AUTH_LOGGED_OUT:
                        onLoggedOutNotification();
                        break;
                    case INACTIVITY_TIME_EXPIRED:
                        logoutForInactivity();
                        break;
                    case INACTIVITY_VERIFY_REMAINING_TIME:
                        requestInactivityCheckSessionNow();
                        break;
                    case INACTIVITY_TIME_TO_SHOW:
                        // When checks are suppressed, the show request is dropped rather than
                        // deferred.
                        if (!this.suppressed) {
                            UIEventMessage_InactivityUpdate inactivityMessage = (UIEventMessage_InactivityUpdate) event;
                            presentInactivityDialog(inactivityMessage.getExpiryTime());
                        }
                        break;
                    case INACTIVITY_TIME_DATA_UPDATED:
                        UIEventMessage_InactivityUpdate dataUpdate = (UIEventMessage_InactivityUpdate) event;
                        onInactivityTimeDataUpdated(dataUpdate.getSecondsUntilExpiry(), dataUpdate.getExpiryTime());
                        break;
                    case INACTIVITY_SUPPRESS:
                        UIEventMessage_InactivityUpdate suppressEvent = (UIEventMessage_InactivityUpdate) event;
                        suppressChecks(suppressEvent.isSuppressed());
                        break;
                    case INACTIVITY_CONTINUE_API:
                        UIEventMessage_InactivityUpdate continueApi = (UIEventMessage_InactivityUpdate) event;
                        onInactivityContinue(continueApi.getInactivityData());
                        break;
                    case INACTIVITY_CHECK_SESSION_API:
                        UIEventMessage_InactivityUpdate checkSessionApi = (UIEventMessage_InactivityUpdate) event;
                        onInactivityDataUpdated(checkSessionApi.getInactivityData());
                        break;
                    case INACTIVITY_CONTINUE_FAIL:
                        inactivityContinueSessionRequestDidFail();
                        // Clearing the flag here means a later successful continue does not open
                        // the members page.
                        this.showMembersWebView = false;
                        break;
                    case INACTIVITY_CHECK_SESSION_FAIL:
                        remainingInactivityTimeRequestDidFail();
                        break;
                }
            }

            super.handleIncomingEvents(event);
        }
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_InactivityUpdate eventMessage) {
        Intrinsics.checkNotNullParameter(eventMessage, "eventMessage");
        // Subscribers only enqueue; the switch in handleIncomingEvents does the work when the
        // queue is drained.
        addToUIEventQueue(eventMessage);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_ActivityLifeCycleInfo eventMessage) {
        Intrinsics.checkNotNullParameter(eventMessage, "eventMessage");
        addToUIEventQueue(eventMessage);
    }

    @Subscribe
    public final void onEventMessage(ParcelableUiEventMessage eventMessage) {
        Intrinsics.checkNotNullParameter(eventMessage, "eventMessage");
        addToUIEventQueue(eventMessage);
    }

    @Override
    public void onInactivityDialogCreated() {
        AppDepComponent.getComponentDep().getAnalyticsHandler().tagScreen(AnalyticsTags.Screens.INACTIVITY_DIALOG.getTag(), null);
    }

    @Override
    public void onTapChangeInactivityTime() {
        AppDepComponent.getComponentDep().getContentProviderInterface().requestInactivityContinue();
        // With the flag set, a continue reply showing more than 60 seconds reaches
        // onInactivityContinuedCallback through the data-updated path and opens the members page.
        this.showMembersWebView = true;
    }

    @Override
    public void onTapLogout() {
        AppDepComponent.getComponentDep().getAnalyticsHandler().tagEvent(AnalyticsTags.Events.INACTIVITY_LOGGED_OUT.getTag());
        logoutForInactivity();
    }

    @Override
    public void onTapStayLoggedIn() {
        AppDepComponent.getComponentDep().getAnalyticsHandler().tagEvent(AnalyticsTags.Events.INACTIVITY_REMAIN_LOGGED_IN.getTag());
        // No flag is set here, so a successful continue sends AUTH_ALERT_CONTINUED instead of
        // opening the members page.
        AppDepComponent.getComponentDep().getContentProviderInterface().requestInactivityContinue();
    }
}
