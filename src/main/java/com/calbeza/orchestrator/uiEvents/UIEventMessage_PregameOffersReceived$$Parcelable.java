/*
 * Carries a UIEventMessage_PregameOffersReceived through an Android Parcel. writeToParcel emits
 * the event type, the data object and three boolean flags. CREATOR's createFromParcel runs the
 * private constructor, which reads them back in the same order into a newly created message.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_PregameOffersReceived$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.orchestrator.uiEvents.UIEventMessage_PregameOffersReceived> {

  private com.calbeza.orchestrator.uiEvents.UIEventMessage_PregameOffersReceived target;

  /**
   * Wraps a message for writing. Its fields are read only when writeToParcel runs, not here.
   */
  public UIEventMessage_PregameOffersReceived$$Parcelable(com.calbeza.orchestrator.uiEvents.UIEventMessage_PregameOffersReceived target) {
    this.target = target;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeValue(target._uiEventType);
    // The payload is a Bundle when the message was built by its one-argument constructor. It is
    // written through Parcels.writeGeneric with the type that Parcels.determineDataType reports
    // and the caller's flags i.
    Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), i, target._dataObject);
    parcel.writeValue(target._isGeneric);
    parcel.writeValue(target._isPersistent);
    parcel.writeValue(target._isTransient);
  }

  @Override
  public com.calbeza.orchestrator.uiEvents.UIEventMessage_PregameOffersReceived getTarget() {
    return target;
  }

  public static final android.os.Parcelable.Creator<com.calbeza.orchestrator.uiEvents.UIEventMessage_PregameOffersReceived$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.calbeza.orchestrator.uiEvents.UIEventMessage_PregameOffersReceived$$Parcelable>() {
    @Override
    public com.calbeza.orchestrator.uiEvents.UIEventMessage_PregameOffersReceived$$Parcelable createFromParcel(Parcel parcel) {
      return new com.calbeza.orchestrator.uiEvents.UIEventMessage_PregameOffersReceived$$Parcelable(parcel);
    }

    @Override
    public com.calbeza.orchestrator.uiEvents.UIEventMessage_PregameOffersReceived$$Parcelable[] newArray(int size) {
      // Gives Android an empty wrapper array of that size.
      return new com.calbeza.orchestrator.uiEvents.UIEventMessage_PregameOffersReceived$$Parcelable[size];
    }
  };

  @SuppressWarnings("unchecked")
  private UIEventMessage_PregameOffersReceived$$Parcelable(Parcel parcel) {
    com.calbeza.orchestrator.uiEvents.UIEventMessage_PregameOffersReceived typedGenericHolder;
    typedGenericHolder = new com.calbeza.orchestrator.uiEvents.UIEventMessage_PregameOffersReceived();
    // readValue(null) returns an Object, which is cast here to UIEventMessageType to restore the
    // event type.
    typedGenericHolder._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) parcel.readValue(null);
    typedGenericHolder._dataObject = Parcels.readGeneric(parcel);
    typedGenericHolder._isGeneric = (boolean) parcel.readValue(null);
    typedGenericHolder._isPersistent = (boolean) parcel.readValue(null);
    typedGenericHolder._isTransient = (boolean) parcel.readValue(null);
    // Set only after all five values are read successfully.
    target = typedGenericHolder;
  }
}
