/*
 * Moves a JackpotClubPollData through a Parcel. writeToParcel writes the inherited error
 * dictionary and version, then each public field. The private constructor reads them back into a
 * fresh instance whose no-argument constructor first sets every phase to Undefined, every number
 * to zero and every string to empty. The values read here replace those defaults one by one.
 */
package com.calbeza.component.components.dualdrop_slider;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

import app.config.ErrorDictionary;

public class JackpotClubPollData$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.dualdrop_slider.JackpotClubPollData> {

    public static final Creator<JackpotClubPollData$$Parcelable> CREATOR = new Creator<JackpotClubPollData$$Parcelable>() {
        @Override
        public JackpotClubPollData$$Parcelable createFromParcel(Parcel parcel) {
            return new JackpotClubPollData$$Parcelable(parcel);
        }

        @Override
        public JackpotClubPollData$$Parcelable[] newArray(int size) {
            return new JackpotClubPollData$$Parcelable[size];
        }
    };
    private JackpotClubPollData target;

    /**
     * The read order must match writeToParcel exactly: error dictionary, version, then wjcp, wja,
     * wdd, cjcp, cja, cdd, a1mpo, tapo, sa, wjlu, cjlu.
     */
    private JackpotClubPollData$$Parcelable(Parcel parcel) {
        target = new JackpotClubPollData();
            // The error dictionary is written with writeParcelable, so it must be read with
            // readParcelable and ErrorDictionary's class loader rather than with readValue.
            target.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
            target.setVersion((java.lang.Integer) parcel.readValue(null));
            target.wjcp = (JackpotClubPhase) parcel.readValue(null);
            // The field is a primitive float, so the boxed Float from readValue is unboxed on
            // assignment. The same holds for cja, a1mpo, tapo and sa.
            target.wja = (java.lang.Float) parcel.readValue(null);
            target.wdd = (java.lang.String) parcel.readValue(null);
            target.cjcp = (JackpotClubPhase) parcel.readValue(null);
            target.cja = (java.lang.Float) parcel.readValue(null);
            target.cdd = (java.lang.String) parcel.readValue(null);
            target.a1mpo = (java.lang.Boolean) parcel.readValue(null);
            target.tapo = (java.lang.Float) parcel.readValue(null);
            target.sa = (java.lang.Float) parcel.readValue(null);
            target.wjlu = (java.lang.String) parcel.readValue(null);
            target.cjlu = (java.lang.String) parcel.readValue(null);
    }

    public JackpotClubPollData$$Parcelable(JackpotClubPollData target) {
        this.target = target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeParcelable(target.getErrorDictionary(), flags);
            parcel.writeValue(target.getVersion());
            parcel.writeValue(target.wjcp);
            // Primitive fields are boxed before writeValue so each slot carries the type tag that
            // the matching readValue cast expects. For example, wja 12.5 is written as Float 12.5
            // and read back as Float 12.5.
            parcel.writeValue(java.lang.Float.valueOf(target.wja));
            parcel.writeValue(target.wdd);
            parcel.writeValue(target.cjcp);
            parcel.writeValue(java.lang.Float.valueOf(target.cja));
            parcel.writeValue(target.cdd);
            parcel.writeValue(java.lang.Boolean.valueOf(target.a1mpo));
            parcel.writeValue(java.lang.Float.valueOf(target.tapo));
            parcel.writeValue(java.lang.Float.valueOf(target.sa));
            parcel.writeValue(target.wjlu);
            parcel.writeValue(target.cjlu);
    }

    @Override
    public JackpotClubPollData getTarget() {
        return target;
    }

}
