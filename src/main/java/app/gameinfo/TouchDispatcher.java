/*
 * Forwards touch events to one of five static handlers, chosen by type. They cover a game info
 * sub-fragment, a view holder, and three passcode or login dialogs. The handler's result is
 * returned as the listener's consumed flag, so returning true keeps the view's own touch handling
 * from running for that event.
 */
package app.gameinfo;

import android.view.MotionEvent;
import android.view.View;

import app.fenlevo.MelneVelViewHolder;

import com.calbeza.orchestrator.auth.login.passcode.PasscodeDialogFragment;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginDialogFragment;

import passcode.PasscodeDialog;

public final class TouchDispatcher implements View.OnTouchListener {

    // Selects which touch handler the target is forwarded to.
    public final int type;
    public final Object target;

    public TouchDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Values 0 to 3 are named; every other value, not only 4, casts the target to a
        // StandardLoginDialogFragment.
        switch (this.type) {
            case 0:
                return GameInfoSubFragment.onPreviewTouch((GameInfoSubFragment) this.target, view, motionEvent);
            case 1:
                return MelneVelViewHolder.bindOnTouch((MelneVelViewHolder) this.target, view, motionEvent);
            case 2:
                return PasscodeDialog.onOutsideTouch((PasscodeDialog) this.target, view, motionEvent);
            case 3:
                return PasscodeDialogFragment.onCancelAreaTouch((PasscodeDialogFragment) this.target, view, motionEvent);
            default:
                return StandardLoginDialogFragment.onFragmentTouch((StandardLoginDialogFragment) this.target, view, motionEvent);
        }
    }
}
