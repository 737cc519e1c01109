/*
 * Routes a view click to one of two static actions on a PasscodeDialog, passing the dialog and the
 * clicked view: type 0 goes to onCancelClick, and every other type value goes to
 * onForgotPasscodeClick.
 */
package passcode;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener
{
    public final PasscodeDialog target;
    // Selects which dialog action this listener forwards the click to.
    public final int type;

    public ClickDispatcher(PasscodeDialog target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                PasscodeDialog.onCancelClick(this.target, view);
                break;
            }
            default: {
                PasscodeDialog.onForgotPasscodeClick(this.target, view);
            }
        }
    }
}
