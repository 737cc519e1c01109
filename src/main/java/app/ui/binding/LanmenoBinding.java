package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the lanmeno layout. backgroundVideoFrame is a nested binding over a child view,
 * not the view itself.
 */
public final class LanmenoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final VideoLanmenoBinding backgroundVideoFrame;

  public final ImageView fallbackBackgroundImage;

  public final View fallbackBackgroundShade;

  public final ConstraintLayout lanmeNoLayout;

  public final FrameLayout lanmenoContentFrame;

  public final FrameLayout lanmenoTnCFrame;

  private LanmenoBinding(ConstraintLayout rootView,
      VideoLanmenoBinding backgroundVideoFrame, ImageView fallbackBackgroundImage,
      View fallbackBackgroundShade, ConstraintLayout lanmeNoLayout,
      FrameLayout lanmenoContentFrame, FrameLayout lanmenoTnCFrame) {
    this.rootView = rootView;
    this.backgroundVideoFrame = backgroundVideoFrame;
    this.fallbackBackgroundImage = fallbackBackgroundImage;
    this.fallbackBackgroundShade = fallbackBackgroundShade;
    this.lanmeNoLayout = lanmeNoLayout;
    this.lanmenoContentFrame = lanmenoContentFrame;
    this.lanmenoTnCFrame = lanmenoTnCFrame;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LanmenoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LanmenoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.lanmeno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves six views in order. lanmeNoLayout is the root itself, so rootView must be a
   * ConstraintLayout.
   */
  public static LanmenoBinding bind(View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = ViewIds.backgroundVideoFrame;
      View backgroundVideoFrame = ViewBindings.findChildViewById(rootView, id);
      if (backgroundVideoFrame == null) {
        break missingId;
      }
      // The nested layout is bound only after its container was found, and before the remaining
      // lookups. Any failure raised inside VideoLanmenoBinding.bind therefore surfaces ahead of
      // a missing view further down.
      VideoLanmenoBinding backgroundVideoFrameBinding = VideoLanmenoBinding.bind(backgroundVideoFrame);

      id = ViewIds.fallbackBackgroundImage;
      ImageView fallbackBackgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fallbackBackgroundImage == null) {
        break missingId;
      }

      id = ViewIds.fallbackBackgroundShade;
      // Kept as a plain View with no cast, so any widget type is accepted for the shade.
      View fallbackBackgroundShade = ViewBindings.findChildViewById(rootView, id);
      if (fallbackBackgroundShade == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup. lanmeNoLayout is the same object as rootView.
      ConstraintLayout lanmeNoLayout = (ConstraintLayout) rootView;

      id = ViewIds.lanmenoContentFrame;
      FrameLayout lanmenoContentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (lanmenoContentFrame == null) {
        break missingId;
      }

      id = ViewIds.lanmenoTnCFrame;
      FrameLayout lanmenoTnCFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (lanmenoTnCFrame == null) {
        break missingId;
      }

      return new LanmenoBinding((ConstraintLayout) rootView, backgroundVideoFrameBinding,
          fallbackBackgroundImage, fallbackBackgroundShade, lanmeNoLayout, lanmenoContentFrame,
          lanmenoTnCFrame);
    }
    // The reported name is that of the failed lookup in this method, never one from inside the
    // nested binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
