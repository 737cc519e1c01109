/*
 * Moves a Prisatia feed through an Android Parcel. After the error dictionary and version come its
 * two lists, jackpotElements and then prisatiaOfSlidersDictionaryList. Each list is stored as two
 * parts by the notabene Parcels helpers: first the list type data, then the elements. CREATOR
 * calls the private constructor, which builds a new Prisatia and reads the parts back in that
 * sequence.
 */
package com.calbeza.orchestrator.feeds;

import app.config.ErrorDictionary;

/**
 * Parcel wrapper for Prisatia. writeToParcel and the private constructor share one fixed field
 * order, so any change must be made on both sides.
 */
public class Prisatia$$Parcelable implements android.os.Parcelable, com.calbeza.notabene.ParcelWrapper<com.calbeza.orchestrator.feeds.Prisatia> {

    private com.calbeza.orchestrator.feeds.Prisatia target;

    public Prisatia$$Parcelable(com.calbeza.orchestrator.feeds.Prisatia target) {
        this.target = target;
    }

    @Override
    public com.calbeza.orchestrator.feeds.Prisatia getTarget() {
        return target;
    }

    public static final android.os.Parcelable.Creator<com.calbeza.orchestrator.feeds.Prisatia$$Parcelable> CREATOR = new Creator<Prisatia$$Parcelable>() {
        @Override
        public Prisatia$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Prisatia$$Parcelable(parcel);
        }

        @Override
        public Prisatia$$Parcelable[] newArray(int size) {
            return new Prisatia$$Parcelable[size];
        }
    };

    private Prisatia$$Parcelable(android.os.Parcel parcel) {
        target = new Prisatia();
        target.setErrorDictionary(
                (ErrorDictionary) parcel.readParcelable(
                        ErrorDictionary.class.getClassLoader()));
        target.setVersion(
                (java.lang.Integer) parcel.readValue(null));
        // Each list takes two reads. The first yields the list object, cast to its element type.
        // The second passes that list and a class loader to readParceledList. The loader comes
        // from the JackpotElement wrapper class, not from JackpotElement itself.
        target.jackpotElements =
                (java.util.List<com.calbeza.orchestrator.feeds.JackpotElement>) com.calbeza.notabene.Parcels
                        .readParceledListTypeData(parcel);
        com.calbeza.notabene.Parcels.readParceledList(parcel, target.jackpotElements,
                com.calbeza.orchestrator.feeds.JackpotElement$$Parcelable.class.getClassLoader());
        // The second list is read only after both parts of the first, matching where writeToParcel
        // puts it.
        target.prisatiaOfSlidersDictionaryList =
                (java.util.List<com.calbeza.orchestrator.feeds.PrisatiaOfSliderDictionary>)
                        com.calbeza.notabene.Parcels.readParceledListTypeData(parcel);
        com.calbeza.notabene.Parcels.readParceledList(parcel, target.prisatiaOfSlidersDictionaryList,
                com.calbeza.orchestrator.feeds.PrisatiaOfSliderDictionary$$Parcelable.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        parcel.writeParcelable(target.getErrorDictionary(), flags);
        parcel.writeValue(target.getVersion());
        // For each list the type data call comes before the element call, because the constructor
        // reads them in that order.
        com.calbeza.notabene.Parcels.writeParceledListTypeData(parcel, target.jackpotElements);
        com.calbeza.notabene.Parcels.writeParceledList(parcel, flags, target.jackpotElements);
        // The second list repeats the pair after the first is fully written. Moving it ahead of
        // jackpotElements would shift every read in the constructor.
        com.calbeza.notabene.Parcels.writeParceledListTypeData(parcel,
                target.prisatiaOfSlidersDictionaryList);
        com.calbeza.notabene.Parcels.writeParceledList(parcel, flags, target.prisatiaOfSlidersDictionaryList);
    }
}
