/*
 * Binds a regulatory links list item: a RelativeLayout root with one ImageView child, the icon,
 * and the root again as the cell layout field. inflate inflates detached, attaches to parent only
 * when asked, and passes the root to bind. bind looks up the icon by id and throws a
 * NullPointerException naming its resource when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MembersMenuRegulatoryLinksItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView membersMenuRegulatoryLinkCellIcon;

  /**
   * Same object as the root; bind assigns it by cast without a lookup.
   */
  @NonNull
  public final RelativeLayout membersMenuRegulatoryLinkCellLayout;

  private MembersMenuRegulatoryLinksItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView membersMenuRegulatoryLinkCellIcon,
      @NonNull RelativeLayout membersMenuRegulatoryLinkCellLayout) {
    this.rootView = rootView;
    this.membersMenuRegulatoryLinkCellIcon = membersMenuRegulatoryLinkCellIcon;
    this.membersMenuRegulatoryLinkCellLayout = membersMenuRegulatoryLinkCellLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersMenuRegulatoryLinksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added with parent.addView after
   * inflation.
   */
  @NonNull
  public static MembersMenuRegulatoryLinksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.members_menu_regulatory_links_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersMenuRegulatoryLinksItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    missingId: {
      id = ViewIds.membersMenuRegulatoryLinkCellIcon;
      ImageView membersMenuRegulatoryLinkCellIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (membersMenuRegulatoryLinkCellIcon == null) {
        break missingId;
      }

      // No lookup, so only the icon can ever be reported missing; a root that is not a
      // RelativeLayout fails this cast instead.
      RelativeLayout membersMenuRegulatoryLinkCellLayout = (RelativeLayout) rootView;

      return new MembersMenuRegulatoryLinksItemBinding((RelativeLayout) rootView,
          membersMenuRegulatoryLinkCellIcon, membersMenuRegulatoryLinkCellLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
