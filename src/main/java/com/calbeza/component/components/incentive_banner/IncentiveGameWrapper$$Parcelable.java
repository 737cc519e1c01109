/*
 * Wraps an IncentiveGameWrapper so it can be passed through an Android Parcel. writeToParcel
 * writes the wrapped object's fields in a fixed order. The private Parcel constructor, reached
 * through CREATOR, reads them back in that same order into a fresh IncentiveGameWrapper. getTarget
 * hands the wrapped object to callers on either side of the transfer.
 */
package com.calbeza.component.components.incentive_banner;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.components.melnevel.GameInfoAsset$$Parcelable;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

import java.util.List;

public class IncentiveGameWrapper$$Parcelable implements Parcelable, ParcelWrapper<IncentiveGameWrapper> {
    private IncentiveGameWrapper target;

    /**
     * Android calls this creator to rebuild wrappers; createFromParcel defers to the private
     * constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<IncentiveGameWrapper$$Parcelable> CREATOR = new Creator<IncentiveGameWrapper$$Parcelable>() {
        @Override
        public IncentiveGameWrapper$$Parcelable createFromParcel(Parcel parcel) {
            return new IncentiveGameWrapper$$Parcelable(parcel);
        }

        @Override
        public IncentiveGameWrapper$$Parcelable[] newArray(int size) {
            return new IncentiveGameWrapper$$Parcelable[size];
        }
    };

    public IncentiveGameWrapper$$Parcelable(IncentiveGameWrapper target) {
        this.target = target;
    }

    /**
     * Reads must match writeToParcel field for field and in the same order; inserting, dropping or
     * reordering one side shifts every later value onto the wrong setter, which usually fails on
     * the cast. Boxed values written as null come back as null.
     */
    private IncentiveGameWrapper$$Parcelable(Parcel parcel) {
        target = new IncentiveGameWrapper();
        target.setGameId((Integer) parcel.readValue(null));
        target.setGameName((String) parcel.readValue(null));
        target.setNew((Boolean) parcel.readValue(null));
        target.setDebugName((String) parcel.readValue(null));
        target.setMinimumBet((String) parcel.readValue(null));
        target.setLines((String) parcel.readValue(null));
        target.setCopyright((String) parcel.readValue(null));
        target.setBetsPerLine((String) parcel.readValue(null));
        target.setReels((String) parcel.readValue(null));
        target.setImagePath((String) parcel.readValue(null));
        target.setLargeImagePath((String) parcel.readValue(null));
        target.setSgpImagePath((String) parcel.readValue(null));
        target.setCategoryId((Integer) parcel.readValue(null));
        target.setGameToken((String) parcel.readValue(null));
        // The asset list takes two reads, matching the two writes in writeToParcel: the first
        // assigns the list field, and the second reads elements into that list using
        // GameInfoAsset$$Parcelable's class loader.
        target.gameInfoAssetList = Parcels.readParceledListTypeData(parcel);
        Parcels.readParceledList(parcel, target.gameInfoAssetList, GameInfoAsset$$Parcelable.class.getClassLoader());
        target.setFeatured((Boolean) parcel.readValue(null));
        target.setExclusiveImagePath((String) parcel.readValue(null));
        target.setVolatilityValue((String) parcel.readValue(null));
        target.setRtpValue((String) parcel.readValue(null));
        target.setFeatures((List<String>) parcel.readValue(null));
        target.setBaseImageName((String) parcel.readValue(null));
        target.setHasCharacter((Boolean) parcel.readValue(null));
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract the reading constructor depends on, so any new field
     * must be appended in the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(target.getGameId());
        parcel.writeValue(target.getGameName());
        parcel.writeValue(target.isNew());
        parcel.writeValue(target.getDebugName());
        parcel.writeValue(target.getMinimumBet());
        parcel.writeValue(target.getLines());
        parcel.writeValue(target.getCopyright());
        parcel.writeValue(target.getBetsPerLine());
        parcel.writeValue(target.getReels());
        parcel.writeValue(target.getImagePath());
        parcel.writeValue(target.getLargeImagePath());
        parcel.writeValue(target.getSgpImagePath());
        parcel.writeValue(target.getCategoryId());
        parcel.writeValue(target.getGameToken());
        // These two calls must stay paired and in this order to match the two reads of
        // gameInfoAssetList.
        Parcels.writeParceledListTypeData(parcel, target.gameInfoAssetList);
        Parcels.writeParceledList(parcel, flags, target.gameInfoAssetList);
        parcel.writeValue(target.isFeatured());
        parcel.writeValue(target.getExclusiveImagePath());
        parcel.writeValue(target.getVolatilityValue());
        parcel.writeValue(target.getRtpValue());
        parcel.writeValue(target.getFeatures());
        parcel.writeValue(target.getBaseImageName());
        parcel.writeValue(target.getHasCharacter());
    }

    /**
     * Returns the held instance itself, so changes made to it are seen by anyone else holding the
     * same object.
     */
    @Override
    public IncentiveGameWrapper getTarget() {
        return target;
    }

}
