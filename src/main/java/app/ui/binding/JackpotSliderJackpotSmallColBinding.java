/*
 * Wraps the small jackpot column layout, a RelativeLayout holding two TextViews. inflate produces
 * the view and delegates to bind, which requires both text views and fails fast, naming the first
 * one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JackpotSliderJackpotSmallColBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView textViewJackpotSmall;

  public final TextView textViewJackpotSmallValue;

  private JackpotSliderJackpotSmallColBinding(RelativeLayout rootView,
      TextView textViewJackpotSmall, TextView textViewJackpotSmallValue) {
    this.rootView = rootView;
    this.textViewJackpotSmall = textViewJackpotSmall;
    this.textViewJackpotSmallValue = textViewJackpotSmallValue;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static JackpotSliderJackpotSmallColBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout parameters during inflation; the view is added to it only when
   * attachToParent is true, which then requires a non-null parent.
   */
  public static JackpotSliderJackpotSmallColBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.jackpot_slider_jackpot_small_col, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JackpotSliderJackpotSmallColBinding bind(View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = ViewIds.textViewJackpotSmall;
      TextView textViewJackpotSmall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpotSmall == null) {
        break missingId;
      }

      // Checked only after textViewJackpotSmall was found; if both are missing, the reported id is
      // the first one.
      id = ViewIds.textViewJackpotSmallValue;
      TextView textViewJackpotSmallValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpotSmallValue == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here even when both children exist.
      return new JackpotSliderJackpotSmallColBinding((RelativeLayout) rootView,
          textViewJackpotSmall, textViewJackpotSmallValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
