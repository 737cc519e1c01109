/*
 * Binds the favourites page layout, a FrameLayout root, to six child views plus the root itself.
 * inflate creates the tree detached, optionally adds it to a parent, then defers to bind. bind
 * looks up the children in declaration order and stops at the first absent one, turning its id
 * into a resource name for a NullPointerException message. Casts are unchecked, so a view of a
 * different type surfaces as a ClassCastException instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FavouritesPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addToFavouritesDescription;

  @NonNull
  public final TextView addToFavouritesTitle;

  @NonNull
  public final RelativeLayout addToFavouritesView;

  @NonNull
  public final ConstraintLayout favLayout;

  @NonNull
  public final TextView favTitle;

  /**
   * Same object as the root returned by getRoot, not a separate child found by id.
   */
  @NonNull
  public final FrameLayout favouritesPageContainer;

  @NonNull
  public final RecyclerView favouritesPageRecyclerView;

  private FavouritesPageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addToFavouritesDescription, @NonNull TextView addToFavouritesTitle,
      @NonNull RelativeLayout addToFavouritesView, @NonNull ConstraintLayout favLayout,
      @NonNull TextView favTitle, @NonNull FrameLayout favouritesPageContainer,
      @NonNull RecyclerView favouritesPageRecyclerView) {
    this.rootView = rootView;
    this.addToFavouritesDescription = addToFavouritesDescription;
    this.addToFavouritesTitle = addToFavouritesTitle;
    this.addToFavouritesView = addToFavouritesView;
    this.favLayout = favLayout;
    this.favTitle = favTitle;
    this.favouritesPageContainer = favouritesPageContainer;
    this.favouritesPageRecyclerView = favouritesPageRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouritesPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater creates no layout parameters for the root until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouritesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.favourites_page_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouritesPageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The first missing id wins: if favTitle and the recycler view are both absent, id is left at
    // ViewIds.favTitle and only that name is reported.
    missingId: {
      id = ViewIds.addToFavouritesDescription;
      TextView addToFavouritesDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addToFavouritesDescription == null) {
        break missingId;
      }

      id = ViewIds.addToFavouritesTitle;
      TextView addToFavouritesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addToFavouritesTitle == null) {
        break missingId;
      }

      id = ViewIds.addToFavouritesView;
      RelativeLayout addToFavouritesView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (addToFavouritesView == null) {
        break missingId;
      }

      id = ViewIds.favLayout;
      ConstraintLayout favLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (favLayout == null) {
        break missingId;
      }

      id = ViewIds.favTitle;
      TextView favTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (favTitle == null) {
        break missingId;
      }

      // Taken from the root by cast, between two lookups; it does not touch id, so a later break
      // still reports the recycler view id, never one for this field.
      FrameLayout favouritesPageContainer = (FrameLayout) rootView;

      id = ViewIds.favouritesPageRecyclerView;
      RecyclerView favouritesPageRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (favouritesPageRecyclerView == null) {
        break missingId;
      }

      return new FavouritesPageBinding((FrameLayout) rootView, addToFavouritesDescription,
          addToFavouritesTitle, addToFavouritesView, favLayout, favTitle, favouritesPageContainer,
          favouritesPageRecyclerView);
    }
    // Reached only via a break. If the id cannot be resolved, getResourceName throws
    // Resources.NotFoundException instead of this exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
