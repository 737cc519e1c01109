/*
 * Binds a header layout whose root RelativeLayout holds a LinearLayout and a TextView for elapsed
 * session time, both required. bind finds each by its snake_case resource ID, fails on the first
 * absent one, and exposes them through camelCase fields. The inflate methods build the tree and
 * pass it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * View binding for the session_header_ingame_nl layout.
 */
public final class SessionHeaderIngameNlBinding implements ViewBinding {
  
  
  /**
   * ID {@value app.resources2.ViewIds#elapsed_time_link}
   */
  public final LinearLayout elapsedTimeLink;
  /**
   * ID {@value app.resources2.ViewIds#elapsed_time_session_textview}
   */
  public final TextView elapsedTimeSessionTextview;
  
  private final RelativeLayout rootView;
  
  
  private SessionHeaderIngameNlBinding(RelativeLayout rootView, LinearLayout elapsedTimeLink,
      TextView elapsedTimeSessionTextview) {
    this.rootView = rootView;
    this.elapsedTimeLink = elapsedTimeLink;
    this.elapsedTimeSessionTextview = elapsedTimeSessionTextview;
  }
  
  public static SessionHeaderIngameNlBinding bind(View view) {
    
    // The resource IDs here are snake_case while the fields are camelCase, so searching the code
    // for one spelling will not find the other.
    int id = ViewIds.elapsed_time_link;
    LinearLayout elapsedTimeLink = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (elapsedTimeLink == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    id = ViewIds.elapsed_time_session_textview;
    TextView elapsedTimeSessionTextview = (TextView) ViewBindings.findChildViewById(view, id);
    if (elapsedTimeSessionTextview == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    // The root is cast without a lookup. A view that is not a RelativeLayout fails here, even
    // after both children were found.
    return new SessionHeaderIngameNlBinding((RelativeLayout) view, elapsedTimeLink, elapsedTimeSessionTextview);
  }
  
  public static SessionHeaderIngameNlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  public static SessionHeaderIngameNlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters derived from parent. Adding it by
    // hand below requires a non-null parent when attachToParent is true.
    View layoutView = inflater.inflate(LayoutIds.session_header_ingame_nl, parent, false);
    if (attachToParent) {
      parent.addView(layoutView);
    }
    return bind(layoutView);
  }
  
  
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
  
  
}
