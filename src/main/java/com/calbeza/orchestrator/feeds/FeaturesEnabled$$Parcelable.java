/*
 * Carries a FeaturesEnabled object through an Android Parcel. The public constructor holds an
 * existing instance so that writeToParcel can flatten it. CREATOR rebuilds a new instance through
 * the private Parcel constructor, and getTarget hands back whichever instance is held. The fields
 * go in one fixed order on both sides: error dictionary, then version, then the features list.
 * Changing the order on only one side shifts every later read onto the wrong value.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

import app.config.ErrorDictionary;

public class FeaturesEnabled$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.orchestrator.feeds.FeaturesEnabled> {
    /**
     * CREATOR is the static field Android looks up to rebuild this wrapper from a Parcel. newArray
     * only allocates an array of null slots of the requested size.
     */
    public static final android.os.Parcelable.Creator<com.calbeza.orchestrator.feeds.FeaturesEnabled$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.calbeza.orchestrator.feeds.FeaturesEnabled$$Parcelable>() {
        @Override
        public com.calbeza.orchestrator.feeds.FeaturesEnabled$$Parcelable createFromParcel(Parcel parcel) {
            return new com.calbeza.orchestrator.feeds.FeaturesEnabled$$Parcelable(parcel);
        }

        @Override
        public com.calbeza.orchestrator.feeds.FeaturesEnabled$$Parcelable[] newArray(int size) {
            return new com.calbeza.orchestrator.feeds.FeaturesEnabled$$Parcelable[size];
        }
    };
    private com.calbeza.orchestrator.feeds.FeaturesEnabled target;

    private FeaturesEnabled$$Parcelable(Parcel parcel) {
        // The casts to FeaturesEnabledDictionary reach the inherited error and version setters.
        // Each read consumes the next value that writeToParcel wrote, so these three reads must
        // keep the same order as the three writes below.
        target = new com.calbeza.orchestrator.feeds.FeaturesEnabled();
        ((com.calbeza.orchestrator.feeds.FeaturesEnabledDictionary) target).setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
        ((com.calbeza.orchestrator.feeds.FeaturesEnabledDictionary) target).setVersion((java.lang.Integer) parcel.readValue(null));
        target.featuresEnabled = (java.util.List<java.lang.String>) parcel.readValue(null);
    }

    public FeaturesEnabled$$Parcelable(com.calbeza.orchestrator.feeds.FeaturesEnabled target) {
        this.target = target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int parcelableFlags) {
        // The write order here is the contract for the private constructor above. A field added on
        // one side must be added at the same position on the other.
        parcel.writeParcelable(((com.calbeza.orchestrator.feeds.FeaturesEnabledDictionary) target).getErrorDictionary(), parcelableFlags);
        parcel.writeValue(((com.calbeza.orchestrator.feeds.FeaturesEnabledDictionary) target).getVersion());
        parcel.writeValue(target.featuresEnabled);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public com.calbeza.orchestrator.feeds.FeaturesEnabled getTarget() {
        return target;
    }


}
