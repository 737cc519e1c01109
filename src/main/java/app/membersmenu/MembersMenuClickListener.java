/*
 * Shared click listener that routes a row click to one of five static handlers on different view
 * holder types, chosen by caseIndex. It passes along the holder, the item click listener, the
 * bound item, its position and the clicked view.
 */
package app.membersmenu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.members.menu.MembersLinkAdapter;
import app.members.menu.MembersMessageCountAdapter;

public final class MembersMenuClickListener implements View.OnClickListener  {


    /**
     * 0 is the basic row, 1 logout, 2 a regulatory link, 3 a members link; any other value goes to
     * the message-count holder.
     */
    public final int caseIndex;

    /**
     * Stored as Object and cast in onClick, so the holder's class must match caseIndex or the cast
     * throws ClassCastException.
     */
    public final Object holder;

    public final ItemClickListener clickListener;

    public final DisplayableItem item;

    /**
     * This is the position captured when the listener was created, not one read from the holder at
     * click time.
     */
    public final int position;

    public MembersMenuClickListener(RecyclerView.ViewHolder holder, ItemClickListener clickListener, DisplayableItem item, int position, int caseIndex) {
        this.caseIndex = caseIndex;
        this.holder = holder;
        this.clickListener = clickListener;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            case 0: {
                MembersBasicAdapterDelegate.BasicViewHolder.onMenuElementClick(
                        (MembersBasicAdapterDelegate.BasicViewHolder) holder,
                        clickListener,
                        item,
                        position,
                        v);
                return;
            }
            case 1: {
                LogoutMenuDelegate.LogoutViewHolder.handleItemClick(
                        (LogoutMenuDelegate.LogoutViewHolder) holder,
                        clickListener,
                        item,
                        position,
                        v);
                return;
            }
            case 2: {
                RegulatoryLinksMenuDelegate.RegulatoryLinkViewHolder.handleItemClick(
                        (RegulatoryLinksMenuDelegate.RegulatoryLinkViewHolder) holder,
                        clickListener,
                        item,
                        position,
                        v);
                return;
            }
            case 3:  {
                MembersLinkAdapter.MembersLinkViewHolder.onMenuCellClick(
                        (MembersLinkAdapter.MembersLinkViewHolder) holder,
                        clickListener,
                        item,
                        position,
                        v);
                return;
            }
            // Also the fallback for out-of-range indexes such as -1 or 7.
            default:  {
                MembersMessageCountAdapter.MembersMessageCountViewHolder.onMenuCellClick(
                        (MembersMessageCountAdapter.MembersMessageCountViewHolder) holder,
                        clickListener,
                        item,
                        position,
                        v);
                return;
            }
        }
    }
}
