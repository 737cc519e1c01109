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
     * Field initializers run after the super constructor returns, so getDataObject() already gives
     * the object passed in. Data that is not a Bundle gives false here.
     */
    private final boolean isNetPositionRequired = !(getDataObject() instanceof Bundle) ? false : ((Bundle) getDataObject()).getBoolean("NET_POSITION_REQUIRED_KEY");
    public final boolean isNetPositionRequired() {
        return isNetPositionRequired;
    }

    /**
     * Data that is not a Bundle defaults to true. A Bundle without the key gives false, because
     * Bundle.getBoolean returns false for missing keys.
     */
    private final boolean shouldReloadGame = !(getDataObject() instanceof Bundle) ? true : ((Bundle) getDataObject()).getBoolean("RELOAD_GAME_KEY");
    public final boolean getShouldReloadGame() {
        return shouldReloadGame;
    }

    private final boolean shouldCheckOffers = !(getDataObject() instanceof Bundle) ? true : ((Bundle) getDataObject()).getBoolean("CHECK_OFFERS_KEY");
    public final boolean getShouldCheckOffers() {
        return shouldCheckOffers;
    }

    private final String redirectGameToken;
    public final String getRedirectGameToken() {
        return redirectGameToken;
    }

    {
        // The result is never null: a missing token, or data that is not a Bundle, becomes "".
        String token = !(getDataObject() instanceof Bundle) ? null : ((Bundle) getDataObject()).getString("GAME_TOKEN");
        redirectGameToken = token == null ? "" : token;
    }

}
