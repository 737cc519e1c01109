/*
 * Dialog listener that also receives the DialogEvent on confirmation.
 */
package app.session2;

import app.events.DialogEvent;

public interface DialogConfirmListener extends DialogListener {
    void onConfirmed(DialogEvent dialogEvent);
}
