/*
 * Returns a ShutdownHandler instance from its single get method.
 */
package app.navigation;

public interface ControllerProvider {
    ShutdownHandler get();
}
