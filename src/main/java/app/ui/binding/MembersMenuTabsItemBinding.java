/*
 * Binds the members_menu_tabs_item layout: a RelativeLayout root holding a TabLayout and a plain
 * view kept as membersMyOffersIndicator. inflate creates the views and calls bind, which requires
 * both children and builds the binding. tabParentLayout and rootView refer to the same
 * RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.tabs.TabLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class MembersMenuTabsItemBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Typed only as View, so any widget placed under this ID satisfies bind; its type is never
     * checked.
     */
    public final View membersMyOffersIndicator;
    public final TabLayout tabLayout;
    public final RelativeLayout tabParentLayout;

    private MembersMenuTabsItemBinding(RelativeLayout relativeLayout, View view, TabLayout tabLayout, RelativeLayout relativeLayout2) {
        this.rootView = relativeLayout;
        this.membersMyOffersIndicator = view;
        this.tabLayout = tabLayout;
        this.tabParentLayout = relativeLayout2;
    }

    public static MembersMenuTabsItemBinding bind(View view) {
        int id = ViewIds.membersMyOffersIndicator;
        // This lookup is required: a null result skips straight to the exception, which then names
        // membersMyOffersIndicator.
        View findOptionalChildViewById = ViewBindings.findChildViewById(view, id);
        if (findOptionalChildViewById != null) {
            id = ViewIds.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
            if (tabLayout != null) {
                // The cast happens only after both children are found. The result is passed as
                // both the root and tabParentLayout, since the root's own ID lies outside what
                // findChildViewById searches.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                return new MembersMenuTabsItemBinding(relativeLayout, findOptionalChildViewById, tabLayout, relativeLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static MembersMenuTabsItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MembersMenuTabsItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.members_menu_tabs_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
