/*
 * A generic UI event carrying a data object of type T chosen by the caller.
 */
package com.calbeza.orchestrator.auth.uiEvents;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public class UIEventMessage_Local<T> extends UIEventMessage<T>
{
    public UIEventMessage_Local()
    {
    }

    public UIEventMessage_Local(UIEventMessageType uiEventType)
    {
        // Passes false as the third superclass argument, where the type-only constructors of the
        // other messages here pass true.
        super(uiEventType, null, false);
    }

    public UIEventMessage_Local(UIEventMessageType uiEventType, T dataObject)
    {
        // Uses the two-argument superclass constructor, so the third argument is left to the
        // superclass.
        super(uiEventType, dataObject);
    }
}
