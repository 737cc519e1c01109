/*
 * Binds the slot_spain_edit_text layout, a ConstraintLayout root, to typed fields for a text
 * input, an error message, an error line image and a make-deposit text. inflate creates the root
 * and hands it to bind. bind finds the four children in field order and returns the binding, or
 * throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class SlotSpainEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView errorRedLine;

  @NonNull
  public final TextView makeDeposit;

  /**
   * An AppCompatEditText, so the view with this id must be that class or a subclass for the cast
   * in bind to pass.
   */
  @NonNull
  public final AppCompatEditText textInput;

  private SlotSpainEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorMessage, @NonNull ImageView errorRedLine,
      @NonNull TextView makeDeposit, @NonNull AppCompatEditText textInput) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.errorRedLine = errorRedLine;
    this.makeDeposit = makeDeposit;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotSpainEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotSpainEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated ConstraintLayout, not the parent, is what bind
    // receives. Any attaching is done by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.slot_spain_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotSpainEditTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    // Each break skips all later lookups, so at most one missing id is reported per call.
    missingId: {
      id = ViewIds.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = ViewIds.errorRedLine;
      ImageView errorRedLine = ViewBindings.findChildViewById(rootView, id);
      if (errorRedLine == null) {
        break missingId;
      }

      id = ViewIds.makeDeposit;
      TextView makeDeposit = ViewBindings.findChildViewById(rootView, id);
      if (makeDeposit == null) {
        break missingId;
      }

      id = ViewIds.textInput;
      AppCompatEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      // Constructor arguments follow the field order. The root is cast here, after every child was
      // found.
      return new SlotSpainEditTextBinding((ConstraintLayout) rootView, errorMessage, errorRedLine,
          makeDeposit, textInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
