/*
 * Lets a UIEventMessage_GamesAllDataUpdated travel through an Android Parcel. writeToParcel writes
 * the event type, the data object, then three flags. The private constructor, reached through
 * CREATOR, reads them back in that order straight into the target's fields.
 */
package com.calbeza.component.components.games_all;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_GamesAllDataUpdated$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.games_all.UIEventMessage_GamesAllDataUpdated> {
private com.calbeza.component.components.games_all.UIEventMessage_GamesAllDataUpdated target;

public UIEventMessage_GamesAllDataUpdated$$Parcelable(com.calbeza.component.components.games_all.UIEventMessage_GamesAllDataUpdated target) {
this.target = target;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
// Order is event type, data object, generic flag, persistent flag, then transient flag, and the
// reading constructor depends on it.
parcel.writeValue(target._uiEventType);
// The data object's type is worked out at write time; readGeneric takes only the parcel, so the
// parcel must carry everything needed to rebuild it.
Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
parcel.writeValue(target._isGeneric);
parcel.writeValue(target._isPersistent);
parcel.writeValue(target._isTransient);
}

@Override public int describeContents() { return 0; }

@Override public com.calbeza.component.components.games_all.UIEventMessage_GamesAllDataUpdated getTarget() {
return target;
}

public static final Parcelable.Creator<UIEventMessage_GamesAllDataUpdated$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_GamesAllDataUpdated$$Parcelable>() {
@Override
public UIEventMessage_GamesAllDataUpdated$$Parcelable createFromParcel(Parcel parcel) {
return new UIEventMessage_GamesAllDataUpdated$$Parcelable(parcel);
}

@Override
public UIEventMessage_GamesAllDataUpdated$$Parcelable[] newArray(int size) {
return new UIEventMessage_GamesAllDataUpdated$$Parcelable[size];
}
};

private UIEventMessage_GamesAllDataUpdated$$Parcelable(Parcel parcel) {
target = new com.calbeza.component.components.games_all.UIEventMessage_GamesAllDataUpdated();
// readValue with a null loader; the event type comes back as the value written, or null.
target._uiEventType = (UIEventMessageType) parcel.readValue(null);
target._dataObject = Parcels.readGeneric(parcel);
// The flags are boxed Booleans, so a null flag stays null.
target._isGeneric = (java.lang.Boolean) parcel.readValue(null);
target._isPersistent = (java.lang.Boolean) parcel.readValue(null);
target._isTransient = (java.lang.Boolean) parcel.readValue(null);
}
}
