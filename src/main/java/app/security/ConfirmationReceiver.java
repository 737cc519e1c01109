/*
 * Turns a confirmation into a ResultReceiver result: onConfirmed sends code 0 with a null Bundle.
 */
package app.security;

import android.os.Handler;
import android.os.ResultReceiver;

public class ConfirmationReceiver extends ResultReceiver implements ConfirmationCallback {

    public ConfirmationReceiver(Handler handler) {
        super(handler);
    }

    @Override
    public void onConfirmed() {
        send(0, null);
    }
}
