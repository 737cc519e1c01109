/*
 * Click listener that sends a dialog tap to one of three InactivityDialogFragment handlers, chosen
 * by an action code fixed at construction.
 */
package inactivity;

import android.view.View;

import com.calbeza.component.components.inactivity_dialog.InactivityDialogFragment;

public final class InactivityClickListener implements View.OnClickListener {

    public final int action;

    public final InactivityDialogFragment fragment;

    public InactivityClickListener(InactivityDialogFragment inactivityDialogFragment, int i) {
        this.action = i;
        this.fragment = inactivityDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        InactivityDialogFragment fragment = this.fragment;
        // Action 0 is stay logged in and 1 is log out. Every other value falls through to change
        // inactivity time. Each handler receives the fragment and the clicked view.
        switch (action) {
            case 0:
                InactivityDialogFragment.onStayLoggedInButtonClicked(fragment, view);
                break;
            case 1:
                InactivityDialogFragment.onLogOutButtonClicked(fragment, view);
                break;
            default:
                InactivityDialogFragment.onChangeInactivityTimeButtonClicked(fragment, view);
                break;
        }
    }
}
