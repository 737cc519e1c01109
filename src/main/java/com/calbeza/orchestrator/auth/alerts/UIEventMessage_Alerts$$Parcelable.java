/*
 * Wraps a UIEventMessage_Alerts so it can travel in an Android Parcel. writeToParcel flattens the
 * target's event type, data object and three Boolean flags in a fixed order. CREATOR hands the
 * parcel to the private constructor, which builds a fresh target and reads the values back in that
 * same order. The public constructor wraps an existing message as is, and getTarget returns
 * whichever instance the wrapper holds.
 */
package com.calbeza.orchestrator.auth.alerts;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_Alerts$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_Alerts> {
  private UIEventMessage_Alerts target;

  public static final Parcelable.Creator<UIEventMessage_Alerts$$Parcelable> CREATOR = new Creator<UIEventMessage_Alerts$$Parcelable>() {
    @Override
    public UIEventMessage_Alerts$$Parcelable createFromParcel(Parcel parcel) {
      return new UIEventMessage_Alerts$$Parcelable(parcel);
    }

    @Override
    public UIEventMessage_Alerts$$Parcelable[] newArray(int size) {
      return new UIEventMessage_Alerts$$Parcelable[size];
    }
  };

  /**
   * Reads must mirror writeToParcel field for field; reordering either side shifts every later
   * value into the wrong field.
   */
  private UIEventMessage_Alerts$$Parcelable(Parcel parcel) {
    target = new UIEventMessage_Alerts();
    target._uiEventType = (UIEventMessageType) parcel.readValue(null);
    target._dataObject = Parcels.readGeneric(parcel);
    target._isGeneric = (Boolean) parcel.readValue(null);
    target._isPersistent = (Boolean) parcel.readValue(null);
    target._isTransient = (Boolean) parcel.readValue(null);
  }

  public UIEventMessage_Alerts$$Parcelable(UIEventMessage_Alerts message_Alerts) {
    target = message_Alerts;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeValue(target._uiEventType);
    Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), i, target._dataObject);
    parcel.writeValue(target._isGeneric);
    parcel.writeValue(target._isPersistent);
    parcel.writeValue(target._isTransient);
  }

  @Override
  public UIEventMessage_Alerts getTarget() {
    return target;
  }
}
