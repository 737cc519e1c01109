/*
 * Message carrying an untyped data object; besides the type-only constructor, an empty one exists
 * for the parcel adapter to fill.
 */
package com.calbeza.component.uiEvents;

import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_GamesDictionaryProviderUpdated extends UIEventMessage<Object> {
    public UIEventMessage_GamesDictionaryProviderUpdated() {
    }

    public UIEventMessage_GamesDictionaryProviderUpdated(UIEventMessageType messageType) {
        super(messageType);
    }
}
