/*
 * Indirection that supplies the EventIdSource rather than the counter itself.
 */
package app.api;

public interface EventsProvider {
    EventIdSource getEventsInterface();
}
