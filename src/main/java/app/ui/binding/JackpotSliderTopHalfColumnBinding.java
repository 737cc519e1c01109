/*
 * Binds one jackpot slider column layout: a LinearLayout root holding a logo image and two text
 * views, one for the jackpot label and one for its value. The inflate overloads inflate that
 * layout and hand its root to bind. bind resolves the three children by id and throws a
 * NullPointerException naming the first one missing. The root itself is also exposed as a named
 * column field.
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

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class JackpotSliderTopHalfColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewLogo;

  /**
   * Refers to the root view, not a child; bind assigns it from rootView without any lookup.
   */
  @NonNull
  public final LinearLayout jackpotSliderJackpotBottomHalfColumn;

  @NonNull
  public final TextView textViewJackpotLarge;

  @NonNull
  public final TextView textViewJackpotLargeValue;

  private JackpotSliderTopHalfColumnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewLogo,
      @NonNull LinearLayout jackpotSliderJackpotBottomHalfColumn,
      @NonNull TextView textViewJackpotLarge, @NonNull TextView textViewJackpotLargeValue) {
    this.rootView = rootView;
    this.imageViewLogo = imageViewLogo;
    this.jackpotSliderJackpotBottomHalfColumn = jackpotSliderJackpotBottomHalfColumn;
    this.textViewJackpotLarge = textViewJackpotLarge;
    this.textViewJackpotLargeValue = textViewJackpotLargeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JackpotSliderTopHalfColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JackpotSliderTopHalfColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent if one is given, but the view is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.jackpot_slider_jackpot_top_half_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JackpotSliderTopHalfColumnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.imageViewLogo;
      ImageView imageViewLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      // No search is needed because this field is the root itself. The cast requires the root to
      // be a LinearLayout, and because it sits between two lookups, a wrong root type fails before
      // the text views are checked.
      LinearLayout jackpotSliderJackpotBottomHalfColumn = (LinearLayout) rootView;

      id = ViewIds.textViewJackpotLarge;
      TextView textViewJackpotLarge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpotLarge == null) {
        break missingId;
      }

      id = ViewIds.textViewJackpotLargeValue;
      TextView textViewJackpotLargeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpotLargeValue == null) {
        break missingId;
      }

      return new JackpotSliderTopHalfColumnBinding((LinearLayout) rootView, imageViewLogo,
          jackpotSliderJackpotBottomHalfColumn, textViewJackpotLarge, textViewJackpotLargeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
