/*
 * Carries a CurrencyFormatDictionary across an Android Parcel. writeToParcel writes its nine
 * settings through the public getters as boxed values, and CREATOR's reading constructor builds a
 * new dictionary and feeds the values back through the setters. The Parcel holds no field names,
 * so both sequences must list the same settings in the same order. That order, symbol through
 * groupThreshold, matches the argument order of CurrencyConfiguration's constructor in parse().
 */
package com.calbeza.component.components.currency_formatter;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class CurrencyFormatDictionary$$Parcelable implements Parcelable, ParcelWrapper<CurrencyFormatDictionary> {
    public static final Parcelable.Creator<CurrencyFormatDictionary$$Parcelable> CREATOR = new Parcelable.Creator<CurrencyFormatDictionary$$Parcelable>() {
        @Override
        public CurrencyFormatDictionary$$Parcelable createFromParcel(Parcel parcel) {
            return new CurrencyFormatDictionary$$Parcelable(parcel);
        }

        @Override
        public CurrencyFormatDictionary$$Parcelable[] newArray(int size) {
            return new CurrencyFormatDictionary$$Parcelable[size];
        }
    };
    private CurrencyFormatDictionary target;

    // Reads the fields in the same order writeToParcel writes them.
    private CurrencyFormatDictionary$$Parcelable(Parcel parcel) {
        this.target = new CurrencyFormatDictionary();
        this.target.setSymbol((String) parcel.readValue(null));
        this.target.setGroupSeparator((String) parcel.readValue(null));
        // Ints travel as Integer objects via writeValue, so each is cast back and unboxed here;
        // the two Boolean flags below are handled the same way.
        this.target.setGroupSeparatorThreshold(((Integer) parcel.readValue(null)).intValue());
        this.target.setDecimalSeparator((String) parcel.readValue(null));
        this.target.setSymbolPrefixed(((Boolean) parcel.readValue(null)).booleanValue());
        this.target.setHasSpaceBetweenSymbolAndAmount(((Boolean) parcel.readValue(null)).booleanValue());
        this.target.setSingleUnitSymbol((String) parcel.readValue(null));
        this.target.setNumberOfDecimalPlaces(((Integer) parcel.readValue(null)).intValue());
        this.target.setGroupThreshold(((Integer) parcel.readValue(null)).intValue());
    }

    /**
     * Used on the sending side; keeps a reference to the given dictionary, which getTarget returns
     * unchanged.
     */
    public CurrencyFormatDictionary$$Parcelable(CurrencyFormatDictionary target) {
        this.target = target;
    }

    @Override
    public CurrencyFormatDictionary getTarget() {
        return this.target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.target.getSymbol());
        parcel.writeValue(this.target.getGroupSeparator());
        // groupSeparatorThreshold is written third, between the two separator strings, and the
        // reader takes it from that same slot; a String landing there would fail the Integer cast
        // on read.
        parcel.writeValue(Integer.valueOf(this.target.getGroupSeparatorThreshold()));
        parcel.writeValue(this.target.getDecimalSeparator());
        parcel.writeValue(Boolean.valueOf(this.target.isSymbolPrefixed()));
        parcel.writeValue(Boolean.valueOf(this.target.getHasSpaceBetweenSymbolAndAmount()));
        parcel.writeValue(this.target.getSingleUnitSymbol());
        parcel.writeValue(Integer.valueOf(this.target.getNumberOfDecimalPlaces()));
        parcel.writeValue(Integer.valueOf(this.target.getGroupThreshold()));
    }
}
