/*
 * Binds the generic confirmation dialog layout and keeps typed references to its LinearLayout
 * root, a negative AppCompatButton, a positive LoadingButton, title and message TextViews and a
 * RelativeLayout wrapper. The inflate overloads create the tree and pass it to bind. bind finds
 * the five children in a fixed order and constructs the binding only when every one of them is
 * present. The fields are final and set once, so a caller that needs fresh views must inflate or
 * bind again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;
import com.calbeza.component.widgets.LoadingButton;

public final class ConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonNegative;

  @NonNull
  public final LoadingButton buttonPositive;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final RelativeLayout wrapperLayout;

  private ConfirmationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonNegative, @NonNull LoadingButton buttonPositive,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitle,
      @NonNull RelativeLayout wrapperLayout) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
    this.wrapperLayout = wrapperLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The root is added to it below only when
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(LayoutIds.confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    // The labeled block gives one shared failure exit; any null lookup breaks to it with id still
    // holding the id that failed.
    missingId: {
      id = ViewIds.buttonNegative;
      AppCompatButton buttonNegative = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = ViewIds.buttonPositive;
      LoadingButton buttonPositive = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = ViewIds.textViewMessage;
      TextView textViewMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = ViewIds.textViewTitle;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The resource id is wrapper_layout while the field is wrapperLayout, so a search in the
      // layout XML must use the underscored name.
      id = ViewIds.wrapper_layout;
      RelativeLayout wrapperLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (wrapperLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type passes all child
      // lookups and then throws ClassCastException.
      return new ConfirmationDialogBinding((LinearLayout) rootView, buttonNegative, buttonPositive,
          textViewMessage, textViewTitle, wrapperLayout);
    }
    // Reached only through a break; the message carries the resource name of the first missing
    // view, for example wrapper_layout when the first four are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
