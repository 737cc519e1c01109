/*
 * Lets a UIEventMessage_LocationCheckData travel through an Android Parcel. writeToParcel writes
 * the event type, the generic data object and three flags. The private constructor, reached
 * through CREATOR, reads them back in the same order straight into the target's fields.
 */
package com.calbeza.component.components.geolocationbet365;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_LocationCheckData$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.geolocationbet365.UIEventMessage_LocationCheckData> {
private com.calbeza.component.components.geolocationbet365.UIEventMessage_LocationCheckData target;

public UIEventMessage_LocationCheckData$$Parcelable(com.calbeza.component.components.geolocationbet365.UIEventMessage_LocationCheckData target) {
this.target = target;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
parcel.writeValue(target._uiEventType);
// The data object's type is worked out from the object at write time; readGeneric takes no type
// argument when reading it back.
Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
parcel.writeValue(target._isGeneric);
parcel.writeValue(target._isPersistent);
// The transient flag is written last; the reading constructor has to read the fields in this same
// order.
parcel.writeValue(target._isTransient);
}

@Override public int describeContents() { return 0; }

@Override public com.calbeza.component.components.geolocationbet365.UIEventMessage_LocationCheckData getTarget() {
return target;
}

public static final Parcelable.Creator<UIEventMessage_LocationCheckData$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_LocationCheckData$$Parcelable>() {
@Override
public UIEventMessage_LocationCheckData$$Parcelable createFromParcel(Parcel parcel) {
return new UIEventMessage_LocationCheckData$$Parcelable(parcel);
}

@Override
public UIEventMessage_LocationCheckData$$Parcelable[] newArray(int size) {
return new UIEventMessage_LocationCheckData$$Parcelable[size];
}
};

private UIEventMessage_LocationCheckData$$Parcelable(Parcel parcel) {
// Built with an inferred type argument, so the data object comes back typed only as whatever
// readGeneric returns.
target = new com.calbeza.component.components.geolocationbet365.UIEventMessage_LocationCheckData<>();
target._uiEventType = (UIEventMessageType) parcel.readValue(null);
target._dataObject = Parcels.readGeneric(parcel);
// Boxed Booleans read with a null loader, so null flags stay null.
target._isGeneric = (java.lang.Boolean) parcel.readValue(null);
target._isPersistent = (java.lang.Boolean) parcel.readValue(null);
target._isTransient = (java.lang.Boolean) parcel.readValue(null);
}
}
