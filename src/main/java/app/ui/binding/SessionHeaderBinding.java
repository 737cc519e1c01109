/*
 * Binds the session header layout, a RelativeLayout root with a link-style button and a text view
 * for elapsed session time. Inflation passes the new root to bind. bind looks up both views and
 * throws a NullPointerException with the missing view's resource name if either lookup fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class SessionHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton elapsedTimeLink;

  @NonNull
  public final TextView elapsedTimeSessionTextview;

  private SessionHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton elapsedTimeLink, @NonNull TextView elapsedTimeSessionTextview) {
    this.rootView = rootView;
    this.elapsedTimeLink = elapsedTimeLink;
    this.elapsedTimeSessionTextview = elapsedTimeSessionTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.session_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the id just searched, so the message below reports that view; for
    // example, it reports elapsed_time_session_textview when only the button is found.
    missingId: {
      // The resource ids use underscore names while the fields use camel case; the lookup goes by
      // these ids.
      id = ViewIds.elapsed_time_link;
      AppCompatButton elapsedTimeLink = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (elapsedTimeLink == null) {
        break missingId;
      }

      id = ViewIds.elapsed_time_session_textview;
      TextView elapsedTimeSessionTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (elapsedTimeSessionTextview == null) {
        break missingId;
      }

      return new SessionHeaderBinding((RelativeLayout) rootView, elapsedTimeLink,
          elapsedTimeSessionTextview);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
