/*
 * Base for dialogs that dismiss on auth expiry or logout, a flag each instance sets in its
 * initializer. Display-dialog events from the event bus are queued, and a dialog-priority-changed
 * UI event closes the dialog instead of reaching the base handler.
 */
package app.dialog2;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog;

import app.base.BaseDialogFragment;

import app.navigation.UiEvent;

import androidx.viewbinding.ViewBinding;

public abstract class AuthAwareDialog<V extends ViewBinding> extends BaseDialogFragment<V> {
    {
        setDismissOnAuthExpiryOrLogout(true);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_DisplayDialog eventMessage_displayDialog) {
        addToUIEventQueue(eventMessage_displayDialog);
    }

    @Override
    public void uiReadyToBeUpdated(UiEvent uiEvent) {
        if (uiEvent.getUIEventType() == UIEventMessageType.DIALOG_PRIORITY_CHANGED)
            dismiss();
        else super.uiReadyToBeUpdated(uiEvent);
    }

}
