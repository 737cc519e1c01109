/*
 * Moves a UIEventMessage_Local through an Android Parcel field by field. writeToParcel emits the
 * type, the generic data object and three flags, and the private constructor reads them back into
 * a new message in the same sequence. CREATOR is the entry point Android uses to rebuild the
 * wrapper, and getTarget exposes the message it holds.
 */
package com.calbeza.orchestrator.auth.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_Local$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_Local> {
  private UIEventMessage_Local target;

    public UIEventMessage_Local$$Parcelable(UIEventMessage_Local target) {
      this.target = target;
    }

    @Override
    public UIEventMessage_Local getTarget() {
      return target;
    }

  public static final Parcelable.Creator<UIEventMessage_Local$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_Local$$Parcelable>() {
    @Override
    public UIEventMessage_Local$$Parcelable createFromParcel(Parcel parcel) {
      return new UIEventMessage_Local$$Parcelable(parcel);
    }

    @Override
    public UIEventMessage_Local$$Parcelable[] newArray(int size) {
      return new UIEventMessage_Local$$Parcelable[size];
    }
  };

  /**
   * Reads fields in the same sequence writeToParcel writes them; any change must be made on both
   * sides together.
   */
  private UIEventMessage_Local$$Parcelable(Parcel parcel) {
    target = new UIEventMessage_Local();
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
    // The data object here has the caller's type T, so Parcels picks the write method from its
    // runtime value.
    Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
    parcel.writeValue(target._isGeneric);
    parcel.writeValue(target._isPersistent);
    parcel.writeValue(target._isTransient);
  }
}
