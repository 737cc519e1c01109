/*
 * Wraps a DownloadData so Android can pass it through a Parcel. writeToParcel writes the URL, MIME
 * type, title and cookies in that order. The private Parcel constructor rebuilds a fresh
 * DownloadData by reading them back in the same order. getTarget hands the wrapped or rebuilt
 * object to callers.
 */
package com.calbeza.component.components.download_provider;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class DownloadData$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.download_provider.DownloadData> {

    /**
     * Android looks up this static CREATOR to unmarshal the wrapper; newArray only allocates the
     * array and fills nothing.
     */
    public static final Creator<DownloadData$$Parcelable> CREATOR = new Creator<DownloadData$$Parcelable>() {
        @Override
        public DownloadData$$Parcelable createFromParcel(Parcel parcel) {
            return new DownloadData$$Parcelable(parcel);
        }

        @Override
        public DownloadData$$Parcelable[] newArray(int size) {
            return new DownloadData$$Parcelable[size];
        }
    };
    private DownloadData target;

    private DownloadData$$Parcelable(Parcel parcel) {
        target = new DownloadData();
            // Each readValue must line up with the matching writeValue below, and a field written
            // as null comes back as null.
            target.setUrl((java.lang.String) parcel.readValue(null));
            target.setMimeType((java.lang.String) parcel.readValue(null));
            target.setTitle((java.lang.String) parcel.readValue(null));
            target.setCookies((java.lang.String) parcel.readValue(null));
    }

    public DownloadData$$Parcelable(DownloadData target) {
        this.target = target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeValue(target.getUrl());
            parcel.writeValue(target.getMimeType());
            parcel.writeValue(target.getTitle());
            parcel.writeValue(target.getCookies());
    }

    @Override
    public DownloadData getTarget() {
        return target;
    }

}
