package app.navigation;

/**
 * Something that watches for an event; EventWatcher adds the check of whether it has fired.
 */
public interface WatchedEvent {
}
