/*
 * The kind fixed at construction chooses which NavBarFragment static handler gets the owning
 * fragment and the clicked view. Kind 0 goes to login, 1 to join, 2 to the dropdown background, 3
 * to the members icon, and any other value to the search icon. Both fields are final, so a
 * listener's target never changes.
 */
package app.home;

import android.view.View;

// Routes clicks to the NavBarFragment handler selected by kind.
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final NavBarFragment owner;

    public ClickDispatcher(NavBarFragment navBarFragment, int kind) {
        this.kind = kind;
        this.owner = navBarFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NavBarFragment.onLoginClick(this.owner, view);
                return;
            case 1:
                NavBarFragment.onJoinClick(this.owner, view);
                return;
            case 2:
                NavBarFragment.onDropdownBackgroundClick(this.owner, view);
                return;
            case 3:
                NavBarFragment.onMembersIconClick(this.owner, view);
                return;
            default:
                NavBarFragment.onSearchIconClick(this.owner, view);
                return;
        }
    }
}
