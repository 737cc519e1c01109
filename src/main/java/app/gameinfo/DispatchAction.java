/*
 * Forwards fragment back stack changes to a handler chosen by type: a GameInfoFragment, a
 * SearchFragment, or a logging handler that receives the FragmentManager itself.
 */
package app.gameinfo;

import androidx.fragment.app.FragmentManager;

import app.debug.FragmentManagerLogger;

import com.calbeza.component.components.search.SearchFragment;

public final class DispatchAction implements FragmentManager.OnBackStackChangedListener {

    // Selects which back stack handler the target is forwarded to.
    public final int type;
    public final Object target;

    public DispatchAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onBackStackChanged() {
        // Any type other than 0 or 1 treats the target as a FragmentManager, so a fragment passed
        // with such a type throws ClassCastException on the first back stack change.
        switch (this.type) {
            case 0:
                GameInfoFragment.forwardBackStackChanged((GameInfoFragment) this.target);
                break;
            case 1:
                SearchFragment.backStackChangedHandler((SearchFragment) this.target);
                break;
            default:
                FragmentManagerLogger.onBackStackChanged((FragmentManager) this.target);
                break;
        }
    }
}
