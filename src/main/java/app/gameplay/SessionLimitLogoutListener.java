/*
 * Keeps the app registered as a logging-out listener with the authentication provider and with the
 * event bus. When a logout happens and the session-limit dialog feature is on, it stops listening,
 * shows the session-limit notification, and lets the logout go on only once that notification has
 * been presented. After each AUTH_LOGGED_IN event it registers again, so every new session gets
 * its own notification.
 */
package app.gameplay;

import android.os.Bundle;

import app.logout.LoggingOutListener;
import app.core2.BaseUIEventHandler;
import org.greenrobot.eventbus.Subscribe;
import app.ui.event.ParcelableUiEventMessage;
import app.ui.event.PresentationEventMessage;
import app.navigation.ManagedLifecycle;
import app.navigation.PresentationListener;
import app.navigation.UiEvent;

import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.AppDep;

public final class SessionLimitLogoutListener extends BaseUIEventHandler implements ManagedLifecycle, LoggingOutListener {

    /**
     * Turns notification presentation into the logout go-ahead. Dismissal is ignored, because the
     * go-ahead has already been given on presentation.
     */
    private final class LoggingOutCallbackAdapter implements PresentationListener{

        private final app.navigation.LoggingOutListener loggingOutCallback;

        public LoggingOutCallbackAdapter(app.navigation.LoggingOutListener loggingOutCallback) {
            this.loggingOutCallback = loggingOutCallback;
        }

        @Override
        public void onPresented(Bundle extras) {
            loggingOutCallback.loggingOutFlowCanProceed();
        }

        @Override
        public void onDismissed() {
        }
    }

    public SessionLimitLogoutListener() {
        // Registers for logout before joining the event bus, so it is listening for logout from
        // construction on.
        AppDep.Companion.getDep().getAuthenticationProvider().registerLoggingOutListener(this);
        register();
    }

    private void loggedOutFunctionality(app.navigation.LoggingOutListener loggingOutCallback) {
        showMembersSessionLimitNotification(new LoggingOutCallbackAdapter(loggingOutCallback));
    }

    private void showMembersSessionLimitNotification(PresentationListener callback) {
        PresentationEventMessage.Companion.invoke(UIEventMessageType.SHOW_MEMBERS_NOTIFICATIONS_SESSION_LIMIT, callback);
    }

    @Override
    public void  handleIncomingEvents() {
        while (hasUIEvents()) {
            UiEvent message = getUiEvent();
            UIEventMessageType eventType = message.getUIEventType();

            // Re-registration restores the listener removed in onLoggingOut, ready for the next
            // logout.
            if (eventType == UIEventMessageType.AUTH_LOGGED_IN) {
                AppDep.Companion.getDep().getAuthenticationProvider().registerLoggingOutListener(this);
            }

            super.handleIncomingEvents(message);
        }
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    @Subscribe
    public final void onEventMessage(ParcelableUiEventMessage uiEventCallback) {
        addToUIEventQueue(uiEventCallback);
    }

    @Override
    public boolean onLoggingOut(app.navigation.LoggingOutListener loggingOutCallback) {
        boolean isShowSessionLimitDialogFeatureEnabled = AppDep.Companion.getDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SessionLimitDialog);
        boolean processingComplete = false;
        if (isShowSessionLimitDialogFeatureEnabled){
            AppDep.Companion.getDep().getAuthenticationProvider().unregisterLoggingOutListener(this);
            loggedOutFunctionality(loggingOutCallback);
            processingComplete = true;
        }
        return processingComplete;
    }
}
