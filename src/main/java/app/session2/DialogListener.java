/*
 * Dialog lifecycle callbacks: display, and destruction with a success flag.
 */
package app.session2;

import app.events.DialogEvent;

public interface DialogListener {
    void onDestroyed(DialogEvent dialogEvent, boolean success);
    void onDisplay(DialogEvent dialogEvent);
}
