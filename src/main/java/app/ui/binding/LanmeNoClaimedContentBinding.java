/*
 * Binds the claimed-state content layout, whose views are all optional, so any child field may be
 * null. inflate adds the layout's views straight into the given parent and binds that parent,
 * which makes the parent the binding's root. bind never throws for a missing view; it records null
 * for each id it cannot find, including the nested reels binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class LanmeNoClaimedContentBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever parent or view is passed to bind.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final Guideline centerGuideline;

  @Nullable
  public final LinearLayout centerPadding;

  @Nullable
  public final TextView claimedHeaderTextView;

  @Nullable
  public final LanmenoReelsBinding claimedReelsView;

  @Nullable
  public final TextView claimedSpinsTextView;

  @Nullable
  public final ConstraintLayout lanmeNoClaimedViews;

  private LanmeNoClaimedContentBinding(@NonNull View rootView,
      @Nullable Guideline centerGuideline, @Nullable LinearLayout centerPadding,
      @Nullable TextView claimedHeaderTextView, @Nullable LanmenoReelsBinding claimedReelsView,
      @Nullable TextView claimedSpinsTextView,
      @Nullable ConstraintLayout lanmeNoClaimedViews) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.centerPadding = centerPadding;
    this.claimedHeaderTextView = claimedHeaderTextView;
    this.claimedReelsView = claimedReelsView;
    this.claimedSpinsTextView = claimedSpinsTextView;
    this.lanmeNoClaimedViews = lanmeNoClaimedViews;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LanmeNoClaimedContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated content is attached to it and it becomes the root; a
    // null parent fails immediately with the message parent.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the inflated content to parent, so the layout's own top
    // view is neither returned nor kept; bind searches within parent instead.
    inflater.inflate(LayoutIds.lanmeno_content_claimed, parent);
    return bind(parent);
  }

  @NonNull
  public static LanmeNoClaimedContentBinding bind(@NonNull View rootView) {
    // Every child is optional in this layout, so missing views are left null
    Guideline centerGuideline = (Guideline) ViewBindings.findChildViewById(rootView, ViewIds.centerGuideline);

    LinearLayout centerPadding = (LinearLayout) ViewBindings.findChildViewById(rootView, ViewIds.centerPadding);

    TextView claimedHeaderTextView = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.claimedHeaderTextView);

    // The reels child is wrapped in LanmenoReelsBinding only when present. A missing one leaves
    // claimedReelsView null rather than passing null to the nested bind.
    View claimedReelsView = ViewBindings.findChildViewById(rootView, ViewIds.claimedReelsView);
    LanmenoReelsBinding binding_claimedReelsView;
    if (claimedReelsView == null) {
      binding_claimedReelsView = null;
    } else {
      binding_claimedReelsView = LanmenoReelsBinding.bind(claimedReelsView);
    }

    TextView claimedSpinsTextView = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.claimedSpinsTextView);

    ConstraintLayout lanmeNoClaimedViews = (ConstraintLayout) ViewBindings.findChildViewById(rootView, ViewIds.lanmeNoClaimedViews);

    return new LanmeNoClaimedContentBinding(rootView, centerGuideline, centerPadding,
        claimedHeaderTextView, binding_claimedReelsView, claimedSpinsTextView,
        lanmeNoClaimedViews);
  }
}
