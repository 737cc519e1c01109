/*
 * Carries a UIEventMessage_FromProvider across an Android Parcel with the same layout as the
 * alerts wrapper: event type, generic data object, then the generic, persistent and transient
 * flags. Unmarshalling creates a new message from the no-arg constructor and fills its fields
 * directly. Marshalling reads the same fields from the wrapped instance.
 */
package com.calbeza.orchestrator.auth.alerts;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_FromProvider$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_FromProvider> {
  private UIEventMessage_FromProvider target;

  /**
   * Android looks up this public static field by name when unmarshalling; newArray only allocates
   * an empty array.
   */
  public static final Parcelable.Creator<UIEventMessage_FromProvider$$Parcelable> CREATOR = new Creator<UIEventMessage_FromProvider$$Parcelable>() {
    @Override
    public UIEventMessage_FromProvider$$Parcelable createFromParcel(Parcel parcel) {
      return new UIEventMessage_FromProvider$$Parcelable(parcel);
    }

    @Override
    public UIEventMessage_FromProvider$$Parcelable[] newArray(int size) {
      return new UIEventMessage_FromProvider$$Parcelable[size];
    }
  };

  private UIEventMessage_FromProvider$$Parcelable(Parcel parcel) {
    target = new UIEventMessage_FromProvider();
    target._uiEventType = (UIEventMessageType) parcel.readValue(null);
    target._dataObject = Parcels.readGeneric(parcel);
    // The flags are boxed Booleans, so a null written by writeValue comes back as null, not false.
    target._isGeneric = (Boolean) parcel.readValue(null);
    target._isPersistent = (Boolean) parcel.readValue(null);
    target._isTransient = (Boolean) parcel.readValue(null);
  }

  public UIEventMessage_FromProvider$$Parcelable(UIEventMessage_FromProvider message_FromProvider) {
    target = message_FromProvider;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeValue(target._uiEventType);
    // determineDataType picks the encoding tag for the untyped data object, and the write flags i
    // are passed straight through.
    Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), i, target._dataObject);
    parcel.writeValue(target._isGeneric);
    parcel.writeValue(target._isPersistent);
    parcel.writeValue(target._isTransient);
  }

  @Override
  public UIEventMessage_FromProvider getTarget() {
    return target;
  }
}
