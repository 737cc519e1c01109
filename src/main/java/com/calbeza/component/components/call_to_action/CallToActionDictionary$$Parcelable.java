/*
 * Carries a CallToActionDictionary through an Android Parcel. writeToParcel emits two inherited
 * base fields, error dictionary and version, then the nine call-to-action fields, and the private
 * constructor replays them onto a new empty instance. The Creator rebuilds the wrapper from a
 * parcel, and getTarget returns the dictionary.
 */
package com.calbeza.component.components.call_to_action;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

import app.config.ErrorDictionary;

public class CallToActionDictionary$$Parcelable implements Parcelable, ParcelWrapper<CallToActionDictionary> {
    public static final Parcelable.Creator<CallToActionDictionary$$Parcelable> CREATOR = new Parcelable.Creator<CallToActionDictionary$$Parcelable>() {
        @Override
        public CallToActionDictionary$$Parcelable createFromParcel(Parcel parcel) {
            return new CallToActionDictionary$$Parcelable(parcel);
        }

        @Override
        public CallToActionDictionary$$Parcelable[] newArray(int size) {
            return new CallToActionDictionary$$Parcelable[size];
        }
    };
    private CallToActionDictionary target;

    public CallToActionDictionary$$Parcelable(CallToActionDictionary target) {
        this.target = target;
    }

    private CallToActionDictionary$$Parcelable(Parcel parcel) {
        this.target = new CallToActionDictionary();
        // The error dictionary is itself Parcelable, so it is read with its own class loader. The
        // other fields are plain String or Integer values that writeValue tags with their type, so
        // readValue gets no loader.
        this.target.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
        // Every read below mirrors a write in writeToParcel, position for position; adding a field
        // means adding both in the same slot.
        this.target.setVersion((Integer) parcel.readValue(null));
        this.target.setOfferId((String) parcel.readValue(null));
        this.target.setMessageSuccess((String) parcel.readValue(null));
        this.target.setMessageAlreadyOptedIn((String) parcel.readValue(null));
        this.target.setMessageError((String) parcel.readValue(null));
        this.target.setLink((String) parcel.readValue(null));
        this.target.setGameToken((String) parcel.readValue(null));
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
        // writeValue records null itself, so a missing type or version stays null after the round
        // trip rather than becoming zero.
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

    @Override
    public CallToActionDictionary getTarget() {
        return this.target;
    }
}
