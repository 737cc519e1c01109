/*
 * Writes a UIEventMessage_PresentationLayer into an Android Parcel and rebuilds it on the other
 * side. The write order is the event type, the data object (a boxed Boolean or null for this
 * message), then three Boolean flags. The private constructor reads them in that order into a
 * freshly created message. CREATOR connects Android's unparceling to that constructor, and
 * getTarget returns the wrapped or rebuilt message.
 */
package com.calbeza.orchestrator.auth.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_PresentationLayer$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_PresentationLayer> {
  private UIEventMessage_PresentationLayer target;

    public UIEventMessage_PresentationLayer$$Parcelable(UIEventMessage_PresentationLayer target) {
      this.target = target;
    }

    @Override
    public UIEventMessage_PresentationLayer getTarget() {
      return target;
    }

  public static final Parcelable.Creator<UIEventMessage_PresentationLayer$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_PresentationLayer$$Parcelable>() {
    @Override
    public UIEventMessage_PresentationLayer$$Parcelable createFromParcel(Parcel parcel) {
      return new UIEventMessage_PresentationLayer$$Parcelable(parcel);
    }

    @Override
    public UIEventMessage_PresentationLayer$$Parcelable[] newArray(int size) {
      return new UIEventMessage_PresentationLayer$$Parcelable[size];
    }
  };

  /**
   * The reads mirror writeToParcel one to one. Reordering either method alone would assign values
   * to the wrong fields.
   */
  private UIEventMessage_PresentationLayer$$Parcelable(Parcel parcel) {
    target = new UIEventMessage_PresentationLayer();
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
    // A null data object, from the type-only constructor, still goes through writeGeneric, so
    // readGeneric sees the same slot.
    Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
    parcel.writeValue(target._isGeneric);
    parcel.writeValue(target._isPersistent);
    parcel.writeValue(target._isTransient);
  }
}
