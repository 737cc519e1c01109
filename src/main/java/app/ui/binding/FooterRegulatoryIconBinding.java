/*
 * Holds the regulatory icon layout: a LinearLayout root with a single required ImageView. inflate
 * builds the view and passes it to bind. bind finds the icon and returns the binding, or throws a
 * NullPointerException naming the icon's resource when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * A view binding implementation representing the footer_regulatory_icon_container layout.
 *
 */
public final class FooterRegulatoryIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgViewRegulatoryIcon;

  private FooterRegulatoryIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgViewRegulatoryIcon) {
    this.rootView = rootView;
    this.imgViewRegulatoryIcon = imgViewRegulatoryIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterRegulatoryIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterRegulatoryIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.footer_regulatory_icon_container, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. parent is then required, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterRegulatoryIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.imgViewRegulatoryIcon;
      ImageView imgViewRegulatoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgViewRegulatoryIcon == null) {
        break missingId;
      }

      // Casting the root means bind accepts only a LinearLayout. Any other root type fails with
      // ClassCastException before a binding is made.
      return new FooterRegulatoryIconBinding((LinearLayout) rootView, imgViewRegulatoryIcon);
    }
    // The message carries the readable resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
