/*
 * Adds no members to ShutdownHandler, so it serves only as a distinct type name.
 */
package app.navigation;

public interface ManagedLifecycle extends ShutdownHandler {
}
