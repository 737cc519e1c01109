/*
 * A NavBarFragment variant that inflates the upper nav bar layout without attaching it to the
 * container. It overrides the user offers visibility check with a method that does nothing.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.NavbarUpperLayoutBinding;

public final class UserOffersFragment extends NavBarFragment<NavbarUpperLayoutBinding> {
    @Override // app.home.NavBarFragment
    public void checkUserOffersVisibility() {
    }

    @Override // app.home.NavBarFragment
    public NavbarUpperLayoutBinding injectLayout(LayoutInflater inflater, ViewGroup container) {
        NavbarUpperLayoutBinding navbarUpperLayoutBindingInflate = NavbarUpperLayoutBinding.inflate(inflater, container, false);
        return navbarUpperLayoutBindingInflate;
    }
}
