/*
 * Shows and dismisses a loading dialog through UI event messages of type SHOW_LOADING_DIALOG: show
 * builds a message-only model and wraps it in a display message, and onComplete sends a dismiss
 * message for that same type.
 */
package app.dialog3;

import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_DialogDismiss;

import app.loading.LoadingDialog;
import app.navigation.DialogBuilder;

/**
 * Simple implementation of {@link LoadingDialog} to be used
 * with {@link UIEventMessageType#SHOW_LOADING_DIALOG}
 */
public class LoadingDialogPresenter implements LoadingDialog {

    @Override // app.loading.LoadingDialog
    public void onComplete() {
        new UIEventMessage_DialogDismiss(UIEventMessageType.SHOW_LOADING_DIALOG);
    }

    public void show(String message) {
        // Every instance uses the same tag, this class's canonical name.
        DialogBuilder model = StackingDialogModel.create(LoadingDialogPresenter.class.getCanonicalName())
                .withMessage(message);
        new UIEventMessage_DisplayDialog(UIEventMessageType.SHOW_LOADING_DIALOG, model);
    }


}
