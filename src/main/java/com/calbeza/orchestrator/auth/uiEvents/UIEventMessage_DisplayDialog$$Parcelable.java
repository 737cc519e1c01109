/*
 * Serializes a UIEventMessage_DisplayDialog for Android Parcels by writing its event type, data
 * object and three flags in a fixed sequence. The constructor that takes a message is used for
 * writing. CREATOR calls the private Parcel constructor, which creates an empty message and
 * assigns each field directly. Both paths share the single target field that getTarget returns.
 */
package com.calbeza.orchestrator.auth.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_DisplayDialog$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_DisplayDialog> {
  private UIEventMessage_DisplayDialog target;

    public UIEventMessage_DisplayDialog$$Parcelable(UIEventMessage_DisplayDialog target) {
      this.target = target;
    }

    @Override
    public UIEventMessage_DisplayDialog getTarget() {
      return target;
    }

  public static final Parcelable.Creator<UIEventMessage_DisplayDialog$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_DisplayDialog$$Parcelable>() {
    @Override
    public UIEventMessage_DisplayDialog$$Parcelable createFromParcel(Parcel parcel) {
      return new UIEventMessage_DisplayDialog$$Parcelable(parcel);
    }

    @Override
    public UIEventMessage_DisplayDialog$$Parcelable[] newArray(int size) {
      return new UIEventMessage_DisplayDialog$$Parcelable[size];
    }
  };

  /**
   * The field order must match writeToParcel exactly, because a Parcel is read strictly in
   * sequence.
   */
  private UIEventMessage_DisplayDialog$$Parcelable(Parcel parcel) {
    target = new UIEventMessage_DisplayDialog();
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
    // The data object is usually the dialog Bundle. It goes through Parcels' generic writer, which
    // is paired with readGeneric on the reading side.
    Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
    parcel.writeValue(target._isGeneric);
    parcel.writeValue(target._isPersistent);
    parcel.writeValue(target._isTransient);
  }
}
