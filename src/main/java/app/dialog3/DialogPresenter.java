/*
 * Shows dialogs by turning their text and callbacks into a DialogBuilder model and wrapping it in
 * a display-dialog UI event message of type GEOLOCATION_SHOW_DIALOG. The nested ModelFactory
 * builds either a one-button or a two-button model, and the showDialog overloads choose between
 * them by whether a negative label and a ConfirmationListener2 are given. Loading dialogs go to a
 * single LoadingDialogPresenter that each presenter owns.
 */
package app.dialog3;

import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog;

import app.loading.LoadingDialog;
import app.navigation.ConfirmationListener;
import app.navigation.ConfirmationListener2;
import app.navigation.DialogBuilder;

/**
 * Implementation of the {@link DialogView} interface.
 */
public final class DialogPresenter implements DialogView {

    /**
     * The only ModelFactory instance, since its constructor is private; its createModel methods
     * are private too, which Java still lets this enclosing class call.
     */
    public static final ModelFactory Companion = new ModelFactory();

    /**
     * Created once per presenter, so every showLoadingDialog call returns this same object.
     */
    private final LoadingDialogPresenter loadingDialogPresenter;

    public DialogPresenter() {
        this.loadingDialogPresenter = new LoadingDialogPresenter();
    }

    @Override // app.dialog3.DialogView
    public void showDialog(String dialogTag, String title, String message, String buttonPositive,
                           ConfirmationListener callback) {
        // The dialogTag becomes the identifier passed to StackingDialogModel.Companion.create;
        // nothing is returned to the caller.
        new UIEventMessage_DisplayDialog(UIEventMessageType.GEOLOCATION_SHOW_DIALOG,
                Companion.createModel(dialogTag, title, message, buttonPositive, callback));
    }

    @Override // app.dialog3.DialogView
    public void showDialog(String dialogTag, String title, String message, String buttonPositive,
                           String buttonNegative, ConfirmationListener2 callback) {
        new UIEventMessage_DisplayDialog(UIEventMessageType.GEOLOCATION_SHOW_DIALOG,
                Companion.createModel(dialogTag, title, message, buttonPositive, buttonNegative, callback));
    }

    @Override // app.dialog3.DialogView
    public LoadingDialog showLoadingDialog(String message) {
        // Shows first, then hands back the presenter typed as LoadingDialog so the caller can end
        // it with onComplete.
        this.loadingDialogPresenter.show(message);
        return this.loadingDialogPresenter;
    }

    /**
     * Static factory for creating {@link DialogBuilder} models for StackingDialog popups.
     */
    public static final class ModelFactory {

        private ModelFactory() {}

        /**
         * Creates a dialog model for a dialog with a "Positive" button.
         */
        private DialogBuilder createModel(final String dialogTag, final String title,
                                          final String message, final String buttonPositive, final ConfirmationListener callback) {
            DialogBuilder withCallback = StackingDialogModel.Companion.create(dialogTag)
                    .withTitle(title)
                    .withMessage(message)
                    .withButtonPositive(buttonPositive)
                    .withCallback(callback);
            return withCallback;
        }

        /**
         * Creates a dialog model for a dialog with a "Positive" and "Negative" button.
         */
        private DialogBuilder createModel(final String dialogTag, final String title,
                                          final String message, final String buttonPositive, final String buttonNegative,
                                          final ConfirmationListener2 callback) {
            // Same chain as the one-button model, with withButtonNegative added before the
            // callback, which here is a ConfirmationListener2.
            DialogBuilder withCallback = StackingDialogModel.Companion.create(dialogTag)
                    .withTitle(title)
                    .withMessage(message)
                    .withButtonPositive(buttonPositive)
                    .withButtonNegative(buttonNegative)
                    .withCallback(callback);
            return withCallback;
        }
    }
}
