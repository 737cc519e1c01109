/*
 * Adapts a ConfirmationListener to a ResultReceiver: any result, whatever its code, is handed on
 * as its Bundle to onConfirmed.
 */
package com.calbeza.component.providers;

import android.os.Bundle;
import android.os.ResultReceiver;

import app.navigation.ConfirmationListener;

public final class ConfirmedReceiver extends ResultReceiver {
    public final ConfirmationListener callback;

    public ConfirmedReceiver(ConfirmationListener confirmationListener) {
        // A null Handler means results run on the thread that calls send.
        super(null);
        this.callback = confirmationListener;
    }

    public void onReceiveResult(int i, Bundle bundle) {
        ConfirmationListener confirmationListener = this.callback;
        if (confirmationListener != null) {
            confirmationListener.onConfirmed(bundle);
        }
    }
}
