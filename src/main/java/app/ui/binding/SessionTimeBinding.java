package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;

/**
 * ViewBinding class for the session_time layout.
 * Contains a direct reference to the root view, and a direct reference to all views with Ids.
 * A direct reference of the root view is on the 'getRoot()' method.
 */
public final class SessionTimeBinding implements ViewBinding {

  /**
   * Root view
   */
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the root: the layout is a single TextView, so this field and getRoot() return
   * one view.
   */
  @NonNull
  public final TextView elapsedTimeSessionTextview;

  private SessionTimeBinding(@NonNull TextView rootView,
      @NonNull TextView elapsedTimeSessionTextview) {
    this.rootView = rootView;
    this.elapsedTimeSessionTextview = elapsedTimeSessionTextview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.session_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionTimeBinding bind(@NonNull View rootView) {
    // Casting null never fails, so without this check a null root would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a TextView.
    return new SessionTimeBinding((TextView) rootView, (TextView) rootView
    );
  }
}
