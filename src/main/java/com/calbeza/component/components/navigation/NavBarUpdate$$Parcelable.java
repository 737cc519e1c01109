/*
 * Wraps a NavBarUpdate to meet the Android Parcelable and notabene ParcelWrapper contracts.
 * CREATOR builds a wrapper from a Parcel, and getTarget hands back the wrapped NavBarUpdate.
 */
package com.calbeza.component.components.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class NavBarUpdate$$Parcelable implements Parcelable, ParcelWrapper<NavBarUpdate> {
    public static final Parcelable.Creator<NavBarUpdate$$Parcelable> CREATOR = new Parcelable.Creator<NavBarUpdate$$Parcelable>() {
        @Override
        public final NavBarUpdate$$Parcelable createFromParcel(Parcel parcel) {
            return new NavBarUpdate$$Parcelable(parcel);
        }

        @Override
        public final NavBarUpdate$$Parcelable[] newArray(int size) {
            return new NavBarUpdate$$Parcelable[size];
        }
    };
    private NavBarUpdate target;

    private NavBarUpdate$$Parcelable(Parcel parcel) {
        // Used by CREATOR. Nothing is read from the parcel, and the target is a new NavBarUpdate
        // from its no-argument constructor.
        this.target = new NavBarUpdate();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public NavBarUpdate getTarget() {
        return this.target;
    }

    public NavBarUpdate$$Parcelable(NavBarUpdate target) {
        // Wraps an existing update, and getTarget returns that same instance.
        this.target = target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
