/*
 * A UI event that may carry a boolean background flag as its data object.
 */
package com.calbeza.orchestrator.auth.uiEvents;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public class UIEventMessage_PresentationLayer extends UIEventMessage
{
    public UIEventMessage_PresentationLayer()
    {
    }

    public UIEventMessage_PresentationLayer(UIEventMessageType uiEventType)
    {
        super(uiEventType, null, true);
    }

    public UIEventMessage_PresentationLayer(UIEventMessageType uiEventType, boolean isFromBackground)
    {
        // The boolean is boxed into the data object, and getIsFromBackground reads it back.
        super(uiEventType, isFromBackground, true);
    }

    public boolean getIsFromBackground()
    {
        // Unboxes the data object. On a message built with the type-only constructor it is null,
        // and unboxing throws NullPointerException.
        return (Boolean) getDataObject();
    }
}
