/*
 * Binds the featured_row_container layout, a LinearLayout root holding one RecyclerView. inflate
 * builds the tree, and bind creates the binding only if that child exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class FeaturedRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewRowFeatured;

  private FeaturedRowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewRowFeatured) {
    this.rootView = rootView;
    this.recyclerViewRowFeatured = recyclerViewRowFeatured;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false during inflation; a true attachToParent needs a non-null parent, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static FeaturedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.featured_row_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedRowBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its resource name.
    int id;
    missingId: {
      // Unlike the bindings with many children, id is assigned only on failure. Java's
      // definite-assignment rule still holds, because the one path that leaves the block without
      // returning sets id first.
      RecyclerView recyclerViewRowFeatured = (RecyclerView) ViewBindings.findChildViewById(rootView, ViewIds.recyclerViewRowFeatured);
      if (recyclerViewRowFeatured == null) {
        id = ViewIds.recyclerViewRowFeatured;
        break missingId;
      }

      // The root is cast after the lookup, so a missing child is reported before a wrong root type
      // would be.
      return new FeaturedRowBinding((LinearLayout) rootView, recyclerViewRowFeatured);
    }
    // With one child this always names recyclerViewRowFeatured.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
