package app.lanmeno;

/**
 * Carries only a display order; its type alone selects LanmeNoStandardDelegate.
 */
public final class LanmeNoItem extends OrderedItem {
    public LanmeNoItem(final int displayOrder) {
        super(displayOrder);
    }
}
