/*
 * Lets a NetPositionFeed cross an Android Parcel. writeToParcel writes its error dictionary,
 * version, sessionDuration and netPosition in that order. When CREATOR calls the private
 * constructor, it rebuilds a fresh NetPositionFeed from the same sequence. The two methods form
 * one format, so a field added to one must be added to the other at the same position.
 */
package com.calbeza.orchestrator.feeds;

import app.config.ErrorDictionary;

public class NetPositionFeed$$Parcelable implements android.os.Parcelable, com.calbeza.notabene.ParcelWrapper<com.calbeza.orchestrator.feeds.NetPositionFeed> {

    private com.calbeza.orchestrator.feeds.NetPositionFeed target;

    public NetPositionFeed$$Parcelable(com.calbeza.orchestrator.feeds.NetPositionFeed target) {
        this.target = target;
    }

    @Override
    public com.calbeza.orchestrator.feeds.NetPositionFeed getTarget() {
        return target;
    }

    public static final android.os.Parcelable.Creator<com.calbeza.orchestrator.feeds.NetPositionFeed$$Parcelable> CREATOR = new Creator<NetPositionFeed$$Parcelable>() {
        @Override
        public NetPositionFeed$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new NetPositionFeed$$Parcelable(parcel);
        }

        @Override
        public NetPositionFeed$$Parcelable[] newArray(int size) {
            return new NetPositionFeed$$Parcelable[size];
        }
    };

    /**
     * Each boxed value is read with readValue and cast back. A null sessionDuration or netPosition
     * written by writeValue therefore comes back as null rather than as zero.
     */
    private NetPositionFeed$$Parcelable(android.os.Parcel parcel) {
        target = new NetPositionFeed();
        target.setErrorDictionary(
                (ErrorDictionary) parcel.readParcelable(
                        ErrorDictionary.class.getClassLoader()));
        target.setVersion(
                (java.lang.Integer) parcel.readValue(null));
        target.sessionDuration =
                (java.lang.Integer) parcel.readValue(null);
        // netPosition is written from a Double field, so this cast holds as long as the field type
        // and the cast stay the same.
        target.netPosition =
                (java.lang.Double) parcel.readValue(null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        parcel.writeParcelable(target.getErrorDictionary(), flags);
        parcel.writeValue(target.getVersion());
        parcel.writeValue(target.sessionDuration);
        parcel.writeValue(target.netPosition);
    }
}
