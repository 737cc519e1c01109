/*
 * Binds the video layout: a RelativeLayout root that is also exposed as videoLayout, plus a
 * required VideoView child found by id. inflate creates the layout and passes its root to bind,
 * which throws if the VideoView is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class VideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as the root, assigned in bind without a lookup.
   */
  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final VideoView videoView;

  private VideoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout videoLayout,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a root of the wrong type fails with a ClassCastException before
    // the VideoView is checked.
    RelativeLayout videoLayout = (RelativeLayout) rootView;

    int id = ViewIds.videoView;
    VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
    // A missing VideoView throws immediately with its resource name; there is no labelled block
    // because only one child is required.
    if (videoView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new VideoBinding((RelativeLayout) rootView, videoLayout, videoView);
  }
}
