/*
 * Wraps a RegulatoryToastModel as an Android Parcelable to meet the ParcelWrapper contract, and
 * getTarget hands back the held model.
 */
package com.calbeza.component.components.regulatory_toasts;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class RegulatoryToastModel$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.regulatory_toasts.RegulatoryToastModel> {
    private com.calbeza.component.components.regulatory_toasts.RegulatoryToastModel target;

    public RegulatoryToastModel$$Parcelable(com.calbeza.component.components.regulatory_toasts.RegulatoryToastModel target) {
        this.target = target;
    }

    public com.calbeza.component.components.regulatory_toasts.RegulatoryToastModel getTarget() {
        return this.target;
    }

    public static final RegulatoryToastModel$$Parcelable.Creator<RegulatoryToastModel$$Parcelable> CREATOR = new RegulatoryToastModel$$Parcelable.Creator<RegulatoryToastModel$$Parcelable>() {


        public RegulatoryToastModel$$Parcelable createFromParcel(Parcel parcel) {
            return new RegulatoryToastModel$$Parcelable(parcel);
        }

        public RegulatoryToastModel$$Parcelable[] newArray(int size) {
            return new RegulatoryToastModel$$Parcelable[size];
        }
    };

    /**
     * No bytes are read here and writeToParcel writes none, so a model rebuilt from a parcel holds
     * only what the no-argument constructor leaves: null strings and a countDownStart of 0.
     */
    private RegulatoryToastModel$$Parcelable(Parcel parcel) {
        this.target = new RegulatoryToastModel();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {

    }
}
