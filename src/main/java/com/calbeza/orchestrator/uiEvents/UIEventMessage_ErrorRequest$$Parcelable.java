/*
 * Packs a UIEventMessage_ErrorRequest into an Android Parcel and unpacks it. The type, the data
 * object and the generic, persistent and transient flags are written one after another, and
 * CREATOR reads them back in that order into a new instance reachable through getTarget.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_ErrorRequest$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_ErrorRequest>{
  private UIEventMessage_ErrorRequest target;

  public static final Parcelable.Creator<UIEventMessage_ErrorRequest$$Parcelable> CREATOR
      = new Parcelable.Creator<UIEventMessage_ErrorRequest$$Parcelable>() {
    public UIEventMessage_ErrorRequest$$Parcelable createFromParcel(Parcel parcel) {
      return new UIEventMessage_ErrorRequest$$Parcelable(parcel);
    }

    public UIEventMessage_ErrorRequest$$Parcelable[] newArray(int size) {
      return new UIEventMessage_ErrorRequest$$Parcelable[size];
    }
  };

  /**
   * Built through the no-argument constructor, so createMessage does not run. The restored message
   * is not posted, and its flags are whatever was written.
   */
  private UIEventMessage_ErrorRequest$$Parcelable(Parcel parcel) {
    target = new UIEventMessage_ErrorRequest();
    target._uiEventType = (UIEventMessageType) parcel.readValue(null);
    target._dataObject = Parcels.readGeneric(parcel);
    target._isGeneric = (Boolean) parcel.readValue(null);
    target._isPersistent = (Boolean) parcel.readValue(null);
    target._isTransient = (Boolean) parcel.readValue(null);

  }

  public UIEventMessage_ErrorRequest$$Parcelable(UIEventMessage_ErrorRequest _target) {
    target = _target;
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Keep in step with the reads above: adding, removing or reordering a field on one side only
   * misaligns every value after it.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeValue(target._uiEventType);
    Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
    parcel.writeValue(target._isGeneric);
    parcel.writeValue(target._isPersistent);
    parcel.writeValue(target._isTransient);
  }

  public UIEventMessage_ErrorRequest getTarget() {
    return target;
  }

}
