/*
 * Carries a dialog-display UI event whose data object, when given, is the Bundle that
 * StackingDialogModel builds from a DialogBuilder.
 */
package com.calbeza.orchestrator.auth.uiEvents;

import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

import app.navigation.DialogBuilder;

@Parcel
public class UIEventMessage_DisplayDialog extends UIEventMessage
{
    public UIEventMessage_DisplayDialog()
    {
    }

    public UIEventMessage_DisplayDialog(UIEventMessageType uiEventType)
    {
        // With only a type, the data object is null.
        super(uiEventType, null);
    }

    public UIEventMessage_DisplayDialog(UIEventMessageType uiEventType, DialogBuilder dialogBuilder)
    {
        // The builder is turned into a Bundle at construction, so later changes to the builder are
        // not seen by this message.
        super(uiEventType, StackingDialogModel.createBundleFromModel(dialogBuilder));
    }
}
