/*
 * Parcels a category-games-updated UI event in a fixed order: the event type, the payload written
 * through the generic helper with a type derived from its value, and three Boolean flags. It reads
 * them back in that order into a new instance. CREATOR builds from a parcel through the private
 * constructor, and the public constructor wraps a message for sending.
 */
package com.calbeza.component.components.categories;

import com.calbeza.notabene.ParcelWrapper;

public class UIEventMessage_CategoryGamesUpdated$$Parcelable
    implements android.os.Parcelable
    , ParcelWrapper<com.calbeza.component.components.categories.UIEventMessage_CategoryGamesUpdated>
{

    private com.calbeza.component.components.categories.UIEventMessage_CategoryGamesUpdated target;

    public static final android.os.Parcelable.Creator<UIEventMessage_CategoryGamesUpdated$$Parcelable>
            CREATOR = new android.os.Parcelable.Creator<UIEventMessage_CategoryGamesUpdated$$Parcelable>() {


        @Override
        public UIEventMessage_CategoryGamesUpdated$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new com.calbeza.component.components.categories.UIEventMessage_CategoryGamesUpdated$$Parcelable(parcel);
        }

        @Override
        public UIEventMessage_CategoryGamesUpdated$$Parcelable[] newArray(int size)
        {
            return new com.calbeza.component.components.categories.UIEventMessage_CategoryGamesUpdated$$Parcelable[size];
        }

    };

    private UIEventMessage_CategoryGamesUpdated$$Parcelable(android.os.Parcel parcel) {
            target = new com.calbeza.component.components.categories.UIEventMessage_CategoryGamesUpdated();
            // Each read must match the write at the same position in writeToParcel. Reordering any
            // one of them breaks every later field.
            target._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) parcel.readValue(null);
            // The payload type comes from the parcel, since readGeneric takes no type argument.
            // The cast to Object fits this class's Object payload.
            target._dataObject = (java.lang.Object) com.calbeza.notabene.Parcels.readGeneric(parcel);
            target._isGeneric = ((java.lang.Boolean)parcel.readValue(null) );
            target._isPersistent = ((java.lang.Boolean)parcel.readValue(null) );
            target._isTransient = ((java.lang.Boolean)parcel.readValue(null) );
    }

    public UIEventMessage_CategoryGamesUpdated$$Parcelable(com.calbeza.component.components.categories.UIEventMessage_CategoryGamesUpdated  target) {
            // Holds the given message itself, not a copy, and writeToParcel reads its current
            // state.
            this.target = target;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
            parcel.writeValue(target._uiEventType);
            // determineDataType inspects the payload at write time, so the tag follows the actual
            // value, such as the String category stored by the two-argument constructor.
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
    public com.calbeza.component.components.categories.UIEventMessage_CategoryGamesUpdated getTarget() {
        return target;
    }

}
