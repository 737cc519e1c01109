/*
 * An event whose data object is a CountryAllowed result, exposing its allowed flag and domain.
 */
package com.calbeza.orchestrator.uiEvents;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;
import com.calbeza.orchestrator.feeds.CountryAllowed;

@Parcel
public class UIEventMessage_CountryAllowed<T> extends UIEventMessage<T> {
    public static final String TAG = UIEventMessage_CountryAllowed.class.getCanonicalName();

    public UIEventMessage_CountryAllowed() {
    }

    public UIEventMessage_CountryAllowed(UIEventMessageType messageType, T dataObject) {
        super(messageType, dataObject);
    }

    /**
     * Both accessors cast the data object. A null data object throws NullPointerException, and any
     * other type throws ClassCastException.
     */
    public String getPerformantDomain() {
        return ((CountryAllowed) getDataObject()).getPerformantDomain();
    }

    public boolean isCountryAllowed() {
        return ((CountryAllowed) getDataObject()).isCountryAllowed();
    }

}
