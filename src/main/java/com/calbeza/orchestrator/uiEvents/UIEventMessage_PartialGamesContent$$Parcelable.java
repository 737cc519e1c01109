/*
 * Moves a UIEventMessage_PartialGamesContent across an Android Parcel. The public constructor
 * wraps a message to be written, and CREATOR produces wrappers whose message the private
 * constructor reads back field by field. Writer and reader share one order (event type, data
 * object, three flags), and the two must stay in step.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_PartialGamesContent$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.orchestrator.uiEvents.UIEventMessage_PartialGamesContent> {

  /**
   * The wrapped message. Only a constructor ever assigns it.
   */
  private com.calbeza.orchestrator.uiEvents.UIEventMessage_PartialGamesContent target;

  public UIEventMessage_PartialGamesContent$$Parcelable(com.calbeza.orchestrator.uiEvents.UIEventMessage_PartialGamesContent target) {
    this.target = target;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeValue(target._uiEventType);
    // The payload, which getVersion later casts to FeedResponseBase, is not written as a fixed
    // type. Parcels.determineDataType picks its type tag, and Parcels.writeGeneric writes it with
    // the caller's flags i.
    Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), i, target._dataObject);
    parcel.writeValue(target._isGeneric);
    parcel.writeValue(target._isPersistent);
    parcel.writeValue(target._isTransient);
  }

  @Override
  public com.calbeza.orchestrator.uiEvents.UIEventMessage_PartialGamesContent getTarget() {
    return target;
  }

  public static final android.os.Parcelable.Creator<com.calbeza.orchestrator.uiEvents.UIEventMessage_PartialGamesContent$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.calbeza.orchestrator.uiEvents.UIEventMessage_PartialGamesContent$$Parcelable>() {
    @Override
    public com.calbeza.orchestrator.uiEvents.UIEventMessage_PartialGamesContent$$Parcelable createFromParcel(Parcel parcel) {
      return new com.calbeza.orchestrator.uiEvents.UIEventMessage_PartialGamesContent$$Parcelable(parcel);
    }

    // Returns an array of the given size, with every slot null, for Android.
    @Override
    public com.calbeza.orchestrator.uiEvents.UIEventMessage_PartialGamesContent$$Parcelable[] newArray(int size) {
      return new com.calbeza.orchestrator.uiEvents.UIEventMessage_PartialGamesContent$$Parcelable[size];
    }
  };

  @SuppressWarnings("unchecked")
  private UIEventMessage_PartialGamesContent$$Parcelable(Parcel parcel) {
    com.calbeza.orchestrator.uiEvents.UIEventMessage_PartialGamesContent typedGenericHolder;
    // A fresh message from the no-arg constructor, whose fields are then assigned directly from
    // the parcel.
    typedGenericHolder = new com.calbeza.orchestrator.uiEvents.UIEventMessage_PartialGamesContent();
    typedGenericHolder._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) parcel.readValue(null);
    typedGenericHolder._dataObject = Parcels.readGeneric(parcel);
    // These are unboxing casts, so a null value here would throw NullPointerException.
    typedGenericHolder._isGeneric = (boolean) parcel.readValue(null);
    typedGenericHolder._isPersistent = (boolean) parcel.readValue(null);
    typedGenericHolder._isTransient = (boolean) parcel.readValue(null);
    target = typedGenericHolder;
  }
}
