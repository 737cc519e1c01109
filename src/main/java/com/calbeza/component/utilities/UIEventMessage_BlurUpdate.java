/*
 * Blur-update UI event message whose payload is any Object; the @Parcel annotation pairs it with
 * its $$Parcelable wrapper.
 */
package com.calbeza.component.utilities;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_BlurUpdate extends UIEventMessage<Object>
{
    // Constructors ----------------------------------------------------------------------------------------------------

    public UIEventMessage_BlurUpdate()
    {
        // The no-argument form lets the Parcelable wrapper create an empty message before it sets
        // the fields read from the Parcel.
        super();
    }

    public UIEventMessage_BlurUpdate(final UIEventMessageType messageType)
    {
        super(messageType);
    }
}
