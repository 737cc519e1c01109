/*
 * The show and remove methods take a FragmentTransaction and return one with the implementation's
 * steps added; updated arguments arrive separately.
 */
package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

public interface FragmentSwitcher {
    FragmentTransaction getShowFragmentTransaction(FragmentTransaction transaction);

    FragmentTransaction getRemoveFragmentTransaction(FragmentTransaction transaction);

    void handleArgumentsUpdated(Bundle arguments);
}
