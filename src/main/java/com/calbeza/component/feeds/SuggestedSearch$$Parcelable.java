/*
 * Parcelable wrapper that lets a SuggestedSearch be put into a Parcel and rebuilt from one.
 * writeToParcel writes id, order and text with writeValue, and the private parcel constructor
 * reads them back in that same order into a new SuggestedSearch. Because writeValue records each
 * value's type, null fields survive the round trip. CREATOR is the entry point Android uses to
 * rebuild the wrapper.
 */
package com.calbeza.component.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class SuggestedSearch$$Parcelable implements Parcelable, ParcelWrapper<SuggestedSearch> {

  private SuggestedSearch target;

  public static final Parcelable.Creator<SuggestedSearch$$Parcelable> CREATOR = new Creator<SuggestedSearch$$Parcelable>() {

  @Override
  public SuggestedSearch$$Parcelable createFromParcel(Parcel parcel) {
    return new SuggestedSearch$$Parcelable(parcel);
  }

  @Override
  public SuggestedSearch$$Parcelable[] newArray(int size) {
    return new SuggestedSearch$$Parcelable[size];
  }
  };

  private SuggestedSearch$$Parcelable(Parcel parcel) {
    target = new SuggestedSearch();
    // The reads must stay in the same id, order, text sequence as writeToParcel, because the
    // Parcel is read positionally.
    target.setId((String) parcel.readValue(null));
    target.setOrder((Integer) parcel.readValue(null));
    target.setText((String) parcel.readValue(null));
  }

  public SuggestedSearch$$Parcelable(SuggestedSearch target) {
    this.target = target;
  }

  @Override
  public SuggestedSearch getTarget() {
    return target;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Any field added here needs a matching read at the same position in the parcel constructor.
    parcel.writeValue(target.getId());
    parcel.writeValue(target.getOrder());
    parcel.writeValue(target.getText());
  }

}
