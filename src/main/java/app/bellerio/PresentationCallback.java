package app.bellerio;

import android.os.Bundle;

import com.calbeza.component.components.bonus_dialog.UIEventMessage_BelleRio;
import com.calbeza.component.uiEvents.UIEventMessageType;

import app.navigation.PresentationListener;

/**
 * Attached to every dialog built by BelleRioHandler. Presentation raises the shown event, and
 * dismissal does nothing here.
 */
public final class PresentationCallback implements PresentationListener {
    @Override // app.navigation.PresentationListener
    public void onDismissed() {
    }

    @Override // app.navigation.PresentationListener
    public void onPresented(Bundle bundle) {
        new UIEventMessage_BelleRio(UIEventMessageType.BONUS_DIALOG_SHOWN);
    }
}
