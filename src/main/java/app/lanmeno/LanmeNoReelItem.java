package app.lanmeno;

import app.adapter.DisplayableItem;

/**
 * A reel entry that can be copied through a clone that returns its own type.
 */
public interface LanmeNoReelItem extends DisplayableItem, Cloneable {

    LanmeNoReelItem clone();

    boolean isStartItem();
}
