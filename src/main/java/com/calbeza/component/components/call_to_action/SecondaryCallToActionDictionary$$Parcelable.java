/*
 * Parcels a SecondaryCallToActionDictionary with the same field sequence as the
 * CallToActionDictionary wrapper: error dictionary, version, then offer id through promotion name.
 * Reading builds a new SecondaryCallToActionDictionary, so the subtype survives the trip instead
 * of becoming its parent class.
 */
package com.calbeza.component.components.call_to_action;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

import app.config.ErrorDictionary;

public class SecondaryCallToActionDictionary$$Parcelable implements Parcelable, ParcelWrapper<SecondaryCallToActionDictionary> {
    /**
     * Android finds this static CREATOR field by name when unparcelling; newArray supports arrays
     * of the wrapper.
     */
    public static final Parcelable.Creator<SecondaryCallToActionDictionary$$Parcelable> CREATOR = new Parcelable.Creator<SecondaryCallToActionDictionary$$Parcelable>() {
        @Override
        public SecondaryCallToActionDictionary$$Parcelable createFromParcel(Parcel parcel) {
            return new SecondaryCallToActionDictionary$$Parcelable(parcel);
        }

        @Override
        public SecondaryCallToActionDictionary$$Parcelable[] newArray(int size) {
            return new SecondaryCallToActionDictionary$$Parcelable[size];
        }
    };
    private SecondaryCallToActionDictionary target;

    public SecondaryCallToActionDictionary$$Parcelable(SecondaryCallToActionDictionary target) {
        this.target = target;
    }

    private SecondaryCallToActionDictionary$$Parcelable(Parcel parcel) {
        // Starts from the all-null instance, and each setter then overwrites one field in the
        // order writeToParcel wrote it.
        this.target = new SecondaryCallToActionDictionary();
        this.target.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
        this.target.setVersion((Integer) parcel.readValue(null));
        this.target.setOfferId((String) parcel.readValue(null));
        this.target.setMessageSuccess((String) parcel.readValue(null));
        this.target.setMessageAlreadyOptedIn((String) parcel.readValue(null));
        this.target.setMessageError((String) parcel.readValue(null));
        this.target.setLink((String) parcel.readValue(null));
        this.target.setGameToken((String) parcel.readValue(null));
        // The type is read as a boxed Integer, so a null written for a missing code comes back
        // null and getCTAType then reports NONE.
        this.target.setType((Integer) parcel.readValue(null));
        this.target.setText((String) parcel.readValue(null));
        this.target.setPromotionName((String) parcel.readValue(null));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        parcel.writeParcelable(this.target.getErrorDictionary(), n);
        parcel.writeValue(this.target.getVersion());
        parcel.writeValue(this.target.getOfferId());
        parcel.writeValue(this.target.getMessageSuccess());
        parcel.writeValue(this.target.getMessageAlreadyOptedIn());
        parcel.writeValue(this.target.getMessageError());
        parcel.writeValue(this.target.getLink());
        parcel.writeValue(this.target.getGameToken());
        parcel.writeValue(this.target.getType());
        parcel.writeValue(this.target.getText());
        parcel.writeValue(this.target.getPromotionName());
    }

    /**
     * Returns the held instance itself, so changes made through it show up in a later
     * writeToParcel.
     */
    @Override
    public SecondaryCallToActionDictionary getTarget() {
        return this.target;
    }
}
