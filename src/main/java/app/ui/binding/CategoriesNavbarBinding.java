/*
 * Binds the categories navbar layout, whose only exposed view is its LinearLayout root. bind looks
 * up no children, so it cannot fail on a missing id; it only checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;

public final class CategoriesNavbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view, exposed under its own name.
   */
  @NonNull
  public final LinearLayout categoriesNavBar;

  private CategoriesNavbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoriesNavBar) {
    this.rootView = rootView;
    this.categoriesNavBar = categoriesNavBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesNavbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesNavbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.categories_navbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesNavbarBinding bind(@NonNull View rootView) {
    // Rejects null up front with the message rootView. Without this check the null would pass
    // through the cast and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout linearLayout = (LinearLayout) rootView;
    return new CategoriesNavbarBinding((LinearLayout) rootView, linearLayout);
  }
}
