/*
 * Wraps an inflated navbar-container layout so callers reach its nested navbar and its horizontal
 * scroll view through typed fields instead of repeated lookups. Both inflate overloads create the
 * layout and pass it to bind. bind turns the navbar include into its own CategoriesNavbarBinding
 * and then looks up the scroll view, and both children are required. The LinearLayout root is
 * stored twice, as rootView and as categoriesNavBarContainerView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoriesNavbarContainerBinding implements ViewBinding {
    public final LinearLayout categoriesNavBarContainerView;
    public final CategoriesNavbarBinding categoriesNavbarInlcude;
    public final HorizontalScrollView horizontalScrollView;
    private final LinearLayout rootView;

    private CategoriesNavbarContainerBinding(LinearLayout linearLayout, LinearLayout containerLayout, CategoriesNavbarBinding categoriesNavbarBinding, HorizontalScrollView horizontalScrollView) {
        this.rootView = linearLayout;
        this.categoriesNavBarContainerView = containerLayout;
        this.categoriesNavbarInlcude = categoriesNavbarBinding;
        this.horizontalScrollView = horizontalScrollView;
    }

    public static CategoriesNavbarContainerBinding bind(View view) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when every child is present.
        LinearLayout linearLayout = (LinearLayout) view;
        // viewId holds the ID of the child currently being searched for, so the exception below
        // names the first required view that was not found.
        int viewId = ViewIds.categories_navbar_inlcude;
        View navbarView = ViewBindings.findChildViewById(view, viewId);
        if (navbarView != null) {
            // The navbar's own bind runs here, before the scroll view is looked up.
            CategoriesNavbarBinding navbarBinding = CategoriesNavbarBinding.bind(navbarView);
            int scrollViewId = ViewIds.horizontalScrollView;
            HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, scrollViewId);
            if (horizontalScrollView != null) {
                return new CategoriesNavbarContainerBinding(linearLayout, linearLayout, navbarBinding, horizontalScrollView);
            }
            // Reached only when the navbar was found but the scroll view was not, so the error
            // message names the scroll view's ID.
            viewId = scrollViewId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static CategoriesNavbarContainerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static CategoriesNavbarContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params from it
        // without attaching the view. Attaching is done explicitly below, so a true attachToParent
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds.categories_navbar_container, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
