/*
 * Moves a NetPositionGameConfig through an Android Parcel. writeToParcel stores the error
 * dictionary, the version and the required flag in that order. The private constructor reads them
 * back in the same order into a new instance.
 */
package com.calbeza.component.components.net_position;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

import app.config.ErrorDictionary;
import app.config.FeedResponseBase;

public class NetPositionGameConfig$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.net_position.NetPositionGameConfig> {
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<NetPositionGameConfig$$Parcelable> CREATOR = new Parcelable.Creator<NetPositionGameConfig$$Parcelable>() {
        @Override public NetPositionGameConfig$$Parcelable createFromParcel(android.os.Parcel in) {
            return new NetPositionGameConfig$$Parcelable(in);
        }

        @Override public NetPositionGameConfig$$Parcelable[] newArray(int size) {
            return new NetPositionGameConfig$$Parcelable[size];
        }
    };

    private NetPositionGameConfig target;

    private NetPositionGameConfig$$Parcelable(android.os.Parcel in) {
        this.target = new NetPositionGameConfig();
        com.calbeza.component.components.net_position.NetPositionGameConfig target = this.target;
        com.calbeza.component.components.net_position.NetPositionGameConfig targetData = target;
        FeedResponseBase.class.cast(targetData).setErrorDictionary( (ErrorDictionary) in.readParcelable((ErrorDictionary.class.getClassLoader())));
        FeedResponseBase.class.cast(targetData).setVersion( (Integer) in.readValue(null) );
        // The flag is a primitive boolean, so writeToParcel always stores a boxed true or false,
        // and the value read here is never the null marker.
        targetData.netPositionRequired = (Boolean) in.readValue(null);
    }

    /**
     * Wraps an existing config for writing without copying it, and getTarget hands back this same
     * object.
     */
    public NetPositionGameConfig$$Parcelable(com.calbeza.component.components.net_position.NetPositionGameConfig target) {
        this.target = target;
    }

    public com.calbeza.component.components.net_position.NetPositionGameConfig getTarget() {
        return target;
    }

    @Override
    public int describeContents() {
        // Returns zero because the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        com.calbeza.component.components.net_position.NetPositionGameConfig target = this.target;
        com.calbeza.component.components.net_position.NetPositionGameConfig targetData = target;
        FeedResponseBase targetBase = FeedResponseBase.class.cast(targetData);
        parcel.writeParcelable( targetBase.getErrorDictionary(), flags);
        parcel.writeValue(targetBase.getVersion());
        parcel.writeValue(targetData.netPositionRequired);
    }
}
