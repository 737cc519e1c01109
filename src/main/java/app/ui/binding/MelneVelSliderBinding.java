/*
 * Binds a LinearLayout-rooted slider view that holds a RecyclerView and a title TextView, both
 * required, and exposes the root a second time as sliderRowContainer. inflate creates the view
 * from its layout resource and then calls bind. bind looks up each child by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MelneVelSliderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    /**
     * Same object as the root returned by getRoot.
     */
    public final LinearLayout sliderRowContainer;

    public final TextView textViewSliderTitle;

    private MelneVelSliderBinding(LinearLayout rootView, RecyclerView recyclerView,
            LinearLayout sliderRowContainer, TextView textViewSliderTitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.sliderRowContainer = sliderRowContainer;
        this.textViewSliderTitle = textViewSliderTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MelneVelSliderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MelneVelSliderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attach false even when attaching is wanted, then added by
        // hand. The returned root is therefore always the inflated view rather than parent.
        View root = inflater.inflate(LayoutIds.game_pod_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MelneVelSliderBinding bind(View rootView) {
        // Each lookup records its id so the error below can name the first missing view.
        int id;
        missingId: {
            id = ViewIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // This step needs no lookup or null check. id still holds the RecyclerView's id here,
            // which does no harm because the next step overwrites it before any break.
            LinearLayout sliderRowContainer = (LinearLayout) rootView;

            id = ViewIds.textViewSliderTitle;
            TextView textViewSliderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewSliderTitle == null) {
                break missingId;
            }

            return new MelneVelSliderBinding((LinearLayout) rootView, recyclerView,
                    sliderRowContainer, textViewSliderTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
