/*
 * Wraps the bottom navigation bar layout in a typed holder. The inflate methods create the layout
 * unattached, optionally add it to a parent, and always finish in bind. bind looks up the items
 * container and five NavigationItem children by ID in a fixed order. It either returns a binding
 * with every field set or throws a NullPointerException naming the first missing view's resource.
 * All fields are final and set only through the private constructor, so a binding only exists
 * after bind has checked every view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.component.widgets.NavigationItem;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * Binding for the bottom navigation bar. The container and all five navigation items are required.
 */
public final class BottomNavigationContainerBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by ID inside the root rather than taken from it, so it can be absent and is checked
   * first.
   */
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

  /**
   * Called only from bind, after every lookup has returned non-null, which is what makes the
   * NonNull annotations hold.
   */
  private BottomNavigationContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomNavItemsContainer,
      @NonNull NavigationItem navBarItemFavourites, @NonNull NavigationItem navBarItemFeatured,
      @NonNull NavigationItem navBarItemGames, @NonNull NavigationItem navBarItemOffers,
      @NonNull NavigationItem navBarItemRooms) {
    this.rootView = rootView;
    this.bottomNavItemsContainer = bottomNavItemsContainer;
    this.navBarItemFavourites = navBarItemFavourites;
    this.navBarItemFeatured = navBarItemFeatured;
    this.navBarItemGames = navBarItemGames;
    this.navBarItemOffers = navBarItemOffers;
    this.navBarItemRooms = navBarItemRooms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the binding wraps this view. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.bottom_navigation_container, parent, false);
    // Runs after inflation, so bind below still receives the inflated view, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavigationContainerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can read the last ID tried.
    int id;
    // Checks run container first, then items in field order. The error names only the first
    // missing view, even if several are absent.
    missingId: {
      id = ViewIds.bottomNavItemsContainer;
      LinearLayout bottomNavItemsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavItemsContainer == null) {
        break missingId;
      }

      id = ViewIds.navBarItemFavourites;
      // A view found under this ID that is not a NavigationItem throws ClassCastException here
      // instead of the missing-view error.
      NavigationItem navBarItemFavourites = (NavigationItem) ViewBindings.findChildViewById(rootView, id);
      if (navBarItemFavourites == null) {
        break missingId;
      }

      id = ViewIds.navBarItemFeatured;
      NavigationItem navBarItemFeatured = (NavigationItem) ViewBindings.findChildViewById(rootView, id);
      if (navBarItemFeatured == null) {
        break missingId;
      }

      id = ViewIds.navBarItemGames;
      NavigationItem navBarItemGames = (NavigationItem) ViewBindings.findChildViewById(rootView, id);
      if (navBarItemGames == null) {
        break missingId;
      }

      id = ViewIds.navBarItemOffers;
      NavigationItem navBarItemOffers = (NavigationItem) ViewBindings.findChildViewById(rootView, id);
      if (navBarItemOffers == null) {
        break missingId;
      }

      id = ViewIds.navBarItemRooms;
      NavigationItem navBarItemRooms = (NavigationItem) ViewBindings.findChildViewById(rootView, id);
      if (navBarItemRooms == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new BottomNavigationContainerBinding((LinearLayout) rootView,
          bottomNavItemsContainer, navBarItemFavourites, navBarItemFeatured, navBarItemGames,
          navBarItemOffers, navBarItemRooms);
    }
    // For example, if only navBarItemGames is absent, id still holds ViewIds.navBarItemGames here,
    // and the message names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
