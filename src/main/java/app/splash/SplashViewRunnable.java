/*
 * Deferred view action selected by mode: show the view, hide it, or send an accessibility focus
 * event.
 */
package app.splash;

import android.view.View;

import com.calbeza.component.components.splash_screen.SplashScreenFragment;

import app.base.BaseDialogFragment;

public final class SplashViewRunnable implements Runnable {

    // region Fields

    public final View view;
    public final int mode;

    // endregion

    // region Constructor

    public SplashViewRunnable(final View view, int mode) {
        this.mode = mode;
        this.view = view;
    }
    // endregion

    @Override
    public final void run() {
        // Mode 0 shows the view and mode 1 hides it, each returning at once; any other mode sends
        // a focus accessibility event through BaseDialogFragment.
        switch (mode) {
            case 0:
                SplashScreenFragment.showView(view);
                return;
            case 1:
                SplashScreenFragment.hideView(view);
                return;
            default:
                BaseDialogFragment.sendFocusAccessibilityEvent(view);
                break;
        }
    }
}
