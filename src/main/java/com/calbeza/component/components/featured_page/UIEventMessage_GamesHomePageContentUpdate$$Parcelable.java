/*
 * Parcels a UIEventMessage_GamesHomePageContentUpdate with the same layout as the ElleRiaUpdate
 * message wrapper: message type, generic data object, then the generic, persistent and transient
 * flags. CREATOR calls the private constructor, which fills a new message field by field. The
 * public constructor wraps an existing message for writeToParcel.
 */
package com.calbeza.component.components.featured_page;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_GamesHomePageContentUpdate$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.featured_page.UIEventMessage_GamesHomePageContentUpdate> {

  /**
   * Required static creator; newArray only allocates an empty array of the given size.
   */
  @SuppressWarnings("unused")
  public static final Parcelable.Creator<com.calbeza.component.components.featured_page.UIEventMessage_GamesHomePageContentUpdate$$Parcelable> CREATOR = new Parcelable.Creator<com.calbeza.component.components.featured_page.UIEventMessage_GamesHomePageContentUpdate$$Parcelable>() {
    @Override
    public com.calbeza.component.components.featured_page.UIEventMessage_GamesHomePageContentUpdate$$Parcelable createFromParcel(Parcel parcel) {
      return new com.calbeza.component.components.featured_page.UIEventMessage_GamesHomePageContentUpdate$$Parcelable(parcel);
    }

    @Override
    public com.calbeza.component.components.featured_page.UIEventMessage_GamesHomePageContentUpdate$$Parcelable[] newArray(int size) {
      return new com.calbeza.component.components.featured_page.UIEventMessage_GamesHomePageContentUpdate$$Parcelable[size];
    }
  };

  private com.calbeza.component.components.featured_page.UIEventMessage_GamesHomePageContentUpdate target;

  /**
   * Starts from the no-argument constructor, so the typed constructor is not called and every
   * field comes from the parcel.
   */
  private UIEventMessage_GamesHomePageContentUpdate$$Parcelable(Parcel parcel) {
    com.calbeza.component.components.featured_page.UIEventMessage_GamesHomePageContentUpdate target = new com.calbeza.component.components.featured_page.UIEventMessage_GamesHomePageContentUpdate();
    this.target = target;
    // A cast failure here means the parcel was written by a different wrapper or in a different
    // order.
    target._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) parcel.readValue(null);
    target._dataObject = Parcels.readGeneric(parcel);
    target._isGeneric = (java.lang.Boolean) parcel.readValue(null);
    target._isPersistent = (java.lang.Boolean) parcel.readValue(null);
    target._isTransient = (java.lang.Boolean) parcel.readValue(null);
  }

  /**
   * Keeps the caller's message by reference; changes to it before writing show up in the parcel.
   */
  public UIEventMessage_GamesHomePageContentUpdate$$Parcelable(com.calbeza.component.components.featured_page.UIEventMessage_GamesHomePageContentUpdate target) {
    this.target = target;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeValue(target._uiEventType);
    // determineDataType picks how the data object is encoded, and readGeneric in the constructor
    // must decode that same kind, so both sides stay paired.
    Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
    parcel.writeValue(target._isGeneric);
    parcel.writeValue(target._isPersistent);
    parcel.writeValue(target._isTransient);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.calbeza.component.components.featured_page.UIEventMessage_GamesHomePageContentUpdate getTarget() {
    return target;
  }
}
