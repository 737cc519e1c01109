/*
 * Handles authentication loading-dialog events: the two subscriber methods only queue incoming
 * messages, and handleIncomingEvents later drains that queue, acting on dialog-dismissed and
 * loading-completed events before passing every event to the base handler. Construction calls
 * register() right after the base constructor.
 */
package auth.dialogs;

import app.api.AuthContext;
import app.security.ConfirmationReceiver;
import app.navigation.UiEvent;

import auth.AuthEventHandler;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.auth.login.UIEventMessage_FromDialog;
import com.calbeza.orchestrator.auth.login.UIEventMessage_FromProvider;
import com.calbeza.orchestrator.auth.uiEvents.UIEventMessage_Authentication;

public class AuthDialogController extends AuthEventHandler {

    public static final String TAG = "n6.a";

    /*
     * Constructor
     */
    public AuthDialogController(AuthContext context) {
        super(context);
        register();
    }

    /*
     * Events
     */
    private void handleDialogCallback(ConfirmationReceiver callback) {
        callback.onConfirmed();
    }

    @Override
    public void genericDismissRequest(ConfirmationReceiver callback) {
        new UIEventMessage_FromProvider(UIEventMessageType.AUTH_LOADING_DIALOG_DISMISS_REQUEST, null, callback);
    }

    @Override
    public String getModuleTag() {
        return TAG;
    }

    @Override
    public void handleIncomingEvents() {
        // Dismissed events run the dialog's callback when one is attached, a completed load builds
        // a dismiss request with no callback, and other types get only the base handling below.
        while (hasUIEvents()) {
            UiEvent uiEvent = getUiEvent();
            UIEventMessageType eventType = uiEvent.getUIEventType();
            switch (eventType) {
                case AUTH_LOADING_DIALOG_DISMISSED:
                    // The cast holds only if every dismissed event is queued as a
                    // UIEventMessage_FromDialog.
                    UIEventMessage_FromDialog eventFromDialog = (UIEventMessage_FromDialog) uiEvent;
                    if (eventFromDialog.hasCallback()) {
                        handleDialogCallback(eventFromDialog.getCallback());
                    }
                    break;

                case AUTH_LOADING_COMPLETED:
                    genericDismissRequest(null);
                    break;
            }

            // Runs after the type-specific step for every event, including the two handled above.
            super.handleIncomingEvents(uiEvent);
        }
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_FromDialog event) {
        addToUIEventQueue(event);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_Authentication event) {
        addToUIEventQueue(event);
    }

}
