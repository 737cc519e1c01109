/*
 * Binds the categories drawer layout, which holds a show-all button and a show-selected button
 * under a LinearLayout root. inflate builds the layout and passes its root to bind. bind finds
 * both buttons by id and throws if either is absent, so a returned binding always holds both.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class CategoriesDrawerShowButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton showAllButton;

  @NonNull
  public final AppCompatButton showSelectedButton;

  private CategoriesDrawerShowButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton showAllButton, @NonNull AppCompatButton showSelectedButton) {
    this.rootView = rootView;
    this.showAllButton = showAllButton;
    this.showSelectedButton = showSelectedButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesDrawerShowButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesDrawerShowButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root rather than parent; the optional
    // attach happens separately below.
    View root = inflater.inflate(LayoutIds.categories_drawer_show_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesDrawerShowButtonsBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order, and id is written before each search, so when the block is
    // left early id names the button that was not found. For example, id is showSelectedButton if
    // only showAllButton exists.
    missingId: {
      id = ViewIds.showAllButton;
      AppCompatButton showAllButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (showAllButton == null) {
        break missingId;
      }

      id = ViewIds.showSelectedButton;
      AppCompatButton showSelectedButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (showSelectedButton == null) {
        break missingId;
      }

      // Each lookup result is cast to AppCompatButton, so a view of another type under that id
      // raises a ClassCastException instead of the missing-view error.
      return new CategoriesDrawerShowButtonsBinding((LinearLayout) rootView, showAllButton,
          showSelectedButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
