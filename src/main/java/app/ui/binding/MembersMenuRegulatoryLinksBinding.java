/*
 * Binds a ConstraintLayout-rooted view that contains a single required RecyclerView, and exposes
 * both with their concrete types. inflate builds the view and delegates to bind, so a view from
 * either path passes the same check. The RecyclerView must be found by id under the root, or bind
 * throws a NullPointerException carrying the id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MembersMenuRegulatoryLinksBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Non-null in every instance, because the constructor is private and bind calls it only after
     * the null check.
     */
    public final RecyclerView membersMenuRegulatoryLinksRecyclerView;

    private MembersMenuRegulatoryLinksBinding(ConstraintLayout rootView,
            RecyclerView membersMenuRegulatoryLinksRecyclerView) {
        this.rootView = rootView;
        this.membersMenuRegulatoryLinksRecyclerView = membersMenuRegulatoryLinksRecyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MembersMenuRegulatoryLinksBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MembersMenuRegulatoryLinksBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.members_menu_regulatory_links, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MembersMenuRegulatoryLinksBinding bind(View rootView) {
        int id = ViewIds.membersMenuRegulatoryLinksRecyclerView;
        RecyclerView membersMenuRegulatoryLinksRecyclerView =
                (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (membersMenuRegulatoryLinksRecyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast happens only after the lookup succeeds, so a missing RecyclerView is
        // reported before a wrong root type would be.
        return new MembersMenuRegulatoryLinksBinding((ConstraintLayout) rootView,
                membersMenuRegulatoryLinksRecyclerView);
    }
}
