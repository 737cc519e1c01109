/*
 * Callback for a finished list item, given its position, item and status code.
 */
package app.navigation;

import app.adapter.DisplayableItem;

public interface ItemCompletionCallback {
    void onComplete(int position, DisplayableItem displayableItem, int status);
}
