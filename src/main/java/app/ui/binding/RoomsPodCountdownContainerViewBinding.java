/*
 * Binds the rooms_pod_countdown_container_view layout, a ConstraintLayout root with a single
 * DualDropTextView child used as countdownTextView. Both inflate overloads inflate the layout and
 * end in bind, which resolves that child once so callers use the field instead of searching the
 * view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.widgets.DualDropTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class RoomsPodCountdownContainerViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DualDropTextView countdownTextView;

    private RoomsPodCountdownContainerViewBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull DualDropTextView countdownTextView) {
        this.rootView = rootView;
        this.countdownTextView = countdownTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomsPodCountdownContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomsPodCountdownContainerViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout parameters; addView below
        // attaches the view when asked.
        View root = inflater.inflate(LayoutIds.rooms_pod_countdown_container_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomsPodCountdownContainerViewBinding bind(@NonNull View rootView) {
        int id = ViewIds.countdownTextView;
        // findChildViewById is generic, so the result is assigned as DualDropTextView with no
        // written cast; a view of another type under this id fails here with ClassCastException.
        DualDropTextView countdownTextView = ViewBindings.findChildViewById(rootView, id);
        // There is only one lookup, so the failure is thrown in place, with the resource name,
        // instead of through a labeled block.
        if (countdownTextView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout, or this cast throws.
        return new RoomsPodCountdownContainerViewBinding((ConstraintLayout) rootView,
                countdownTextView);
    }
}
