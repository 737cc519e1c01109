/*
 * Wraps an OfferDialogModel so it can be carried in a Parcel: CREATOR rebuilds a wrapper from a
 * parcel, and getTarget hands back the model. OfferDialogModel declares no instance fields, so
 * writeToParcel writes nothing and the parcel constructor reads nothing and creates a new empty
 * model. The two sides stay in step only while the model carries no state.
 */
package com.calbeza.component.components.members_menu.myoffers_tab;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class OfferDialogModel$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.members_menu.myoffers_tab.OfferDialogModel> {

    public static final Creator<com.calbeza.component.components.members_menu.myoffers_tab.OfferDialogModel$$Parcelable> CREATOR = new Creator<com.calbeza.component.components.members_menu.myoffers_tab.OfferDialogModel$$Parcelable>() {


        @SuppressWarnings(value = "unchecked")
        @Override
        public com.calbeza.component.components.members_menu.myoffers_tab.OfferDialogModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.calbeza.component.components.members_menu.myoffers_tab.OfferDialogModel$$Parcelable(parcel);
        }

        @Override
        public com.calbeza.component.components.members_menu.myoffers_tab.OfferDialogModel$$Parcelable[] newArray(int size) {
            return new com.calbeza.component.components.members_menu.myoffers_tab.OfferDialogModel$$Parcelable[size];
        }

    };

    private OfferDialogModel target;

    /**
     * Ignores the parcel content, which matches the empty writeToParcel; any field added to the
     * model needs a matching read here and a write below, in the same order.
     */
    private OfferDialogModel$$Parcelable(android.os.Parcel parcel) {
        target = new OfferDialogModel();
    }

    public OfferDialogModel$$Parcelable(OfferDialogModel target) {
        this.target = target;
    }

    @Override
    public OfferDialogModel getTarget() {
        return target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }

}
