/*
 * Dismiss callback for the bet-limit dialog: confirming it emits a bonus-dismissed event and reads
 * nothing from the bundle.
 */
package app.bellerio;

import android.os.Bundle;

import com.calbeza.component.components.bonus_dialog.UIEventMessage_BelleRio;
import com.calbeza.component.uiEvents.UIEventMessageType;

import app.navigation.ConfirmationListener;

public final class LimitDismissCallback implements ConfirmationListener {
    @Override // app.navigation.ConfirmationListener
    public void onConfirmed(Bundle bundle) {
        new UIEventMessage_BelleRio(UIEventMessageType.BONUS_DIALOG_DISMISSED);
    }
}
