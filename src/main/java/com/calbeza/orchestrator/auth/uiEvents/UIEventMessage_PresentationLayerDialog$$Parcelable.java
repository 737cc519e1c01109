/*
 * Serializes a UIEventMessage_PresentationLayerDialog for Android Parcels. writeToParcel writes
 * the event type, the dialog Bundle and three flags in order. The private constructor reads them
 * back in the same order into a new message that CREATOR returns wrapped. Because the dialog
 * Bundle can hold a ConfirmationReceiver, a rebuilt copy can still reach the listener held by the
 * original message.
 */
package com.calbeza.orchestrator.auth.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_PresentationLayerDialog$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_PresentationLayerDialog> {
  private UIEventMessage_PresentationLayerDialog target;

    public UIEventMessage_PresentationLayerDialog$$Parcelable(UIEventMessage_PresentationLayerDialog target) {
      this.target = target;
    }

    @Override
    public UIEventMessage_PresentationLayerDialog getTarget() {
      return target;
    }

  public static final Parcelable.Creator<UIEventMessage_PresentationLayerDialog$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_PresentationLayerDialog$$Parcelable>() {
    @Override
    public UIEventMessage_PresentationLayerDialog$$Parcelable createFromParcel(Parcel parcel) {
      return new UIEventMessage_PresentationLayerDialog$$Parcelable(parcel);
    }

    @Override
    public UIEventMessage_PresentationLayerDialog$$Parcelable[] newArray(int size) {
      return new UIEventMessage_PresentationLayerDialog$$Parcelable[size];
    }
  };

  /**
   * The sequence here must stay identical to writeToParcel, because Parcel values carry no field
   * names.
   */
  private UIEventMessage_PresentationLayerDialog$$Parcelable(Parcel parcel) {
    target = new UIEventMessage_PresentationLayerDialog();
    target._uiEventType = (UIEventMessageType) parcel.readValue(null);
    target._dataObject = Parcels.readGeneric(parcel);
    target._isGeneric = (Boolean) parcel.readValue(null);
    target._isPersistent = (Boolean) parcel.readValue(null);
    target._isTransient = (Boolean) parcel.readValue(null);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeValue(target._uiEventType);
    // The dialog Bundle's ConfirmationReceiver is written as a binder, so a result sent from the copy
    // reaches the original confirmation callback.
    Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
    // The flags follow the data object, matching the reads in the private constructor.
    parcel.writeValue(target._isGeneric);
    parcel.writeValue(target._isPersistent);
    parcel.writeValue(target._isTransient);
  }
}
