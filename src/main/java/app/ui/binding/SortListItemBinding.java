/*
 * Binds one sort list item: a ConstraintLayout root with a text label and a ViewFlipper holding
 * two order icons. bind looks up four children by id and throws a NullPointerException naming the
 * first missing one. The root is cast once for itemRoot and again for rootView, so both fields
 * hold the same view. inflate loads the layout and passes its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class SortListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewOrderAz;

    @NonNull
    public final ImageView imageViewOrderZa;

    @NonNull
    public final ConstraintLayout itemRoot;

    /**
     * A ViewFlipper shows one child at a time. This class only exposes it and never changes which
     * child is displayed.
     */
    @NonNull
    public final ViewFlipper sortIconSwitcher;

    @NonNull
    public final TextView sortItemText;

    private SortListItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView imageViewOrderAz,
        @NonNull ImageView imageViewOrderZa,
        @NonNull ConstraintLayout itemRoot,
        @NonNull ViewFlipper sortIconSwitcher,
        @NonNull TextView sortItemText
    ) {
        this.rootView = rootView;
        this.imageViewOrderAz = imageViewOrderAz;
        this.imageViewOrderZa = imageViewOrderZa;
        this.itemRoot = itemRoot;
        this.sortIconSwitcher = sortIconSwitcher;
        this.sortItemText = sortItemText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SortListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SortListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated item is returned rather than parent, because bind
        // needs the item root.
        View root = inflater.inflate(LayoutIds.sort_list_item, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SortListItemBinding bind(@NonNull View view) {
        // Reused for each lookup so missingId reports the failing id. Lookups stop at the first
        // miss.
        int id;

        id = ViewIds.imageViewOrderAz;
        ImageView imageViewOrderAz = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageViewOrderAz == null) {
            throw missingId(view, id);
        }

        id = ViewIds.imageViewOrderZa;
        ImageView imageViewOrderZa = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageViewOrderZa == null) {
            throw missingId(view, id);
        }

        // itemRoot is the root itself, so it is cast rather than found, because findChildViewById
        // would not match the root. Throws ClassCastException if view is not a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) view;

        id = ViewIds.sortIconSwitcher;
        ViewFlipper sortIconSwitcher = (ViewFlipper) ViewBindings.findChildViewById(view, id);
        if (sortIconSwitcher == null) {
            throw missingId(view, id);
        }

        id = ViewIds.sortItemText;
        TextView sortItemText = (TextView) ViewBindings.findChildViewById(view, id);
        if (sortItemText == null) {
            throw missingId(view, id);
        }

        // The first and fourth arguments refer to the same view.
        return new SortListItemBinding(
            (ConstraintLayout) view,
            imageViewOrderAz,
            imageViewOrderZa,
            root,
            sortIconSwitcher,
            sortItemText
        );
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        // Message example: Missing required view with ID: package:id/sortItemText. For an id the
        // resources do not know, getResourceName throws Resources.NotFoundException instead.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
