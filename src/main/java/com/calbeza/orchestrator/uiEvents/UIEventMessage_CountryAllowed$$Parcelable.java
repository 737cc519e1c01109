/*
 * Wraps a UIEventMessage_CountryAllowed for passing through an Android Parcel. The type, the data
 * object and the generic, persistent and transient flags are written in sequence, and CREATOR
 * reads them back in that sequence into a new instance. getTarget then hands out that instance.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_CountryAllowed$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_CountryAllowed> {
  private UIEventMessage_CountryAllowed target;

  public static final Parcelable.Creator<UIEventMessage_CountryAllowed$$Parcelable> CREATOR
      = new Parcelable.Creator<UIEventMessage_CountryAllowed$$Parcelable>() {
    public UIEventMessage_CountryAllowed$$Parcelable createFromParcel(Parcel parcel) {
      return new UIEventMessage_CountryAllowed$$Parcelable(parcel);
    }

    public UIEventMessage_CountryAllowed$$Parcelable[] newArray(int size) {
      return new UIEventMessage_CountryAllowed$$Parcelable[size];
    }
  };

  /**
   * The no-argument constructor used here runs no createMessage, so the rebuilt message is not
   * posted and keeps the flags exactly as read.
   */
  private UIEventMessage_CountryAllowed$$Parcelable(Parcel parcel) {
    target = new UIEventMessage_CountryAllowed();
    target._uiEventType = (UIEventMessageType) parcel.readValue(null);
    target._dataObject = Parcels.readGeneric(parcel);
    target._isGeneric = (Boolean) parcel.readValue(null);
    target._isPersistent = (Boolean) parcel.readValue(null);
    target._isTransient = (Boolean) parcel.readValue(null);

  }

  public UIEventMessage_CountryAllowed$$Parcelable(UIEventMessage_CountryAllowed _target) {
    target = _target;
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Any change to what is written must be repeated, in the same position, in the private
   * constructor's reads.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeValue(target._uiEventType);
    Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
    parcel.writeValue(target._isGeneric);
    parcel.writeValue(target._isPersistent);
    parcel.writeValue(target._isTransient);
  }

  public UIEventMessage_CountryAllowed getTarget() {
    return target;
  }

}
