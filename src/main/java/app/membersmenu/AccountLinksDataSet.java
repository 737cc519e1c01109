/*
 * Wraps one group's MenuLink list as a MembersMenuDataSource so a nested MembersMenuAdapter can
 * display it. It supplies an empty parameters Bundle and its own message and offer counters.
 */
package app.membersmenu;

import android.os.Bundle;

import app.adapter.DisplayableItem;
import app.config.MenuLink;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the collection of [MenuLink] of a single menu group.
 */
public final class AccountLinksDataSet implements MembersMenuDataSource {

    private int myOffersAvailableCount;
    
    private int unreadMessageCount;
    
    public final List<MenuLink> menuLinks;

    public AccountLinksDataSet(final List<MenuLink> links) {
        menuLinks = links;
    }

    @Override
    public <T> List<DisplayableItem> getDataSet() {
        // Builds a fresh list on every call. A null link list yields an empty list rather than
        // null.
        ArrayList<DisplayableItem> item = new ArrayList<>();
        if (menuLinks != null) {
            for (MenuLink menuLink : menuLinks) {
                item.add(menuLink);
            }
        }
        return item;
    }

    @Override
    public Bundle getParameters() {
        return new Bundle();
    }

    @Override
    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    @Override
    public int getMyOffersAvailableCount() {
        return myOffersAvailableCount;
    }
}
