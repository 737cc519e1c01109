/*
 * Carries a FeaturesEnabledDictionary through an Android Parcel. Base fields are reached by
 * casting to FeedResponseBase. The field order is error dictionary, then version, then the
 * features list, the same as in the FeaturesEnabled wrapper. The private constructor rebuilds a
 * new instance by reading in exactly that order, and writeToParcel writes in that order. The
 * public constructor only holds an instance for writing, and getTarget returns it. CREATOR is the
 * entry point Android uses to rebuild the wrapper.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

import app.config.ErrorDictionary;
import app.config.FeedResponseBase;

public class FeaturesEnabledDictionary$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.orchestrator.feeds.FeaturesEnabledDictionary> {
    /**
     * Android finds this static CREATOR to rebuild the wrapper. newArray returns null-filled
     * slots.
     */
    public static final android.os.Parcelable.Creator<com.calbeza.orchestrator.feeds.FeaturesEnabledDictionary$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.calbeza.orchestrator.feeds.FeaturesEnabledDictionary$$Parcelable>() {
        @Override
        public com.calbeza.orchestrator.feeds.FeaturesEnabledDictionary$$Parcelable createFromParcel(Parcel parcel) {
            return new com.calbeza.orchestrator.feeds.FeaturesEnabledDictionary$$Parcelable(parcel);
        }

        @Override
        public com.calbeza.orchestrator.feeds.FeaturesEnabledDictionary$$Parcelable[] newArray(int size) {
            return new com.calbeza.orchestrator.feeds.FeaturesEnabledDictionary$$Parcelable[size];
        }
    };
    private com.calbeza.orchestrator.feeds.FeaturesEnabledDictionary target;

    private FeaturesEnabledDictionary$$Parcelable(Parcel parcel) {
        // Reads must mirror writeToParcel value for value. A mismatch makes later reads cast the
        // wrong value.
        target = new com.calbeza.orchestrator.feeds.FeaturesEnabledDictionary();
        ((FeedResponseBase) target).setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
        ((FeedResponseBase) target).setVersion((java.lang.Integer) parcel.readValue(null));
        target.featuresEnabled = (java.util.List<java.lang.String>) parcel.readValue(null);
    }

    public FeaturesEnabledDictionary$$Parcelable(com.calbeza.orchestrator.feeds.FeaturesEnabledDictionary target) {
        this.target = target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int parcelableFlags) {
        // The error dictionary is written as a Parcelable, so reading it back needs
        // ErrorDictionary's class loader, as the constructor supplies.
        parcel.writeParcelable(((FeedResponseBase) target).getErrorDictionary(), parcelableFlags);
        parcel.writeValue(((FeedResponseBase) target).getVersion());
        parcel.writeValue(target.featuresEnabled);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.calbeza.orchestrator.feeds.FeaturesEnabledDictionary getTarget() {
        return target;
    }


}
