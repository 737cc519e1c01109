/*
 * Copies a NetPosition into and out of an Android Parcel field by field. writeToParcel and the
 * parcel-reading constructor must keep the same order: error dictionary, version, session
 * duration, net position. A change to one side without the other shifts every later read.
 */
package com.calbeza.component.components.net_position;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

import app.config.ErrorDictionary;
import app.config.FeedResponseBase;

public class NetPosition$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.net_position.NetPosition> {
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<NetPosition$$Parcelable> CREATOR = new Parcelable.Creator<NetPosition$$Parcelable>() {
        @Override public NetPosition$$Parcelable createFromParcel(android.os.Parcel in) {
            return new NetPosition$$Parcelable(in);
        }

        @Override public NetPosition$$Parcelable[] newArray(int size) {
            return new NetPosition$$Parcelable[size];
        }
    };

    private NetPosition target;

    private NetPosition$$Parcelable(android.os.Parcel in) {
        this.target = new NetPosition();
        com.calbeza.component.components.net_position.NetPosition target = this.target;
        com.calbeza.component.components.net_position.NetPosition targetData = target;
        // The base-class fields are read first. The cast reaches the FeedResponseBase setters and
        // cannot fail, because NetPosition extends FeedResponseBase.
        FeedResponseBase.class.cast(targetData).setErrorDictionary( (ErrorDictionary) in.readParcelable((ErrorDictionary.class.getClassLoader())));
        // readValue returns null wherever writeValue stored null, so the nullable boxed fields
        // keep an absent value instead of turning into zero.
        FeedResponseBase.class.cast(targetData).setVersion( (Integer) in.readValue(null) );
        targetData.sessionDuration = (Integer) in.readValue(null);
        targetData.netPosition = (Double) in.readValue(null);
    }

    /**
     * Wraps the given object as it is for writing, and getTarget returns this same instance.
     */
    public NetPosition$$Parcelable(com.calbeza.component.components.net_position.NetPosition target) {
        this.target = target;
    }

    public com.calbeza.component.components.net_position.NetPosition getTarget() {
        return target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        com.calbeza.component.components.net_position.NetPosition target = this.target;
        com.calbeza.component.components.net_position.NetPosition targetData = target;
        FeedResponseBase targetBase = FeedResponseBase.class.cast(targetData);
        parcel.writeParcelable( targetBase.getErrorDictionary(), flags);
        parcel.writeValue(targetBase.getVersion());
        parcel.writeValue(targetData.sessionDuration);
        parcel.writeValue(targetData.netPosition);
    }
}
