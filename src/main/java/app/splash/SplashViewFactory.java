/*
 * ViewSwitcher factory that builds either the logo image view or the splash text view for a
 * fragment, depending on mode.
 */
package app.splash;

import android.view.View;
import android.widget.ViewSwitcher;

import com.calbeza.component.components.splash_screen.SplashScreenFragment;

public final class SplashViewFactory implements ViewSwitcher.ViewFactory {

    // region Fields

    public final SplashScreenFragment fragment;
    public final int mode;

    // endregion

    // region Constructor

    public SplashViewFactory(final SplashScreenFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // endregion

    @Override
    public final View makeView() {
        // Mode 0 yields the logo image view; any other value, negative ones included, yields the
        // text view.
        switch (mode) {
            case 0:
                return SplashScreenFragment.createLogoImageView(fragment);
            default:
                return SplashScreenFragment.createSplashTextView(fragment);
        }
    }
}
