/*
 * Lets a WebSocketConnectionManagerV2 travel through an Android Parcel. writeToParcel stores only
 * the base error dictionary and version, and CREATOR rebuilds a new manager from those two values,
 * read in the same order.
 */
package com.calbeza.orchestrator.managers;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

import app.config.ErrorDictionary;

public class WebSocketConnectionManagerV2$$Parcelable implements Parcelable, ParcelWrapper<WebSocketConnectionManagerV2> {
    public static final Creator<WebSocketConnectionManagerV2$$Parcelable> CREATOR = new Creator<WebSocketConnectionManagerV2$$Parcelable>() {
        public WebSocketConnectionManagerV2$$Parcelable createFromParcel(Parcel in) {
            return new WebSocketConnectionManagerV2$$Parcelable(in);
        }

        public WebSocketConnectionManagerV2$$Parcelable[] newArray(int size) {
            return new WebSocketConnectionManagerV2$$Parcelable[size];
        }
    };
    private WebSocketConnectionManagerV2 target;

    /**
     * Only the two base fields come back. The socket, connection details, listener and callback of
     * the sent object are not carried, so the rebuilt manager starts with them unset.
     */
    private WebSocketConnectionManagerV2$$Parcelable(Parcel parcel) {
        this.target = new WebSocketConnectionManagerV2();
        this.target.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
        this.target.setVersion((Integer) parcel.readValue(null));
    }

    public WebSocketConnectionManagerV2$$Parcelable(WebSocketConnectionManagerV2 target) {
        this.target = target;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.target.getErrorDictionary(), flags);
        // Written after the dictionary to match the read order in the private constructor.
        parcel.writeValue(this.target.getVersion());
    }

    public int describeContents() {
        return 0;
    }

    public WebSocketConnectionManagerV2 getTarget() {
        return this.target;
    }
}
