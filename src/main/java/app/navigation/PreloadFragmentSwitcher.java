/*
 * Extends FragmentSwitcher with transactions that preload a fragment and later show it, plus a
 * check of whether it is displayed.
 */
package app.navigation;

import androidx.fragment.app.FragmentTransaction;

public interface PreloadFragmentSwitcher extends FragmentSwitcher {
    FragmentTransaction getPreloadFragmentTransaction(FragmentTransaction transaction);

    FragmentTransaction getShowPreloadedFragmentTransaction(FragmentTransaction transaction);

    boolean isDisplayed();
}
