/*
 * Binds a video layout made of an included video frame, a shade view and a play/pause button, all
 * of them required. bind turns the include into its own VideoBinding and then checks the shade and
 * the button, throwing with the resource name of the first missing child. The root
 * ConstraintLayout is stored both as rootView and as backgroundVideoContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoLanmenoBinding implements ViewBinding {
    public final VideoBinding VideoIdFrame;
    public final ConstraintLayout backgroundVideoContainer;
    public final View backgroundShade;
    public final ImageButton playPauseButton;
    private final ConstraintLayout rootView;

    private VideoLanmenoBinding(ConstraintLayout constraintLayout, VideoBinding videoBinding, View view, ConstraintLayout containerLayout, ImageButton imageButton) {
        this.rootView = constraintLayout;
        this.VideoIdFrame = videoBinding;
        this.backgroundShade = view;
        this.backgroundVideoContainer = containerLayout;
        this.playPauseButton = imageButton;
    }

    public static VideoLanmenoBinding bind(View view) {
        int viewId = ViewIds.VideoIdFrame;
        View videoFrameView = ViewBindings.findChildViewById(view, viewId);
        if (videoFrameView != null) {
            // VideoBinding.bind is called before the shade and the button are looked up.
            VideoBinding videoBinding = VideoBinding.bind(videoFrameView);
            int shadeViewId = ViewIds.backgroundShade;
            View shadeView = ViewBindings.findChildViewById(view, shadeViewId);
            if (shadeView != null) {
                // This cast and the one in the constructor call below refer to the same root,
                // which fills both the root and the container fields.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                int buttonViewId = ViewIds.playPauseButton;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, buttonViewId);
                if (imageButton != null) {
                    // The constructor takes the shade view before the container layout, which is
                    // not the order the fields are declared in. Arguments must follow the
                    // parameter list.
                    return new VideoLanmenoBinding((ConstraintLayout) view, videoBinding, shadeView, constraintLayout, imageButton);
                }
                // The shade and button lookups use their own ID variables, so each failure branch
                // copies its ID into viewId before reaching the shared throw.
                viewId = buttonViewId;
            } else {
                viewId = shadeViewId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static VideoLanmenoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static VideoLanmenoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.video_lanmeno, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
