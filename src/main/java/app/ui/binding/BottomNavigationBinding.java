/*
 * Holds typed references to the bottom navigation layout: a LinearLayout root, an inner
 * LinearLayout for the items, and five NavigationItem widgets. Both inflate overloads load the
 * layout resource and hand its root to bind. bind looks up each child by id, throws a
 * NullPointerException naming the first id it cannot find, and only then calls the private
 * constructor. The object keeps no state beyond these final view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import com.calbeza.component.widgets.NavigationItem;

public final class BottomNavigationBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it by casting the view it was given, so it is the top of the
     * layout itself and not a looked-up child.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomNavItemsContainer;

    @NonNull
    public final NavigationItem navBarItemFavourites;

    @NonNull
    public final NavigationItem navBarItemFeatured;

    @NonNull
    public final NavigationItem navBarItemGames;

    @NonNull
    public final NavigationItem navBarItemOffers;

    @NonNull
    public final NavigationItem navBarItemRooms;

    private BottomNavigationBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout bottomNavItemsContainer,
        @NonNull NavigationItem navBarItemFavourites,
        @NonNull NavigationItem navBarItemFeatured,
        @NonNull NavigationItem navBarItemGames,
        @NonNull NavigationItem navBarItemOffers,
        @NonNull NavigationItem navBarItemRooms
    ) {
        this.rootView = rootView;
        this.bottomNavItemsContainer = bottomNavItemsContainer;
        this.navBarItemFavourites = navBarItemFavourites;
        this.navBarItemFeatured = navBarItemFeatured;
        this.navBarItemGames = navBarItemGames;
        this.navBarItemOffers = navBarItemOffers;
        this.navBarItemRooms = navBarItemRooms;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no container gives the root its layout params, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach argument is false here even when attachToParent is true. With attach set,
        // LayoutInflater.inflate returns the parent instead of the inflated view, and bind needs
        // the layout's own root. Passing parent still lets the inflater build layout params for
        // the root.
        View root = inflater.inflate(LayoutIds.bingo_bottom_navigation_container, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, or addView throws
        // a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomNavigationBinding bind(@NonNull View view) {
        // Holds the id being resolved so that missingId reports the one that failed. The lookups
        // run in order and the first null ends the method, so later ids go unchecked.
        int id;

        id = ViewIds.bottomNavItemsContainer;
        // findChildViewById searches the children of view, not view itself, and returns null when
        // nothing matches. The cast throws ClassCastException if the match is of another type.
        LinearLayout bottomNavItemsContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (bottomNavItemsContainer == null) {
            throw missingId(view, id);
        }

        id = ViewIds.navBarItemFavourites;
        NavigationItem navBarItemFavourites = (NavigationItem) ViewBindings.findChildViewById(view, id);
        if (navBarItemFavourites == null) {
            throw missingId(view, id);
        }

        id = ViewIds.navBarItemFeatured;
        NavigationItem navBarItemFeatured = (NavigationItem) ViewBindings.findChildViewById(view, id);
        if (navBarItemFeatured == null) {
            throw missingId(view, id);
        }

        id = ViewIds.navBarItemGames;
        NavigationItem navBarItemGames = (NavigationItem) ViewBindings.findChildViewById(view, id);
        if (navBarItemGames == null) {
            throw missingId(view, id);
        }

        id = ViewIds.navBarItemOffers;
        NavigationItem navBarItemOffers = (NavigationItem) ViewBindings.findChildViewById(view, id);
        if (navBarItemOffers == null) {
            throw missingId(view, id);
        }

        id = ViewIds.navBarItemRooms;
        NavigationItem navBarItemRooms = (NavigationItem) ViewBindings.findChildViewById(view, id);
        if (navBarItemRooms == null) {
            throw missingId(view, id);
        }

        // The cast requires the bound view to be a LinearLayout; a view of any other type throws
        // ClassCastException.
        return new BottomNavigationBinding(
            (LinearLayout) view,
            bottomNavItemsContainer,
            navBarItemFavourites,
            navBarItemFeatured,
            navBarItemGames,
            navBarItemOffers,
            navBarItemRooms
        );
    }

    /**
     * getResourceName yields the form package:type/entry, for example package:id/navBarItemGames.
     * It throws Resources.NotFoundException for an id these resources do not know. The exception
     * is returned rather than thrown, so each call site reads throw missingId(...) and the
     * compiler sees that branch end.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
