/*
 * One click listener serving two LoggedInDialog buttons: mode 0 routes to the continue handler and
 * any other mode to the deposit handler.
 */
package app.modal;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final LoggedInDialog target;

    public ButtonClickListener(LoggedInDialog loggedInDialog, int mode) {
        this.mode = mode;
        this.target = loggedInDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LoggedInDialog.handleContinueClick(this.target, view);
                return;
            // Every mode other than 0, negatives included, is treated as deposit.
            default:
                LoggedInDialog.handleDepositClick(this.target, view);
                return;
        }
    }
}
