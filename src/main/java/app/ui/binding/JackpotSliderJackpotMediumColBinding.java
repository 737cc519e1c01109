/*
 * Builds a typed holder for the medium jackpot column layout, a RelativeLayout root with two
 * required text views. Both inflate overloads hand the new root to bind, which looks up each text
 * view by ID and throws a NullPointerException naming the first one that is missing. Instances are
 * created only by bind, so both fields are always non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;

/** ViewBinding for {@code resources/layout/jackpot_slider_jackpot_medium_col}. */
public final class JackpotSliderJackpotMediumColBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewJackpotMedium;

  @NonNull
  public final TextView textViewJackpotMediumValue;

  /**
   * Private constructor; only bind calls it, after both lookups have succeeded.
   */
  private JackpotSliderJackpotMediumColBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewJackpotMedium, @NonNull TextView textViewJackpotMediumValue) {
    this.rootView = rootView;
    this.textViewJackpotMedium = textViewJackpotMedium;
    this.textViewJackpotMediumValue = textViewJackpotMediumValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JackpotSliderJackpotMediumColBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JackpotSliderJackpotMediumColBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root, so bind gets the RelativeLayout even when a parent
    // is given. The parent then only shapes its LayoutParams.
    View root = inflater.inflate(LayoutIds.jackpot_slider_jackpot_medium_col, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JackpotSliderJackpotMediumColBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view just searched for.
    // For example, if only the value text view were absent, id would hold
    // textViewJackpotMediumValue.
    missingId: {
      id = ViewIds.textViewJackpotMedium;
      TextView textViewJackpotMedium = ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpotMedium == null) {
        break missingId;
      }

      id = ViewIds.textViewJackpotMediumValue;
      TextView textViewJackpotMediumValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpotMediumValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new JackpotSliderJackpotMediumColBinding((RelativeLayout) rootView,
          textViewJackpotMedium, textViewJackpotMediumValue);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
