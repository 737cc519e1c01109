/*
 * Receives a positive or negative confirmation answer, each with a Bundle.
 */
package app.navigation;

import android.os.Bundle;

public interface ConfirmationListener2 {
    void onConfirmedPositive(Bundle data);

    void onConfirmedNegative(Bundle data);
}
