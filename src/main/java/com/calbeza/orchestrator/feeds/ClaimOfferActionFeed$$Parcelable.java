/*
 * Lets a ClaimOfferActionFeed travel inside an Android Parcel by flattening its error dictionary
 * and its version. CREATOR passes incoming parcels to the private constructor, which builds a new
 * feed and restores both fields. The public constructor wraps an existing feed for writing.
 */
package com.calbeza.orchestrator.feeds;

public class ClaimOfferActionFeed$$Parcelable
        implements android.os.Parcelable, com.calbeza.notabene.ParcelWrapper<com.calbeza.orchestrator.feeds.ClaimOfferActionFeed> {

    private com.calbeza.orchestrator.feeds.ClaimOfferActionFeed target;

    private ClaimOfferActionFeed$$Parcelable(android.os.Parcel parcel) {
        com.calbeza.orchestrator.feeds.ClaimOfferActionFeed target = new com.calbeza.orchestrator.feeds.ClaimOfferActionFeed();
        // The error dictionary is read with its own class loader because readParcelable uses that
        // loader to find the Parcelable's class. The read order matches writeToParcel.
        target.setErrorDictionary((app.config.ErrorDictionary) parcel.readParcelable(app.config.ErrorDictionary.class.getClassLoader()));
        target.setVersion((java.lang.Integer) parcel.readValue(null));
        this.target = target;
    }

    public ClaimOfferActionFeed$$Parcelable(com.calbeza.orchestrator.feeds.ClaimOfferActionFeed target) {
        this.target = target;
    }

    @Override
    public com.calbeza.orchestrator.feeds.ClaimOfferActionFeed getTarget() {
        return target;
    }

    public static final android.os.Parcelable.Creator<ClaimOfferActionFeed$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ClaimOfferActionFeed$$Parcelable>() {

        @Override
        public ClaimOfferActionFeed$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.calbeza.orchestrator.feeds.ClaimOfferActionFeed$$Parcelable(parcel);
        }

        @Override
        public ClaimOfferActionFeed$$Parcelable[] newArray(int size) {
            return new com.calbeza.orchestrator.feeds.ClaimOfferActionFeed$$Parcelable[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        parcel.writeParcelable(target.getErrorDictionary(), flags);
        // The version is written last because the constructor reads it last. A null version is
        // written and read back as null.
        parcel.writeValue(target.getVersion());
    }

}
