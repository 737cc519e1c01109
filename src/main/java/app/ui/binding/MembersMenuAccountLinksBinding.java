/*
 * Wraps the members_menu_account_links layout, a LinearLayout holding one RecyclerView. inflate
 * creates the tree and bind resolves that single child. With one required view, bind needs no
 * labelled block: it checks the lookup directly and throws if it fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MembersMenuAccountLinksBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The only child resolved, found by ViewIds.membersMenuAccountLinksRecyclerView; callers set
     * its adapter and layout manager through this field.
     */
    public final RecyclerView membersMenuAccountLinksRecyclerView;
    private MembersMenuAccountLinksBinding(LinearLayout rootView, RecyclerView membersMenuAccountLinksRecyclerView) {
        this.rootView = rootView;
        this.membersMenuAccountLinksRecyclerView = membersMenuAccountLinksRecyclerView;
    }

    public static MembersMenuAccountLinksBinding bind(View rootView) {
        int id = ViewIds.membersMenuAccountLinksRecyclerView;
        RecyclerView membersMenuAccountLinksRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        // A null result means the id is absent under this root; the message then names that id's
        // resource.
        if (membersMenuAccountLinksRecyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root that is not a LinearLayout fails here with a ClassCastException after the child
        // lookup has succeeded.
        return new MembersMenuAccountLinksBinding((LinearLayout) rootView, membersMenuAccountLinksRecyclerView);
    }

    public static MembersMenuAccountLinksBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MembersMenuAccountLinksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null parent from the one-argument overload leaves the root's layout_ attributes
        // without a container to resolve against.
        View root = inflater.inflate(LayoutIds.members_menu_account_links, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
