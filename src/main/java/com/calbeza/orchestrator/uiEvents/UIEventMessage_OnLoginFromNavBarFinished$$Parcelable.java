/*
 * Flattens a UIEventMessage_OnLoginFromNavBarFinished into an Android Parcel and restores it. The
 * public constructor wraps an existing message for writing, and CREATOR builds a wrapper around a
 * new message read from a parcel. The five fields are written and read in one fixed order: event
 * type, data object, then the generic, persistent and transient flags.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_OnLoginFromNavBarFinished$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.orchestrator.uiEvents.UIEventMessage_OnLoginFromNavBarFinished> {

  /**
   * Both paths share this field, and getTarget hands back whichever message this wrapper holds.
   */
  private com.calbeza.orchestrator.uiEvents.UIEventMessage_OnLoginFromNavBarFinished target;

  public UIEventMessage_OnLoginFromNavBarFinished$$Parcelable(com.calbeza.orchestrator.uiEvents.UIEventMessage_OnLoginFromNavBarFinished target) {
    this.target = target;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeValue(target._uiEventType);
    // This slot is written even when the message carries no data, because the private constructor
    // always reads one at this position.
    Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), i, target._dataObject);
    parcel.writeValue(target._isGeneric);
    parcel.writeValue(target._isPersistent);
    parcel.writeValue(target._isTransient);
  }

  @Override
  public com.calbeza.orchestrator.uiEvents.UIEventMessage_OnLoginFromNavBarFinished getTarget() {
    return target;
  }

  public static final android.os.Parcelable.Creator<com.calbeza.orchestrator.uiEvents.UIEventMessage_OnLoginFromNavBarFinished$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.calbeza.orchestrator.uiEvents.UIEventMessage_OnLoginFromNavBarFinished$$Parcelable>() {
    @Override
    public com.calbeza.orchestrator.uiEvents.UIEventMessage_OnLoginFromNavBarFinished$$Parcelable createFromParcel(Parcel parcel) {
      return new com.calbeza.orchestrator.uiEvents.UIEventMessage_OnLoginFromNavBarFinished$$Parcelable(parcel);
    }

    @Override
    public com.calbeza.orchestrator.uiEvents.UIEventMessage_OnLoginFromNavBarFinished$$Parcelable[] newArray(int size) {
      return new com.calbeza.orchestrator.uiEvents.UIEventMessage_OnLoginFromNavBarFinished$$Parcelable[size];
    }
  };

  @SuppressWarnings("unchecked")
  private UIEventMessage_OnLoginFromNavBarFinished$$Parcelable(Parcel parcel) {
    com.calbeza.orchestrator.uiEvents.UIEventMessage_OnLoginFromNavBarFinished typedGenericHolder;
    // Made with the no-arg constructor and then filled by direct field writes, so no other
    // constructor logic runs.
    typedGenericHolder = new com.calbeza.orchestrator.uiEvents.UIEventMessage_OnLoginFromNavBarFinished();
    typedGenericHolder._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) parcel.readValue(null);
    typedGenericHolder._dataObject = Parcels.readGeneric(parcel);
    typedGenericHolder._isGeneric = (boolean) parcel.readValue(null);
    typedGenericHolder._isPersistent = (boolean) parcel.readValue(null);
    typedGenericHolder._isTransient = (boolean) parcel.readValue(null);
    // Set last, once all five reads succeed.
    target = typedGenericHolder;
  }
}
