/*
 * Binds the zero loss limit dialog and keeps typed references to its ConstraintLayout root, a
 * continue AppCompatButton, an ImageView used as a close control and a TextView. Both inflate
 * overloads inflate the layout and pass the root to bind. bind resolves the three children in
 * order and constructs the binding only when none of them is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ZeroLossLimitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView txtViewZeroLost;

  private ZeroLossLimitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonContinue, @NonNull ImageView closeBtn,
      @NonNull TextView txtViewZeroLost) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.closeBtn = closeBtn;
    this.txtViewZeroLost = txtViewZeroLost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZeroLossLimitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZeroLossLimitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. A true attachToParent adds the root below and
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.zero_loss_limit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZeroLossLimitDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    // A null lookup breaks to the throw below with id naming that view. For example, if closeBtn
    // is missing, buttonContinue was found, id holds ViewIds.closeBtn, and txtViewZeroLost is
    // never looked up.
    missingId: {
      id = ViewIds.buttonContinue;
      AppCompatButton buttonContinue = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = ViewIds.closeBtn;
      // closeBtn is bound as an ImageView, not a button, so click handling is set on the image
      // view itself.
      ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = ViewIds.txtViewZeroLost;
      TextView txtViewZeroLost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtViewZeroLost == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after all children are found; any other root type
      // throws ClassCastException here.
      return new ZeroLossLimitDialogBinding((ConstraintLayout) rootView, buttonContinue, closeBtn,
          txtViewZeroLost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
