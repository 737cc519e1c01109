package com.calbeza.component.components.net_position;

import android.os.Bundle;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
@SuppressWarnings("unchecked")
public final class UIEventMessage_NetPositionData<T> extends UIEventMessage<T> {

    public UIEventMessage_NetPositionData() {
        super();
    }

    public UIEventMessage_NetPositionData(UIEventMessageType messageType, T dataObject) {
        super(messageType, dataObject);
    }

    /**
     * These read the data when they are called: the super constructor posts the message, so fields
     * set from the data would still be unset for its subscribers. Data that is not a Bundle gives
     * false here.
     */
    public final boolean isNetPositionRequired() {
        return getDataObject() instanceof Bundle && ((Bundle) getDataObject()).getBoolean("NET_POSITION_REQUIRED_KEY");
    }

    /**
     * Data that is not a Bundle defaults to true. A Bundle without the key gives false, because
     * Bundle.getBoolean returns false for missing keys.
     */
    public final boolean getShouldReloadGame() {
        return !(getDataObject() instanceof Bundle) || ((Bundle) getDataObject()).getBoolean("RELOAD_GAME_KEY");
    }

    public final boolean getShouldCheckOffers() {
        return !(getDataObject() instanceof Bundle) || ((Bundle) getDataObject()).getBoolean("CHECK_OFFERS_KEY");
    }

    public final String getRedirectGameToken() {
        // The result is never null: a missing token, or data that is not a Bundle, becomes "".
        String token = !(getDataObject() instanceof Bundle) ? null : ((Bundle) getDataObject()).getString("GAME_TOKEN");
        return token == null ? "" : token;
    }

}
