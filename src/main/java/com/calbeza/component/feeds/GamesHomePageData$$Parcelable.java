/*
 * Turns a GamesHomePageData into an Android Parcel and back by wrapping it. writeToParcel walks
 * the fields in a fixed order, and the private Parcel constructor reads them in that same order
 * into a fresh instance. Nested lists go through Parcels helpers in pairs, nested dictionaries
 * through writeParcelable, and plain values through Parcel.writeValue. A field added to one side
 * must be added at the same position on the other, or every later read lands on the wrong bytes.
 */
package com.calbeza.component.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.components.melnevel.GameDictionary$$Parcelable;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

import app.config.ErrorDictionary;
import app.config.HeaderPromotionsDictionary;

import java.util.List;

public class GamesHomePageData$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.feeds.GamesHomePageData> {
  /**
   * The wrapped object itself, not a copy. writeToParcel reads its fields at write time, so
   * changes made after wrapping are what gets written.
   */
  private com.calbeza.component.feeds.GamesHomePageData target;

  
  /**
   * Android looks up this static field by name to rebuild the wrapper from a parcel, for example
   * when readParcelable meets it.
   */
  public static final android.os.Parcelable.Creator<com.calbeza.component.feeds.GamesHomePageData$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.calbeza.component.feeds.GamesHomePageData$$Parcelable>() {
    @Override
    public GamesHomePageData$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new GamesHomePageData$$Parcelable(parcel);
    }

    @Override
    public GamesHomePageData$$Parcelable[] newArray(int size) {
      return new GamesHomePageData$$Parcelable[size];
    }
  };

  private GamesHomePageData$$Parcelable(Parcel parcel) {
    target = new com.calbeza.component.feeds.GamesHomePageData();
    target.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
    target.setVersion((Integer) parcel.readValue(null));
    target.headerPromotionsDictionary = (HeaderPromotionsDictionary) parcel.readParcelable(HeaderPromotionsDictionary.class.getClassLoader());
    // Each list takes two reads: readParceledListTypeData supplies the list object, and
    // readParceledList then receives that same list with the class loader of the element's
    // wrapper.
    target.curatedCategoriesSlidersList = Parcels.readParceledListTypeData(parcel);
    Parcels.readParceledList(parcel, target.curatedCategoriesSlidersList, CuratedCategoriesSliders$$Parcelable.class.getClassLoader());
    target.jackpotSliderList = Parcels.readParceledListTypeData(parcel);
    Parcels.readParceledList(parcel, target.jackpotSliderList, JackpotSlider$$Parcelable.class.getClassLoader());
    target.gameDictionaryList = Parcels.readParceledListTypeData(parcel);
    Parcels.readParceledList(parcel, target.gameDictionaryList, GameDictionary$$Parcelable.class.getClassLoader());
    target.hash = (String) parcel.readValue(null);
    // Written through Parcels.wrap, so it is read with the loader of
    // OtherAppsDictionary$$Parcelable and unwrapped back to the plain object.
    target.otherAppsDictionary = (OtherAppsDictionary) Parcels.unwrap(parcel.readParcelable(OtherAppsDictionary$$Parcelable.class.getClassLoader()));
    target.dualDropViewList = Parcels.readParceledListTypeData(parcel);
    Parcels.readParceledList(parcel, target.dualDropViewList, DualDropData$$Parcelable.class.getClassLoader());
    target.incentiveBanner = (List) parcel.readValue(null);

  }

  public GamesHomePageData$$Parcelable(com.calbeza.component.feeds.GamesHomePageData GamesHomePageData) {
    this.target = GamesHomePageData;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    parcel.writeParcelable(target.getErrorDictionary(), flags);
    parcel.writeValue(target.getVersion());
    parcel.writeParcelable(target.headerPromotionsDictionary, flags);
    Parcels.writeParceledListTypeData(parcel, target.curatedCategoriesSlidersList);
    Parcels.writeParceledList(parcel, flags, target.curatedCategoriesSlidersList);
    Parcels.writeParceledListTypeData(parcel, target.jackpotSliderList);
    Parcels.writeParceledList(parcel, flags, target.jackpotSliderList);
    Parcels.writeParceledListTypeData(parcel, target.gameDictionaryList);
    Parcels.writeParceledList(parcel, flags, target.gameDictionaryList);
    parcel.writeValue(target.hash);
    parcel.writeParcelable(Parcels.wrap(target.otherAppsDictionary), flags);
    Parcels.writeParceledListTypeData(parcel, target.dualDropViewList);
    Parcels.writeParceledList(parcel, flags, target.dualDropViewList);
    // The list goes through Parcel.writeValue, so every element must be a type writeValue can
    // write, or writing throws.
    parcel.writeValue(target.incentiveBanner);
  }

  @Override
  public int describeContents() {
    // Zero: no file descriptors in the contents.
    return 0;
  }

  @Override
  public com.calbeza.component.feeds.GamesHomePageData getTarget() {
    return target;
  }
}
