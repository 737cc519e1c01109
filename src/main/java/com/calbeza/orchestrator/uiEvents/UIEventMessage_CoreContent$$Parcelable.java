/*
 * Serialises a UIEventMessage_CoreContent into an Android Parcel and restores it. The event type,
 * data object and three flags are written in one fixed order and read back in that order into a
 * fresh instance, which getTarget exposes.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_CoreContent$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_CoreContent> {
  private UIEventMessage_CoreContent target;

  public static final Creator<UIEventMessage_CoreContent$$Parcelable> CREATOR = new Creator<UIEventMessage_CoreContent$$Parcelable>() {
    public UIEventMessage_CoreContent$$Parcelable createFromParcel(Parcel parcel) {
      return new UIEventMessage_CoreContent$$Parcelable(parcel);
    }

    public UIEventMessage_CoreContent$$Parcelable[] newArray(int size) {
      return new UIEventMessage_CoreContent$$Parcelable[size];
    }
  };

  /**
   * Copies the flags from the parcel rather than recomputing them, so the persistent flag returns
   * exactly as it was written.
   */
  private UIEventMessage_CoreContent$$Parcelable(Parcel parcel) {
    target = new UIEventMessage_CoreContent();
    target._uiEventType = (UIEventMessageType) parcel.readValue(null);
    target._dataObject = Parcels.readGeneric(parcel);
    target._isGeneric = (Boolean) parcel.readValue(null);
    target._isPersistent = (Boolean) parcel.readValue(null);
    target._isTransient = (Boolean) parcel.readValue(null);

  }

  public UIEventMessage_CoreContent$$Parcelable(UIEventMessage_CoreContent _target) {
    target = _target;
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Must mirror the constructor's read order field for field. A write added here without a
   * matching read shifts every later value.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeValue(target._uiEventType);
    Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
    parcel.writeValue(target._isGeneric);
    parcel.writeValue(target._isPersistent);
    parcel.writeValue(target._isTransient);
  }

  public UIEventMessage_CoreContent getTarget() {
    return target;
  }

}
