/*
 * Binds a LinearLayout-rooted menu item with one required title TextView, and exposes the root
 * twice: through getRoot and as membersMenuLogoutLayout. inflate creates the item and hands it to
 * bind. bind casts the root, finds the title by id, and throws a NullPointerException naming that
 * id when the title is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MembersMenuLogoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout membersMenuLogoutLayout;

    public final TextView membersMenuLogoutTitle;

    private MembersMenuLogoutBinding(LinearLayout rootView, LinearLayout membersMenuLogoutLayout,
            TextView membersMenuLogoutTitle) {
        this.rootView = rootView;
        this.membersMenuLogoutLayout = membersMenuLogoutLayout;
        this.membersMenuLogoutTitle = membersMenuLogoutTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MembersMenuLogoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent. The one-argument overload never attaches.
     */
    public static MembersMenuLogoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.members_menu_logout_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MembersMenuLogoutBinding bind(View rootView) {
        // This cast runs before the lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when the title is present.
        LinearLayout membersMenuLogoutLayout = (LinearLayout) rootView;

        int id = ViewIds.membersMenuLogoutTitle;
        TextView membersMenuLogoutTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (membersMenuLogoutTitle == null) {
            // Resolves the numeric id to its resource name, so the message names the view rather
            // than printing a bare number.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new MembersMenuLogoutBinding((LinearLayout) rootView, membersMenuLogoutLayout,
                membersMenuLogoutTitle);
    }
}
