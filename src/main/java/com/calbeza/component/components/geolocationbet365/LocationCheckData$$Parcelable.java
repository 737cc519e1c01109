/*
 * Lets a LocationCheckData travel through an Android Parcel. writeToParcel writes the base fields
 * and then the three geo fields. CREATOR rebuilds a new object through the private constructor,
 * which reads them back in the same order and applies them through the setters.
 */
package com.calbeza.component.components.geolocationbet365;

import android.os.Parcel;
import android.os.Parcelable;

import app.config.ErrorDictionary;

import com.calbeza.notabene.ParcelWrapper;

public class LocationCheckData$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.geolocationbet365.LocationCheckData> {
private com.calbeza.component.components.geolocationbet365.LocationCheckData target;

public LocationCheckData$$Parcelable(com.calbeza.component.components.geolocationbet365.LocationCheckData target) {
this.target = target;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
// Write order is error dictionary, version, geo state, geo time, then geo TTL. The reading
// constructor must match it one for one.
parcel.writeParcelable(target.getErrorDictionary(), flags);
parcel.writeValue(target.getVersion());
// The enum goes through writeValue and so is written as a Serializable value.
parcel.writeValue(target.getGeoState());
parcel.writeValue(target.getGeoTime());
parcel.writeValue(target.getGeoTTL());
}

@Override public int describeContents() { return 0; }

@Override public com.calbeza.component.components.geolocationbet365.LocationCheckData getTarget() {
return target;
}

public static final Parcelable.Creator<LocationCheckData$$Parcelable> CREATOR = new Parcelable.Creator<LocationCheckData$$Parcelable>() {
@Override
public LocationCheckData$$Parcelable createFromParcel(Parcel parcel) {
return new LocationCheckData$$Parcelable(parcel);
}

@Override
public LocationCheckData$$Parcelable[] newArray(int size) {
return new LocationCheckData$$Parcelable[size];
}
};

private LocationCheckData$$Parcelable(Parcel parcel) {
target = new com.calbeza.component.components.geolocationbet365.LocationCheckData();
target.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
target.setVersion((java.lang.Integer) parcel.readValue(null));
// setGeoState throws on null, so a parcel holding a null state fails at this point.
target.setGeoState((GeoState) parcel.readValue(null));
target.setGeoTime((java.lang.String) parcel.readValue(null));
// The TTL is a boxed Integer and may come back null.
target.setGeoTTL((java.lang.Integer) parcel.readValue(null));
}
}
