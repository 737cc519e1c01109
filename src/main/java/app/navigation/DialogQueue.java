/*
 * Manages a queue of DialogBuilder dialogs, with clearing and emptiness checks.
 */
package app.navigation;

public interface DialogQueue {
    boolean addDialog(final DialogBuilder dialog);

    void clearDialogQueue();
    boolean hasDialogsInQueue();

    void clearDialogsAfterLogout();
}
