package app.dialog3;

import app.loading.LoadingDialog;
import app.navigation.ConfirmationListener;
import app.navigation.ConfirmationListener2;

/**
 * View interface to be implemented by handlers that show dialog popups.
 */
public interface DialogView {
    /**
     * One-button dialog.
     */
    void showDialog(String dialogTag, String title, String message, String buttonPositive, ConfirmationListener callback);

    /**
     * Two-button dialog with positive and negative labels.
     */
    void showDialog(String dialogTag, String title, String message, String buttonPositive, String buttonNegative,
                    ConfirmationListener2 callback);

    /**
     * Returns a handle used to end the loading dialog.
     */
    LoadingDialog showLoadingDialog(String message);
}
