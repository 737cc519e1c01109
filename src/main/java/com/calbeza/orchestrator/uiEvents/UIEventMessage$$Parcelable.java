/*
 * Carries a UIEventMessage across an Android Parcel. writeToParcel flattens the event type, the
 * data object and the generic, persistent and transient flags in a fixed order, and CREATOR
 * rebuilds a new message by reading them back in that same order. getTarget returns either the
 * wrapped message or the rebuilt one.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage> {
  private UIEventMessage target;

  public static final Parcelable.Creator<UIEventMessage$$Parcelable> CREATOR
      = new Parcelable.Creator<UIEventMessage$$Parcelable>() {
    public UIEventMessage$$Parcelable createFromParcel(Parcel parcel) {
      return new UIEventMessage$$Parcelable(parcel);
    }

    public UIEventMessage$$Parcelable[] newArray(int size) {
      return new UIEventMessage$$Parcelable[size];
    }
  };

  /**
   * Uses the no-argument constructor, so createMessage is skipped. The message is not dispatched
   * here, and its flags come only from the parcel, not from annotations.
   */
  private UIEventMessage$$Parcelable(Parcel parcel) {
    target = new UIEventMessage();
    target._uiEventType = (UIEventMessageType) parcel.readValue(null);
    target._dataObject = Parcels.readGeneric(parcel);
    target._isGeneric = (Boolean) parcel.readValue(null);
    target._isPersistent = (Boolean) parcel.readValue(null);
    target._isTransient = (Boolean) parcel.readValue(null);

  }

  public UIEventMessage$$Parcelable(UIEventMessage _target) {
    target = _target;
  }

  public int describeContents() {
    return 0;
  }

  /**
   * The parcel holds no field names, so this write order must stay identical to the read order in
   * the private constructor.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeValue(target._uiEventType);
    Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
    parcel.writeValue(target._isGeneric);
    parcel.writeValue(target._isPersistent);
    parcel.writeValue(target._isTransient);
  }

  public UIEventMessage getTarget() {
    return target;
  }

}
