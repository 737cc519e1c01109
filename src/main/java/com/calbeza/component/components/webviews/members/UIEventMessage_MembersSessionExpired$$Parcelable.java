/*
 * Lets a UIEventMessage_MembersSessionExpired travel through an Android Parcel. writeToParcel
 * writes the event type, the data object through the Parcels generic helpers, and then three
 * flags. The private Parcel constructor reads these back in the same order into a new message
 * built with the no-argument constructor. CREATOR is what Android uses to rebuild the wrapper, and
 * getTarget hands back the message.
 */
package com.calbeza.component.components.webviews.members;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

@SuppressWarnings({"unchecked", "TryFinallyCanBeTryWithResources"})
public class UIEventMessage_MembersSessionExpired$$Parcelable
    implements Parcelable, ParcelWrapper<com.calbeza.component.components.webviews.members.UIEventMessage_MembersSessionExpired> {

  private com.calbeza.component.components.webviews.members.UIEventMessage_MembersSessionExpired target;

  // Parcelable requires this public static CREATOR; it calls the private reading constructor and
  // sizes arrays.
  public static final Parcelable.Creator<UIEventMessage_MembersSessionExpired$$Parcelable> CREATOR
      = new Parcelable.Creator<UIEventMessage_MembersSessionExpired$$Parcelable>() {
    @Override
    public UIEventMessage_MembersSessionExpired$$Parcelable createFromParcel(Parcel parcel) {
      return new UIEventMessage_MembersSessionExpired$$Parcelable(parcel);
    }

    @Override
    public UIEventMessage_MembersSessionExpired$$Parcelable[] newArray(int size) {
      return new UIEventMessage_MembersSessionExpired$$Parcelable[size];
    }
  };

  private UIEventMessage_MembersSessionExpired$$Parcelable(Parcel parcel) {
    target = new com.calbeza.component.components.webviews.members.UIEventMessage_MembersSessionExpired();
    // The read order must match writeToParcel exactly, because the fields have no keys in the
    // parcel.
    target._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) parcel.readValue(null);
    target._dataObject = (Object) Parcels.readGeneric(parcel);
    target._isGeneric = (Boolean) parcel.readValue(null);
    target._isPersistent = (Boolean) parcel.readValue(null);
    target._isTransient = (Boolean) parcel.readValue(null);
  }

  public UIEventMessage_MembersSessionExpired$$Parcelable(com.calbeza.component.components.webviews.members.UIEventMessage_MembersSessionExpired target) {
    this.target = target;
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeValue(target._uiEventType);
    // The data type string is taken from the runtime object and written with it, so readGeneric
    // can rebuild the payload.
    String dataType = Parcels.determineDataType(target._dataObject);
    Parcels.writeGeneric(parcel, dataType, flags, target._dataObject);
    parcel.writeValue(target._isGeneric);
    parcel.writeValue(target._isPersistent);
    parcel.writeValue(target._isTransient);
  }

  @Override
  public com.calbeza.component.components.webviews.members.UIEventMessage_MembersSessionExpired getTarget() {
    return target;
  }



}
