/*
 * Serializes a RoomsGameWrapper into an Android Parcel and restores it, covering the game fields
 * inherited from GameDictionary, such as id, name, images, bet details and token. writeToParcel
 * reads each value through a getter and writes it with writeValue. The one exception is the
 * GameInfoAsset list, which goes through Parcels' list helpers. The private constructor, reached
 * through CREATOR, reads the values back in exactly that order and hands them to setters on a new
 * instance.
 */
package com.calbeza.component.components.rooms;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.components.melnevel.GameInfoAsset$$Parcelable;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

import java.util.List;

public class RoomsGameWrapper$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.rooms.RoomsGameWrapper> {
    private com.calbeza.component.components.rooms.RoomsGameWrapper target;

    public RoomsGameWrapper$$Parcelable(com.calbeza.component.components.rooms.RoomsGameWrapper target) {
        this.target = target;
    }

    public com.calbeza.component.components.rooms.RoomsGameWrapper getTarget() {
        return this.target;
    }

    public static final RoomsGameWrapper$$Parcelable.Creator<RoomsGameWrapper$$Parcelable> CREATOR = new RoomsGameWrapper$$Parcelable.Creator<RoomsGameWrapper$$Parcelable>() {


        public RoomsGameWrapper$$Parcelable createFromParcel(Parcel parcel) {
            return new RoomsGameWrapper$$Parcelable(parcel);
        }

        public RoomsGameWrapper$$Parcelable[] newArray(int size) {
            return new RoomsGameWrapper$$Parcelable[size];
        }
    };

    /**
     * The read sequence mirrors writeToParcel one for one. Moving, adding or removing a read
     * without the matching write shifts every later value onto the wrong setter and can make the
     * casts fail.
     */
    private RoomsGameWrapper$$Parcelable(Parcel parcel) {
        this.target = new RoomsGameWrapper();
        // Boxed types are read with readValue, so a null written on one side comes back as null,
        // and each cast holds only while the written type matches.
        this.target.setGameId((Integer) parcel.readValue((java.lang.ClassLoader) null));
        this.target.setGameName((String) parcel.readValue((java.lang.ClassLoader) null));
        this.target.setNew((Boolean) parcel.readValue((java.lang.ClassLoader) null));
        this.target.setDebugName((String) parcel.readValue((java.lang.ClassLoader) null));
        this.target.setMinimumBet((String) parcel.readValue((java.lang.ClassLoader) null));
        this.target.setLines((String) parcel.readValue((java.lang.ClassLoader) null));
        this.target.setCopyright((String) parcel.readValue((java.lang.ClassLoader) null));
        this.target.setBetsPerLine((String) parcel.readValue((java.lang.ClassLoader) null));
        this.target.setReels((String) parcel.readValue((java.lang.ClassLoader) null));
        this.target.setImagePath((String) parcel.readValue((java.lang.ClassLoader) null));
        this.target.setLargeImagePath((String) parcel.readValue((java.lang.ClassLoader) null));
        this.target.setSgpImagePath((String) parcel.readValue((java.lang.ClassLoader) null));
        this.target.setCategoryId((Integer) parcel.readValue((java.lang.ClassLoader) null));
        this.target.setGameToken((String) parcel.readValue((java.lang.ClassLoader) null));
        // gameInfoAssetList is assigned as a field rather than through a setter. The list comes
        // from readParceledListTypeData and is then filled by readParceledList using the
        // GameInfoAsset wrapper's class loader.
        this.target.gameInfoAssetList = Parcels.readParceledListTypeData(parcel);
        Parcels.readParceledList(parcel, this.target.gameInfoAssetList, GameInfoAsset$$Parcelable.class.getClassLoader());
        this.target.setFeatured((Boolean) parcel.readValue((java.lang.ClassLoader) null));
        this.target.setExclusiveImagePath((String) parcel.readValue((java.lang.ClassLoader) null));
        this.target.setVolatilityValue((String) parcel.readValue((java.lang.ClassLoader) null));
        this.target.setRtpValue((String) parcel.readValue((java.lang.ClassLoader) null));
        // features is restored as a raw List, so its elements can be only types that readValue can
        // rebuild without a class loader.
        this.target.setFeatures((List) parcel.readValue((java.lang.ClassLoader) null));
        this.target.setBaseImageName((String) parcel.readValue((java.lang.ClassLoader) null));
        this.target.setHasCharacter((Boolean) parcel.readValue((java.lang.ClassLoader) null));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.target.getGameId());
        parcel.writeValue(this.target.getGameName());
        parcel.writeValue(this.target.isNew());
        parcel.writeValue(this.target.getDebugName());
        parcel.writeValue(this.target.getMinimumBet());
        parcel.writeValue(this.target.getLines());
        parcel.writeValue(this.target.getCopyright());
        parcel.writeValue(this.target.getBetsPerLine());
        parcel.writeValue(this.target.getReels());
        parcel.writeValue(this.target.getImagePath());
        parcel.writeValue(this.target.getLargeImagePath());
        parcel.writeValue(this.target.getSgpImagePath());
        parcel.writeValue(this.target.getCategoryId());
        parcel.writeValue(this.target.getGameToken());
        // The type data is written before the entries because the reader calls
        // readParceledListTypeData before readParceledList.
        Parcels.writeParceledListTypeData(parcel, this.target.gameInfoAssetList);
        Parcels.writeParceledList(parcel, flags, this.target.gameInfoAssetList);
        parcel.writeValue(this.target.isFeatured());
        parcel.writeValue(this.target.getExclusiveImagePath());
        parcel.writeValue(this.target.getVolatilityValue());
        parcel.writeValue(this.target.getRtpValue());
        parcel.writeValue(this.target.getFeatures());
        parcel.writeValue(this.target.getBaseImageName());
        // getHasCharacter is the last value written and setHasCharacter the last read, so anything
        // added to the format must follow it on both sides.
        parcel.writeValue(this.target.getHasCharacter());
    }
}
