package app.modal;

import android.app.Dialog;

import app.base.BaseDialogFragment;

import ca.Subscribe;

import com.calbeza.component.components.post_login_modals.UIEventMessage_PostLoginModalDismissed;
import com.calbeza.component.uiEvents.UIEventMessageType;

import g1.ViewBinding;

import app.ui.event.ParcelableUiEventMessage;

import v.Intrinsics;

public abstract class BaseModalDialog<V extends ViewBinding> extends BaseDialogFragment<V> {
    /**
     * The control is marked as user-dismissed whatever the flag says; the flag only reaches the
     * dismissed message created after the dialog closes.
     */
    public final void dismiss(boolean dismissedViaUserAction) {
        getDialogControl().setDismissedViaUserAction();
        super.dismiss();
        UIEventMessage_PostLoginModalDismissed.Companion.instantiate(dismissedViaUserAction);
    }

    @Subscribe
    public final void handleAuthEvent(ParcelableUiEventMessage authEvent) {
        Intrinsics.j(authEvent, "authEvent");
        // On logout the dialog is cancelled rather than dismissed, so no dismissed message is
        // created here. getDialog is null when no dialog exists.
        if (authEvent.getUIEventType() == UIEventMessageType.AUTH_LOGGED_OUT) {
            getDialogControl().setDismissedViaUserAction();
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.cancel();
            }
        }
    }
}
