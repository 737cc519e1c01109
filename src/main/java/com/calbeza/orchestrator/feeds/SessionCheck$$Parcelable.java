/*
 * Wraps a SessionCheck so it can cross a Parcel. The public constructor holds an existing target
 * for writing, while the private one, reached through CREATOR, builds a fresh SessionCheck from
 * the parcel. writeToParcel and the parcel constructor walk the same five fields in the same
 * order: the error dictionary, the version, then three Boolean flags. getTarget hands the held
 * instance back to whoever unwraps the wrapper.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

import app.config.ErrorDictionary;

/**
 * Carries a SessionCheck through a Parcel, in the same field order as SessionCheckData$$Parcelable: Parcels
 * looks the wrapper up by the feed's own class.
 */
public class SessionCheck$$Parcelable implements Parcelable, ParcelWrapper<SessionCheck> {

    private SessionCheck target;

    public static final Parcelable.Creator<SessionCheck$$Parcelable> CREATOR = new Creator<SessionCheck$$Parcelable>() {
        public SessionCheck$$Parcelable createFromParcel(Parcel parcel) {
            return new SessionCheck$$Parcelable(parcel);
        }

        public SessionCheck$$Parcelable[] newArray(int size) {
            return new SessionCheck$$Parcelable[size];
        }
    };

    private SessionCheck$$Parcelable(Parcel parcel) {
        target = new SessionCheck();
        // The error dictionary goes through readParcelable with its own class loader; the
        // remaining fields use readValue, which reads a type tag first, so a null Integer or
        // Boolean comes back as null.
        target.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
        // A null loader is enough here, because boxed Integer and Boolean are read from their type
        // tags.
        target.setVersion((Integer) parcel.readValue(null));
        target.setShowResponsibleGambling((Boolean) parcel.readValue(null));
        target.setShowStartSession((Boolean) parcel.readValue(null));
        target.setShowRestrictedTime((Boolean) parcel.readValue(null));
    }

    public SessionCheck$$Parcelable(SessionCheck target) {
        this.target = target;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Any reordering here must be mirrored in the parcel constructor, or values land in the
        // wrong setters and the casts there fail.
        parcel.writeParcelable(target.getErrorDictionary(), flags);
        parcel.writeValue(target.getVersion());
        parcel.writeValue(target.getShowResponsibleGambling());
        parcel.writeValue(target.getShowStartSession());
        parcel.writeValue(target.getShowRestrictedTime());
    }

    public SessionCheck getTarget() {
        return target;
    }
}
