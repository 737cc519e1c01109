/*
 * Parcel wrapper for UIEventMessage_OfferFeedUpdated that uses the same five-value layout as the
 * other message wrappers: event type, data object, then the three Boolean flags. CREATOR calls the
 * private parcel constructor, which creates an empty message and assigns each field in the order
 * writeToParcel wrote it. Reordering one side alone misreads every later value.
 */
package com.calbeza.component.components.offers;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_OfferFeedUpdated$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.offers.UIEventMessage_OfferFeedUpdated> {
  private com.calbeza.component.components.offers.UIEventMessage_OfferFeedUpdated target;

  /**
   * Wraps the given message without building a new one.
   */
  public UIEventMessage_OfferFeedUpdated$$Parcelable(com.calbeza.component.components.offers.UIEventMessage_OfferFeedUpdated wrappedTarget) {
    target = wrappedTarget;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeValue(target._uiEventType);
    // The data object is written even when the message carries none, which keeps the slot the
    // reader expects.
    Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
    parcel.writeValue(target._isGeneric);
    parcel.writeValue(target._isPersistent);
    parcel.writeValue(target._isTransient);
  }

  public static final android.os.Parcelable.Creator<UIEventMessage_OfferFeedUpdated$$Parcelable> CREATOR = new android.os.Parcelable.Creator<UIEventMessage_OfferFeedUpdated$$Parcelable>() {
    @Override
    public UIEventMessage_OfferFeedUpdated$$Parcelable createFromParcel(Parcel parcel) {
      return new UIEventMessage_OfferFeedUpdated$$Parcelable(parcel); }

    @Override
    public UIEventMessage_OfferFeedUpdated$$Parcelable[] newArray(int size) {
      return new UIEventMessage_OfferFeedUpdated$$Parcelable[size];
    }
  };

  private UIEventMessage_OfferFeedUpdated$$Parcelable(Parcel parcel) {
    target = new com.calbeza.component.components.offers.UIEventMessage_OfferFeedUpdated();
    // The event type comes back through readValue and a cast to UIEventMessageType.
    target._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType)parcel.readValue(null);
    target._dataObject = Parcels.readGeneric(parcel);
    target._isGeneric = (Boolean)parcel.readValue(null);
    target._isPersistent = (Boolean)parcel.readValue(null);
    target._isTransient = (Boolean)parcel.readValue(null);
  }

  @Override
  public com.calbeza.component.components.offers.UIEventMessage_OfferFeedUpdated getTarget() {
    return target;
  }
}
