/*
 * Binds the passcode_login_dialog layout, a ScrollView root, to typed fields. These cover the
 * header, the cancel and forgot-passcode buttons, the PIN and error container, the
 * incorrect-attempts text and an included spinner layout. inflate creates the root and passes it
 * to bind. bind resolves each child in field order, wraps the spinner include in a
 * PasscodeDialogSpinnerBinding through that class's bind, and builds the object, or throws naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class PasscodeLoginDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonForgotPasscode;

  @NonNull
  public final LinearLayout pinAndErrorContainer;

  /**
   * Nested binding created from the included view that carries the spinnerContainer id; its
   * children are reached through its fields.
   */
  @NonNull
  public final PasscodeDialogSpinnerBinding spinnerContainer;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewIncorrectPinAttempts;

  private PasscodeLoginDialogBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton buttonCancel, @NonNull AppCompatButton buttonForgotPasscode,
      @NonNull LinearLayout pinAndErrorContainer,
      @NonNull PasscodeDialogSpinnerBinding spinnerContainer, @NonNull TextView textViewHeader,
      @NonNull TextView textViewIncorrectPinAttempts) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonForgotPasscode = buttonForgotPasscode;
    this.pinAndErrorContainer = pinAndErrorContainer;
    this.spinnerContainer = spinnerContainer;
    this.textViewHeader = textViewHeader;
    this.textViewIncorrectPinAttempts = textViewIncorrectPinAttempts;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PasscodeLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasscodeLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, since attachToRoot is false, so the
    // inflated dialog root comes back. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.passcode_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasscodeLoginDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    missingId: {
      id = ViewIds.buttonCancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = ViewIds.buttonForgotPasscode;
      AppCompatButton buttonForgotPasscode = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPasscode == null) {
        break missingId;
      }

      id = ViewIds.pinAndErrorContainer;
      LinearLayout pinAndErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (pinAndErrorContainer == null) {
        break missingId;
      }

      // The include is looked up as a plain View because only its root is needed here.
      // PasscodeDialogSpinnerBinding.bind then checks its inner views and may throw for one of
      // them, with that inner id in the message.
      id = ViewIds.spinnerContainer;
      View spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }
      PasscodeDialogSpinnerBinding binding_spinnerContainer = PasscodeDialogSpinnerBinding.bind(spinnerContainer);

      id = ViewIds.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = ViewIds.textViewIncorrectPinAttempts;
      TextView textViewIncorrectPinAttempts = ViewBindings.findChildViewById(rootView, id);
      if (textViewIncorrectPinAttempts == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order above. rootView is cast to ScrollView last,
      // so a different root type throws ClassCastException only after all children were found.
      return new PasscodeLoginDialogBinding((ScrollView) rootView, buttonCancel,
          buttonForgotPasscode, pinAndErrorContainer, binding_spinnerContainer, textViewHeader,
          textViewIncorrectPinAttempts);
    }
    // id still holds the failed lookup. For example, it holds ViewIds.textViewHeader if the
    // spinner binding succeeded and the header text was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
