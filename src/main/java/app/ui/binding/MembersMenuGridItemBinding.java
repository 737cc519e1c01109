/*
 * Binds one grid cell of the members menu. The inflate methods build the cell from its layout, and
 * bind pulls out the icon, the icon's container and the title by id. The root RelativeLayout also
 * serves as membersMenuDynamicCellLayout, so that field and getRoot return the same view. Each
 * bind call wraps exactly one cell's view tree and keeps no other state, so a binding's fields
 * always point into the tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class MembersMenuGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView membersMenuCellIcon;

  @NonNull
  public final RelativeLayout membersMenuCellIconContainer;

  @NonNull
  public final TextView membersMenuCellTitle;

  /**
   * This field is never looked up: bind assigns the root itself, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout membersMenuDynamicCellLayout;

  private MembersMenuGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView membersMenuCellIcon,
      @NonNull RelativeLayout membersMenuCellIconContainer,
      @NonNull TextView membersMenuCellTitle,
      @NonNull RelativeLayout membersMenuDynamicCellLayout) {
    this.rootView = rootView;
    this.membersMenuCellIcon = membersMenuCellIcon;
    this.membersMenuCellIconContainer = membersMenuCellIconContainer;
    this.membersMenuCellTitle = membersMenuCellTitle;
    this.membersMenuDynamicCellLayout = membersMenuDynamicCellLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersMenuGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersMenuGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens via addView below, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(LayoutIds.members_menu_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersMenuGridItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, icon container, title. The first missing one ends the block
    // with id still set to it, and later views are not searched.
    missingId: {
      id = ViewIds.membersMenuCellIcon;
      ImageView membersMenuCellIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (membersMenuCellIcon == null) {
        break missingId;
      }

      id = ViewIds.membersMenuCellIconContainer;
      // The container is required separately from the icon, so a layout that has the icon but
      // lacks the container still fails binding.
      RelativeLayout membersMenuCellIconContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (membersMenuCellIconContainer == null) {
        break missingId;
      }

      id = ViewIds.membersMenuCellTitle;
      TextView membersMenuCellTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (membersMenuCellTitle == null) {
        break missingId;
      }

      // The root gets no missing-view check. If it is not a RelativeLayout, this cast throws
      // ClassCastException instead of the NullPointerException used for children.
      RelativeLayout membersMenuDynamicCellLayout = (RelativeLayout) rootView;

      return new MembersMenuGridItemBinding((RelativeLayout) rootView, membersMenuCellIcon,
          membersMenuCellIconContainer, membersMenuCellTitle, membersMenuDynamicCellLayout);
    }
    // For example, with the title as the only missing view, id holds ViewIds.membersMenuCellTitle
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
