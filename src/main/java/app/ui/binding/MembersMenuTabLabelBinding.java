/*
 * Binds the members_menu_tab_label layout, a LinearLayout root with one TextView child. inflate
 * builds the tree and bind checks that the child exists before wrapping both views in a binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class MembersMenuTabLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewTabLabel;

  private MembersMenuTabLabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewTabLabel) {
    this.rootView = rootView;
    this.textViewTabLabel = textViewTabLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersMenuTabLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false while inflating; a true attachToParent adds the view afterwards and
   * needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static MembersMenuTabLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.members_menu_tab_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersMenuTabLabelBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its resource name.
    int id;
    missingId: {
      // id is written only when this lookup returns null, which satisfies Java's
      // definite-assignment rule for the throw below.
      TextView textViewTabLabel = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.textViewTabLabel);
      if (textViewTabLabel == null) {
        id = ViewIds.textViewTabLabel;
        break missingId;
      }

      // The root cast follows the lookup, so a missing label is reported before a wrong root type.
      return new MembersMenuTabLabelBinding((LinearLayout) rootView, textViewTabLabel);
    }
    // With a single child, the only name this can produce is that of textViewTabLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
