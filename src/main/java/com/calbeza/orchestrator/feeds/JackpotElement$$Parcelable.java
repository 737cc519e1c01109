/*
 * Carries a JackpotElement through an Android Parcel. The three base values come first, in the
 * order initial jackpot value, step value, jackpot level, followed by the element's regulated game
 * id. The private constructor reads them back into a new instance in that order, and writeToParcel
 * writes them in that order. The public constructor holds an existing element for writing, and
 * getTarget returns whichever instance is held.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class JackpotElement$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.orchestrator.feeds.JackpotElement> {
    /**
     * CREATOR is the static entry Android uses to rebuild the wrapper. newArray only allocates
     * null slots.
     */
    public static final android.os.Parcelable.Creator<com.calbeza.orchestrator.feeds.JackpotElement$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.calbeza.orchestrator.feeds.JackpotElement$$Parcelable>() {
        @Override
        public com.calbeza.orchestrator.feeds.JackpotElement$$Parcelable createFromParcel(Parcel parcel) {
            return new com.calbeza.orchestrator.feeds.JackpotElement$$Parcelable(parcel);
        }

        @Override
        public com.calbeza.orchestrator.feeds.JackpotElement$$Parcelable[] newArray(int size) {
            return new com.calbeza.orchestrator.feeds.JackpotElement$$Parcelable[size];
        }
    };
    private com.calbeza.orchestrator.feeds.JackpotElement target;

    private JackpotElement$$Parcelable(Parcel parcel) {
        target = new com.calbeza.orchestrator.feeds.JackpotElement();
        ((com.calbeza.orchestrator.feeds.JackpotElementBaseDictionary) target).setInitialJackpotValue((java.lang.Double) parcel.readValue(null));
        ((com.calbeza.orchestrator.feeds.JackpotElementBaseDictionary) target).setStepValue((java.lang.Double) parcel.readValue(null));
        ((com.calbeza.orchestrator.feeds.JackpotElementBaseDictionary) target).setJackpotLevel((java.lang.Integer) parcel.readValue(null));
        // The regulated game id is the one subclass field, read last because it is written last.
        target.regulatedGameId = (java.lang.Integer) parcel.readValue(null);
    }

    public JackpotElement$$Parcelable(com.calbeza.orchestrator.feeds.JackpotElement target) {
        this.target = target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int parcelableFlags) {
        // The getters return primitives that writeValue boxes, so the matching reads always
        // receive a Double, Double, Integer and Integer in that order.
        parcel.writeValue(((com.calbeza.orchestrator.feeds.JackpotElementBaseDictionary) target).getInitialJackpotValue());
        parcel.writeValue(((com.calbeza.orchestrator.feeds.JackpotElementBaseDictionary) target).getStepValue());
        parcel.writeValue(((com.calbeza.orchestrator.feeds.JackpotElementBaseDictionary) target).getJackpotLevel());
        parcel.writeValue(target.regulatedGameId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.calbeza.orchestrator.feeds.JackpotElement getTarget() {
        return target;
    }


}
