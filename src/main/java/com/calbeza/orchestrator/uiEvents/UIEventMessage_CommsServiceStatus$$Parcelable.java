/*
 * Lets a UIEventMessage_CommsServiceStatus travel in an Android Parcel. writeToParcel stores the
 * type, the data object and the generic, persistent and transient flags. CREATOR reads these back
 * in the same order into a new instance, which getTarget returns.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_CommsServiceStatus$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_CommsServiceStatus> {
  private UIEventMessage_CommsServiceStatus target;

  public static final Parcelable.Creator<UIEventMessage_CommsServiceStatus$$Parcelable> CREATOR
      = new Parcelable.Creator<UIEventMessage_CommsServiceStatus$$Parcelable>() {
    public UIEventMessage_CommsServiceStatus$$Parcelable createFromParcel(Parcel parcel) {
      return new UIEventMessage_CommsServiceStatus$$Parcelable(parcel);
    }

    public UIEventMessage_CommsServiceStatus$$Parcelable[] newArray(int size) {
      return new UIEventMessage_CommsServiceStatus$$Parcelable[size];
    }
  };

  /**
   * Reads strictly in write order. The no-argument constructor skips createMessage, so nothing is
   * dispatched here and the flags are taken as written rather than recomputed.
   */
  private UIEventMessage_CommsServiceStatus$$Parcelable(Parcel parcel) {
    target = new UIEventMessage_CommsServiceStatus();
    target._uiEventType = (UIEventMessageType) parcel.readValue(null);
    target._dataObject = Parcels.readGeneric(parcel);
    target._isGeneric = (Boolean) parcel.readValue(null);
    target._isPersistent = (Boolean) parcel.readValue(null);
    target._isTransient = (Boolean) parcel.readValue(null);

  }

  public UIEventMessage_CommsServiceStatus$$Parcelable(UIEventMessage_CommsServiceStatus _target) {
    target = _target;
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Parcels.writeGeneric is called even when the data object is null, as it is for messages built
   * from a type alone.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeValue(target._uiEventType);
    Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
    parcel.writeValue(target._isGeneric);
    parcel.writeValue(target._isPersistent);
    parcel.writeValue(target._isTransient);
  }

  public UIEventMessage_CommsServiceStatus getTarget() {
    return target;
  }

}
