/*
 * Callback that reports only success or failure, with no result data.
 */
package app.navigation;

public interface CompletionListener {
    public void onComplete(boolean success);
}
