package com.calbeza.component.components.slots.session_poll;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

/**
 * Android parcel wrapper for SessionEvent. Its name, id and session are written to the parcel.
 */
public class SessionEvent$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.slots.session_poll.SessionEvent> {

    private com.calbeza.component.components.slots.session_poll.SessionEvent target;

    public SessionEvent$$Parcelable(com.calbeza.component.components.slots.session_poll.SessionEvent target) {
        this.target = target;
    }

    /**
     * Android finds this static CREATOR field by name when it rebuilds the wrapper from a parcel.
     */
    public static final Parcelable.Creator<SessionEvent$$Parcelable> CREATOR = new Creator<SessionEvent$$Parcelable>() {
        @Override
        public SessionEvent$$Parcelable createFromParcel(Parcel parcel) {
            return new SessionEvent$$Parcelable(parcel);
        }

        @Override
        public SessionEvent$$Parcelable[] newArray(int size) {
            return new SessionEvent$$Parcelable[size];
        }
    };

    /**
     * Reads must follow the write order in writeToParcel: name, id, then session. If either side is
     * reordered, a String is read where an Integer is expected and the cast fails.
     */
    private SessionEvent$$Parcelable(Parcel parcel) {
        com.calbeza.component.components.slots.session_poll.SessionEvent sessionEvent = new com.calbeza.component.components.slots.session_poll.SessionEvent();
        sessionEvent.setName(((String) parcel.readValue(null)));
        sessionEvent.setId((Integer) parcel.readValue(null));
        sessionEvent.setSession((MessageData) Parcels.unwrap(parcel.readParcelable(MessageData$$Parcelable.class.getClassLoader())));
        target = sessionEvent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order fixes the read order in the private constructor.
        parcel.writeValue(target.getName());
        parcel.writeValue(target.getId());
        parcel.writeParcelable(Parcels.wrap(target.getSession()), flags);
    }

    @Override
    public com.calbeza.component.components.slots.session_poll.SessionEvent getTarget() {
        return target;
    }

}
