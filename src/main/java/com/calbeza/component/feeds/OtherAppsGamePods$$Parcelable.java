/*
 * Parcels an OtherAppsGamePods as four strings, written with Parcel.writeValue and read back with
 * readValue into a new instance by the private constructor.
 */
package com.calbeza.component.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class OtherAppsGamePods$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.feeds.OtherAppsGamePods> {
  private com.calbeza.component.feeds.OtherAppsGamePods target;

  
  public static final android.os.Parcelable.Creator<com.calbeza.component.feeds.OtherAppsGamePods$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.calbeza.component.feeds.OtherAppsGamePods$$Parcelable>() {
    @Override
    public OtherAppsGamePods$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new OtherAppsGamePods$$Parcelable(parcel);
    }

    @Override
    public OtherAppsGamePods$$Parcelable[] newArray(int size) {
      return new OtherAppsGamePods$$Parcelable[size];
    }
  };

  private OtherAppsGamePods$$Parcelable(Parcel parcel) {
    target = new com.calbeza.component.feeds.OtherAppsGamePods();
    // The order is image path, game name, scheme, url, which differs from the field declaration
    // order; only matching the write order below matters.
    target.imagePath = (String) parcel.readValue(null);
    target.gameName = (String) parcel.readValue(null);
    target.scheme = (String) parcel.readValue(null);
    target.url = (String) parcel.readValue(null);

  }

  public OtherAppsGamePods$$Parcelable(com.calbeza.component.feeds.OtherAppsGamePods OtherAppsGamePods) {
    this.target = OtherAppsGamePods;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // writeValue accepts null, so a pod with missing strings reads back with the same nulls.
    parcel.writeValue(target.imagePath);
    parcel.writeValue(target.gameName);
    parcel.writeValue(target.scheme);
    parcel.writeValue(target.url);
  }

  @Override
  public int describeContents() {
    // Zero: no file descriptors.
    return 0;
  }

  @Override
  public com.calbeza.component.feeds.OtherAppsGamePods getTarget() {
    return target;
  }
}
