/*
 * Parcels UIEventMessage_MyOffersTabLanmeNoAdapter by its base event fields: event type, data
 * object, then the generic, persistent and transient flags. writeToParcel writes them, and the
 * private constructor reads them back in the same order into a message made with the no-argument
 * constructor. The data object here is the Bundle that the message's constructors build. Any
 * PromotionItem or string inside it therefore passes through the Parcels generic helpers as part
 * of that Bundle.
 */
package com.calbeza.component.components.members_menu.myoffers_tab;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_MyOffersTabLanmeNoAdapter$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabLanmeNoAdapter> {

    public static final Creator<com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabLanmeNoAdapter$$Parcelable> CREATOR = new Creator<com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabLanmeNoAdapter$$Parcelable>() {


        @SuppressWarnings(value = "unchecked")
        @Override
        public com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabLanmeNoAdapter$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabLanmeNoAdapter$$Parcelable(parcel);
        }

        @Override
        public com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabLanmeNoAdapter$$Parcelable[] newArray(int size) {
            return new com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabLanmeNoAdapter$$Parcelable[size];
        }

    };

    private UIEventMessage_MyOffersTabLanmeNoAdapter target;

    /**
     * The order must match writeToParcel exactly; a field added to the base message must be added
     * to both sides in the same position.
     */
    private UIEventMessage_MyOffersTabLanmeNoAdapter$$Parcelable(android.os.Parcel parcel) {
        target = new UIEventMessage_MyOffersTabLanmeNoAdapter();
        target._uiEventType = (UIEventMessageType)parcel.readValue(null);
        target._dataObject = Parcels.readGeneric(parcel);
        target._isGeneric = (Boolean)parcel.readValue(null);
        target._isPersistent = (Boolean)parcel.readValue(null);
        target._isTransient = (Boolean)parcel.readValue(null);
    }

    public UIEventMessage_MyOffersTabLanmeNoAdapter$$Parcelable(UIEventMessage_MyOffersTabLanmeNoAdapter target) {
        this.target = target;
    }

    @Override
    public UIEventMessage_MyOffersTabLanmeNoAdapter getTarget() {
        return target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(target._uiEventType);
        // Writes whatever the data object holds, such as a Bundle with one entry under
        // MY_OFFERS_DICTIONARY or STRING_DATA, and is paired with readGeneric on the reading side.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
        parcel.writeValue(Boolean.valueOf(target._isGeneric));
        parcel.writeValue(Boolean.valueOf(target._isPersistent));
        parcel.writeValue(Boolean.valueOf(target._isTransient));
    }

}
