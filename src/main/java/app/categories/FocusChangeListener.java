/*
 * Sends a focus change to one of two static handlers: type 0 goes to CategoriesNavBarFragment and
 * any other value to SearchFragment.
 */
package app.categories;

import android.view.View;

import app.base.BaseFragment;

import com.calbeza.component.components.search.SearchFragment;

import com.calbeza.component.components.search.SearchFragment;

/*
 * Focus change listener shared by two fragments; {@code type} selects which fragment handles the change.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int type;
    public final Object target;

    /**
     * The fragment must match type, because it is cast only when focus changes; a mismatch throws
     * ClassCastException at that point.
     */
    public FocusChangeListener(BaseFragment baseFragment, int type) {
        this.type = type;
        this.target = baseFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0:
                CategoriesNavBarFragment.onNavFocusChange((CategoriesNavBarFragment) this.target, view, hasFocus);
                return;
            default:
                SearchFragment.searchFocusChangeHandler((SearchFragment) this.target, view, hasFocus);
                return;
        }
    }
}
