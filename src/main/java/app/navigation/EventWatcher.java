/*
 * A WatchedEvent that can also report whether it has fired.
 */
package app.navigation;

public interface EventWatcher extends WatchedEvent {

    boolean eventFired();
}
