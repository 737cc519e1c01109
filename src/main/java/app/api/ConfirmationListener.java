/*
 * Single-method callback invoked with no arguments once something is confirmed.
 */
package app.api;

public interface ConfirmationListener {
    void onConfirmed();
}
