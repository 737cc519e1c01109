/*
 * Binds the session header layout that shows a game name, a net position amount and a session
 * duration, each amount with its own icon and LinearLayout. Both inflate overloads build the tree
 * and call bind. bind looks up seven children in field order and builds the binding only if every
 * one is found. The icon, layout and text for the net position and for the duration are stored
 * separately, so callers update each view directly instead of searching the row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SessionHeaderNetPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gameNameTextView;

  @NonNull
  public final ImageView netPositionAmountIcon;

  @NonNull
  public final LinearLayout netPositionAmountLayout;

  @NonNull
  public final TextView netPositionAmountTextView;

  @NonNull
  public final ImageView sessionDurationIcon;

  @NonNull
  public final LinearLayout sessionDurationLayout;

  @NonNull
  public final TextView sessionDurationTextView;

  private SessionHeaderNetPositionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gameNameTextView, @NonNull ImageView netPositionAmountIcon,
      @NonNull LinearLayout netPositionAmountLayout, @NonNull TextView netPositionAmountTextView,
      @NonNull ImageView sessionDurationIcon, @NonNull LinearLayout sessionDurationLayout,
      @NonNull TextView sessionDurationTextView) {
    this.rootView = rootView;
    this.gameNameTextView = gameNameTextView;
    this.netPositionAmountIcon = netPositionAmountIcon;
    this.netPositionAmountLayout = netPositionAmountLayout;
    this.netPositionAmountTextView = netPositionAmountTextView;
    this.sessionDurationIcon = sessionDurationIcon;
    this.sessionDurationLayout = sessionDurationLayout;
    this.sessionDurationTextView = sessionDurationTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionHeaderNetPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionHeaderNetPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params while attachToRoot stays false.
    // Attaching happens only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(LayoutIds.session_header_net_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionHeaderNetPositionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    // The seven lookups share one failure exit. For example, if sessionDurationIcon is missing,
    // the first four views are already found, id holds ViewIds.sessionDurationIcon, and the last
    // two lookups never run.
    missingId: {
      id = ViewIds.gameNameTextView;
      TextView gameNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameNameTextView == null) {
        break missingId;
      }

      id = ViewIds.netPositionAmountIcon;
      ImageView netPositionAmountIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (netPositionAmountIcon == null) {
        break missingId;
      }

      id = ViewIds.netPositionAmountLayout;
      // Looked up as a LinearLayout separate from its icon and text, so the whole net position row
      // can be handled as one view.
      LinearLayout netPositionAmountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (netPositionAmountLayout == null) {
        break missingId;
      }

      id = ViewIds.netPositionAmountTextView;
      TextView netPositionAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (netPositionAmountTextView == null) {
        break missingId;
      }

      id = ViewIds.sessionDurationIcon;
      ImageView sessionDurationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sessionDurationIcon == null) {
        break missingId;
      }

      id = ViewIds.sessionDurationLayout;
      // The duration row mirrors the net position row: a layout, an icon and a text view, each
      // looked up on its own.
      LinearLayout sessionDurationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sessionDurationLayout == null) {
        break missingId;
      }

      id = ViewIds.sessionDurationTextView;
      TextView sessionDurationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sessionDurationTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven children are found, so a wrong root
      // type surfaces as ClassCastException, not as the missing-view message.
      return new SessionHeaderNetPositionBinding((LinearLayout) rootView, gameNameTextView,
          netPositionAmountIcon, netPositionAmountLayout, netPositionAmountTextView,
          sessionDurationIcon, sessionDurationLayout, sessionDurationTextView);
    }
    // Converts the last assigned id into its resource name so the exception says which of the
    // seven views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
