package app.categories;

import android.view.View;

import app.fenlevo.GameDictionaryAdapterDelegate;

import com.calbeza.component.components.melnevel.GameDictionary;

import favourites.MelneVelAdapter;

import java.util.List;

/*
 * Click listener shared by two game pod adapters; {@code type} selects which adapter handles the click.
 */
public final class ItemClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final Object owner;
    public final List items;
    public final app.adapter.ItemClickListener onItemClickListener;
    public final GameDictionary gameDictionary;

    /**
     * owner must match type: a MelnevelAdapter for 0 and a MelneVelAdapter for any other value. Only
     * the cast at click time checks this.
     */
    public ItemClickListener(GameDictionaryAdapterDelegate owner, List items, app.adapter.ItemClickListener onItemClickListener, GameDictionary gameDictionary, int type) {
        this.type = type;
        this.owner = owner;
        this.items = items;
        this.onItemClickListener = onItemClickListener;
        this.gameDictionary = gameDictionary;
    }

    @Override
    public final void onClick(View view) {
        // Any type other than 0 takes the default branch, so a mismatched owner fails with
        // ClassCastException only when the view is clicked.
        switch (this.type) {
            case 0:
                MelnevelAdapter.handleItemClick((MelnevelAdapter) this.owner, this.items, this.onItemClickListener, this.gameDictionary, view);
                return;
            default:
                MelneVelAdapter.bindMelneVelClick((MelneVelAdapter) this.owner, this.items, this.onItemClickListener, this.gameDictionary, view);
                return;
        }
    }
}
