/*
 * Turns a UIEventMessage_ElleRiaUpdate into Parcel data and back. writeToParcel writes the message
 * type, the data object and three Boolean flags in a fixed order. The private parcel constructor
 * reads them in that same order into a new instance, which getTarget returns.
 */
package com.calbeza.component.components.featured_page;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_ElleRiaUpdate$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.featured_page.UIEventMessage_ElleRiaUpdate> {

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<com.calbeza.component.components.featured_page.UIEventMessage_ElleRiaUpdate$$Parcelable> CREATOR = new Parcelable.Creator<com.calbeza.component.components.featured_page.UIEventMessage_ElleRiaUpdate$$Parcelable>() {
    @Override
    public com.calbeza.component.components.featured_page.UIEventMessage_ElleRiaUpdate$$Parcelable createFromParcel(Parcel parcel) {
      return new com.calbeza.component.components.featured_page.UIEventMessage_ElleRiaUpdate$$Parcelable(parcel);
    }

    @Override
    public com.calbeza.component.components.featured_page.UIEventMessage_ElleRiaUpdate$$Parcelable[] newArray(int size) {
      return new com.calbeza.component.components.featured_page.UIEventMessage_ElleRiaUpdate$$Parcelable[size];
    }
  };

  private com.calbeza.component.components.featured_page.UIEventMessage_ElleRiaUpdate target;

  /**
   * Reads must follow the exact order of writeToParcel; swapping two lines would put values into
   * the wrong fields or make the casts fail.
   */
  private UIEventMessage_ElleRiaUpdate$$Parcelable(Parcel parcel) {
    com.calbeza.component.components.featured_page.UIEventMessage_ElleRiaUpdate target = new com.calbeza.component.components.featured_page.UIEventMessage_ElleRiaUpdate();
    this.target = target;
    target._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) parcel.readValue(null);
    // The data object goes through Parcels.readGeneric, which pairs with writeGeneric and the type
    // that determineDataType chose at write time.
    target._dataObject = Parcels.readGeneric(parcel);
    // The flags are boxed Booleans, so a null written by writeValue comes back as null rather than
    // false.
    target._isGeneric = (java.lang.Boolean) parcel.readValue(null);
    target._isPersistent = (java.lang.Boolean) parcel.readValue(null);
    target._isTransient = (java.lang.Boolean) parcel.readValue(null);
  }

  /**
   * Used when sending: the message is held by reference, so changes made to it before
   * writeToParcel runs end up in the parcel.
   */
  public UIEventMessage_ElleRiaUpdate$$Parcelable(com.calbeza.component.components.featured_page.UIEventMessage_ElleRiaUpdate target) {
    this.target = target;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeValue(target._uiEventType);
    Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
    parcel.writeValue(target._isGeneric);
    parcel.writeValue(target._isPersistent);
    parcel.writeValue(target._isTransient);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.calbeza.component.components.featured_page.UIEventMessage_ElleRiaUpdate getTarget() {
    return target;
  }
}
