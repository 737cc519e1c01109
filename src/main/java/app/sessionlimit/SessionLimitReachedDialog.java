/*
 * Post-modal dialog for a reached session limit whose content comes from SessionLimitReachedModel;
 * the dialog itself only wires the positive button to the base class's positive-click handling.
 */
package app.sessionlimit;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.CustomisableCloseDialogBinding;

import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog;

import app.base.BaseDialogFragment2;

import app.navigation.DialogBuilder;

public final class SessionLimitReachedDialog extends BaseDialogFragment2<CustomisableCloseDialogBinding> {

    public static final SessionLimitReachedDialogCompanion Companion = new SessionLimitReachedDialogCompanion();

    public static final class SessionLimitReachedDialogCompanion {

        private SessionLimitReachedDialogCompanion() {
        }

        /**
         * Wraps a new SessionLimitReachedModel inside a fresh StackingDialogModel through
         * withModel.
         */
        private final DialogBuilder createModel() {
            SessionLimitReachedModel sessionLimitReachedModel = new SessionLimitReachedModel();
            return new StackingDialogModel()
                    .withModel(sessionLimitReachedModel);
        }

        /**
         * Creates a display-dialog message of type SHOW_LIMIT_REACHED_POSTMODAL carrying the model
         * from createModel.
         */
        public final void show() {
            new UIEventMessage_DisplayDialog(UIEventMessageType.SHOW_LIMIT_REACHED_POSTMODAL, createModel());
        }
    }

    private final void setClickListeners() {
        getBinding().buttonPositive.setOnClickListener(v -> onPositiveClick());
    }

    private final void onPositiveClick() {
        clickPositive();
    }

    /**
     * The listener is set after super.onViewCreated, so the base class prepares the view first.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setClickListeners();
    }
}
