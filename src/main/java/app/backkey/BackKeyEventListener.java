package app.backkey;

/**
 * Told of a back key press; returns true when it has handled the press.
 */
public interface BackKeyEventListener {
    boolean eventFired();
}
