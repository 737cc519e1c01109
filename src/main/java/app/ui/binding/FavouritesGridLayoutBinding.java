/*
 * Wraps a layout whose root is a FrameLayout holding one required RecyclerView, and gives typed
 * access to both. Callers either call inflate, which inflates the layout and then binds it, or
 * call bind on a view inflated elsewhere. bind looks the RecyclerView up by id and throws a
 * NullPointerException naming that id when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FavouritesGridLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Never null in a built binding, since bind refuses to call the constructor without it.
     */
    public final RecyclerView favouritesGridRecyclerView;

    private FavouritesGridLayoutBinding(FrameLayout rootView,
            RecyclerView favouritesGridRecyclerView) {
        this.rootView = rootView;
        this.favouritesGridRecyclerView = favouritesGridRecyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FavouritesGridLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FavouritesGridLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false lets parent supply layout parameters without adding the
        // view. Attaching is then done by hand, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(LayoutIds.favourites_grid_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FavouritesGridLayoutBinding bind(View rootView) {
        int id = ViewIds.favouritesGridRecyclerView;
        RecyclerView favouritesGridRecyclerView =
                (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (favouritesGridRecyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new FavouritesGridLayoutBinding((FrameLayout) rootView,
                favouritesGridRecyclerView);
    }
}
