/*
 * Binds the members_menu_user_info layout, a LinearLayout root that contains two child sections.
 * Rather than exposing raw views, bind wraps each section in its own binding class,
 * MembersMenuBalancesBinding and MembersMenuHeaderRowBinding, and the nested bindings become
 * fields of this one. inflate creates the views and passes the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class MembersMenuUserInfoBinding implements ViewBinding {
    public final MembersMenuBalancesBinding membersMenuBalancesSection;
    public final MembersMenuHeaderRowBinding membersMenuHeaderRow;
    private final LinearLayout rootView;

    private MembersMenuUserInfoBinding(LinearLayout linearLayout, MembersMenuBalancesBinding membersMenuBalancesBinding, MembersMenuHeaderRowBinding membersMenuHeaderRowBinding) {
        this.rootView = linearLayout;
        this.membersMenuBalancesSection = membersMenuBalancesBinding;
        this.membersMenuHeaderRow = membersMenuHeaderRowBinding;
    }

    public static MembersMenuUserInfoBinding bind(View view) {
        int id = ViewIds.membersMenuBalancesSection;
        View findOptionalChildViewById2 = ViewBindings.findChildViewById(view, id);
        if (findOptionalChildViewById2 != null) {
            // The balances section is bound as soon as it is found, before the header row is
            // searched. An exception from MembersMenuBalancesBinding.bind therefore comes before
            // any check on the header row.
            MembersMenuBalancesBinding bind = MembersMenuBalancesBinding.bind(findOptionalChildViewById2);
            int headerRowId = ViewIds.membersMenuHeaderRow;
            View findOptionalChildViewById3 = ViewBindings.findChildViewById(view, headerRowId);
            if (findOptionalChildViewById3 != null) {
                return new MembersMenuUserInfoBinding((LinearLayout) view, bind, MembersMenuHeaderRowBinding.bind(findOptionalChildViewById3));
            }
            // Needed because the header row ID was held in a separate local. Without this step,
            // the message would name the balances section even though that section was found.
            id = headerRowId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static MembersMenuUserInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MembersMenuUserInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.members_menu_user_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
