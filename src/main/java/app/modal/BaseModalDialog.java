/*
 * Base for view-binding modal dialogs. It adds a dismiss that records the dismissal as a user
 * action and then builds a post-login-modal-dismissed message, and it cancels the dialog when an
 * auth logout event arrives through EventBus.
 */
package app.modal;

import android.app.Dialog;

import app.base.BaseDialogFragment;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.components.post_login_modals.UIEventMessage_PostLoginModalDismissed;
import com.calbeza.component.uiEvents.UIEventMessageType;

import androidx.viewbinding.ViewBinding;

import app.ui.event.ParcelableUiEventMessage;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseModalDialog<V extends ViewBinding> extends BaseDialogFragment<V> {
    /**
     * The dialog control is marked as user-dismissed before super.dismiss(). The caller's flag is
     * then passed to UIEventMessage_PostLoginModalDismissed.Companion.instantiate.
     */
    public final void dismiss(boolean dismissedViaUserAction) {
        getDialogControl().setDismissedViaUserAction();
        super.dismiss();
        UIEventMessage_PostLoginModalDismissed.Companion.instantiate(dismissedViaUserAction);
    }

    /**
     * EventBus calls this for each posted ParcelableUiEventMessage while the instance is
     * registered; only AUTH_LOGGED_OUT acts.
     */
    @Subscribe
    public final void handleAuthEvent(ParcelableUiEventMessage authEvent) {
        Intrinsics.checkNotNullParameter(authEvent, "authEvent");
        if (authEvent.getUIEventType() == UIEventMessageType.AUTH_LOGGED_OUT) {
            getDialogControl().setDismissedViaUserAction();
            Dialog dialog = getDialog();
            // getDialog is null when no dialog exists, and then nothing happens; cancel also fires
            // the dialog's cancel listener.
            if (dialog != null) {
                dialog.cancel();
            }
        }
    }
}
