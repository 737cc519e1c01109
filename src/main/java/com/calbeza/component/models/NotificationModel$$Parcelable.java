/*
 * Parcelable wrapper that lets a NotificationModel be put into a Parcel and rebuilt from one,
 * copying its public url and sendNotificationDismissed fields directly. writeToParcel writes the
 * two values with writeValue, and the private parcel constructor reads them back in the same order
 * into a new model. CREATOR is the entry point Android uses to rebuild the wrapper.
 */
package com.calbeza.component.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class NotificationModel$$Parcelable implements Parcelable, ParcelWrapper<NotificationModel> {

  private NotificationModel target;

  public static final Parcelable.Creator<NotificationModel$$Parcelable> CREATOR = new Creator<NotificationModel$$Parcelable>() {

  @Override
  public NotificationModel$$Parcelable createFromParcel(Parcel parcel) {
    return new NotificationModel$$Parcelable(parcel);
  }

  @Override
  public NotificationModel$$Parcelable[] newArray(int size) {
    return new NotificationModel$$Parcelable[size];
  }
  };

  private NotificationModel$$Parcelable(Parcel parcel) {
    target = new NotificationModel();
    target.url = (String) parcel.readValue(null);
    // The value was written as a boxed boolean, so the Boolean read back is unboxed into the
    // primitive field.
    target.sendNotificationDismissed = (Boolean) parcel.readValue(null);
  }

  public NotificationModel$$Parcelable(NotificationModel target) {
    this.target = target;
  }

  @Override
  public NotificationModel getTarget() {
    return target;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The url must come first to match the read order in the parcel constructor.
    parcel.writeValue(target.url);
    parcel.writeValue(target.sendNotificationDismissed);
  }

}
