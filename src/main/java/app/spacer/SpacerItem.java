package app.spacer;

import app.adapter.DisplayableItem;

/**
 * A list item holding one height that can be changed; SpacerViewHolder applies it in pixels as the
 * row's layout height, and -1 keeps the layout's own height.
 */
public final class SpacerItem implements DisplayableItem {
    private int height;

    public SpacerItem(int height) {
        this.height = height;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }
}
