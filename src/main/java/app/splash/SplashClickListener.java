/*
 * Click handler that sends a tap to one of two fragment handlers, chosen by mode.
 */
package app.splash;

import android.view.View;

import com.calbeza.component.components.splash_screen.SplashScreenFragment;

public final class SplashClickListener implements View.OnClickListener {

    // region Fields

    public final SplashScreenFragment fragment;
    public final int mode;

    // endregion

    // region Constructor

    public SplashClickListener(final SplashScreenFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // endregion

    @Override
    public final void onClick(View view) {
        // Mode 0 handles the permission button; every other value, negative ones included, goes to
        // the settings button handler.
        switch (mode) {
            case 0:
                SplashScreenFragment.handlePermissionButtonClick(fragment, view);
                break;
            default:
                SplashScreenFragment.handleSettingsButtonClick(fragment, view);
                break;
        }
    }
}
