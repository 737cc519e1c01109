/*
 * Flattens a GamesHomePage into an Android Parcel and rebuilds it. The order is: base error
 * dictionary and version, header promotions, three wrapped lists, hash, the other-apps dictionary,
 * a fourth wrapped list, then the incentive banner list. Each wrapped list is written as type data
 * followed by its elements. The private constructor reads every item in exactly the order
 * writeToParcel writes it. Any added, removed or reordered field must therefore change in both
 * methods at the same position. The public constructor holds an instance for writing, and
 * getTarget returns it.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

import app.config.ErrorDictionary;
import app.config.HeaderPromotionsDictionary;

public class GamesHomePage$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.orchestrator.feeds.GamesHomePage> {
    /**
     * Android uses this static CREATOR to rebuild the wrapper. newArray returns an array of nulls.
     */
    public static final android.os.Parcelable.Creator<com.calbeza.orchestrator.feeds.GamesHomePage$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.calbeza.orchestrator.feeds.GamesHomePage$$Parcelable>() {
        @Override
        public com.calbeza.orchestrator.feeds.GamesHomePage$$Parcelable createFromParcel(Parcel parcel) {
            return new com.calbeza.orchestrator.feeds.GamesHomePage$$Parcelable(parcel);
        }

        @Override
        public com.calbeza.orchestrator.feeds.GamesHomePage$$Parcelable[] newArray(int size) {
            return new com.calbeza.orchestrator.feeds.GamesHomePage$$Parcelable[size];
        }
    };
    private com.calbeza.orchestrator.feeds.GamesHomePage target;

    private GamesHomePage$$Parcelable(Parcel parcel) {
        target = new com.calbeza.orchestrator.feeds.GamesHomePage();
        ((com.calbeza.component.feeds.GamesHomePageData) target).setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
        ((com.calbeza.component.feeds.GamesHomePageData) target).setVersion((java.lang.Integer) parcel.readValue(null));
        target.headerPromotionsDictionary = (HeaderPromotionsDictionary) parcel.readParcelable(HeaderPromotionsDictionary.class.getClassLoader());
        // Each list takes two reads that form one unit. First, the list returned by
        // readParceledListTypeData is stored in the field. Then the same list is passed to
        // readParceledList, which fills it using the element wrapper's class loader. Separating or
        // reordering the pair misreads everything after it.
        target.curatedCategoriesSlidersList = (java.util.List) com.calbeza.notabene.Parcels.readParceledListTypeData(parcel);
        com.calbeza.notabene.Parcels.readParceledList(parcel, target.curatedCategoriesSlidersList, com.calbeza.component.feeds.CuratedCategoriesSliders$$Parcelable.class.getClassLoader());
        target.jackpotSliderList = (java.util.List) com.calbeza.notabene.Parcels.readParceledListTypeData(parcel);
        com.calbeza.notabene.Parcels.readParceledList(parcel, target.jackpotSliderList, com.calbeza.component.feeds.JackpotSlider$$Parcelable.class.getClassLoader());
        target.gameDictionaryList = (java.util.List) com.calbeza.notabene.Parcels.readParceledListTypeData(parcel);
        com.calbeza.notabene.Parcels.readParceledList(parcel, target.gameDictionaryList, com.calbeza.component.components.melnevel.GameDictionary$$Parcelable.class.getClassLoader());
        target.hash = (java.lang.String) parcel.readValue(null);
        // The other-apps dictionary travels inside its wrapper. It is written with Parcels.wrap
        // and comes back through Parcels.unwrap, using the wrapper class's loader.
        target.otherAppsDictionary = (com.calbeza.component.feeds.OtherAppsDictionary) com.calbeza.notabene.Parcels.unwrap(parcel.readParcelable(com.calbeza.component.feeds.OtherAppsDictionary$$Parcelable.class.getClassLoader()));
        target.dualDropViewList = (java.util.List) com.calbeza.notabene.Parcels.readParceledListTypeData(parcel);
        com.calbeza.notabene.Parcels.readParceledList(parcel, target.dualDropViewList, com.calbeza.component.feeds.DualDropData$$Parcelable.class.getClassLoader());
        // The incentive banner list uses plain readValue rather than the list helpers, so its
        // elements are not wrapped per item.
        target.incentiveBanner = (java.util.List) parcel.readValue(null);
    }

    public GamesHomePage$$Parcelable(com.calbeza.orchestrator.feeds.GamesHomePage target) {
        this.target = target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int parcelableFlags) {
        // Write order mirrors the private constructor exactly.
        parcel.writeParcelable(((com.calbeza.component.feeds.GamesHomePageData) target).getErrorDictionary(), parcelableFlags);
        parcel.writeValue(((com.calbeza.component.feeds.GamesHomePageData) target).getVersion());
        parcel.writeParcelable(target.headerPromotionsDictionary, parcelableFlags);
        // Each list writes its type data before its elements, which is the order the constructor's
        // paired reads expect.
        com.calbeza.notabene.Parcels.writeParceledListTypeData(parcel, target.curatedCategoriesSlidersList);
        com.calbeza.notabene.Parcels.writeParceledList(parcel, parcelableFlags, target.curatedCategoriesSlidersList);
        com.calbeza.notabene.Parcels.writeParceledListTypeData(parcel, target.jackpotSliderList);
        com.calbeza.notabene.Parcels.writeParceledList(parcel, parcelableFlags, target.jackpotSliderList);
        com.calbeza.notabene.Parcels.writeParceledListTypeData(parcel, target.gameDictionaryList);
        com.calbeza.notabene.Parcels.writeParceledList(parcel, parcelableFlags, target.gameDictionaryList);
        parcel.writeValue(target.hash);
        // The dictionary is wrapped before writing because the constructor reads it back as a
        // wrapper and unwraps it.
        parcel.writeParcelable(com.calbeza.notabene.Parcels.wrap(target.otherAppsDictionary), parcelableFlags);
        com.calbeza.notabene.Parcels.writeParceledListTypeData(parcel, target.dualDropViewList);
        com.calbeza.notabene.Parcels.writeParceledList(parcel, parcelableFlags, target.dualDropViewList);
        // Written last with writeValue, matching the single readValue that ends the constructor.
        parcel.writeValue(target.incentiveBanner);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.calbeza.orchestrator.feeds.GamesHomePage getTarget() {
        return target;
    }


}
