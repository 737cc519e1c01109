/*
 * Moves a CountryAllowed through an Android Parcel by writing six values in a fixed order: error
 * dictionary, version, the class-wide inFlightRequest flag, countryAllowed, performantDomain and
 * timeout. The private constructor, used by CREATOR, reads them back in that order into a new
 * instance, setting the last three fields directly.
 */
package com.calbeza.orchestrator.feeds;

public class CountryAllowed$$Parcelable
        implements android.os.Parcelable, com.calbeza.notabene.ParcelWrapper<com.calbeza.orchestrator.feeds.CountryAllowed> {

    private com.calbeza.orchestrator.feeds.CountryAllowed target;

    private CountryAllowed$$Parcelable(android.os.Parcel parcel) {
        com.calbeza.orchestrator.feeds.CountryAllowed target = new com.calbeza.orchestrator.feeds.CountryAllowed();
        target.setErrorDictionary((app.config.ErrorDictionary) parcel.readParcelable(app.config.ErrorDictionary.class.getClassLoader()));
        target.setVersion((java.lang.Integer) parcel.readValue(null));
        // Reads past the static flag without assigning it, so unparcelling a CountryAllowed
        // does not change whether sendRequestMessage will send.
        parcel.readValue(null);
        // countryAllowed and timeout are primitive booleans, so each Boolean read is unboxed on
        // assignment. writeToParcel boxes a real value for each, so these reads never yield null.
        target.countryAllowed = (java.lang.Boolean) parcel.readValue(null);
        target.performantDomain = (java.lang.String) parcel.readValue(null);
        target.timeout = (java.lang.Boolean) parcel.readValue(null);
        this.target = target;
    }

    public CountryAllowed$$Parcelable(com.calbeza.orchestrator.feeds.CountryAllowed target) {
        this.target = target;
    }

    @Override
    public com.calbeza.orchestrator.feeds.CountryAllowed getTarget() {
        return target;
    }

    public static final android.os.Parcelable.Creator<CountryAllowed$$Parcelable> CREATOR = new android.os.Parcelable.Creator<CountryAllowed$$Parcelable>() {

        @Override
        public CountryAllowed$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.calbeza.orchestrator.feeds.CountryAllowed$$Parcelable(parcel);
        }

        @Override
        public CountryAllowed$$Parcelable[] newArray(int size) {
            return new com.calbeza.orchestrator.feeds.CountryAllowed$$Parcelable[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        parcel.writeParcelable(target.getErrorDictionary(), flags);
        parcel.writeValue(target.getVersion());
        // The static flag still takes a slot in the stream, which keeps the last three values at
        // the positions the constructor expects.
        parcel.writeValue(com.calbeza.orchestrator.feeds.CountryAllowed.inFlightRequest);
        parcel.writeValue(target.countryAllowed);
        parcel.writeValue(target.performantDomain);
        parcel.writeValue(target.timeout);
    }

}
