/*
 * Binds the fingerprint_login_dialog layout to typed fields: an AppCompatButton, an ImageView, a
 * TextView, and the RelativeLayout root, which is also exposed as wrapperLayout. inflate builds
 * the tree and calls bind. bind checks the three children in order and throws with the first
 * missing one's resource name. Only when all three are present does it cast the root and build the
 * binding.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class FingerprintLoginDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonAction;

  @NonNull
  public final ImageView imageViewTitle;

  @NonNull
  public final TextView textViewMessage;

  /**
   * Not looked up by ID: bind fills it with the root, so it is the same object as the private
   * rootView.
   */
  @NonNull
  public final RelativeLayout wrapperLayout;

  /**
   * Private; bind is the only caller.
   */
  private FingerprintLoginDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonAction, @NonNull ImageView imageViewTitle,
      @NonNull TextView textViewMessage, @NonNull RelativeLayout wrapperLayout) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.imageViewTitle = imageViewTitle;
    this.textViewMessage = textViewMessage;
    this.wrapperLayout = wrapperLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; attaching is done here only for a true attachToParent, which
   * requires a non-null parent.
   */
  @NonNull
  public static FingerprintLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fingerprint_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerprintLoginDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.buttonAction;
      AppCompatButton buttonAction = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = ViewIds.imageViewTitle;
      ImageView imageViewTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewTitle == null) {
        break missingId;
      }

      id = ViewIds.textViewMessage;
      TextView textViewMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      // Cast only after the three lookups, so for a root that is not a RelativeLayout a missing
      // child is reported first, and ClassCastException is raised only when all children exist.
      RelativeLayout wrapperLayout = (RelativeLayout) rootView;

      return new FingerprintLoginDialogBinding((RelativeLayout) rootView, buttonAction,
          imageViewTitle, textViewMessage, wrapperLayout);
    }
    // Names the child whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
