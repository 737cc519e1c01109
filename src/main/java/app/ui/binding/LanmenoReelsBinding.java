/*
 * Binds the lanmeno reels layout: one arm ViewFlipper and three reel views inside a LinearLayout
 * root. Both inflate overloads inflate the layout and pass its root to bind. bind looks up the
 * flipper first and then the reels in order, and the root serves both as getRoot() and as
 * reelsView without a lookup of its own. The binding is built only after all four children are
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.component.components.free_spins.reel.LanmeNoReelView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for lanmeno_reels: an arm ViewFlipper and three LanmeNoReelView reels.
 * reelsView and getRoot refer to the same LinearLayout.
 */
public final class LanmenoReelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewFlipper lanmenoArmFlipper;

  @NonNull
  public final LanmeNoReelView reel1;

  @NonNull
  public final LanmeNoReelView reel2;

  @NonNull
  public final LanmeNoReelView reel3;

  @NonNull
  public final LinearLayout reelsView;

  private LanmenoReelsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewFlipper lanmenoArmFlipper, @NonNull LanmeNoReelView reel1,
      @NonNull LanmeNoReelView reel2, @NonNull LanmeNoReelView reel3,
      @NonNull LinearLayout reelsView) {
    this.rootView = rootView;
    this.lanmenoArmFlipper = lanmenoArmFlipper;
    this.reel1 = reel1;
    this.reel2 = reel2;
    this.reel3 = reel3;
    this.reelsView = reelsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanmenoReelsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanmenoReelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can get layout params while attachToRoot is false. The root
    // is attached by hand only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.lanmeno_reels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanmenoReelsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    // Breaking out of this block skips the return and falls through to the throw. For example, if
    // reel2 is missing, the flipper and reel1 have already been found, id holds ViewIds.reel2, and
    // reel3 is never looked up.
    missingId: {
      id = ViewIds.lanmenoArmFlipper;
      ViewFlipper lanmenoArmFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (lanmenoArmFlipper == null) {
        break missingId;
      }

      // The reels are bound in order 1 to 3. Each must be a LanmeNoReelView, or its cast throws
      // ClassCastException.
      id = ViewIds.reel1;
      LanmeNoReelView reel1 = (LanmeNoReelView) ViewBindings.findChildViewById(rootView, id);
      if (reel1 == null) {
        break missingId;
      }

      id = ViewIds.reel2;
      LanmeNoReelView reel2 = (LanmeNoReelView) ViewBindings.findChildViewById(rootView, id);
      if (reel2 == null) {
        break missingId;
      }

      id = ViewIds.reel3;
      LanmeNoReelView reel3 = (LanmeNoReelView) ViewBindings.findChildViewById(rootView, id);
      if (reel3 == null) {
        break missingId;
      }

      // The root layout itself is the reels container.
      LinearLayout reelsView = (LinearLayout) rootView;

      // rootView and reelsView are the same object, cast twice. A root that is not a LinearLayout
      // throws ClassCastException at the earlier reelsView cast, after every child lookup has
      // succeeded.
      return new LanmenoReelsBinding((LinearLayout) rootView, lanmenoArmFlipper, reel1, reel2,
          reel3, reelsView);
    }
    // reelsView has no id of its own, so it can never appear in this message; only the flipper or
    // one of the three reels can.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
