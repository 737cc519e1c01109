/*
 * Makes a QueueWrapper Parcelable. writeToParcel records the queue's class name, then its size and
 * each element wrapped as its own Parcelable in iteration order; the private constructor that
 * CREATOR calls reads them back in that order into a new QueueWrapper.
 */
package com.calbeza.notabene;

import android.os.Parcelable;

import java.util.Queue;

public class QueueWrapper$$Parcelable
implements Parcelable,
ParcelWrapper<QueueWrapper> {
    private final QueueWrapper target;
    public static final Parcelable.Creator<QueueWrapper$$Parcelable> CREATOR = new Parcelable.Creator<QueueWrapper$$Parcelable>(){

        public QueueWrapper$$Parcelable createFromParcel(android.os.Parcel in) {
            return new QueueWrapper$$Parcelable(in);
        }

        public QueueWrapper$$Parcelable[] newArray(int size) {
            return new QueueWrapper$$Parcelable[size];
        }
    };

    private QueueWrapper$$Parcelable(android.os.Parcel in) {
        this.target = new QueueWrapper();
        // The queue is built from the recorded class name and attached before it is filled. A
        // queue written as null stays null, and no elements are read.
        Queue queue = Parcels.readParceledQueueTypeData(in);
        this.target.queue = queue;
        Parcels.readParceledQueue(in, queue, (ClassLoader)QueueWrapper$$Parcelable.class.getClassLoader());
    }

    public QueueWrapper$$Parcelable(QueueWrapper target) {
        this.target = target;
    }

    @Override
    public QueueWrapper getTarget() {
        return this.target;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        Parcels.writeParceledQueueTypeData(parcel, this.target.queue);
        Parcels.writeParceledQueue(parcel, flags, this.target.queue);
    }

}
