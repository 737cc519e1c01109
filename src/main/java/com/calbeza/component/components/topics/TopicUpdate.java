/*
 * A parcelable holder for a single, possibly null, topic `Event`. `writeToParcel` writes a
 * presence flag, followed by the constant's name only when an event is set. `createFromParcel`
 * reads that flag and rebuilds the event by name.
 */
package com.calbeza.component.components.topics;

import android.os.Parcel;
import android.os.Parcelable;

public final class TopicUpdate implements Parcelable {

    public enum Event {
        CONTENT_UPDATED, CATEGORIES_NAVBAR_FULLY_SHOW, CATEGORIES_ON_NAVBAR_SAME_BUTTON_CLICKED, NETWORK_REQUEST_FAILURE_TOPICS_GAMES, TOPICS_DETAIL_DISMISSED, TAG_SCREEN
    }

    private Event event;

    public TopicUpdate(Event event) {
        this.event = event;
    }

    public TopicUpdate() {
        this(null);
    }

    public final Event getEvent() {
        return event;
    }

    public final void setEvent(Event event) {
        this.event = event;
    }


    public static final Creator<TopicUpdate> CREATOR = new Creator<TopicUpdate>() {
        @Override
        public final TopicUpdate createFromParcel(Parcel parcel) {
            // A flag of 0 yields a null event without reading further. Otherwise the name goes
            // through `Event.valueOf`, which throws if no constant has that name.
            return new TopicUpdate(parcel.readInt() == 0 ? null : Event.valueOf(parcel.readString()));
        }

        @Override
        public final TopicUpdate[] newArray(int size) {
            return new TopicUpdate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The flag is needed because a null event has no name to write. For example,
        // `CONTENT_UPDATED` is written as 1 followed by `"CONTENT_UPDATED"`.
        if (event == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(this.event.name());
        }
    }

}
