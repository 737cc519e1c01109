/*
 * Binds a session end dialog layout, a LinearLayout root, to two AppCompatButton views, a message
 * TextView and an inner LinearLayout. inflate inflates detached, attaches to parent on request,
 * and hands the root to bind. bind looks the four children up by id in order and returns a binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first missing
 * id's resource.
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

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SlotsSpainSessionEndDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton continuePlayingButton;

  @NonNull
  public final AppCompatButton endSessionButton;

  @NonNull
  public final TextView endSessionTextView;

  /**
   * Looked up by id under the root, not taken from the root by cast.
   */
  @NonNull
  public final LinearLayout group1;

  private SlotsSpainSessionEndDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton continuePlayingButton, @NonNull AppCompatButton endSessionButton,
      @NonNull TextView endSessionTextView, @NonNull LinearLayout group1) {
    this.rootView = rootView;
    this.continuePlayingButton = continuePlayingButton;
    this.endSessionButton = endSessionButton;
    this.endSessionTextView = endSessionTextView;
    this.group1 = group1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotsSpainSessionEndDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotsSpainSessionEndDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attaching is done separately below when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.slots_spain_session_end_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotsSpainSessionEndDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Break order follows lookup order, so with both buttons absent only continuePlayingButton is
    // reported.
    missingId: {
      id = ViewIds.continuePlayingButton;
      AppCompatButton continuePlayingButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (continuePlayingButton == null) {
        break missingId;
      }

      id = ViewIds.endSessionButton;
      AppCompatButton endSessionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (endSessionButton == null) {
        break missingId;
      }

      id = ViewIds.endSessionTextView;
      TextView endSessionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endSessionTextView == null) {
        break missingId;
      }

      id = ViewIds.group1;
      LinearLayout group1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      // All four lookups succeeded here; the root cast is the last step that can still fail, with
      // ClassCastException.
      return new SlotsSpainSessionEndDialogBinding((LinearLayout) rootView, continuePlayingButton,
          endSessionButton, endSessionTextView, group1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
