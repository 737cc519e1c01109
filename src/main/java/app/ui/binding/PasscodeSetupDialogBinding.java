/*
 * Binds the passcode_setup_dialog layout, a ScrollView root, to typed fields for its header and
 * message texts, a cancel button and a LoadingButton for the next step. inflate builds the root
 * and calls bind. bind looks up the four children in order and returns the binding, or throws with
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.widgets.LoadingButton;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class PasscodeSetupDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton buttonCancel;

  /**
   * A library LoadingButton rather than an AppCompatButton, so the layout must declare this id
   * with that class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final LoadingButton buttonNext;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewMessage;

  private PasscodeSetupDialogBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton buttonCancel, @NonNull LoadingButton buttonNext,
      @NonNull TextView textViewHeader, @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonNext = buttonNext;
    this.textViewHeader = textViewHeader;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PasscodeSetupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasscodeSetupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the dialog's own root. When attachToParent is
    // true, the root is added to parent here, and parent must not be null.
    View root = inflater.inflate(LayoutIds.passcode_setup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasscodeSetupDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    // The lookup order sets which id is reported. If both buttonCancel and textViewMessage are
    // absent, only ViewIds.buttonCancel is named.
    missingId: {
      id = ViewIds.buttonCancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = ViewIds.buttonNext;
      LoadingButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = ViewIds.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = ViewIds.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      return new PasscodeSetupDialogBinding((ScrollView) rootView, buttonCancel, buttonNext,
          textViewHeader, textViewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
