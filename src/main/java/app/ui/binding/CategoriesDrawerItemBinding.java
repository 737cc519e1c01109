/*
 * Builds typed access to a category drawer row: inflate creates the row view, optionally attaches
 * it, and hands it to bind. bind resolves the checkbox, icon and name in that order and stops at
 * the first one missing, so the rest are never looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoriesDrawerItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckBox categoryCheckbox;

  public final ImageView categoryIcon;

  public final TextView categoryName;

  /**
   * Same object as rootView; the row root doubles as a named field.
   */
  public final LinearLayout categoryRowRoot;

  private CategoriesDrawerItemBinding(LinearLayout rootView, CheckBox categoryCheckbox,
      ImageView categoryIcon, TextView categoryName, LinearLayout categoryRowRoot) {
    this.rootView = rootView;
    this.categoryCheckbox = categoryCheckbox;
    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
    this.categoryRowRoot = categoryRowRoot;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CategoriesDrawerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only supplies layout parameters and the returned row is
   * detached, as the one-argument overload does with a null parent.
   */
  public static CategoriesDrawerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.categories_drawer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CategoriesDrawerItemBinding bind(View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Example: if the checkbox and icon are found but the name is not, id still holds
    // ViewIds.categoryName at the break, and that is the name reported in the exception.
    missingId: {
      id = ViewIds.categoryCheckbox;
      CheckBox categoryCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (categoryCheckbox == null) {
        break missingId;
      }

      id = ViewIds.categoryIcon;
      ImageView categoryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = ViewIds.categoryName;
      TextView categoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      LinearLayout categoryRowRoot = (LinearLayout) rootView;

      return new CategoriesDrawerItemBinding((LinearLayout) rootView, categoryCheckbox, categoryIcon, categoryName, categoryRowRoot);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
