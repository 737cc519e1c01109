/*
 * Routes a click to the loss-limit dialog's continue handler or close handler, according to the
 * index the listener was built with.
 */
package limits.dialog;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int index;
    public final LossLimitDialogFragment owner;

    public DialogClickListener(LossLimitDialogFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 means continue. Every other index, including the 1 used for the close button,
        // means close.
        switch (index) {
            case 0: {
                LossLimitDialogFragment.onContinueClicked(owner, view);
                break;
            }
            default: {
                LossLimitDialogFragment.onCloseClicked(owner, view);
                break;
            }
        }
    }
}
