/*
 * Moves a JackpotClubTicketsData through a Parcel. The inherited error dictionary and version go
 * first, then the two ticket counts. They are read back in the same order into an instance built
 * by the no-argument constructor, which starts both counts at null.
 */
package com.calbeza.component.components.dualdrop_slider;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

import app.config.ErrorDictionary;

public class JackpotClubTicketsData$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.dualdrop_slider.JackpotClubTicketsData> {

    public static final Creator<JackpotClubTicketsData$$Parcelable> CREATOR = new Creator<JackpotClubTicketsData$$Parcelable>() {
        @Override
        public JackpotClubTicketsData$$Parcelable createFromParcel(Parcel parcel) {
            return new JackpotClubTicketsData$$Parcelable(parcel);
        }

        @Override
        public JackpotClubTicketsData$$Parcelable[] newArray(int size) {
            return new JackpotClubTicketsData$$Parcelable[size];
        }
    };
    private JackpotClubTicketsData target;

    private JackpotClubTicketsData$$Parcelable(Parcel parcel) {
        target = new JackpotClubTicketsData();
            // Read with readParcelable and ErrorDictionary's class loader to match writeParcelable
            // in writeToParcel.
            target.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
            target.setVersion((java.lang.Integer) parcel.readValue(null));
            // The counts are boxed Integers, so a null count is written as null by writeValue and
            // comes back as null.
            target.wta = (java.lang.Integer) parcel.readValue(null);
            target.cta = (java.lang.Integer) parcel.readValue(null);
    }

    public JackpotClubTicketsData$$Parcelable(JackpotClubTicketsData target) {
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
            parcel.writeValue(target.wta);
            parcel.writeValue(target.cta);
    }

    @Override
    public JackpotClubTicketsData getTarget() {
        return target;
    }

}
