/*
 * Wraps a ChildSupportAccept so Android can pass it in a Parcel. writeToParcel stores its error
 * dictionary and its version. The private Parcel constructor, reached through CREATOR, builds a
 * fresh instance and reads the same two values back in the same order.
 */
package com.calbeza.orchestrator.feeds;

public class ChildSupportAccept$$Parcelable
        implements android.os.Parcelable, com.calbeza.notabene.ParcelWrapper<com.calbeza.orchestrator.feeds.ChildSupportAccept> {

    private com.calbeza.orchestrator.feeds.ChildSupportAccept target;

    private ChildSupportAccept$$Parcelable(android.os.Parcel parcel) {
        com.calbeza.orchestrator.feeds.ChildSupportAccept target = new com.calbeza.orchestrator.feeds.ChildSupportAccept();
        // Reads must mirror writeToParcel exactly: the error dictionary comes first, then the
        // version. Swapping either side would misread the stream.
        target.setErrorDictionary((app.config.ErrorDictionary) parcel.readParcelable(app.config.ErrorDictionary.class.getClassLoader()));
        target.setVersion((java.lang.Integer) parcel.readValue(null));
        this.target = target;
    }

    public ChildSupportAccept$$Parcelable(com.calbeza.orchestrator.feeds.ChildSupportAccept target) {
        this.target = target;
    }

    @Override
    public com.calbeza.orchestrator.feeds.ChildSupportAccept getTarget() {
        return target;
    }

    public static final android.os.Parcelable.Creator<ChildSupportAccept$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ChildSupportAccept$$Parcelable>() {

        @Override
        public ChildSupportAccept$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.calbeza.orchestrator.feeds.ChildSupportAccept$$Parcelable(parcel);
        }

        @Override
        public ChildSupportAccept$$Parcelable[] newArray(int size) {
            return new com.calbeza.orchestrator.feeds.ChildSupportAccept$$Parcelable[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        parcel.writeParcelable(target.getErrorDictionary(), flags);
        // writeValue tags the Integer with its type, so a null version comes back as null, and
        // readValue can restore it without a class loader.
        parcel.writeValue(target.getVersion());
    }

}
