/*
 * Routes a click to one of four drawer and category actions on a CasinoHomePageFragment, chosen by
 * the selector given at construction, so one listener class can serve several views.
 */
package app.casino;

import android.view.View;

import com.calbeza.component.components.casino.homepage.CasinoHomePageFragment;

public final class CasinoHomePageClickListener implements View.OnClickListener {
	public final int selector;
	public final CasinoHomePageFragment fragment;

	public CasinoHomePageClickListener(CasinoHomePageFragment fragment, int i) {
		this.selector = i;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		// Selector 0 closes the drawer, 1 opens it and 2 shows the selected categories; any other
		// value, negatives included, shows all categories.
		switch (this.selector) {
		case 0:
			CasinoHomePageFragment.Companion.closeCategoriesDrawer(this.fragment, view);
			return;
		case 1:
			CasinoHomePageFragment.Companion.openCategoriesDrawer(this.fragment, view);
			return;
		case 2:
			CasinoHomePageFragment.Companion.showSelectedCategories(this.fragment, view);
			return;
		default:
			CasinoHomePageFragment.Companion.showAllCategories(this.fragment, view);
		}
	}
}
