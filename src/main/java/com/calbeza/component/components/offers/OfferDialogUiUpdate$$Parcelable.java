/*
 * Wraps an OfferDialogUiUpdate so it can travel in an Android Parcel. writeToParcel writes the
 * event and then the data. The private constructor, reached through CREATOR, reads them back in
 * that same order into a fresh instance, so changing the order on one side alone corrupts what is
 * read.
 */
package com.calbeza.component.components.offers;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class OfferDialogUiUpdate$$Parcelable implements Parcelable, ParcelWrapper<OfferDialogUiUpdate> {
    public static final Parcelable.Creator<OfferDialogUiUpdate$$Parcelable> CREATOR = new Parcelable.Creator<OfferDialogUiUpdate$$Parcelable>() {
        @Override
        public OfferDialogUiUpdate$$Parcelable createFromParcel(Parcel parcel) {
            return new OfferDialogUiUpdate$$Parcelable(parcel);
        }

        @Override
        public OfferDialogUiUpdate$$Parcelable[] newArray(int size) {
            return new OfferDialogUiUpdate$$Parcelable[size];
        }
    };

    private OfferDialogUiUpdate target;

    public OfferDialogUiUpdate$$Parcelable(OfferDialogUiUpdate updateObj){
        target = updateObj;
    }

    /**
     * Builds the object through its no-argument constructor and then sets the public fields
     * directly; the event is restored with readValue and a cast.
     */
    private OfferDialogUiUpdate$$Parcelable(Parcel parcel){
        target = new OfferDialogUiUpdate();
        target.event = (OfferDialogUiUpdate.Event)parcel.readValue(null);
        target.data = Parcels.readGeneric(parcel);
    }

    @Override
    public OfferDialogUiUpdate getTarget(){    return target;  }

    @Override
    public int describeContents(){  return 0;   }

    @Override
    public void writeToParcel(Parcel writeDest, int writeFlags){
        writeDest.writeValue(target.event);
        // readGeneric is called with only the parcel, so whatever it needs to rebuild the data
        // must come from what writeGeneric writes here, with the type chosen by determineDataType.
        Parcels.writeGeneric(writeDest, Parcels.determineDataType(target.data), writeFlags, target.data);
    }
}
