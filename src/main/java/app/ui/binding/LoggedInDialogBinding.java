/*
 * Binds the logged-in dialog layout and keeps typed references to its LinearLayout root, two
 * AppCompatButtons and four TextViews. Both inflate overloads build the tree and then delegate to
 * bind, which checks for all six children in field order before it constructs anything. Because
 * the constructor is private and only bind calls it, every instance has non-null views taken from
 * the same root.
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

public final class LoggedInDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final AppCompatButton buttonDeposit;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewHeaderValue;

  private LoggedInDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonContinue, @NonNull AppCompatButton buttonDeposit,
      @NonNull TextView textView3, @NonNull TextView textViewBalance,
      @NonNull TextView textViewHeader, @NonNull TextView textViewHeaderValue) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonDeposit = buttonDeposit;
    this.textView3 = textView3;
    this.textViewBalance = textViewBalance;
    this.textViewHeader = textViewHeader;
    this.textViewHeaderValue = textViewHeaderValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoggedInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params; the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoggedInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attachToRoot is false. The root is added
    // to the parent below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.logged_in_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoggedInDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    // Each id is assigned before its lookup so that a break leaves the failing id for the message.
    // For example, if textViewBalance is missing, the buttons and textView3 have been found, id
    // holds ViewIds.textViewBalance, and the two header views are never looked up.
    missingId: {
      id = ViewIds.buttonContinue;
      AppCompatButton buttonContinue = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = ViewIds.buttonDeposit;
      AppCompatButton buttonDeposit = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonDeposit == null) {
        break missingId;
      }

      id = ViewIds.textView3;
      // The id is textView3 as it stands in the layout, and any rename must change the layout id
      // and this lookup together, or bind will throw.
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.textViewBalance;
      TextView textViewBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewBalance == null) {
        break missingId;
      }

      id = ViewIds.textViewHeader;
      TextView textViewHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = ViewIds.textViewHeaderValue;
      TextView textViewHeaderValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderValue == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens after all six lookups, so a root of the wrong type
      // gives ClassCastException rather than the missing-view exception.
      return new LoggedInDialogBinding((LinearLayout) rootView, buttonContinue, buttonDeposit,
          textView3, textViewBalance, textViewHeader, textViewHeaderValue);
    }
    // getResourceName converts the int id into its resource name, so the exception message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
