/*
 * Carries a FooterPlaceholderLinksDictionary through an Android Parcel. The fields are written as
 * four plain values in the order id, placeholder, replacement text, link. The private constructor
 * reads them back in the same order into a new instance, so both sides must change together. The
 * public constructor wraps an existing instance for writing, and getTarget returns the held
 * instance.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class FooterPlaceholderLinksDictionary$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.orchestrator.feeds.FooterPlaceholderLinksDictionary> {
    /**
     * CREATOR is the static hook Android calls to rebuild the wrapper. newArray only sizes an
     * empty array.
     */
    public static final android.os.Parcelable.Creator<com.calbeza.orchestrator.feeds.FooterPlaceholderLinksDictionary$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.calbeza.orchestrator.feeds.FooterPlaceholderLinksDictionary$$Parcelable>() {
        @Override
        public com.calbeza.orchestrator.feeds.FooterPlaceholderLinksDictionary$$Parcelable createFromParcel(Parcel parcel) {
            return new com.calbeza.orchestrator.feeds.FooterPlaceholderLinksDictionary$$Parcelable(parcel);
        }

        @Override
        public com.calbeza.orchestrator.feeds.FooterPlaceholderLinksDictionary$$Parcelable[] newArray(int size) {
            return new com.calbeza.orchestrator.feeds.FooterPlaceholderLinksDictionary$$Parcelable[size];
        }
    };
    private com.calbeza.orchestrator.feeds.FooterPlaceholderLinksDictionary target;

    private FooterPlaceholderLinksDictionary$$Parcelable(Parcel parcel) {
        target = new com.calbeza.orchestrator.feeds.FooterPlaceholderLinksDictionary();
        // writeToParcel boxes the int id into an Integer, so this read returns an Integer that
        // unboxes into the int field.
        target.id = (java.lang.Integer) parcel.readValue(null);
        target.placeholder = (java.lang.String) parcel.readValue(null);
        target.replacementText = (java.lang.String) parcel.readValue(null);
        target.link = (java.lang.String) parcel.readValue(null);
    }

    public FooterPlaceholderLinksDictionary$$Parcelable(com.calbeza.orchestrator.feeds.FooterPlaceholderLinksDictionary target) {
        this.target = target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int parcelableFlags) {
        // Strings go through writeValue, so a null placeholder, text or link is written and read
        // back as null.
        parcel.writeValue(target.id);
        parcel.writeValue(target.placeholder);
        parcel.writeValue(target.replacementText);
        parcel.writeValue(target.link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.calbeza.orchestrator.feeds.FooterPlaceholderLinksDictionary getTarget() {
        return target;
    }


}
