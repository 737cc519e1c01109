/*
 * Parcelable wrapper that lets a Search be put into a Parcel and rebuilt from one, storing only
 * its suggestedSearch list. writeToParcel writes the list's type data first and then its items,
 * and the private parcel constructor reads them back in the same order. CREATOR is what Android
 * calls to rebuild the wrapper.
 */
package com.calbeza.component.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class Search$$Parcelable implements Parcelable, ParcelWrapper<Search> {

  private Search target;

  public static final Parcelable.Creator<Search$$Parcelable> CREATOR = new Creator<Search$$Parcelable>() {

  @Override
  public Search$$Parcelable createFromParcel(Parcel parcel) {
    return new Search$$Parcelable(parcel);
  }

  @Override
  public Search$$Parcelable[] newArray(int size) {
    return new Search$$Parcelable[size];
  }
  };

  private Search$$Parcelable(Parcel parcel) {
    target = new Search();
    // The list created from the type data must be set on the target first, because the next call
    // fills that same list in place.
    target.setSuggestedSearch(Parcels.readParceledListTypeData(parcel));
    Parcels.readParceledList(parcel, target.getSuggestedSearch(), SuggestedSearch$$Parcelable.class.getClassLoader());
  }

  public Search$$Parcelable(Search target) {
    this.target = target;
  }

  @Override
  public Search getTarget() {
    return target;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // This order must mirror the reading constructor, or the items would be read against the wrong
    // type data.
    Parcels.writeParceledListTypeData(parcel, target.getSuggestedSearch());
    Parcels.writeParceledList(parcel, flags, target.getSuggestedSearch());
  }

}
