/*
 * Dialog-display message built on UIEventMessage_DialogBase. It only adds constructors that pass
 * the event type through.
 */
package com.calbeza.component.uiEvents;

import app.navigation.DialogBuilder;

import com.calbeza.notabene.Parcel;

import org.jetbrains.annotations.NotNull;

@Parcel
public final class UIEventMessage_DisplayDialog extends UIEventMessage_DialogBase {

    public UIEventMessage_DisplayDialog() {}

    public UIEventMessage_DisplayDialog(@NotNull UIEventMessageType uiEventType) {
        super(uiEventType);
    }

    public UIEventMessage_DisplayDialog(@NotNull UIEventMessageType uiEventType, @NotNull DialogBuilder dialogModelInterface) {
        // The builder handed up is the result of withEventType(uiEventType), and the base class
        // turns it into the data object through StackingDialogModel.
        super(uiEventType, dialogModelInterface.withEventType(uiEventType));
    }
}
