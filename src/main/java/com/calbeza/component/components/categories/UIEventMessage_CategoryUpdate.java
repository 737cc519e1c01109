/*
 * Event message of type CATEGORY_PAGE_UPDATE that carries a CategoryUpdate command.
 * getCategoryUpdateCommand casts the stored payload back to that type.
 */
package com.calbeza.component.components.categories;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_CategoryUpdate<T> extends UIEventMessage<CategoryUpdate<?>> {
    public UIEventMessage_CategoryUpdate() {
    }

    public UIEventMessage_CategoryUpdate(CategoryUpdate<?> categoryUpdate) {
        super(UIEventMessageType.CATEGORY_PAGE_UPDATE, categoryUpdate);
    }

    public final CategoryUpdate<?> getCategoryUpdateCommand() {
        // The cast is to CategoryUpdate<?>, so the class type parameter T plays no part.
        return (CategoryUpdate<?>) getDataObject();
    }
}
