/*
 * Wraps a User so Android's Parcelable machinery can carry it: Android calls CREATOR to rebuild
 * wrappers, newArray sizes typed arrays, and getTarget hands the wrapped User back.
 */
package com.calbeza.orchestrator.auth.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class User$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.orchestrator.auth.user.User> {
  private com.calbeza.orchestrator.auth.user.User target;

  public static final Parcelable.Creator<com.calbeza.orchestrator.auth.user.User$$Parcelable> CREATOR = new Parcelable.Creator<com.calbeza.orchestrator.auth.user.User$$Parcelable>() {
    public com.calbeza.orchestrator.auth.user.User$$Parcelable createFromParcel(Parcel parcel) {
      return new com.calbeza.orchestrator.auth.user.User$$Parcelable(parcel);
    }

    public com.calbeza.orchestrator.auth.user.User$$Parcelable[] newArray(int size) {
      return new com.calbeza.orchestrator.auth.user.User$$Parcelable[size];
    }
  };

  /**
   * Builds a default User, whose constructor prepares its authentication data from the application
   * context.
   */
  private User$$Parcelable(Parcel parcel) {
    this.target = new com.calbeza.orchestrator.auth.user.User();
  }

  /**
   * Keeps the given User by reference, so getTarget returns that same object.
   */
  public User$$Parcelable(com.calbeza.orchestrator.auth.user.User target) {
    this.target = target;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.calbeza.orchestrator.auth.user.User getTarget() {
    return target;
  }
}
