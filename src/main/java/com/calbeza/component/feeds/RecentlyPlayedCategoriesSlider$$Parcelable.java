/*
 * Parcels a RecentlyPlayedCategoriesSlider through its five inherited curated-slider fields,
 * written with writeValue and read back in the same order by the private constructor.
 */
package com.calbeza.component.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.components.melnevel.TileSize;
import com.calbeza.notabene.ParcelWrapper;

import java.util.List;

public class RecentlyPlayedCategoriesSlider$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.feeds.RecentlyPlayedCategoriesSlider> {
  private com.calbeza.component.feeds.RecentlyPlayedCategoriesSlider target;

  
  public static final android.os.Parcelable.Creator<com.calbeza.component.feeds.RecentlyPlayedCategoriesSlider$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.calbeza.component.feeds.RecentlyPlayedCategoriesSlider$$Parcelable>() {
    @Override
    public RecentlyPlayedCategoriesSlider$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new RecentlyPlayedCategoriesSlider$$Parcelable(parcel);
    }

    @Override
    public RecentlyPlayedCategoriesSlider$$Parcelable[] newArray(int size) {
      return new RecentlyPlayedCategoriesSlider$$Parcelable[size];
    }
  };

  private RecentlyPlayedCategoriesSlider$$Parcelable(Parcel parcel) {
    // Building the empty target runs the slider's constructor, which needs AppDepComponent's
    // resources and recently played provider to be ready. The parcel's description, tileSize and
    // gameIdsList then overwrite the values that constructor sets, and id and displayOrder also
    // come from the parcel.
    target = new com.calbeza.component.feeds.RecentlyPlayedCategoriesSlider();
    target.id = (Integer) parcel.readValue(null);
    target.displayOrder = (Integer) parcel.readValue(null);
    target.description = (String) parcel.readValue(null);
    target.tileSize = (TileSize) parcel.readValue(null);
    // Read back as a new list, not the list the sender held.
    target.gameIdsList = (List<Integer>) parcel.readValue(null);

  }

  public RecentlyPlayedCategoriesSlider$$Parcelable(com.calbeza.component.feeds.RecentlyPlayedCategoriesSlider RecentlyPlayedCategoriesSlider) {
    this.target = RecentlyPlayedCategoriesSlider;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    parcel.writeValue(target.id);
    parcel.writeValue(target.displayOrder);
    parcel.writeValue(target.description);
    parcel.writeValue(target.tileSize);
    parcel.writeValue(target.gameIdsList);
  }

  @Override
  public int describeContents() {
    // Zero: no file descriptors.
    return 0;
  }

  @Override
  public com.calbeza.component.feeds.RecentlyPlayedCategoriesSlider getTarget() {
    return target;
  }
}
