/*
 * Carries a UIEventMessage_ShowHideOfferDialog through an Android Parcel. Writing stores the event
 * type, the data object and three Boolean flags in that order. Reading through CREATOR and the
 * private constructor restores them into a new message in the same order, so the two sequences
 * must stay aligned. Restoring does not rerun the message's typed constructor, so the fields come
 * only from the parcel.
 */
package com.calbeza.component.components.offers;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_ShowHideOfferDialog$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.offers.UIEventMessage_ShowHideOfferDialog> {
  private com.calbeza.component.components.offers.UIEventMessage_ShowHideOfferDialog target;

  public UIEventMessage_ShowHideOfferDialog$$Parcelable(com.calbeza.component.components.offers.UIEventMessage_ShowHideOfferDialog wrappedTarget) {
    target = wrappedTarget;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The caller chooses the event type for each message, so it has to be written rather than
    // assumed on the read side.
    parcel.writeValue(target._uiEventType);
    Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
    parcel.writeValue(target._isGeneric);
    parcel.writeValue(target._isPersistent);
    parcel.writeValue(target._isTransient);
  }

  public static final android.os.Parcelable.Creator<UIEventMessage_ShowHideOfferDialog$$Parcelable> CREATOR = new android.os.Parcelable.Creator<UIEventMessage_ShowHideOfferDialog$$Parcelable>() {
    @Override
    public UIEventMessage_ShowHideOfferDialog$$Parcelable createFromParcel(Parcel parcel) {
      return new UIEventMessage_ShowHideOfferDialog$$Parcelable(parcel); }

    @Override
    public UIEventMessage_ShowHideOfferDialog$$Parcelable[] newArray(int size) {
      return new UIEventMessage_ShowHideOfferDialog$$Parcelable[size];
    }
  };

  private UIEventMessage_ShowHideOfferDialog$$Parcelable(Parcel parcel) {
    target = new com.calbeza.component.components.offers.UIEventMessage_ShowHideOfferDialog();
    target._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType)parcel.readValue(null);
    target._dataObject = Parcels.readGeneric(parcel);
    // A cast failure here means the earlier reads were out of step with writeToParcel.
    target._isGeneric = (Boolean)parcel.readValue(null);
    target._isPersistent = (Boolean)parcel.readValue(null);
    target._isTransient = (Boolean)parcel.readValue(null);
  }

  @Override
  public com.calbeza.component.components.offers.UIEventMessage_ShowHideOfferDialog getTarget() {
    return target;
  }
}
