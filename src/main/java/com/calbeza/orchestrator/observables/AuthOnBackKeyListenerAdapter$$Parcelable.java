/*
 * Wraps an AuthOnBackKeyListenerAdapter for Parcel transport without storing any of its state.
 * writeToParcel writes nothing, and reading back builds a fresh adapter, so a round trip leaves
 * its listener null.
 */
package com.calbeza.orchestrator.observables;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

/**
 * @suppress
 */
public class AuthOnBackKeyListenerAdapter$$Parcelable implements Parcelable, ParcelWrapper<AuthOnBackKeyListenerAdapter> {
  private AuthOnBackKeyListenerAdapter target;

  private AuthOnBackKeyListenerAdapter$$Parcelable(Parcel parcel) {
    // Nothing is read from the parcel; the no-argument constructor leaves listener null.
    this.target = new AuthOnBackKeyListenerAdapter();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android uses this to rebuild wrappers from a Parcel.
   */
  public static final Parcelable.Creator<AuthOnBackKeyListenerAdapter$$Parcelable> CREATOR = new Parcelable.Creator<AuthOnBackKeyListenerAdapter$$Parcelable>() {
    @Override
    public AuthOnBackKeyListenerAdapter$$Parcelable createFromParcel(Parcel parcel) {
      return new AuthOnBackKeyListenerAdapter$$Parcelable(parcel);
    }

    @Override
    public AuthOnBackKeyListenerAdapter$$Parcelable[] newArray(int size) {
      return new AuthOnBackKeyListenerAdapter$$Parcelable[size];
    }
  };

  /**
   * Keeps the given instance as is until the wrapper is parcelled.
   */
  public AuthOnBackKeyListenerAdapter$$Parcelable(AuthOnBackKeyListenerAdapter target) {
    this.target = target;
  }

  @Override
  public AuthOnBackKeyListenerAdapter getTarget() {
    return target;
  }
}
