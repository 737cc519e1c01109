/*
 * Parcel wrapper for UIEventMessage_OptIn. writeToParcel serializes the event type, the data
 * object and three flags, and CREATOR restores them through the private constructor into a fresh
 * message. Reads mirror writes field for field, so reordering either side would shift every later
 * value.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_OptIn$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.orchestrator.uiEvents.UIEventMessage_OptIn> {

  private com.calbeza.orchestrator.uiEvents.UIEventMessage_OptIn target;

  /**
   * Stores the message to write, without copying it.
   */
  public UIEventMessage_OptIn$$Parcelable(com.calbeza.orchestrator.uiEvents.UIEventMessage_OptIn target) {
    this.target = target;
  }

  @Override
  public int describeContents() {
    // No special objects such as file descriptors are flagged here.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // The event type is read back by readValue and cast to UIEventMessageType, so the stored value
    // must be of that type.
    parcel.writeValue(target._uiEventType);
    Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), i, target._dataObject);
    parcel.writeValue(target._isGeneric);
    parcel.writeValue(target._isPersistent);
    parcel.writeValue(target._isTransient);
  }

  @Override
  public com.calbeza.orchestrator.uiEvents.UIEventMessage_OptIn getTarget() {
    return target;
  }

  /**
   * Required public static factory. createFromParcel returns a wrapper around a newly built
   * message, not an earlier instance.
   */
  public static final android.os.Parcelable.Creator<com.calbeza.orchestrator.uiEvents.UIEventMessage_OptIn$$Parcelable> CREATOR = new Creator<UIEventMessage_OptIn$$Parcelable>() {
    @Override
    public com.calbeza.orchestrator.uiEvents.UIEventMessage_OptIn$$Parcelable createFromParcel(Parcel parcel) {
      return new com.calbeza.orchestrator.uiEvents.UIEventMessage_OptIn$$Parcelable(parcel);
    }

    @Override
    public com.calbeza.orchestrator.uiEvents.UIEventMessage_OptIn$$Parcelable[] newArray(int size) {
      return new com.calbeza.orchestrator.uiEvents.UIEventMessage_OptIn$$Parcelable[size];
    }
  };

  @SuppressWarnings("unchecked")
  private UIEventMessage_OptIn$$Parcelable(Parcel parcel) {
    com.calbeza.orchestrator.uiEvents.UIEventMessage_OptIn typedGenericHolder;
    typedGenericHolder = new com.calbeza.orchestrator.uiEvents.UIEventMessage_OptIn();
    typedGenericHolder._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) parcel.readValue(null);
    typedGenericHolder._dataObject = Parcels.readGeneric(parcel);
    // The three flag reads unbox with a cast, so each must come back as a non-null Boolean.
    typedGenericHolder._isGeneric = (boolean) parcel.readValue(null);
    typedGenericHolder._isPersistent = (boolean) parcel.readValue(null);
    typedGenericHolder._isTransient = (boolean) parcel.readValue(null);
    target = typedGenericHolder;
  }
}
