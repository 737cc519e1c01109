/*
 * Binds the slots_spain_session_reminder_dialog layout, whose root is a ScrollView, to typed
 * fields: three TextViews, a close ImageView and a LoadingButton. inflate builds the tree and
 * passes the root to bind. bind finds the five children in a fixed order and throws with the first
 * missing one's resource name. It casts the root only when building the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.component.widgets.LoadingButton;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class SlotsSpainSessionReminderBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns it with that type; it is never looked up by ID.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView gamblingContent;

  @NonNull
  public final TextView gamblingContentTwo;

  @NonNull
  public final ImageView setupCloseBtn;

  @NonNull
  public final TextView setupSessionTitle;

  /**
   * Cast to LoadingButton, a class from an external widget library; a different view class under
   * this ID fails with ClassCastException.
   */
  @NonNull
  public final LoadingButton startNewSessionBtn;

  /**
   * Private: only bind creates instances, after all five lookups succeed.
   */
  private SlotsSpainSessionReminderBinding(@NonNull ScrollView rootView,
      @NonNull TextView gamblingContent, @NonNull TextView gamblingContentTwo,
      @NonNull ImageView setupCloseBtn, @NonNull TextView setupSessionTitle,
      @NonNull LoadingButton startNewSessionBtn) {
    this.rootView = rootView;
    this.gamblingContent = gamblingContent;
    this.gamblingContentTwo = gamblingContentTwo;
    this.setupCloseBtn = setupCloseBtn;
    this.setupSessionTitle = setupSessionTitle;
    this.startNewSessionBtn = startNewSessionBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout params are applied and the root is not
   * attached.
   */
  @NonNull
  public static SlotsSpainSessionReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is attached by hand only for a true attachToParent, in which case parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static SlotsSpainSessionReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.slots_spain_session_reminder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotsSpainSessionReminderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.gamblingContent;
      TextView gamblingContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gamblingContent == null) {
        break missingId;
      }

      id = ViewIds.gamblingContentTwo;
      TextView gamblingContentTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gamblingContentTwo == null) {
        break missingId;
      }

      id = ViewIds.setupCloseBtn;
      ImageView setupCloseBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (setupCloseBtn == null) {
        break missingId;
      }

      id = ViewIds.setupSessionTitle;
      TextView setupSessionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (setupSessionTitle == null) {
        break missingId;
      }

      id = ViewIds.startNewSessionBtn;
      LoadingButton startNewSessionBtn = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (startNewSessionBtn == null) {
        break missingId;
      }

      // Casting the root last means a missing child is always reported ahead of a root that is not
      // a ScrollView.
      return new SlotsSpainSessionReminderBinding((ScrollView) rootView, gamblingContent,
          gamblingContentTwo, setupCloseBtn, setupSessionTitle, startNewSessionBtn);
    }
    // id holds whichever of the five IDs failed; for example, when only startNewSessionBtn is
    // absent, the four earlier lookups pass and the message names startNewSessionBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
