/*
 * Holds a dialog's model and reports its lifecycle to it: the model's stacking result receiver
 * gets ON_DISPLAY when the view is created and on each resume, and ON_DESTROYED carrying whether
 * the user dismissed the dialog. After that, the model's presentation listener hears onDismissed.
 * Steps with no model, receiver or listener are skipped.
 */
package app.base;

import android.os.Bundle;
import android.os.ResultReceiver;

import com.calbeza.component.providers.StackingDialogModel;

import app.navigation.DialogBuilder;
import app.navigation.PresentationListener;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DialogControl {

    private DialogBuilder dialogModel;

    /**
     * False until a click handler sets it; sent in the ON_DESTROYED bundle.
     */
    private boolean dismissedViaUserAction;

    public final DialogBuilder getDialogModel() {
        return dialogModel;
    }
    /**
     * Result codes passed to the stacking ResultReceiver.
     */
    public static final int ON_CONFIRMED = 0;
    public static final int ON_DISPLAY = 1;
    public static final int ON_DESTROYED = 2;

    public static final DialogControlCompanion Companion = new DialogControlCompanion(null);
    /**
     * A default model means getDialogModel returns a model even before initArgs runs.
     */
    public DialogControl(){
        dialogModel = new StackingDialogModel();
    }

    /**
     * Null arguments keep the default model; otherwise the model is rebuilt from the bundle.
     */
    public final void initArgs(Bundle arguments) {

        if (arguments != null) {
            this.dialogModel = StackingDialogModel.Companion.getDialogModelFromBundle(arguments);
        }
    }

    /**
     * The receiver is notified before the presentation listener.
     */
    public final void onDestroy() {
        if (this.dialogModel != null) {
            ResultReceiver rr = this.dialogModel.getStackingDialogResultReceiver();
            if (rr != null) {
                rr.send(ON_DESTROYED, StackingDialogModel.Companion.createBundleForResultData(this.dismissedViaUserAction));
            }
        }

        if (this.dialogModel != null) {
            PresentationListener listener = this.dialogModel.getPresentationLayerDisplayInterface();
            if (listener != null) {
                listener.onDismissed();
            }
        }
    }

    /**
     * Also sent from onViewCreated, so a receiver can get ON_DISPLAY twice for one showing: view
     * created, then resumed.
     */
    public final void onResume() {
        if (this.dialogModel != null) {
            ResultReceiver rr = this.dialogModel.getStackingDialogResultReceiver();
            if (rr != null) {
                rr.send(ON_DISPLAY, (Bundle) null);
            }
        }
    }

    public final void onViewCreated() {
        if (this.dialogModel != null) {
            ResultReceiver rr = this.dialogModel.getStackingDialogResultReceiver();
            if (rr != null) {
                rr.send(ON_DISPLAY, (Bundle) null);
            }
        }
    }

    public final void setDismissedViaUserAction() {
        this.setDismissedViaUserAction(true);
    }

    public final void setDismissedViaUserAction(boolean value) {
        this.dismissedViaUserAction = value;
    }


    /**
     * Holds no members.
     */
    public static final class DialogControlCompanion {
        private DialogControlCompanion() {
        }

        public DialogControlCompanion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
