/*
 * Callback interface whose single method reports whether an operation succeeded.
 */
package app.callback;

public interface CompletionListener {
    void onComplete(boolean success);
}
