/*
 * Binds the unclaimed-state content layout: a header, title, given-away text, action button, reels
 * block and layout helpers, all of them optional. inflate attaches the layout's views to the given
 * parent and binds that parent, so getRoot returns the parent. bind resolves each id independently
 * and stores null for any that is absent. It builds a nested LanmenoReelsBinding only when the
 * reels view exists, and nothing in it throws for a missing view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class LanmeNoContentBinding implements ViewBinding {
  /**
   * Declared as plain View because the root is the caller's parent after inflate, or whatever view
   * is passed to bind.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final Guideline centerGuideline;

  @Nullable
  public final LinearLayout centerPadding;

  @Nullable
  public final AppCompatButton lanmeNoActionButton;

  @Nullable
  public final ConstraintLayout lanmeNoContentViews;

  @Nullable
  public final TextView givenAwayTextView;

  @Nullable
  public final TextView headerTextView;

  @Nullable
  public final LanmenoReelsBinding reelsView;

  @Nullable
  public final TextView titleTextView;

  private LanmeNoContentBinding(@NonNull View rootView, @Nullable Guideline centerGuideline,
      @Nullable LinearLayout centerPadding, @Nullable AppCompatButton lanmeNoActionButton,
      @Nullable ConstraintLayout lanmeNoContentViews, @Nullable TextView givenAwayTextView,
      @Nullable TextView headerTextView, @Nullable LanmenoReelsBinding reelsView,
      @Nullable TextView titleTextView) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.centerPadding = centerPadding;
    this.lanmeNoActionButton = lanmeNoActionButton;
    this.lanmeNoContentViews = lanmeNoContentViews;
    this.givenAwayTextView = givenAwayTextView;
    this.headerTextView = headerTextView;
    this.reelsView = reelsView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LanmeNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because the layout is attached to parent and then bound through it; a null
    // parent fails here with the message parent.
    Objects.requireNonNull(parent, "parent");
    // The attaching form of inflate adds the content under parent and returns parent, so the
    // return value is ignored and bind is given parent directly.
    inflater.inflate(LayoutIds.lanmeno_content, parent);
    return bind(parent);
  }

  @NonNull
  public static LanmeNoContentBinding bind(@NonNull View rootView) {
    // Every child is optional in this layout, so missing views are left null
    Guideline centerGuideline = (Guideline) ViewBindings.findChildViewById(rootView, ViewIds.centerGuideline);

    LinearLayout centerPadding = (LinearLayout) ViewBindings.findChildViewById(rootView, ViewIds.centerPadding);

    // Absence is allowed, but a view of a different class under any of these ids still fails with
    // a ClassCastException.
    AppCompatButton lanmeNoActionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, ViewIds.lanmeNoActionButton);

    ConstraintLayout lanmeNoContentViews = (ConstraintLayout) ViewBindings.findChildViewById(rootView, ViewIds.lanmeNoContentViews);

    TextView givenAwayTextView = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.givenAwayTextView);

    TextView headerTextView = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.headerTextView);

    // The nested binding is created only for a view that is present, so reelsView stays null when
    // the layout lacks it.
    View reelsView = ViewBindings.findChildViewById(rootView, ViewIds.reelsView);
    LanmenoReelsBinding binding_reelsView;
    if (reelsView == null) {
      binding_reelsView = null;
    } else {
      binding_reelsView = LanmenoReelsBinding.bind(reelsView);
    }

    TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.titleTextView);

    return new LanmeNoContentBinding(rootView, centerGuideline, centerPadding,
        lanmeNoActionButton, lanmeNoContentViews, givenAwayTextView, headerTextView,
        binding_reelsView, titleTextView);
  }
}
