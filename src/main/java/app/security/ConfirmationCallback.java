/*
 * Single no-argument callback signalled on confirmation.
 */
package app.security;

public interface ConfirmationCallback {
    public void onConfirmed();
}
