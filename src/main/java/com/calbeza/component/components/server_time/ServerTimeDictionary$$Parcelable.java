/*
 * Wraps a ServerTimeDictionary as an Android Parcelable so it can go into a Parcel. CREATOR
 * rebuilds the wrapper on the read side, and getTarget hands back the wrapped object.
 */
package com.calbeza.component.components.server_time;

import com.calbeza.notabene.ParcelWrapper;

public class ServerTimeDictionary$$Parcelable implements android.os.Parcelable, ParcelWrapper<com.calbeza.component.components.server_time.ServerTimeDictionary> {

    private com.calbeza.component.components.server_time.ServerTimeDictionary target;

    public static final android.os.Parcelable.Creator<ServerTimeDictionary$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ServerTimeDictionary$$Parcelable>() {
        public ServerTimeDictionary$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new ServerTimeDictionary$$Parcelable(parcel);
        }

        public ServerTimeDictionary$$Parcelable[] newArray(int size) {
            return new ServerTimeDictionary$$Parcelable[size];
        }
    };

    /**
     * Reads nothing from the parcel, matching writeToParcel, so the restored dictionary comes from
     * the no-arg constructor with serverTime and timeZone still null.
     */
    private ServerTimeDictionary$$Parcelable(android.os.Parcel parcel$$ ) {
        target = new com.calbeza.component.components.server_time.ServerTimeDictionary();
    }

    public ServerTimeDictionary$$Parcelable(com.calbeza.component.components.server_time.ServerTimeDictionary target) {
        this.target = target;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes no fields, and the parcel constructor must keep reading nothing or the two sides
     * would fall out of step.
     */
    public void writeToParcel(android.os.Parcel parcel$$, int flags) {
    }

    public com.calbeza.component.components.server_time.ServerTimeDictionary getTarget() {
        return target;
    }

}
