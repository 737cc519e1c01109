/*
 * Binds the members menu layout: a relative-layout root that doubles as the parent layout, a
 * container layout, a RecyclerView for the menu list, and a progress bar inside a frame container.
 * inflate passes the inflated tree to bind. bind resolves four children in order and reuses the
 * root for the parent-layout field. It throws with the resource name of the first child it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MembersMenuBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout membersMenuContainerLayout;

    public final RecyclerView membersMenuListView;

    /**
     * Refers to the same object as the root, not to a separate child; bind fills it by casting
     * rootView.
     */
    public final RelativeLayout membersMenuParentLayout;

    public final ProgressBar progressBar;

    public final FrameLayout progressBarContainer;

    private MembersMenuBinding(RelativeLayout rootView,
        RelativeLayout membersMenuContainerLayout,
        RecyclerView membersMenuListView,
        RelativeLayout membersMenuParentLayout, ProgressBar progressBar,
        FrameLayout progressBarContainer) {
        this.rootView = rootView;
        this.membersMenuContainerLayout = membersMenuContainerLayout;
        this.membersMenuListView = membersMenuListView;
        this.membersMenuParentLayout = membersMenuParentLayout;
        this.progressBar = progressBar;
        this.progressBarContainer = progressBarContainer;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static MembersMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MembersMenuBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only for layout parameters. Adding to it is a
        // separate step that dereferences parent, so attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(LayoutIds.members_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MembersMenuBinding bind(View rootView) {
        // ID of the view currently looked up; reported when that view is missing
        int id;
        missingId: {
            id = ViewIds.membersMenuContainerLayout;
            RelativeLayout membersMenuContainerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (membersMenuContainerLayout == null) {
                break missingId;
            }

            id = ViewIds.membersMenuListView;
            RecyclerView membersMenuListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (membersMenuListView == null) {
                break missingId;
            }

            // This field is the root itself, so it is cast from rootView instead of being looked
            // up and cannot cause a missing-view error. id is left at the list view's ID and is
            // reset before the next check.
            RelativeLayout membersMenuParentLayout = (RelativeLayout) rootView;

            id = ViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.progressBarContainer;
            FrameLayout progressBarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (progressBarContainer == null) {
                break missingId;
            }

            return new MembersMenuBinding((RelativeLayout) rootView, membersMenuContainerLayout,
                    membersMenuListView, membersMenuParentLayout, progressBar, progressBarContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
