/*
 * Carries a SessionPollData across Android parcels. writeToParcel flattens the inherited error
 * dictionary and version and then the events list, and the private parcel constructor builds a
 * fresh SessionPollData and reads the same values back in the same order. The platform reads
 * through CREATOR, and getTarget hands the rebuilt object out through ParcelWrapper.
 */
package com.calbeza.component.components.slots.session_poll;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

import app.config.ErrorDictionary;
import app.config.FeedResponseBase;

/**
 * Android parcel wrapper for SessionPollData. The parcel carries the two FeedResponseBase fields,
 * the error dictionary and the version, then the events list.
 */
public class SessionPollData$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.slots.session_poll.SessionPollData> {

    /**
     * The wrapped object: given by the caller when writing, or built by the parcel constructor
     * when reading.
     */
    private com.calbeza.component.components.slots.session_poll.SessionPollData target;

    public SessionPollData$$Parcelable(com.calbeza.component.components.slots.session_poll.SessionPollData target) {
        this.target = target;
    }

    /**
     * The platform finds this field to turn parcel bytes back into a wrapper.
     */
    public static final Parcelable.Creator<SessionPollData$$Parcelable> CREATOR = new Creator<SessionPollData$$Parcelable>() {
        @Override
        public SessionPollData$$Parcelable createFromParcel(Parcel parcel) {
            return new SessionPollData$$Parcelable(parcel);
        }

        @Override
        public SessionPollData$$Parcelable[] newArray(int size) {
            return new SessionPollData$$Parcelable[size];
        }
    };

    /**
     * Reads follow the write order: error dictionary, version, then events. ErrorDictionary's class
     * loader is passed so the platform can find that class when it rebuilds the object.
     */
    private SessionPollData$$Parcelable(Parcel parcel) {
        com.calbeza.component.components.slots.session_poll.SessionPollData sessionPollData = new com.calbeza.component.components.slots.session_poll.SessionPollData();
        // The class loader is needed because readParcelable must locate ErrorDictionary's own
        // creator.
        sessionPollData.setErrorDictionary((ErrorDictionary)parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
        sessionPollData.setVersion((Integer) parcel.readValue(null));
        // The list comes from the type data written first, and is stored before the next line
        // fills it through getEvents, so these two steps can't be swapped.
        sessionPollData.setEvents(Parcels.readParceledListTypeData(parcel));
        // Each element is read with the SessionEvent wrapper's class loader and added to the list
        // stored above.
        Parcels.readParceledList(parcel, sessionPollData.getEvents(), SessionEvent$$Parcelable.class.getClassLoader());
        target = sessionPollData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The cast reaches the getters that SessionPollData inherits from FeedResponseBase.
        parcel.writeParcelable(((FeedResponseBase) target).getErrorDictionary(), flags);
        parcel.writeValue(((FeedResponseBase) target).getVersion());
        // The list goes out in two passes, type data first and then the items, mirroring the two
        // reads in the constructor.
        Parcels.writeParceledListTypeData(parcel, target.getEvents());
        Parcels.writeParceledList(parcel, flags, target.getEvents());
    }

    @Override
    public com.calbeza.component.components.slots.session_poll.SessionPollData getTarget() {
        return target;
    }

}
