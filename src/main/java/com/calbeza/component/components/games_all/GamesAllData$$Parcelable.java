/*
 * Lets a GamesAllData travel through an Android Parcel. The public constructor wraps an existing
 * object, and writeToParcel writes its fields in a fixed order. CREATOR rebuilds a new object
 * through the private constructor, which reads the fields back in that same order.
 */
package com.calbeza.component.components.games_all;

import android.os.Parcel;
import android.os.Parcelable;

import app.config.ErrorDictionary;

import com.calbeza.component.components.melnevel.GameDictionary$$Parcelable;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class GamesAllData$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.games_all.GamesAllData> {
private com.calbeza.component.components.games_all.GamesAllData target;

public GamesAllData$$Parcelable(com.calbeza.component.components.games_all.GamesAllData target) {
this.target = target;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
// Write order is error dictionary, version, then the game dictionary list. The reading constructor
// must use exactly the same order.
parcel.writeParcelable(target.getErrorDictionary(), flags);
// Written with writeValue, so a null version round-trips as null.
parcel.writeValue(target.getVersion());
// The list's type data goes first so the read side can create the list before its items are read.
Parcels.writeParceledListTypeData(parcel, target.getGameDictionaryList());
Parcels.writeParceledList(parcel, flags, target.getGameDictionaryList());
}

@Override public int describeContents() { return 0; }

@Override public com.calbeza.component.components.games_all.GamesAllData getTarget() {
return target;
}

public static final Parcelable.Creator<GamesAllData$$Parcelable> CREATOR = new Parcelable.Creator<GamesAllData$$Parcelable>() {
@Override
public GamesAllData$$Parcelable createFromParcel(Parcel parcel) {
return new GamesAllData$$Parcelable(parcel);
}

@Override
public GamesAllData$$Parcelable[] newArray(int size) {
return new GamesAllData$$Parcelable[size];
}
};

private GamesAllData$$Parcelable(Parcel parcel) {
target = new com.calbeza.component.components.games_all.GamesAllData();
target.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
// A null class loader is enough for a boxed Integer, and the result may be null.
target.setVersion((java.lang.Integer) parcel.readValue(null));
// The setter must run before the next call, which reads the items into the list returned by
// getGameDictionaryList.
target.setGameDictionaryList(Parcels.readParceledListTypeData(parcel));
Parcels.readParceledList(parcel, target.getGameDictionaryList(), GameDictionary$$Parcelable.class.getClassLoader());
}
}
