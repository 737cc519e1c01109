/*
 * Routes a button click to the dialog by a fixed id: TwoButtonDialog makes one instance per
 * button, and onClick sends id 0 to the positive handler and any other id to the negative one.
 */
package app.dialog;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int classId;
    public final TwoButtonDialog dialog;

    public ButtonClickListener(TwoButtonDialog twoButtonDialog, int classId) {
        this.classId = classId;
        this.dialog = twoButtonDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                TwoButtonDialog.onPositiveButtonClick(this.dialog, view);
                return;
            default:
                TwoButtonDialog.onNegativeButtonClick(this.dialog, view);
                return;
        }
    }
}
