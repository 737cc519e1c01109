/*
 * Event message of type CATEGORIES_NAVBAR_UPDATE with any payload. The no-argument constructor
 * serves the parcel wrapper and sets nothing itself.
 */
package com.calbeza.component.components.categories;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_CategoriesNavBarUpdate<T> extends UIEventMessage<T> {
    public UIEventMessage_CategoriesNavBarUpdate(T data) {
        super(UIEventMessageType.CATEGORIES_NAVBAR_UPDATE, data);
    }

    public UIEventMessage_CategoriesNavBarUpdate() {
    }
}
