/*
 * Moves a UIEventMessage_DialogDismiss through an Android Parcel. writeToParcel emits the event
 * type, the data object and the generic, persistent and transient flags. CREATOR reads the same
 * five values in the same order into a new instance, and getTarget returns it.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_DialogDismiss$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_DialogDismiss> {
  private UIEventMessage_DialogDismiss target;

  public static final Parcelable.Creator<UIEventMessage_DialogDismiss$$Parcelable> CREATOR
      = new Parcelable.Creator<UIEventMessage_DialogDismiss$$Parcelable>() {
    public UIEventMessage_DialogDismiss$$Parcelable createFromParcel(Parcel parcel) {
      return new UIEventMessage_DialogDismiss$$Parcelable(parcel);
    }

    public UIEventMessage_DialogDismiss$$Parcelable[] newArray(int size) {
      return new UIEventMessage_DialogDismiss$$Parcelable[size];
    }
  };

  /**
   * The Bundle holding the dialog type id is restored through readGeneric, and getDialogTypeId on
   * the rebuilt message depends on it. Flags are copied as read.
   */
  private UIEventMessage_DialogDismiss$$Parcelable(Parcel parcel) {
    target = new UIEventMessage_DialogDismiss();
    target._uiEventType = (UIEventMessageType) parcel.readValue(null);
    target._dataObject = Parcels.readGeneric(parcel);
    target._isGeneric = (Boolean) parcel.readValue(null);
    target._isPersistent = (Boolean) parcel.readValue(null);
    target._isTransient = (Boolean) parcel.readValue(null);

  }

  public UIEventMessage_DialogDismiss$$Parcelable(UIEventMessage_DialogDismiss _target) {
    target = _target;
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Write order is the contract with the private constructor: both sides must list the same fields
   * in the same order.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeValue(target._uiEventType);
    Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
    parcel.writeValue(target._isGeneric);
    parcel.writeValue(target._isPersistent);
    parcel.writeValue(target._isTransient);
  }

  public UIEventMessage_DialogDismiss getTarget() {
    return target;
  }

}
