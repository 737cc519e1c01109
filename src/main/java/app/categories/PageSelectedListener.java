/*
 * Forwards a pager's selected position to a static handler chosen by type: 0 goes to
 * CategoriesPageFragment and any other value to GameInfoFragment.
 */
package app.categories;

import com.calbeza.component.components.categories.CategoriesPageFragment;

import app.gameinfo.GameInfoFragment;
import app.navigation.PageSelectionListener;

import app.base.BaseFragment;

/*
 * Page selection listener shared by two fragments; {@code type} selects which fragment handles the selection.
 */
public final class PageSelectedListener implements PageSelectionListener {
    public final int type;
    public final Object target;

    /**
     * The fragment must match type; it is cast only when a page is selected, so a mismatch throws
     * ClassCastException then.
     */
    public PageSelectedListener(BaseFragment baseFragment, int type) {
        this.type = type;
        this.target = baseFragment;
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.type) {
            case 0:
                CategoriesPageFragment.dispatchCategoryPageSelected((CategoriesPageFragment) this.target, position);
                return;
            default:
                GameInfoFragment.forwardPagerPageSelected((GameInfoFragment) this.target, position);
                return;
        }
    }
}
