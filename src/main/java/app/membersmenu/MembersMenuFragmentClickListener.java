/*
 * Routes a click to one of two static handlers on MembersMenuFragment, chosen by the index fixed
 * at construction.
 */
package app.membersmenu;

import android.view.View;

import com.calbeza.component.components.members_menu.MembersMenuFragment;

public final class MembersMenuFragmentClickListener implements View.OnClickListener {

    public final int caseIndex;
    public final MembersMenuFragment fragment;

    public MembersMenuFragmentClickListener(MembersMenuFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 0 calls the close-button handler; any other value calls the parent handler.
        switch (caseIndex) {
            case 0: {
                MembersMenuFragment.onCloseButtonClicked(fragment, v);
                return;
            }
            default: {
                MembersMenuFragment.onParentClicked(fragment, v);
                return;
            }
        }
    }
}
