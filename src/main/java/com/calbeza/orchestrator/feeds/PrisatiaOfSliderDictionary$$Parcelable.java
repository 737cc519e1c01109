/*
 * Carries one PrisatiaOfSliderDictionary through an Android Parcel; Prisatia$$Parcelable uses this
 * wrapper's class loader for its second list. writeToParcel writes the slider id, then the
 * jackpotElementBaseDictionaryList as type data followed by its elements. The private constructor,
 * reached through CREATOR, reads them back in that order into a new instance. There is no error
 * dictionary or version, since this class does not extend FeedResponseBase.
 */
package com.calbeza.orchestrator.feeds;

public class PrisatiaOfSliderDictionary$$Parcelable
        implements android.os.Parcelable, com.calbeza.notabene.ParcelWrapper<com.calbeza.orchestrator.feeds.PrisatiaOfSliderDictionary> {

    private com.calbeza.orchestrator.feeds.PrisatiaOfSliderDictionary target;

    public PrisatiaOfSliderDictionary$$Parcelable(com.calbeza.orchestrator.feeds.PrisatiaOfSliderDictionary target) {
        this.target = target;
    }

    @Override
    public com.calbeza.orchestrator.feeds.PrisatiaOfSliderDictionary getTarget() {
        return target;
    }

    public static final android.os.Parcelable.Creator<com.calbeza.orchestrator.feeds.PrisatiaOfSliderDictionary$$Parcelable> CREATOR = new Creator<PrisatiaOfSliderDictionary$$Parcelable>() {
        @Override
        public PrisatiaOfSliderDictionary$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new PrisatiaOfSliderDictionary$$Parcelable(parcel);
        }

        @Override
        public PrisatiaOfSliderDictionary$$Parcelable[] newArray(int size) {
            return new PrisatiaOfSliderDictionary$$Parcelable[size];
        }
    };

    private PrisatiaOfSliderDictionary$$Parcelable(android.os.Parcel parcel) {
        target = new PrisatiaOfSliderDictionary();
        // writeValue boxed the int sliderId as an Integer, so readValue returns an Integer and the
        // int cast unboxes it.
        target.sliderId =
                (int) parcel.readValue(null);
        // The list is read as a pair, type data then elements. The elements use the
        // JackpotElementBaseDictionary wrapper's class loader.
        target.jackpotElementBaseDictionaryList =
                (java.util.List<com.calbeza.orchestrator.feeds.JackpotElementBaseDictionary>) com.calbeza.notabene.Parcels
                        .readParceledListTypeData(parcel);
        com.calbeza.notabene.Parcels.readParceledList(parcel, target.jackpotElementBaseDictionaryList,
                com.calbeza.orchestrator.feeds.JackpotElementBaseDictionary$$Parcelable.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // The id goes first, and the constructor depends on it coming before the list pair.
        parcel.writeValue(target.sliderId);
        com.calbeza.notabene.Parcels.writeParceledListTypeData(parcel, target.jackpotElementBaseDictionaryList);
        com.calbeza.notabene.Parcels
                .writeParceledList(parcel, flags, target.jackpotElementBaseDictionaryList);
    }
}
