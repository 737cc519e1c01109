/*
 * Binds the members_menu_alt_login_item layout: a RelativeLayout root with a divider View and two
 * Switches. inflate builds the tree and hands it to bind. bind checks the divider, then each
 * switch, and throws with the resource name of the first id it cannot find.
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

public final class MembersMenuAltLoginItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so any view class carrying this id satisfies the binding.
     */
    public final View membersMenuAltLoginDivider;
    /**
     * An android.widget.Switch; a view of another type under this id fails the cast in bind.
     */
    public final Switch membersMenuFingerprintSwitch;
    public final Switch membersMenuPasscodeSwitch;
    private MembersMenuAltLoginItemBinding(RelativeLayout rootView, View membersMenuAltLoginDivider,
            Switch membersMenuFingerprintSwitch, Switch membersMenuPasscodeSwitch) {
        this.rootView = rootView;
        this.membersMenuAltLoginDivider = membersMenuAltLoginDivider;
        this.membersMenuFingerprintSwitch = membersMenuFingerprintSwitch;
        this.membersMenuPasscodeSwitch = membersMenuPasscodeSwitch;
    }

    public static MembersMenuAltLoginItemBinding bind(View rootView) {
        // id ends up holding the first required view that is missing
        int id;
        missingId: {
            id = ViewIds.membersMenuAltLoginDivider;
            // No cast is applied to the divider, so the only failure for it is absence.
            View membersMenuAltLoginDivider = ViewBindings.findChildViewById(rootView, id);
            if (membersMenuAltLoginDivider != null) {
                id = ViewIds.membersMenuFingerprintSwitch;
                Switch membersMenuFingerprintSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
                if (membersMenuFingerprintSwitch != null) {
                    id = ViewIds.membersMenuPasscodeSwitch;
                    // Looked up last, so a missing passcode switch is reported only after the
                    // divider and the fingerprint switch are found.
                    Switch membersMenuPasscodeSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
                    if (membersMenuPasscodeSwitch != null) {
                        // The RelativeLayout cast on the root is done only on this success path.
                        return new MembersMenuAltLoginItemBinding((RelativeLayout) rootView, membersMenuAltLoginDivider, membersMenuFingerprintSwitch, membersMenuPasscodeSwitch);
                    }
                    // Exits only when the passcode switch is missing; the other misses reach the
                    // same throw by falling out of the block.
                    break missingId;
                }
            }
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    public static MembersMenuAltLoginItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MembersMenuAltLoginItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false argument stops the inflater from attaching, so the layout's own root is what
        // gets bound.
        View root = inflater.inflate(LayoutIds.members_menu_alt_login_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
