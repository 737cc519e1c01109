/*
 * Builds a column binding out of two nested bindings, a bottom half and a top half, each made by
 * the nested type's own bind. inflate creates the column's LinearLayout tree, and bind locates
 * both included roots by id, bottom first, then top. The finished object only connects the parts.
 * The views live in the nested bindings, and getRoot returns the column container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * A view binding implementation representing the jackpot_slider_jackpot_column layout.
 *
 */
public final class JackpotSliderColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JackpotSliderJackpotBottomHalfColumnBinding jackpotBottomHalfColumn;

  @NonNull
  public final JackpotSliderTopHalfColumnBinding jackpotTopHalfColumn;

  private JackpotSliderColumnBinding(@NonNull LinearLayout rootView,
      @NonNull JackpotSliderJackpotBottomHalfColumnBinding jackpotBottomHalfColumn,
      @NonNull JackpotSliderTopHalfColumnBinding jackpotTopHalfColumn) {
    this.rootView = rootView;
    this.jackpotBottomHalfColumn = jackpotBottomHalfColumn;
    this.jackpotTopHalfColumn = jackpotTopHalfColumn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JackpotSliderColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JackpotSliderColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.jackpot_slider_jackpot_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JackpotSliderColumnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bottom half is looked up before the top half, so when both are absent the error names
      // the bottom one.
      id = ViewIds.jackpot_bottom_half_column;
      View jackpotBottomHalfColumn = ViewBindings.findChildViewById(rootView, id);
      if (jackpotBottomHalfColumn == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found, so an exception thrown from it surfaces
      // before the top half is checked.
      JackpotSliderJackpotBottomHalfColumnBinding binding_jackpotBottomHalfColumn = JackpotSliderJackpotBottomHalfColumnBinding.bind(jackpotBottomHalfColumn);

      id = ViewIds.jackpot_top_half_column;
      View jackpotTopHalfColumn = ViewBindings.findChildViewById(rootView, id);
      if (jackpotTopHalfColumn == null) {
        break missingId;
      }
      JackpotSliderTopHalfColumnBinding binding_jackpotTopHalfColumn = JackpotSliderTopHalfColumnBinding.bind(jackpotTopHalfColumn);

      // Argument order follows the constructor, bottom then top. Swapping them would not compile,
      // since the two types differ.
      return new JackpotSliderColumnBinding((LinearLayout) rootView, binding_jackpotBottomHalfColumn,
          binding_jackpotTopHalfColumn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
