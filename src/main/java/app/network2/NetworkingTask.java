/*
 * A single HTTP request that a command starts with a server URL and may cancel.
 */
package app.network2;

public interface NetworkingTask {
    void executeTask(String serverUrl);
    void cancelTask(boolean mayInterruptIfRunning);
}
