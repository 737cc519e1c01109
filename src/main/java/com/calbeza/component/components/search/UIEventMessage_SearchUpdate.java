/*
 * A UIEventMessage whose type is fixed to SEARCH_UPDATE and whose payload T is passed in
 * unchecked, so it may be null.
 */
package com.calbeza.component.components.search;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_SearchUpdate<T> extends UIEventMessage<T> {

    public UIEventMessage_SearchUpdate() {
    }

    public UIEventMessage_SearchUpdate(T t) {
        super(UIEventMessageType.SEARCH_UPDATE, t);
    }
}
