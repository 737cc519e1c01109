/*
 * Parcels an OtherAppsDictionary. writeToParcel writes the category name, the game pod list as a
 * Parcels pair, the version and the error dictionary, and the private constructor reads them in
 * that order into a new instance. GamesHomePageData$$Parcelable reads its nested dictionary with
 * this class's loader.
 */
package com.calbeza.component.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

import app.config.ErrorDictionary;

public class OtherAppsDictionary$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.feeds.OtherAppsDictionary> {
  private com.calbeza.component.feeds.OtherAppsDictionary target;

  
  public static final android.os.Parcelable.Creator<com.calbeza.component.feeds.OtherAppsDictionary$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.calbeza.component.feeds.OtherAppsDictionary$$Parcelable>() {
    @Override
    public OtherAppsDictionary$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new OtherAppsDictionary$$Parcelable(parcel);
    }

    @Override
    public OtherAppsDictionary$$Parcelable[] newArray(int size) {
      return new OtherAppsDictionary$$Parcelable[size];
    }
  };

  private OtherAppsDictionary$$Parcelable(Parcel parcel) {
    target = new com.calbeza.component.feeds.OtherAppsDictionary();
    target.categoryName = (String) parcel.readValue(null);
    target.otherAppsGamePodsList = Parcels.readParceledListTypeData(parcel);
    // The pod list comes back in two steps, the second using the loader of
    // OtherAppsGamePods$$Parcelable.
    Parcels.readParceledList(parcel, target.otherAppsGamePodsList, OtherAppsGamePods$$Parcelable.class.getClassLoader());
    // version is an int, so writeValue boxes it into an Integer that is never null. The cast here
    // then unboxes it: for example, 3 written reads back as 3.
    target.version = (Integer) parcel.readValue(null);
    target.errorDictionary = (ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader());

  }

  public OtherAppsDictionary$$Parcelable(com.calbeza.component.feeds.OtherAppsDictionary OtherAppsDictionary) {
    this.target = OtherAppsDictionary;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    parcel.writeValue(target.categoryName);
    Parcels.writeParceledListTypeData(parcel, target.otherAppsGamePodsList);
    Parcels.writeParceledList(parcel, flags, target.otherAppsGamePodsList);
    parcel.writeValue(target.version);
    parcel.writeParcelable(target.errorDictionary, flags);
  }

  @Override
  public int describeContents() {
    // Zero: no file descriptors.
    return 0;
  }

  @Override
  public com.calbeza.component.feeds.OtherAppsDictionary getTarget() {
    return target;
  }
}
