/*
 * Adapts a ConfirmationListener2 to a ResultReceiver, routing result code 1 to onConfirmedPositive
 * and code 2 to onConfirmedNegative.
 */
package com.calbeza.component.providers;

import android.os.Bundle;
import android.os.ResultReceiver;

import app.navigation.ConfirmationListener2;

public final class PositiveNegativeReceiver extends ResultReceiver {
    public final ConfirmationListener2 callback;

    public PositiveNegativeReceiver(ConfirmationListener2 confirmationListener2) {
        super(null);
        this.callback = confirmationListener2;
    }

    public void onReceiveResult(int i, Bundle bundle) {
        // Every other code is ignored; unlike ConfirmedReceiver, the callback is not null-checked
        // here.
        if (i == 1) {
            this.callback.onConfirmedPositive(bundle);
        } else if (i == 2) {
            this.callback.onConfirmedNegative(bundle);
        }
    }
}
