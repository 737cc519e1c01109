/*
 * Binds the sort_layout layout and exposes a ListView plus the ConstraintLayout root. inflate
 * creates the views and passes the root to bind. sortOptionsRoot and rootView are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SortLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ListView sortOptionsList;
    public final ConstraintLayout sortOptionsRoot;

    private SortLayoutBinding(ConstraintLayout constraintLayout, ListView listView, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.sortOptionsList = listView;
        this.sortOptionsRoot = constraintLayout2;
    }

    public static SortLayoutBinding bind(View view) {
        int id = ViewIds.sortOptionsList;
        ListView listView = (ListView) ViewBindings.findChildViewById(view, id);
        if (listView != null) {
            // The root is cast twice and stored as both rootView and sortOptionsRoot, since
            // findChildViewById cannot find the root's own ID. Only sortOptionsList is actually
            // looked up.
            return new SortLayoutBinding((ConstraintLayout) view, listView, (ConstraintLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SortLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With a non-null viewGroup, the root takes layout params from it even when attachToParent is
     * false. Without a parent, the root's own layout_ attributes are not turned into layout
     * params.
     */
    public static SortLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.sort_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
