/*
 * Parcels a UIEventMessage_SortGames in the same layout as the other message wrappers: message
 * type, generic payload, then three boolean flags. writeToParcel and the private Parcel
 * constructor must keep that order, because the reader takes values by position with no field
 * names. getTarget returns the wrapped message, and CREATOR is the unparcel entry point.
 */
package com.calbeza.component.components.casino.prefs;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_SortGames$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_SortGames> {
    public static final Parcelable.Creator<UIEventMessage_SortGames$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_SortGames$$Parcelable>() {
        @Override
        public UIEventMessage_SortGames$$Parcelable createFromParcel(Parcel parcel) {
            return new UIEventMessage_SortGames$$Parcelable(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public UIEventMessage_SortGames$$Parcelable[] newArray(int size) {
            return new UIEventMessage_SortGames$$Parcelable[size];
        }
    };
    /**
     * Must be set before writeToParcel, which dereferences it for every field.
     */
    private UIEventMessage_SortGames target;

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.target._uiEventType);
        // The payload set by the typed constructor is a SortOption. For getSortListItem to return
        // it after a round trip, readGeneric on the other side must produce a SortOption again.
        Parcels.writeGeneric(dest, Parcels.determineDataType(this.target._dataObject), flags, this.target._dataObject);
        dest.writeValue(Boolean.valueOf(this.target._isGeneric));
        dest.writeValue(Boolean.valueOf(this.target._isPersistent));
        dest.writeValue(Boolean.valueOf(this.target._isTransient));
    }

    public UIEventMessage_SortGames$$Parcelable(UIEventMessage_SortGames input) {
        this.target = input;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public UIEventMessage_SortGames getTarget() {
        return this.target;
    }

    private UIEventMessage_SortGames$$Parcelable(Parcel parcel) {
        UIEventMessage_SortGames message = new UIEventMessage_SortGames();
        this.target = message;
        message._uiEventType = (UIEventMessageType) parcel.readValue(null);
        // No type check happens here. A payload of any other type is stored as it is, and
        // getSortListItem later returns null for it.
        message._dataObject = Parcels.readGeneric(parcel);
        message._isGeneric = ((Boolean) parcel.readValue(null)).booleanValue();
        message._isPersistent = ((Boolean) parcel.readValue(null)).booleanValue();
        message._isTransient = ((Boolean) parcel.readValue(null)).booleanValue();
    }
}
