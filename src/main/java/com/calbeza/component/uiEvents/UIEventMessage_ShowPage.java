/*
 * A message whose payload UiEventArguments builds from the event type and the page arguments given
 * at construction.
 */
package com.calbeza.component.uiEvents;

import com.calbeza.notabene.Parcel;

import java.util.Arrays;

import app.ui.event.UiEventArguments;

@Parcel
public final class UIEventMessage_ShowPage extends UIEventMessage<Object> {
    public UIEventMessage_ShowPage() {
    }

    public UIEventMessage_ShowPage(UIEventMessageType messageType, Object... arguments) {
        // Arrays.copyOf passes a shallow copy, so later changes to the caller's array don't reach
        // it; calling with no arguments passes an empty array.
        super(messageType, UiEventArguments.getShowPageArguments(messageType, Arrays.copyOf(arguments, arguments.length)));
    }
}
