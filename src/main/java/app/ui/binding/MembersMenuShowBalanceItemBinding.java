/*
 * Wraps one menu row from LayoutIds.members_menu_show_balance_item: a divider View and a Switch
 * under a RelativeLayout root. inflate creates the row and passes it to bind. bind requires both
 * children and throws a NullPointerException naming whichever is missing first, checking the
 * divider before the switch.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MembersMenuShowBalanceItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Plain View, so bind accepts any view type carrying this id.
     */
    public final View membersMenuShowBalanceDivider;

    public final Switch membersMenuShowBalanceSwitch;

    private MembersMenuShowBalanceItemBinding(RelativeLayout rootView,
            View membersMenuShowBalanceDivider, Switch membersMenuShowBalanceSwitch) {
        this.rootView = rootView;
        this.membersMenuShowBalanceDivider = membersMenuShowBalanceDivider;
        this.membersMenuShowBalanceSwitch = membersMenuShowBalanceSwitch;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static MembersMenuShowBalanceItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MembersMenuShowBalanceItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only lends layout params here. attachToParent true needs a non-null parent,
        // because addView is called on it directly.
        View root = inflater.inflate(LayoutIds.members_menu_show_balance_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MembersMenuShowBalanceItemBinding bind(View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            id = ViewIds.membersMenuShowBalanceDivider;
            View membersMenuShowBalanceDivider = ViewBindings.findChildViewById(rootView, id);
            if (membersMenuShowBalanceDivider == null) {
                break missingId;
            }

            id = ViewIds.membersMenuShowBalanceSwitch;
            Switch membersMenuShowBalanceSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (membersMenuShowBalanceSwitch == null) {
                break missingId;
            }

            // The root is cast, not checked, so a non-RelativeLayout root throws
            // ClassCastException only after both children were found.
            return new MembersMenuShowBalanceItemBinding((RelativeLayout) rootView,
                    membersMenuShowBalanceDivider, membersMenuShowBalanceSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
