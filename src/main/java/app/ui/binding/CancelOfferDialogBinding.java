/*
 * Binds the cancel-offer confirmation layout and keeps typed references to its LinearLayout root,
 * a negative AppCompatButton, a positive LoadingButton and two TextViews. Both inflate overloads
 * create the view tree and pass its root to bind. bind looks up each child once and builds the
 * object only if all four are found, so every public field is non-null and final once it exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;
import com.calbeza.component.widgets.LoadingButton;

public final class CancelOfferDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final LoadingButton btnPositive;

  @NonNull
  public final TextView txtViewHeader;

  @NonNull
  public final TextView txtViewTxt;

  private CancelOfferDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNegative, @NonNull LoadingButton btnPositive,
      @NonNull TextView txtViewHeader, @NonNull TextView txtViewTxt) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.txtViewHeader = txtViewHeader;
    this.txtViewTxt = txtViewTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelOfferDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelOfferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false and attaching happens below, so a true attachToParent needs a non-null parent or
    // addView fails.
    View root = inflater.inflate(LayoutIds.myoffers_cancel_action_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelOfferDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    // A missing view breaks out of this block to the throw below. For example, if btnPositive is
    // absent, id already holds ViewIds.btnPositive, so the message names btnPositive and the text
    // views are never looked up.
    missingId: {
      id = ViewIds.btnNegative;
      AppCompatButton btnNegative = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = ViewIds.btnPositive;
      LoadingButton btnPositive = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = ViewIds.txtView_header;
      TextView txtViewHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtViewHeader == null) {
        break missingId;
      }

      id = ViewIds.txtView_txt;
      TextView txtViewTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtViewTxt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all children are found, so a root of another
      // type throws ClassCastException instead of the missing-view error.
      return new CancelOfferDialogBinding((LinearLayout) rootView, btnNegative, btnPositive,
          txtViewHeader, txtViewTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
