/*
 * Makes a ListWrapper Parcelable. writeToParcel records the list's class name, then its size and
 * each element wrapped as its own Parcelable; the private constructor that CREATOR calls reads the
 * same fields in the same order into a new ListWrapper.
 */
package com.calbeza.notabene;

import android.os.Parcelable;

import java.util.List;

public class ListWrapper$$Parcelable
implements Parcelable,
ParcelWrapper<ListWrapper> {
    private final ListWrapper target;
    public static final Parcelable.Creator<ListWrapper$$Parcelable> CREATOR = new Parcelable.Creator<ListWrapper$$Parcelable>(){

        public ListWrapper$$Parcelable createFromParcel(android.os.Parcel in) {
            return new ListWrapper$$Parcelable(in);
        }

        public ListWrapper$$Parcelable[] newArray(int size) {
            return new ListWrapper$$Parcelable[size];
        }
    };

    private ListWrapper$$Parcelable(android.os.Parcel in) {
        this.target = new ListWrapper();
        // The list is built from the recorded class name and attached before it is filled. A list
        // written as null comes back null, and readParceledList then reads no elements.
        List list = Parcels.readParceledListTypeData(in);
        this.target.list = list;
        Parcels.readParceledList(in, list, (ClassLoader)ListWrapper$$Parcelable.class.getClassLoader());
    }

    public ListWrapper$$Parcelable(ListWrapper target) {
        this.target = target;
    }

    @Override
    public ListWrapper getTarget() {
        return this.target;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        Parcels.writeParceledListTypeData(parcel, this.target.list);
        Parcels.writeParceledList(parcel, flags, this.target.list);
    }

}
