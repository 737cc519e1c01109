/*
 * Binds the views of the LayoutIds.feature_page_container layout: an error container, a
 * CustomRecyclerView, a progress container with its spinner, and the root FrameLayout. inflate
 * creates the layout and forwards its root to bind. bind resolves each child by id in order. At
 * the first child not found, it throws a NullPointerException carrying that id's resource name
 * instead of returning a partly filled holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.calbeza.component.widgets.CustomRecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeaturePageBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout childErrorContainer;

    public final CustomRecyclerView elleRiaRecyclerView;

    /**
     * Set from the root by cast rather than a lookup, so this and getRoot() are the same
     * FrameLayout.
     */
    public final FrameLayout mainContainer;

    public final FrameLayout progressBarContainer;

    public final ProgressBar progressBarSpinner;

    private FeaturePageBinding(FrameLayout rootView, FrameLayout childErrorContainer,
            CustomRecyclerView elleRiaRecyclerView, FrameLayout mainContainer,
            FrameLayout progressBarContainer, ProgressBar progressBarSpinner) {
        this.rootView = rootView;
        this.childErrorContainer = childErrorContainer;
        this.elleRiaRecyclerView = elleRiaRecyclerView;
        this.mainContainer = mainContainer;
        this.progressBarContainer = progressBarContainer;
        this.progressBarSpinner = progressBarSpinner;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FeaturePageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FeaturePageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so a given parent only shapes layout params. Attaching happens
        // below, and asking for it with a null parent fails at addView.
        View root = inflater.inflate(LayoutIds.feature_page_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeaturePageBinding bind(View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            id = ViewIds.childErrorContainer;
            FrameLayout childErrorContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (childErrorContainer == null) {
                break missingId;
            }

            id = ViewIds.elleRiaRecyclerView;
            CustomRecyclerView elleRiaRecyclerView = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (elleRiaRecyclerView == null) {
                break missingId;
            }

            // The root cast leaves id on the previous child. A non-FrameLayout root fails here
            // with ClassCastException, not the missing-view message.
            FrameLayout mainContainer = (FrameLayout) rootView;

            id = ViewIds.progressBarContainer;
            FrameLayout progressBarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (progressBarContainer == null) {
                break missingId;
            }

            id = ViewIds.progressBarSpinner;
            ProgressBar progressBarSpinner = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBarSpinner == null) {
                break missingId;
            }

            return new FeaturePageBinding((FrameLayout) rootView, childErrorContainer,
                    elleRiaRecyclerView, mainContainer, progressBarContainer,
                    progressBarSpinner);
        }
        // id is carried out of the block. For example, a layout lacking progressBarSpinner yields
        // a message ending in that resource's name, after the first three lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
