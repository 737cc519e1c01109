/*
 * Back-key callback whose eventFired reports its outcome as a boolean.
 */
package app.api;

public interface BackKeyListener {
    boolean eventFired();
}
