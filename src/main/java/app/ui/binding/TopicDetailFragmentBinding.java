/*
 * Binds the topic_detail_fragment layout: a RelativeLayout root with an error container frame, a
 * header frame, an included header bar wrapped in TopicHeaderBarBinding, and a CustomRecyclerView.
 * The inflate overloads inflate the layout and delegate to bind. bind resolves the children in a
 * fixed order, binds the header include as soon as it is found, and shares one failure path that
 * reports the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.widgets.CustomRecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TopicDetailFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout childErrorContainer;

    /**
     * topicHeaderFrame and topicHeaderFrameInclude are found by separate ids from the root, so the
     * frame and the included header bar are held as distinct fields.
     */
    @NonNull
    public final FrameLayout topicHeaderFrame;

    @NonNull
    public final TopicHeaderBarBinding topicHeaderFrameInclude;

    @NonNull
    public final CustomRecyclerView topicRecyclerView;

    private TopicDetailFragmentBinding(@NonNull RelativeLayout rootView,
                                       @NonNull FrameLayout childErrorContainer, @NonNull FrameLayout topicHeaderFrame,
                                       @NonNull TopicHeaderBarBinding topicHeaderFrameInclude,
                                       @NonNull CustomRecyclerView topicRecyclerView) {
        this.rootView = rootView;
        this.childErrorContainer = childErrorContainer;
        this.topicHeaderFrame = topicHeaderFrame;
        this.topicHeaderFrameInclude = topicHeaderFrameInclude;
        this.topicRecyclerView = topicRecyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopicDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopicDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only contributes layout parameters; addView attaches
        // the view when asked.
        View root = inflater.inflate(LayoutIds.topic_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopicDetailFragmentBinding bind(@NonNull View rootView) {
        // Written before each search, so after a break it still names the view that was not found.
        int id;
        missingId: {
            id = ViewIds.childErrorContainer;
            FrameLayout childErrorContainer = ViewBindings.findChildViewById(rootView, id);
            if (childErrorContainer == null) {
                break missingId;
            }

            id = ViewIds.topicHeaderFrame;
            FrameLayout topicHeaderFrame = ViewBindings.findChildViewById(rootView, id);
            if (topicHeaderFrame == null) {
                break missingId;
            }

            id = ViewIds.topicHeaderFrameInclude;
            View topicHeaderFrameInclude = ViewBindings.findChildViewById(rootView, id);
            if (topicHeaderFrameInclude == null) {
                break missingId;
            }
            // The header bar binding is built before the recycler view is searched for, so its own
            // views are resolved at this point.
            TopicHeaderBarBinding topicHeaderFrameIncludeBinding = TopicHeaderBarBinding.bind(topicHeaderFrameInclude);

            // The recycler view is the last lookup; finding it means every required child exists.
            id = ViewIds.topicRecyclerView;
            CustomRecyclerView topicRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (topicRecyclerView == null) {
                break missingId;
            }

            return new TopicDetailFragmentBinding((RelativeLayout) rootView, childErrorContainer,
                    topicHeaderFrame, topicHeaderFrameIncludeBinding, topicRecyclerView);
        }
        // With the error container absent, id is ViewIds.childErrorContainer, no later lookup
        // runs, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
