/*
 * Wraps a UIEventMessage_MyOffersTabFeedUpdated for parceling by copying its base event fields one
 * by one. writeToParcel stores the event type, then the data object through the Parcels generic
 * helpers, then the generic, persistent and transient flags. The private parcel constructor reads
 * these back in exactly that order into a message created with the no-argument constructor.
 * CREATOR drives the reading side, and getTarget returns the wrapped message.
 */
package com.calbeza.component.components.members_menu.myoffers_tab;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_MyOffersTabFeedUpdated$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabFeedUpdated> {

    public static final Creator<com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabFeedUpdated$$Parcelable> CREATOR = new Creator<com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabFeedUpdated$$Parcelable>() {


        @SuppressWarnings(value = "unchecked")
        @Override
        public com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabFeedUpdated$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabFeedUpdated$$Parcelable(parcel);
        }

        @Override
        public com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabFeedUpdated$$Parcelable[] newArray(int size) {
            return new com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabFeedUpdated$$Parcelable[size];
        }

    };

    private UIEventMessage_MyOffersTabFeedUpdated target;

    /**
     * The reads must mirror writeToParcel field for field and in the same order, because a Parcel
     * has no keys; swapping two reads would put one flag's value into another or misread the data
     * object.
     */
    private UIEventMessage_MyOffersTabFeedUpdated$$Parcelable(android.os.Parcel parcel) {
        target = new UIEventMessage_MyOffersTabFeedUpdated();
        target._uiEventType = (UIEventMessageType)parcel.readValue(null);
        target._dataObject = Parcels.readGeneric(parcel);
        target._isGeneric = (Boolean)parcel.readValue(null);
        target._isPersistent = (Boolean)parcel.readValue(null);
        target._isTransient = (Boolean)parcel.readValue(null);
    }

    public UIEventMessage_MyOffersTabFeedUpdated$$Parcelable(UIEventMessage_MyOffersTabFeedUpdated target) {
        this.target = target;
    }

    @Override
    public UIEventMessage_MyOffersTabFeedUpdated getTarget() {
        return target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(target._uiEventType);
        // The type returned by determineDataType for the data object is handed to writeGeneric
        // together with the object; the constructor reads it back with readGeneric from the parcel
        // alone.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
        // Each flag is boxed to a Boolean and written with writeValue, which matches the Boolean
        // casts on the reading side, so every read gets a non-null Boolean.
        parcel.writeValue(Boolean.valueOf(target._isGeneric));
        parcel.writeValue(Boolean.valueOf(target._isPersistent));
        parcel.writeValue(Boolean.valueOf(target._isTransient));
    }

}
