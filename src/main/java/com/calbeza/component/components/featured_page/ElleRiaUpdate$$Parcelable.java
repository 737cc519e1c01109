/*
 * Wraps an ElleRiaUpdate so it can travel in an Android Parcel. writeToParcel stores its single
 * event value, and CREATOR rebuilds a fresh ElleRiaUpdate from a parcel through the private
 * constructor. getTarget then returns that rebuilt object.
 */
package com.calbeza.component.components.featured_page;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class ElleRiaUpdate$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.featured_page.ElleRiaUpdate> {

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<com.calbeza.component.components.featured_page.ElleRiaUpdate$$Parcelable> CREATOR = new Parcelable.Creator<com.calbeza.component.components.featured_page.ElleRiaUpdate$$Parcelable>() {
    @Override
    public com.calbeza.component.components.featured_page.ElleRiaUpdate$$Parcelable createFromParcel(Parcel parcel) {
      return new com.calbeza.component.components.featured_page.ElleRiaUpdate$$Parcelable(parcel);
    }

    @Override
    public com.calbeza.component.components.featured_page.ElleRiaUpdate$$Parcelable[] newArray(int size) {
      return new com.calbeza.component.components.featured_page.ElleRiaUpdate$$Parcelable[size];
    }
  };

  private com.calbeza.component.components.featured_page.ElleRiaUpdate target;

  private ElleRiaUpdate$$Parcelable(Parcel parcel) {
    com.calbeza.component.components.featured_page.ElleRiaUpdate target = new com.calbeza.component.components.featured_page.ElleRiaUpdate();
    this.target = target;
    // readValue returns what writeValue stored, so a null event comes back as null; the cast
    // throws ClassCastException if that slot holds another type.
    target.event = (com.calbeza.component.components.featured_page.ElleRiaUpdate.Event) parcel.readValue(null);
  }

  /**
   * Used for writing: the given object is kept by reference, not copied, and is read only when
   * writeToParcel runs.
   */
  public ElleRiaUpdate$$Parcelable(com.calbeza.component.components.featured_page.ElleRiaUpdate target) {
    this.target = target;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The only field written. A field added to ElleRiaUpdate must be written here and read
    // back in the same position in the parcel constructor.
    parcel.writeValue(target.event);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.calbeza.component.components.featured_page.ElleRiaUpdate getTarget() {
    return target;
  }
}
