/*
 * Callback with no arguments, called when some operation has completed.
 */
package app.navigation;

public interface CompletionCallback {
    void onComplete();
}
