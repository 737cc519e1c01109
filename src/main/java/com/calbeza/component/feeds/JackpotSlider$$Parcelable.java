/*
 * Wraps a JackpotSlider so it can cross an Android Parcel. writeToParcel emits each field with
 * Parcel.writeValue, and the private constructor reads them back with readValue into a new slider.
 * The five inherited curated-slider fields are set directly, while the jackpot fields are private
 * and so go through the slider's setters and getters.
 */
package com.calbeza.component.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.components.melnevel.TileSize;
import com.calbeza.notabene.ParcelWrapper;

import java.util.List;

/**
 * Writes and reads id, displayOrder, description, tileSize, gameIdsList, then the background
 * image, the large jackpot, the logo image, the medium and the small jackpot in that order. Both
 * sides must keep the same order.
 */
public class JackpotSlider$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.feeds.JackpotSlider> {
  /**
   * Held by reference, so later edits to the slider show up in the next write.
   */
  private com.calbeza.component.feeds.JackpotSlider target;

  
  public static final android.os.Parcelable.Creator<com.calbeza.component.feeds.JackpotSlider$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.calbeza.component.feeds.JackpotSlider$$Parcelable>() {
    @Override
    public JackpotSlider$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new JackpotSlider$$Parcelable(parcel);
    }

    @Override
    public JackpotSlider$$Parcelable[] newArray(int size) {
      return new JackpotSlider$$Parcelable[size];
    }
  };

  /**
   * Only CREATOR calls this. It starts from a new empty slider and fills it field by field.
   */
  private JackpotSlider$$Parcelable(Parcel parcel) {
    target = new com.calbeza.component.feeds.JackpotSlider();
    target.id = (Integer) parcel.readValue(null);
    target.displayOrder = (Integer) parcel.readValue(null);
    target.description = (String) parcel.readValue(null);
    // tileSize and gameIdsList travel through writeValue too, so their runtime types must be ones
    // Parcel can write. The list is read back as a new list rather than the original instance.
    target.tileSize = (TileSize) parcel.readValue(null);
    target.gameIdsList = (List<Integer>) parcel.readValue(null);
    target.setBackgroundImage((String) parcel.readValue(null));
    target.setLargeJackpot((String) parcel.readValue(null));
    target.setLogoImage((String) parcel.readValue(null));
    target.setMediumJackpot((String) parcel.readValue(null));
    target.setSmallJackpot((String) parcel.readValue(null));

  }

  public JackpotSlider$$Parcelable(com.calbeza.component.feeds.JackpotSlider JackpotSlider) {
    this.target = JackpotSlider;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    parcel.writeValue(target.id);
    parcel.writeValue(target.displayOrder);
    parcel.writeValue(target.description);
    parcel.writeValue(target.tileSize);
    parcel.writeValue(target.gameIdsList);
    parcel.writeValue(target.getBackgroundImage());
    parcel.writeValue(target.getLargeJackpot());
    parcel.writeValue(target.getLogoImage());
    parcel.writeValue(target.getMediumJackpot());
    parcel.writeValue(target.getSmallJackpot());
  }

  @Override
  public int describeContents() {
    // Zero: nothing here is a file descriptor.
    return 0;
  }

  @Override
  public com.calbeza.component.feeds.JackpotSlider getTarget() {
    return target;
  }
}
