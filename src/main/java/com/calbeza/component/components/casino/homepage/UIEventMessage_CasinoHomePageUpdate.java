/*
 * Typed UI event message whose payload is a CasinoHomePageUpdate. The one-argument constructor
 * fixes the message type to CASINO_HOME_PAGE_UPDATE.
 */
package com.calbeza.component.components.casino.homepage;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_CasinoHomePageUpdate<T> extends UIEventMessage<CasinoHomePageUpdate> {
    public UIEventMessage_CasinoHomePageUpdate() {
    }

    public UIEventMessage_CasinoHomePageUpdate(CasinoHomePageUpdate command) {
        super(UIEventMessageType.CASINO_HOME_PAGE_UPDATE, command);
    }

    /**
     * Casts the stored payload; a payload of any other type throws ClassCastException here.
     */
    public final CasinoHomePageUpdate getCommand() {
        return (CasinoHomePageUpdate) getDataObject();
    }
}
