/*
 * Wraps a Mars feed so it can travel in an Android Parcel. writeToParcel writes the error
 * dictionary, the version, appUrl and webUrl in that order. The private constructor, reached
 * through CREATOR, builds a new Mars and reads the same four values back in the same order.
 * getTarget returns the wrapped or rebuilt Mars to the notabene ParcelWrapper side.
 */
package com.calbeza.orchestrator.feeds;

import app.config.ErrorDictionary;

public class Mars$$Parcelable implements android.os.Parcelable, com.calbeza.notabene.ParcelWrapper<com.calbeza.orchestrator.feeds.Mars> {

    private com.calbeza.orchestrator.feeds.Mars target;

    public Mars$$Parcelable(com.calbeza.orchestrator.feeds.Mars target) {
        this.target = target;
    }

    @Override
    public com.calbeza.orchestrator.feeds.Mars getTarget() {
        return target;
    }

    public static final android.os.Parcelable.Creator<com.calbeza.orchestrator.feeds.Mars$$Parcelable> CREATOR = new Creator<Mars$$Parcelable>() {
        @Override
        public Mars$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Mars$$Parcelable(parcel);
        }

        @Override
        public Mars$$Parcelable[] newArray(int size) {
            return new Mars$$Parcelable[size];
        }
    };

    /**
     * Reads must follow the write order in writeToParcel exactly. A Parcel carries no field names,
     * so swapping two reads would put values in the wrong fields or fail the casts.
     */
    private Mars$$Parcelable(android.os.Parcel parcel) {
        target = new Mars();
        target.setErrorDictionary(
                (ErrorDictionary) parcel.readParcelable(
                        ErrorDictionary.class.getClassLoader()));
        target.setVersion(
                (java.lang.Integer) parcel.readValue(null));
        target.appUrl =
                (java.lang.String) parcel.readValue(null);
        target.webUrl =
                (java.lang.String) parcel.readValue(null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // The ErrorDictionary is written as a Parcelable. Reading it needs a class loader, which
        // the constructor supplies.
        parcel.writeParcelable(target.getErrorDictionary(), flags);
        parcel.writeValue(target.getVersion());
        parcel.writeValue(target.appUrl);
        parcel.writeValue(target.webUrl);
    }
}
