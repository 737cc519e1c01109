/*
 * inflate creates the row container from its layout and passes it to bind, and bind can also be
 * used on a view inflated elsewhere. Either way, the RecyclerView must be found by id under the
 * root, or a NullPointerException names the missing id.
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

/**
 * Binding for mirizo_row_container, with a LinearLayout root and one required RecyclerView.
 */
public final class MiriZoRowContainerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerViewMiriZo;

    private MiriZoRowContainerBinding(LinearLayout rootView,
            RecyclerView recyclerViewMiriZo) {
        this.rootView = rootView;
        this.recyclerViewMiriZo = recyclerViewMiriZo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent. The view gets no layout parameters from a container and is
     * never attached.
     */
    public static MiriZoRowContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MiriZoRowContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.mirizo_row_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MiriZoRowContainerBinding bind(View rootView) {
        int id = ViewIds.recyclerViewMiriZo;
        RecyclerView recyclerViewMiriZo =
                (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewMiriZo == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root of any class other than LinearLayout fails this cast with ClassCastException
        // after the lookup has already passed.
        return new MiriZoRowContainerBinding((LinearLayout) rootView,
                recyclerViewMiriZo);
    }
}
