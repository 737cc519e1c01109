/*
 * Sends the presentation event that shows the main screen, then completes the operation.
 */
package app.startup;

import com.calbeza.component.uiEvents.UIEventMessageType;

import app.ui.event.PresentationEventMessage;

public final class ShowMainScreenOperation extends StartupOperation
{
    @Override
    public void execute() {
        PresentationEventMessage.Companion.invoke(UIEventMessageType.SHOW_MAIN_SCREEN);
        onComplete();
    }
}
