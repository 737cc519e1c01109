/*
 * Wraps a SessionStartModel so it can be put into a Bundle as a Parcelable, which
 * SessionStartModelBundler does. The public constructor keeps the given model for getTarget. The
 * parcel form carries no fields, and the private constructor answers with a model made by the
 * no-argument constructor, whose ints are 0 and whose transfer amount is empty.
 */
package com.calbeza.component.components.slots;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class SessionStartModel$$Parcelable implements Parcelable, ParcelWrapper<SessionStartModel> {
    public static final Parcelable.Creator<SessionStartModel$$Parcelable> CREATOR = new Parcelable.Creator<SessionStartModel$$Parcelable>() {
        public SessionStartModel$$Parcelable createFromParcel(Parcel in) {
            return new SessionStartModel$$Parcelable(in);
        }

        public SessionStartModel$$Parcelable[] newArray(int size) {
            return new SessionStartModel$$Parcelable[size];
        }
    };
    private SessionStartModel target;

    public SessionStartModel$$Parcelable(SessionStartModel target) {
        this.target = target;
    }

    public SessionStartModel getTarget() {
        return this.target;
    }

    public void writeToParcel(Parcel parcel, int flags) {
    }

    public int describeContents() {
        return 0;
    }

    private SessionStartModel$$Parcelable(Parcel parcel) {
        this.target = new SessionStartModel();
    }
}
