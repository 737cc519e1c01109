/*
 * Carries a JackpotElementBaseDictionary through an Android Parcel as three boxed values. Their
 * order is initial jackpot value, step value, then jackpot level. The private constructor reads
 * them back through the setters into a new instance in the same order that writeToParcel writes
 * them through the getters. This is also the order the JackpotElement wrapper uses for its first
 * three values. The public constructor holds an instance for writing, and getTarget returns it.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class JackpotElementBaseDictionary$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.orchestrator.feeds.JackpotElementBaseDictionary> {
    /**
     * Android looks up this static CREATOR to rebuild the wrapper. newArray just sizes an array.
     */
    public static final android.os.Parcelable.Creator<com.calbeza.orchestrator.feeds.JackpotElementBaseDictionary$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.calbeza.orchestrator.feeds.JackpotElementBaseDictionary$$Parcelable>() {
        @Override
        public com.calbeza.orchestrator.feeds.JackpotElementBaseDictionary$$Parcelable createFromParcel(Parcel parcel) {
            return new com.calbeza.orchestrator.feeds.JackpotElementBaseDictionary$$Parcelable(parcel);
        }

        @Override
        public com.calbeza.orchestrator.feeds.JackpotElementBaseDictionary$$Parcelable[] newArray(int size) {
            return new com.calbeza.orchestrator.feeds.JackpotElementBaseDictionary$$Parcelable[size];
        }
    };
    private com.calbeza.orchestrator.feeds.JackpotElementBaseDictionary target;

    private JackpotElementBaseDictionary$$Parcelable(Parcel parcel) {
        target = new com.calbeza.orchestrator.feeds.JackpotElementBaseDictionary();
        // The fields are private, so setters are the only way in. Each boxed value is unboxed into
        // a primitive parameter.
        target.setInitialJackpotValue((java.lang.Double) parcel.readValue(null));
        target.setStepValue((java.lang.Double) parcel.readValue(null));
        target.setJackpotLevel((java.lang.Integer) parcel.readValue(null));
    }

    public JackpotElementBaseDictionary$$Parcelable(com.calbeza.orchestrator.feeds.JackpotElementBaseDictionary target) {
        this.target = target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int parcelableFlags) {
        // The write order must match the three reads in the private constructor above.
        parcel.writeValue(target.getInitialJackpotValue());
        parcel.writeValue(target.getStepValue());
        parcel.writeValue(target.getJackpotLevel());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.calbeza.orchestrator.feeds.JackpotElementBaseDictionary getTarget() {
        return target;
    }


}
