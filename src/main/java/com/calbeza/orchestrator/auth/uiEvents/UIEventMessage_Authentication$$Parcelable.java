/*
 * Copies a UIEventMessage_Authentication into and out of an Android Parcel by writing five of its
 * fields in a fixed order and reading them back in that same order. The public constructor wraps
 * an existing message so it can be written. CREATOR rebuilds a wrapper from a Parcel through the
 * private constructor, which fills a fresh message. getTarget hands back the message on either
 * side.
 */
package com.calbeza.orchestrator.auth.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_Authentication$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_Authentication> {
  private UIEventMessage_Authentication target;

    public UIEventMessage_Authentication$$Parcelable(UIEventMessage_Authentication target) {
      this.target = target;
    }

    @Override
    public UIEventMessage_Authentication getTarget() {
      return target;
    }

  public static final Parcelable.Creator<UIEventMessage_Authentication$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_Authentication$$Parcelable>() {
    @Override
    public UIEventMessage_Authentication$$Parcelable createFromParcel(Parcel parcel) {
      return new UIEventMessage_Authentication$$Parcelable(parcel);
    }

    @Override
    public UIEventMessage_Authentication$$Parcelable[] newArray(int size) {
      return new UIEventMessage_Authentication$$Parcelable[size];
    }
  };

  /**
   * Reads in exactly the order writeToParcel writes: event type, data object, then the three
   * Boolean flags. Changing the order on one side only would shift every later value.
   */
  private UIEventMessage_Authentication$$Parcelable(Parcel parcel) {
    target = new UIEventMessage_Authentication();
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
    // determineDataType chooses how the untyped data object is written. Parcels.readGeneric in the
    // private constructor reads it back.
    Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
    parcel.writeValue(target._isGeneric);
    parcel.writeValue(target._isPersistent);
    parcel.writeValue(target._isTransient);
  }
}
