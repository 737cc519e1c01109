/*
 * Makes a MapWrapper Parcelable. writeToParcel records the map's class name, then the entry count
 * and each key with its wrapped value; the private constructor that CREATOR calls reads them back
 * in the same order into a new MapWrapper.
 */
package com.calbeza.notabene;

import android.os.Parcelable;

import java.util.Map;

public class MapWrapper$$Parcelable
implements Parcelable,
ParcelWrapper<MapWrapper> {
    private final MapWrapper target;
    public static final Parcelable.Creator<MapWrapper$$Parcelable> CREATOR = new Parcelable.Creator<MapWrapper$$Parcelable>(){

        public MapWrapper$$Parcelable createFromParcel(android.os.Parcel in) {
            return new MapWrapper$$Parcelable(in);
        }

        public MapWrapper$$Parcelable[] newArray(int size) {
            return new MapWrapper$$Parcelable[size];
        }
    };

    private MapWrapper$$Parcelable(android.os.Parcel in) {
        this.target = new MapWrapper();
        // The map is built from the recorded class name and attached before any entries are read.
        // A map written as null is returned as null, and readParceledMap then reads nothing.
        Map map = Parcels.readParceledMapTypeData(in);
        this.target.map = map;
        Parcels.readParceledMap(in, map, (ClassLoader)MapWrapper$$Parcelable.class.getClassLoader());
    }

    public MapWrapper$$Parcelable(MapWrapper target) {
        this.target = target;
    }

    @Override
    public MapWrapper getTarget() {
        return this.target;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        Parcels.writeParceledMapTypeData(parcel, this.target.map);
        Parcels.writeParceledMap(parcel, flags, this.target.map);
    }

}
