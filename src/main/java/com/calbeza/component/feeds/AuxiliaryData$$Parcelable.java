/*
 * Lets an AuxiliaryData cross a Parcel. The public constructor wraps an existing object for
 * writing. CREATOR rebuilds a fresh object through the private constructor, and getTarget hands
 * that object back.
 */
package com.calbeza.component.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

/**
 * The order is packageName, then url; the constructor reads them back in that order.
 */
public class AuxiliaryData$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.feeds.AuxiliaryData> {
  private com.calbeza.component.feeds.AuxiliaryData target;

  public static final android.os.Parcelable.Creator<com.calbeza.component.feeds.AuxiliaryData$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.calbeza.component.feeds.AuxiliaryData$$Parcelable>() {
    @Override
    public AuxiliaryData$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new AuxiliaryData$$Parcelable(parcel);
    }

    @Override
    public AuxiliaryData$$Parcelable[] newArray(int size) {
      return new AuxiliaryData$$Parcelable[size];
    }
  };

  private AuxiliaryData$$Parcelable(Parcel parcel) {
    target = new com.calbeza.component.feeds.AuxiliaryData();
    // readValue with a null class loader is enough for the String values that writeValue wrote. A
    // field written as null comes back null.
    target.packageName = (String) parcel.readValue(null);
    target.url = (String) parcel.readValue(null);
  }

  /**
   * Keeps the caller's object itself, so later changes to it show up in what writeToParcel writes.
   */
  public AuxiliaryData$$Parcelable(com.calbeza.component.feeds.AuxiliaryData AuxiliaryData) {
    this.target = AuxiliaryData;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    parcel.writeValue(target.packageName);
    parcel.writeValue(target.url);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.calbeza.component.feeds.AuxiliaryData getTarget() {
    return target;
  }
}
