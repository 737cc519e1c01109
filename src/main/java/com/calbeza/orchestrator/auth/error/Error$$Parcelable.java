/*
 * Wraps an Error for Android Parcel transport. writeToParcel writes nothing, and unwrapping yields
 * a new Error from the no-arg constructor. Its getters therefore return an empty domain and
 * description, code 0 and an empty aux map.
 */
package com.calbeza.orchestrator.auth.error;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class Error$$Parcelable implements Parcelable, ParcelWrapper<Error> {
  private Error target;

  public static final Parcelable.Creator<Error$$Parcelable> CREATOR = new Creator<Error$$Parcelable>() {
    @Override
    public Error$$Parcelable createFromParcel(Parcel parcel) {
      return new Error$$Parcelable(parcel);
    }

    @Override
    public Error$$Parcelable[] newArray(int size) {
      return new Error$$Parcelable[size];
    }
  };

  private Error$$Parcelable(Parcel parcel) {
    target = new Error();
  }

  public Error$$Parcelable(Error error) {
    target = error;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
  }

  @Override
  public Error getTarget() {
    return target;
  }
}
