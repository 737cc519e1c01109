/*
 * Converts a RoomsData feed response to and from an Android Parcel: first an ErrorDictionary
 * parcelable, then the Integer version, then the rooms list. The list is written in two steps, its
 * type data first and then its entries, and it is read back the same way. Those four writes and
 * four reads must keep their order.
 */
package com.calbeza.component.components.rooms;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

import app.config.ErrorDictionary;

public class RoomsData$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.rooms.RoomsData> {
    private com.calbeza.component.components.rooms.RoomsData target;

    public RoomsData$$Parcelable(com.calbeza.component.components.rooms.RoomsData target) {
        this.target = target;
    }

    public com.calbeza.component.components.rooms.RoomsData getTarget() {
        return this.target;
    }

    public static final RoomsData$$Parcelable.Creator<RoomsData$$Parcelable> CREATOR = new RoomsData$$Parcelable.Creator<RoomsData$$Parcelable>() {


        public RoomsData$$Parcelable createFromParcel(Parcel parcel) {
            return new RoomsData$$Parcelable(parcel);
        }

        public RoomsData$$Parcelable[] newArray(int size) {
            return new RoomsData$$Parcelable[size];
        }
    };

    private RoomsData$$Parcelable(Parcel parcel) {
        this.target = new RoomsData();
        // ErrorDictionary is read with its own class loader because readParcelable needs one to
        // find the concrete class.
        this.target.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
        this.target.setVersion((Integer) parcel.readValue((java.lang.ClassLoader) null));
        // readParceledListTypeData supplies the list object, which is set on the target before
        // readParceledList fills it through getRooms, so the setter call must come first.
        this.target.setRooms(Parcels.readParceledListTypeData(parcel));
        Parcels.readParceledList(parcel, this.target.getRooms(), RoomData$$Parcelable.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.target.getErrorDictionary(), flags);
        parcel.writeValue(this.target.getVersion());
        Parcels.writeParceledListTypeData(parcel, this.target.getRooms());
        Parcels.writeParceledList(parcel, flags, this.target.getRooms());
    }
}
