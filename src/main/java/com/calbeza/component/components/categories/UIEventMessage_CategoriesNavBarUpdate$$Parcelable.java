/*
 * Parcels a navbar-update UI event by writing its event type, its data object through the notabene
 * generic helpers, and three Boolean flags. It then reads them back in the same order into a fresh
 * instance. CREATOR reaches the private reading constructor, and the public constructor wraps an
 * existing message for writing.
 */
package com.calbeza.component.components.categories;

import com.calbeza.notabene.ParcelWrapper;

public class UIEventMessage_CategoriesNavBarUpdate$$Parcelable
    implements android.os.Parcelable
    , ParcelWrapper<com.calbeza.component.components.categories.UIEventMessage_CategoriesNavBarUpdate>
{

    private com.calbeza.component.components.categories.UIEventMessage_CategoriesNavBarUpdate target;

    public static final android.os.Parcelable.Creator<UIEventMessage_CategoriesNavBarUpdate$$Parcelable>
            CREATOR = new android.os.Parcelable.Creator<UIEventMessage_CategoriesNavBarUpdate$$Parcelable>() {


        @Override
        public UIEventMessage_CategoriesNavBarUpdate$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new com.calbeza.component.components.categories.UIEventMessage_CategoriesNavBarUpdate$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_CategoriesNavBarUpdate$$Parcelable[] newArray(int size)
        {
            return new com.calbeza.component.components.categories.UIEventMessage_CategoriesNavBarUpdate$$Parcelable[size];
        }

    };

    private UIEventMessage_CategoriesNavBarUpdate$$Parcelable(android.os.Parcel parcel) {
            target = new com.calbeza.component.components.categories.UIEventMessage_CategoriesNavBarUpdate();
            // Read order mirrors writeToParcel field by field. Inserting or moving one read
            // misaligns every later value.
            target._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) parcel.readValue(null);
            // readGeneric gets no type argument, so the payload's type has to come from the parcel
            // itself, as writeGeneric stored it.
            target._dataObject = com.calbeza.notabene.Parcels.readGeneric(parcel);
            target._isGeneric = ((java.lang.Boolean)parcel.readValue(null) );
            target._isPersistent = ((java.lang.Boolean)parcel.readValue(null) );
            target._isTransient = ((java.lang.Boolean)parcel.readValue(null) );
    }

    public UIEventMessage_CategoriesNavBarUpdate$$Parcelable(com.calbeza.component.components.categories.UIEventMessage_CategoriesNavBarUpdate  target) {
            // Keeps the given message itself; its fields are read only when writeToParcel runs.
            this.target = target;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
            parcel.writeValue(target._uiEventType);
            // The type passed to writeGeneric is worked out from the payload's runtime value, not
            // from the class's type parameter.
            com.calbeza.notabene.Parcels.writeGeneric(parcel, com.calbeza.notabene.Parcels.determineDataType( target._dataObject), flags, target._dataObject);
            parcel.writeValue(target._isGeneric);
            parcel.writeValue(target._isPersistent);
            parcel.writeValue(target._isTransient);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are flagged.
        return 0;
    }

    @Override
    public com.calbeza.component.components.categories.UIEventMessage_CategoriesNavBarUpdate getTarget() {
        return target;
    }

}
