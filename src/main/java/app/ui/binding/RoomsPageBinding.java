/*
 * Binds the rooms page layout: a ConstraintLayout root with an error area (a FrameLayout and two
 * TextViews), a progress spinner in its own FrameLayout, a RecyclerView grid and an included sort
 * header. bind resolves these seven views in field order and hands the header's view to
 * BingoRoomsHeaderBinding.bind. It throws a NullPointerException naming the first id it cannot
 * find, so every field of a returned binding is set. This class only exposes the views; it never
 * shows, hides or fills them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class RoomsPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout childErrorContainer;

    @NonNull
    public final FrameLayout progressBarContainer;

    @NonNull
    public final ProgressBar progressBarSpinner;

    @NonNull
    public final RecyclerView roomsPageGridRecycler;

    /**
     * A nested binding, not a view. The header's own children are reached through it, and its root
     * through its getRoot.
     */
    @NonNull
    public final BingoRoomsHeaderBinding roomsPageSortHeader;

    @NonNull
    public final TextView textViewErrorDescription;

    @NonNull
    public final TextView textViewErrorTitle;

    private RoomsPageBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull FrameLayout childErrorContainer,
        @NonNull FrameLayout progressBarContainer,
        @NonNull ProgressBar progressBarSpinner,
        @NonNull RecyclerView roomsPageGridRecycler,
        @NonNull BingoRoomsHeaderBinding roomsPageSortHeader,
        @NonNull TextView textViewErrorDescription,
        @NonNull TextView textViewErrorTitle
    ) {
        this.rootView = rootView;
        this.childErrorContainer = childErrorContainer;
        this.progressBarContainer = progressBarContainer;
        this.progressBarSpinner = progressBarSpinner;
        this.roomsPageGridRecycler = roomsPageGridRecycler;
        this.roomsPageSortHeader = roomsPageSortHeader;
        this.textViewErrorDescription = textViewErrorDescription;
        this.textViewErrorTitle = textViewErrorTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomsPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root is created standalone, with no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated page root, not parent, is passed to bind. parent
        // still supplies layout params.
        View root = inflater.inflate(LayoutIds.rooms_page_fragment, parent, false);
        // Precondition: parent is non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomsPageBinding bind(@NonNull View view) {
        // Holds the id under lookup so the thrown message names it. The first missing id aborts
        // the method, and later ids go unchecked.
        int id;

        id = ViewIds.childErrorContainer;
        FrameLayout childErrorContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (childErrorContainer == null) {
            throw missingId(view, id);
        }

        id = ViewIds.progressBarContainer;
        FrameLayout progressBarContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (progressBarContainer == null) {
            throw missingId(view, id);
        }

        id = ViewIds.progressBarSpinner;
        ProgressBar progressBarSpinner = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBarSpinner == null) {
            throw missingId(view, id);
        }

        id = ViewIds.roomsPageGridRecycler;
        // findChildViewById returns null when no child has the id. The cast throws
        // ClassCastException if the child with this id is not a RecyclerView.
        RecyclerView roomsPageGridRecycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (roomsPageGridRecycler == null) {
            throw missingId(view, id);
        }

        id = ViewIds.roomsPageSortHeader;
        // Left untyped because the included header's root type is checked inside
        // BingoRoomsHeaderBinding.bind.
        View roomsPageSortHeader = ViewBindings.findChildViewById(view, id);
        if (roomsPageSortHeader == null) {
            throw missingId(view, id);
        }
        // Can throw for ids missing within the header layout, even after this outer lookup has
        // succeeded.
        BingoRoomsHeaderBinding roomsPageSortHeaderBinding = BingoRoomsHeaderBinding.bind(roomsPageSortHeader);

        id = ViewIds.textViewErrorDescription;
        TextView textViewErrorDescription = (TextView) ViewBindings.findChildViewById(view, id);
        if (textViewErrorDescription == null) {
            throw missingId(view, id);
        }

        id = ViewIds.textViewErrorTitle;
        TextView textViewErrorTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (textViewErrorTitle == null) {
            throw missingId(view, id);
        }

        // The root cast throws ClassCastException if view is not a ConstraintLayout.
        return new RoomsPageBinding(
            (ConstraintLayout) view,
            childErrorContainer,
            progressBarContainer,
            progressBarSpinner,
            roomsPageGridRecycler,
            roomsPageSortHeaderBinding,
            textViewErrorDescription,
            textViewErrorTitle
        );
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        // getResourceName gives package:type/entry, for example package:id/roomsPageGridRecycler.
        // It throws Resources.NotFoundException for an unknown id.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
