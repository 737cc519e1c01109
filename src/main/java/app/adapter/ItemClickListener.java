package app.adapter;

import android.os.Bundle;

/**
 * Receives a tap on a list row: the row's item, its position and any extras the delegate adds.
 */
public interface ItemClickListener {
    void onItemClick(DisplayableItem item, int position, Bundle extras);
}
