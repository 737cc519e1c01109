/*
 * Wraps the bingo_room layout, whose root is a LinearLayout, and exposes its single RoomPodItem
 * child. Callers either inflate the layout through one of the two inflate overloads, which both
 * end in bind, or pass an already inflated view to bind directly. bind resolves the child once, so
 * later code reads the field instead of searching the view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.components.rooms.pod.RoomPodItem;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class BingoRoomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoomPodItem roomPodItem;

    private BingoRoomBinding(@NonNull LinearLayout rootView, @NonNull RoomPodItem roomPodItem) {
        this.rootView = rootView;
        this.roomPodItem = roomPodItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BingoRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BingoRoomBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout parameters, while
        // attaching is left to the explicit addView below.
        View root = inflater.inflate(LayoutIds.bingo_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BingoRoomBinding bind(@NonNull View rootView) {
        int id = ViewIds.roomPodItem;
        RoomPodItem roomPodItem = ViewBindings.findChildViewById(rootView, id);
        // A missing child fails here at bind time, with the resource name in the message, instead
        // of producing a binding with a null field.
        if (roomPodItem == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new BingoRoomBinding((LinearLayout) rootView, roomPodItem);
    }
}
