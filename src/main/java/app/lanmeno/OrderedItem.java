/*
 * List item that carries only an integer display order.
 */
package app.lanmeno;

import app.adapter.DisplayableItem2;

public class OrderedItem implements DisplayableItem2 {
    private final int displayOrder;

    public int getDisplayOrder() {
        return this.displayOrder;
    }

    /**
     * With no argument, the display order defaults to 0.
     */
    public OrderedItem() {
        this(0);
    }

    public OrderedItem(int displayOrder) {
        this.displayOrder = displayOrder;
    }

}
