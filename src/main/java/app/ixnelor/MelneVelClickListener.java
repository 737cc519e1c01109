/*
 * One OnClickListener class serving two click paths. It stores the item list, the outer listener,
 * the tapped item and its index, and onClick forwards them unchanged to the static handler chosen
 * by classId.
 */
package app.ixnelor;

import android.view.View;

import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.fenlevo.GameDictionaryAdapterDelegate;

import java.util.List;

/**
 * Click listener shared by two game pod lambdas; {@code classId} selects which one runs.
 */
public final class MelneVelClickListener implements android.view.View.OnClickListener {
    /**
     * 0 runs MelneVelAdapter.onGameClick. Any other value runs
     * GameDictionaryAdapterDelegate.bindClickListener.
     */
    public final int classId;
    /**
     * Raw list passed whole to the handler; MelneVelAdapter passes its full item list here.
     */
    public final List items;
    public final ItemClickListener itemClickListener;
    public final DisplayableItem displayableItem;
    /**
     * Index within items, already folded to the real list when it comes from MelneVelAdapter.
     */
    public final int position;

    public MelneVelClickListener(List list, ItemClickListener itemClickListener, DisplayableItem displayableItem,
                                 int position, int classId) {
        this.classId = classId;
        this.items = list;
        this.itemClickListener = itemClickListener;
        this.displayableItem = displayableItem;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (classId) {
            case 0:
                MelneVelAdapter.onGameClick(this.items, this.itemClickListener, this.displayableItem, this.position, view);
                return;
            default:
                GameDictionaryAdapterDelegate.bindClickListener(this.items, this.itemClickListener, this.displayableItem, this.position, view);
                return;
        }
    }
}
