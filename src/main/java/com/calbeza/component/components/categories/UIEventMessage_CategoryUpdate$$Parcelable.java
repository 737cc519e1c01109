/*
 * Parcels a category-update UI event, whose payload is a CategoryUpdate. It writes the event type,
 * the payload through the generic helper, and three Boolean flags. The private constructor that
 * CREATOR calls restores them in that order, and the public constructor wraps a message for
 * sending.
 */
package com.calbeza.component.components.categories;

import com.calbeza.notabene.ParcelWrapper;

public class UIEventMessage_CategoryUpdate$$Parcelable
    implements android.os.Parcelable
    , ParcelWrapper<com.calbeza.component.components.categories.UIEventMessage_CategoryUpdate>
{

    private com.calbeza.component.components.categories.UIEventMessage_CategoryUpdate target;

    public static final android.os.Parcelable.Creator<UIEventMessage_CategoryUpdate$$Parcelable>
            CREATOR = new android.os.Parcelable.Creator<UIEventMessage_CategoryUpdate$$Parcelable>() {


        @Override
        public UIEventMessage_CategoryUpdate$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new com.calbeza.component.components.categories.UIEventMessage_CategoryUpdate$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_CategoryUpdate$$Parcelable[] newArray(int size)
        {
            return new com.calbeza.component.components.categories.UIEventMessage_CategoryUpdate$$Parcelable[size];
        }

    };

    private UIEventMessage_CategoryUpdate$$Parcelable(android.os.Parcel parcel) {
            target = new com.calbeza.component.components.categories.UIEventMessage_CategoryUpdate();
            // The order of reads must equal the order of writes in writeToParcel; any mismatch
            // misreads each later field.
            target._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) parcel.readValue(null);
            // readGeneric restores the payload from what writeGeneric stored, with no type
            // argument given here.
            target._dataObject = com.calbeza.notabene.Parcels.readGeneric(parcel);
            target._isGeneric = ((java.lang.Boolean)parcel.readValue(null) );
            target._isPersistent = ((java.lang.Boolean)parcel.readValue(null) );
            target._isTransient = ((java.lang.Boolean)parcel.readValue(null) );
    }

    public UIEventMessage_CategoryUpdate$$Parcelable(com.calbeza.component.components.categories.UIEventMessage_CategoryUpdate  target) {
            // Keeps the given message itself; its fields are read only when writeToParcel runs.
            this.target = target;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
            parcel.writeValue(target._uiEventType);
            // The payload's type is determined from its runtime value at the moment of writing.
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
    public com.calbeza.component.components.categories.UIEventMessage_CategoryUpdate getTarget() {
        return target;
    }

}
