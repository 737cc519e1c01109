/*
 * Lets a UIEventMessage_OfferDialogProviderUpdated cross an Android Parcel. writeToParcel writes
 * five values in a fixed order: the event type, the data object, then the three Boolean flags. The
 * private constructor, reached through CREATOR, creates an instance with the no-argument
 * constructor and reads the values back in the same order. The read and write sequences must
 * change together, since the parcel holds no field names.
 */
package com.calbeza.component.components.offers;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_OfferDialogProviderUpdated$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.offers.UIEventMessage_OfferDialogProviderUpdated> {
  private com.calbeza.component.components.offers.UIEventMessage_OfferDialogProviderUpdated target;

  /**
   * Holds the given message itself, and writeToParcel reads its fields only at write time, so any
   * change made to the message before then is what gets written.
   */
  public UIEventMessage_OfferDialogProviderUpdated$$Parcelable(com.calbeza.component.components.offers.UIEventMessage_OfferDialogProviderUpdated wrappedTarget) {
    target = wrappedTarget;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeValue(target._uiEventType);
    // The payload here is an OfferDialogUiUpdate, and how it is encoded is decided by
    // determineDataType at write time.
    Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
    parcel.writeValue(target._isGeneric);
    parcel.writeValue(target._isPersistent);
    parcel.writeValue(target._isTransient);
  }

  public static final android.os.Parcelable.Creator<UIEventMessage_OfferDialogProviderUpdated$$Parcelable> CREATOR = new android.os.Parcelable.Creator<UIEventMessage_OfferDialogProviderUpdated$$Parcelable>() {
    @Override
    public UIEventMessage_OfferDialogProviderUpdated$$Parcelable createFromParcel(Parcel parcel) {
      return new UIEventMessage_OfferDialogProviderUpdated$$Parcelable(parcel); }

    @Override
    public UIEventMessage_OfferDialogProviderUpdated$$Parcelable[] newArray(int size) {
      return new UIEventMessage_OfferDialogProviderUpdated$$Parcelable[size];
    }
  };

  private UIEventMessage_OfferDialogProviderUpdated$$Parcelable(Parcel parcel) {
    target = new com.calbeza.component.components.offers.UIEventMessage_OfferDialogProviderUpdated();
    target._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType)parcel.readValue(null);
    target._dataObject = Parcels.readGeneric(parcel);
    // The flags come back as Boolean objects, so a null written by writeValue reads back as null.
    target._isGeneric = (Boolean)parcel.readValue(null);
    target._isPersistent = (Boolean)parcel.readValue(null);
    target._isTransient = (Boolean)parcel.readValue(null);
  }

  @Override
  public com.calbeza.component.components.offers.UIEventMessage_OfferDialogProviderUpdated getTarget() {
    return target;
  }
}
