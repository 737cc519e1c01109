/*
 * Binds the casino view pager layout: a ConstraintLayout root holding a ViewPager2 and a
 * PageIndicatorLayout2. inflate loads the layout and passes its root to bind. bind resolves both
 * children by id and throws a NullPointerException naming the first one that is absent, so a
 * returned binding always has both views set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import com.calbeza.component.widgets.PageIndicatorLayout2;

public final class CasinoViewPagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 gameInfoPagerContainer;

    @NonNull
    public final PageIndicatorLayout2 pageIndicator;

    private CasinoViewPagerBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ViewPager2 gameInfoPagerContainer,
        @NonNull PageIndicatorLayout2 pageIndicator
    ) {
        this.rootView = rootView;
        this.gameInfoPagerContainer = gameInfoPagerContainer;
        this.pageIndicator = pageIndicator;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CasinoViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CasinoViewPagerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot stays false so the inflated view, not parent, comes back and reaches bind.
        // parent is still used to build layout params.
        View root = inflater.inflate(LayoutIds.casino_view_pager, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CasinoViewPagerBinding bind(@NonNull View view) {
        int id;

        id = ViewIds.gameInfoPagerContainer;
        // Only the children of view are searched, so the root's own id would not match here.
        ViewPager2 gameInfoPagerContainer = (ViewPager2) ViewBindings.findChildViewById(view, id);
        if (gameInfoPagerContainer == null) {
            throw missingId(view, id);
        }

        id = ViewIds.pageIndicator;
        PageIndicatorLayout2 pageIndicator = (PageIndicatorLayout2) ViewBindings.findChildViewById(view, id);
        if (pageIndicator == null) {
            throw missingId(view, id);
        }

        // Throws ClassCastException if view is not a ConstraintLayout.
        return new CasinoViewPagerBinding((ConstraintLayout) view, gameInfoPagerContainer, pageIndicator);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        // Produces a message such as Missing required view with ID: package:id/pageIndicator.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
