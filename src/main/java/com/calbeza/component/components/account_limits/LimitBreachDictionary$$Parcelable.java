/*
 * Lets a LimitBreachDictionary travel inside an Android Parcel: writeToParcel writes its six
 * fields with writeValue, and the private constructor, reached through CREATOR, reads them back in
 * the same sequence into a new object.
 */
package com.calbeza.component.components.account_limits;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class LimitBreachDictionary$$Parcelable implements Parcelable, ParcelWrapper<LimitBreachDictionary> {
    private LimitBreachDictionary target;
    public static final Parcelable.Creator<LimitBreachDictionary$$Parcelable> CREATOR = new Creator<LimitBreachDictionary$$Parcelable>() {
        public LimitBreachDictionary$$Parcelable[] newArray(int size) {
            return new LimitBreachDictionary$$Parcelable[size];
        }

        public LimitBreachDictionary$$Parcelable createFromParcel(Parcel parcel) {
            return new LimitBreachDictionary$$Parcelable(parcel);
        }
    };

    /**
     * Reads follow the sequence of writeToParcel, starting with type, not the field order of the
     * class; a mismatch silently swaps strings or fails the Integer cast for ubiid.
     */
    private LimitBreachDictionary$$Parcelable(Parcel parcel) {
        target = new LimitBreachDictionary();
        target.type = (String)parcel.readValue(null);
        target.dateTime = (String)parcel.readValue(null);
        target.bodyText1 = (String)parcel.readValue(null);
        target.bodyText2 = (String)parcel.readValue(null);
        target.ubiid = (Integer)parcel.readValue(null);
        target.status = (String)parcel.readValue(null);
    }

    /**
     * Wraps the given object as is, for writing.
     */
    public LimitBreachDictionary$$Parcelable(LimitBreachDictionary dataToParcel) {
        target = dataToParcel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeValue records each value's type, so null fields come back as null and ubiid comes
        // back as an Integer.
        parcel.writeValue(target.type);
        parcel.writeValue(target.dateTime);
        parcel.writeValue(target.bodyText1);
        parcel.writeValue(target.bodyText2);
        parcel.writeValue(target.ubiid);
        parcel.writeValue(target.status);
    }

    @Override
    public LimitBreachDictionary getTarget() {
        return target;
    }

}
