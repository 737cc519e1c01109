/*
 * A web-view UI event with an untyped data object; the typed constructor passes only the message
 * type to the base event.
 */
package com.calbeza.component.components.webviews.uiEvents;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_WebViewFragment extends UIEventMessage<Object> {

    public UIEventMessage_WebViewFragment() {
    }

    public UIEventMessage_WebViewFragment(UIEventMessageType messageType) {
        super(messageType);
    }
}
