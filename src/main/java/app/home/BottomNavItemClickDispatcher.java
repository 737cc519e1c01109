/*
 * Lets one listener class serve all five tabs. The kind fixed at construction selects which static
 * BottomNavFragment entry point receives the owning fragment and the clicked view.
 * BottomNavFragment.onViewCreated assigns kinds 0 to 4 to Featured, Games, Rooms, Favourites and
 * Offers. Any value other than 0 to 3 reaches the Offers handler.
 */
package app.home;

import android.view.View;

// Routes bottom navigation item clicks to the BottomNavFragment handler selected by kind.
public final class BottomNavItemClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final BottomNavFragment owner;

    public BottomNavItemClickDispatcher(BottomNavFragment bottomNavFragment, int kind) {
        this.kind = kind;
        this.owner = bottomNavFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BottomNavFragment.onFeaturedItemClick(this.owner, view);
                return;
            case 1:
                BottomNavFragment.onGamesItemClick(this.owner, view);
                return;
            case 2:
                BottomNavFragment.onRoomsItemClick(this.owner, view);
                return;
            case 3:
                BottomNavFragment.onFavouritesItemClick(this.owner, view);
                return;
            default:
                BottomNavFragment.onOffersItemClick(this.owner, view);
                return;
        }
    }
}
