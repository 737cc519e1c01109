/*
 * Routes a click to one of four static handlers on AlraDorDialogFragment, chosen by the integer
 * given at construction, so one listener class can serve several buttons of the same dialog, each
 * instance passing the dialog and the clicked view on.
 */
package app.alrador;

import android.view.View;

import com.calbeza.component.components.reality_check_dialog.AlraDorDialogFragment;

public final class AlraDorClickListener implements View.OnClickListener {
    public final AlraDorDialogFragment dialog;

    public final int action;

    public AlraDorClickListener(AlraDorDialogFragment fragment, int index) {
        this.action = index;
        this.dialog = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch(action) {
            case 0:
                AlraDorDialogFragment.onAccountHistoryClicked(this.dialog, v);
                break;
            case 1:
                AlraDorDialogFragment.onStayLoggedInClicked(this.dialog, v);
                break;
            case 2:
                AlraDorDialogFragment.onLogoutClicked(this.dialog, v);
                break;
            // Any action other than 0, 1 or 2, negative values included, falls through to the
            // responsible gambling handler.
            default:
                AlraDorDialogFragment.onResponsibleGamblingClicked(this.dialog, v);
        }
    }
}
