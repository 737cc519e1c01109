/*
 * Binds one cell of the members menu messages list. The cell has a RelativeLayout root holding an
 * icon in its own container, a title, and a message counter inside a LinearLayout. bind checks
 * five children by id in field order and throws a NullPointerException naming the first missing
 * one. The root is not looked up but cast, and is stored both as the private root and as
 * membersMenuDynamicCellLayout. inflate loads the layout resource and passes its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class MembersMenuCellBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView membersMenuCellIcon;

    @NonNull
    public final RelativeLayout membersMenuCellIconContainer;

    @NonNull
    public final TextView membersMenuCellTitle;

    /**
     * Same RelativeLayout as rootView, so changes made through either field affect the one root
     * view.
     */
    @NonNull
    public final RelativeLayout membersMenuDynamicCellLayout;

    @NonNull
    public final TextView membersMenuMessagesCounter;

    @NonNull
    public final LinearLayout membersMenuMessagesCounterContainer;

    private MembersMenuCellBinding(
        @NonNull RelativeLayout rootView,
        @NonNull ImageView membersMenuCellIcon,
        @NonNull RelativeLayout membersMenuCellIconContainer,
        @NonNull TextView membersMenuCellTitle,
        @NonNull RelativeLayout membersMenuDynamicCellLayout,
        @NonNull TextView membersMenuMessagesCounter,
        @NonNull LinearLayout membersMenuMessagesCounterContainer
    ) {
        this.rootView = rootView;
        this.membersMenuCellIcon = membersMenuCellIcon;
        this.membersMenuCellIconContainer = membersMenuCellIconContainer;
        this.membersMenuCellTitle = membersMenuCellTitle;
        this.membersMenuDynamicCellLayout = membersMenuDynamicCellLayout;
        this.membersMenuMessagesCounter = membersMenuMessagesCounter;
        this.membersMenuMessagesCounterContainer = membersMenuMessagesCounterContainer;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MembersMenuCellBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params for the root, so
        // layout attributes on the root that depend on a parent are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MembersMenuCellBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false so the inflated cell, not parent, is returned and bound. Attaching
        // happens separately below.
        View root = inflater.inflate(LayoutIds.members_menu_user_messages_list_item, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MembersMenuCellBinding bind(@NonNull View view) {
        // Reused for each lookup so that missingId reports the id that actually failed.
        int id;

        id = ViewIds.membersMenuCellIcon;
        ImageView membersMenuCellIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (membersMenuCellIcon == null) {
            throw missingId(view, id);
        }

        id = ViewIds.membersMenuCellIconContainer;
        RelativeLayout membersMenuCellIconContainer = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (membersMenuCellIconContainer == null) {
            throw missingId(view, id);
        }

        id = ViewIds.membersMenuCellTitle;
        TextView membersMenuCellTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (membersMenuCellTitle == null) {
            throw missingId(view, id);
        }

        // The cell root is taken by cast, not lookup, because findChildViewById only searches
        // children. A view that is not a RelativeLayout throws ClassCastException here.
        RelativeLayout membersMenuDynamicCellLayout = (RelativeLayout) view;

        id = ViewIds.membersMenuMessagesCounter;
        TextView membersMenuMessagesCounter = (TextView) ViewBindings.findChildViewById(view, id);
        if (membersMenuMessagesCounter == null) {
            throw missingId(view, id);
        }

        id = ViewIds.membersMenuMessagesCounterContainer;
        LinearLayout membersMenuMessagesCounterContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (membersMenuMessagesCounterContainer == null) {
            throw missingId(view, id);
        }

        // The same root object fills the first and fifth arguments.
        return new MembersMenuCellBinding(
            membersMenuDynamicCellLayout,
            membersMenuCellIcon,
            membersMenuCellIconContainer,
            membersMenuCellTitle,
            membersMenuDynamicCellLayout,
            membersMenuMessagesCounter,
            membersMenuMessagesCounterContainer
        );
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        // Message example: Missing required view with ID: package:id/membersMenuCellTitle. An id
        // unknown to the resources makes getResourceName throw Resources.NotFoundException
        // instead.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
