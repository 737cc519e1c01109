/*
 * Binds one dynamic entry of the members menu list: an icon and a title inside a linear-layout
 * root, which is also exposed as membersMenuDynamicCellLayout. inflate creates the row and hands
 * it to bind. bind requires both children and otherwise throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MembersMenuDynamicListItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView membersMenuCellIcon;

    public final TextView membersMenuCellTitle;

    /**
     * Same object as the root, so getRoot and this field return one view.
     */
    public final LinearLayout membersMenuDynamicCellLayout;

    private MembersMenuDynamicListItemBinding(LinearLayout rootView,
        ImageView membersMenuCellIcon, TextView membersMenuCellTitle,
        LinearLayout membersMenuDynamicCellLayout) {
        this.rootView = rootView;
        this.membersMenuCellIcon = membersMenuCellIcon;
        this.membersMenuCellTitle = membersMenuCellTitle;
        this.membersMenuDynamicCellLayout = membersMenuDynamicCellLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MembersMenuDynamicListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MembersMenuDynamicListItemBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // The one-argument inflate passes a null parent and false, so the row comes back detached.
        // With attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(LayoutIds.members_menu_dynamic_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MembersMenuDynamicListItemBinding bind(View rootView) {
        // ID of the view currently looked up; reported when that view is missing
        int id;
        missingId: {
            id = ViewIds.membersMenuCellIcon;
            ImageView membersMenuCellIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (membersMenuCellIcon == null) {
                break missingId;
            }

            id = ViewIds.membersMenuCellTitle;
            TextView membersMenuCellTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (membersMenuCellTitle == null) {
                break missingId;
            }

            // Cast from the root, not looked up, so only the icon and title can make bind fail. A
            // root that is not a LinearLayout throws ClassCastException here, before the
            // constructor's own cast.
            LinearLayout membersMenuDynamicCellLayout = (LinearLayout) rootView;

            return new MembersMenuDynamicListItemBinding((LinearLayout) rootView,
                    membersMenuCellIcon, membersMenuCellTitle, membersMenuDynamicCellLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
