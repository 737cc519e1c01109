/*
 * Callback run on confirmation, which receives the confirmed data as a Bundle.
 */
package app.navigation;

import android.os.Bundle;

public interface ConfirmationListener {
    void onConfirmed(Bundle data);
}
