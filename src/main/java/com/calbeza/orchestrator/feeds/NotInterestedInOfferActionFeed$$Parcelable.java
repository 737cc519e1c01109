/*
 * Carries a NotInterestedInOfferActionFeed through an Android Parcel. No fields of the feed's own
 * are written, only the two base values: the error dictionary and then the version. The private
 * constructor, called via CREATOR, reads them back in that same order into a new instance.
 */
package com.calbeza.orchestrator.feeds;

import app.config.ErrorDictionary;

public class NotInterestedInOfferActionFeed$$Parcelable
        implements android.os.Parcelable, com.calbeza.notabene.ParcelWrapper<com.calbeza.orchestrator.feeds.NotInterestedInOfferActionFeed> {

    private com.calbeza.orchestrator.feeds.NotInterestedInOfferActionFeed target;

    public NotInterestedInOfferActionFeed$$Parcelable(com.calbeza.orchestrator.feeds.NotInterestedInOfferActionFeed target) {
        this.target = target;
    }

    @Override
    public com.calbeza.orchestrator.feeds.NotInterestedInOfferActionFeed getTarget() {
        return target;
    }

    public static final android.os.Parcelable.Creator<com.calbeza.orchestrator.feeds.NotInterestedInOfferActionFeed$$Parcelable> CREATOR = new Creator<NotInterestedInOfferActionFeed$$Parcelable>() {
        @Override
        public NotInterestedInOfferActionFeed$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new NotInterestedInOfferActionFeed$$Parcelable(parcel);
        }

        @Override
        public NotInterestedInOfferActionFeed$$Parcelable[] newArray(int size) {
            return new NotInterestedInOfferActionFeed$$Parcelable[size];
        }
    };

    /**
     * A field later added to the feed is lost across a Parcel unless it is both written in
     * writeToParcel and read here at the matching position.
     */
    private NotInterestedInOfferActionFeed$$Parcelable(android.os.Parcel parcel) {
        target = new NotInterestedInOfferActionFeed();
        target.setErrorDictionary(
                (ErrorDictionary) parcel.readParcelable(
                        ErrorDictionary.class.getClassLoader()));
        target.setVersion(
                (java.lang.Integer) parcel.readValue(null));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // The ErrorDictionary is written with writeParcelable. Reading it back needs a class
        // loader that can find ErrorDictionary, which the constructor supplies.
        parcel.writeParcelable(target.getErrorDictionary(), flags);
        parcel.writeValue(target.getVersion());
    }
}
