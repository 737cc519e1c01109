/*
 * Wraps a SessionEnd so it can cross a Parcel. The public constructor holds an existing target for
 * writing, while the private one, reached through CREATOR, rebuilds a SessionEnd from the parcel.
 * Both sides handle three fields in one order: the error dictionary, the version, then the
 * session-end payload. The payload is a Parcels-wrapped object rather than a plain Parcelable, so
 * it is wrapped on the way out and unwrapped on the way in.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.component.components.slots.SessionEndDataPayload;
import com.calbeza.component.components.slots.SessionEndDataPayload$$Parcelable;
import com.calbeza.notabene.Parcels;

import app.config.ErrorDictionary;

/**
 * Carries a SessionEnd through a Parcel, in the same field order as SessionEndData$$Parcelable: Parcels
 * looks the wrapper up by the feed's own class.
 */
public class SessionEnd$$Parcelable implements Parcelable, ParcelWrapper<SessionEnd> {

    private SessionEnd target;

    public static final Parcelable.Creator<SessionEnd$$Parcelable> CREATOR = new Creator<SessionEnd$$Parcelable>() {
        public SessionEnd$$Parcelable createFromParcel(Parcel parcel) {
            return new SessionEnd$$Parcelable(parcel);
        }

        public SessionEnd$$Parcelable[] newArray(int size) {
            return new SessionEnd$$Parcelable[size];
        }
    };

    private SessionEnd$$Parcelable(Parcel parcel) {
        target = new SessionEnd();
        target.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
        target.setVersion((Integer) parcel.readValue(null));
        // The payload was written as its Parcels wrapper, so it is read back with the wrapper's
        // class loader and then unwrapped to a SessionEndDataPayload.
        target.setSessionDataPayload((SessionEndDataPayload) Parcels.unwrap(parcel.readParcelable(SessionEndDataPayload$$Parcelable.class.getClassLoader())));
    }

    public SessionEnd$$Parcelable(SessionEnd target) {
        this.target = target;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(target.getErrorDictionary(), flags);
        parcel.writeValue(target.getVersion());
        // Parcels.wrap here pairs with Parcels.unwrap in the parcel constructor; writing the
        // payload any other way would break that read.
        parcel.writeParcelable(Parcels.wrap(target.getSessionDataPayload()), flags);
    }

    public SessionEnd getTarget() {
        return target;
    }
}
