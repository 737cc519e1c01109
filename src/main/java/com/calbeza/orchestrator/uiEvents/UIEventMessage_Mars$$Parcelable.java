/*
 * Turns a UIEventMessage_Mars into an Android Parcel and back. writeToParcel writes the event
 * type, the data object and three boolean flags. CREATOR calls the private constructor, which
 * reads them in the same order into a new message. Any change to one order must be made in the
 * other.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_Mars$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.orchestrator.uiEvents.UIEventMessage_Mars> {

  private com.calbeza.orchestrator.uiEvents.UIEventMessage_Mars target;

  /**
   * Keeps the given reference. writeToParcel reads its fields directly, so it must not be null.
   */
  public UIEventMessage_Mars$$Parcelable(com.calbeza.orchestrator.uiEvents.UIEventMessage_Mars target) {
    this.target = target;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeValue(target._uiEventType);
    // Parcels.writeGeneric gets the type that Parcels.determineDataType reports for the data
    // object, plus the flags i. Parcels.readGeneric in the private constructor reads it back.
    Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), i, target._dataObject);
    parcel.writeValue(target._isGeneric);
    parcel.writeValue(target._isPersistent);
    parcel.writeValue(target._isTransient);
  }

  @Override
  public com.calbeza.orchestrator.uiEvents.UIEventMessage_Mars getTarget() {
    return target;
  }

  /**
   * Android looks up this public static field to rebuild wrappers, and createFromParcel hands the
   * parcel to the private constructor.
   */
  public static final android.os.Parcelable.Creator<com.calbeza.orchestrator.uiEvents.UIEventMessage_Mars$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.calbeza.orchestrator.uiEvents.UIEventMessage_Mars$$Parcelable>() {
    @Override
    public com.calbeza.orchestrator.uiEvents.UIEventMessage_Mars$$Parcelable createFromParcel(Parcel parcel) {
      return new com.calbeza.orchestrator.uiEvents.UIEventMessage_Mars$$Parcelable(parcel);
    }

    @Override
    public com.calbeza.orchestrator.uiEvents.UIEventMessage_Mars$$Parcelable[] newArray(int size) {
      return new com.calbeza.orchestrator.uiEvents.UIEventMessage_Mars$$Parcelable[size];
    }
  };

  @SuppressWarnings("unchecked")
  private UIEventMessage_Mars$$Parcelable(Parcel parcel) {
    com.calbeza.orchestrator.uiEvents.UIEventMessage_Mars typedGenericHolder;
    typedGenericHolder = new com.calbeza.orchestrator.uiEvents.UIEventMessage_Mars();
    typedGenericHolder._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) parcel.readValue(null);
    typedGenericHolder._dataObject = Parcels.readGeneric(parcel);
    // Each cast unboxes, so a null value read for a flag throws NullPointerException.
    typedGenericHolder._isGeneric = (boolean) parcel.readValue(null);
    typedGenericHolder._isPersistent = (boolean) parcel.readValue(null);
    typedGenericHolder._isTransient = (boolean) parcel.readValue(null);
    target = typedGenericHolder;
  }
}
