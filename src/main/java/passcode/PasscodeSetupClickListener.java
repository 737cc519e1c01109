/*
 * Routes a view click to a PasscodeSetupDialogFragment: type 0 calls nextButtonTapped, and every
 * other type calls cancelButtonTapped.
 */
package passcode;

import android.view.View;

import com.calbeza.component.components.login.passcode.PasscodeSetupDialogFragment;

public final class PasscodeSetupClickListener implements View.OnClickListener {
    public final PasscodeSetupDialogFragment fragment;
    /**
     * Set once at construction; every value except 0 means cancel, so any new action needs its own
     * case placed before default.
     */
    public final int type;

    public PasscodeSetupClickListener(PasscodeSetupDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.nextButtonTapped();
                return;
            default:
                this.fragment.cancelButtonTapped();
                return;
        }
    }
}
