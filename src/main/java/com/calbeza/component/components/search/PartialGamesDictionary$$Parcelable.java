/*
 * Wraps a PartialGamesDictionary for an Android Parcel without storing its contents. writeToParcel
 * writes nothing, and the reading constructor creates a new instance, so the received object holds
 * the empty default list rather than the sender's games.
 */
package com.calbeza.component.components.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class PartialGamesDictionary$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.search.PartialGamesDictionary> {
        private com.calbeza.component.components.search.PartialGamesDictionary target;

            /**
             * Resolved by Android through the CREATOR name; each parcel yields a new wrapper via
             * the private constructor.
             */
            public static final Parcelable.Creator<com.calbeza.component.components.search.PartialGamesDictionary$$Parcelable> CREATOR = new Parcelable.Creator<com.calbeza.component.components.search.PartialGamesDictionary$$Parcelable>() {
                        public com.calbeza.component.components.search.PartialGamesDictionary$$Parcelable createFromParcel(android.os.Parcel parcel) {
                                    return new com.calbeza.component.components.search.PartialGamesDictionary$$Parcelable(parcel);
                                }

                        public com.calbeza.component.components.search.PartialGamesDictionary$$Parcelable[] newArray(int size) {
                                    return new com.calbeza.component.components.search.PartialGamesDictionary$$Parcelable[size];
                                }
                    };

                    /**
                     * Reads nothing, keeping the parcel position aligned with the empty write.
                     */
                    private PartialGamesDictionary$$Parcelable(android.os.Parcel parcel) {
                                target = new com.calbeza.component.components.search.PartialGamesDictionary();
                }
                
    /**
     * Holds the given instance as is, for later writing and for getTarget.
     */
    public PartialGamesDictionary$$Parcelable(com.calbeza.component.components.search.PartialGamesDictionary target) {
                this.target = target;
            }
                
    public com.calbeza.component.components.search.PartialGamesDictionary getTarget() { return target; }
    
    /**
     * Zero flags no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
                return 0;
            }
        
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
            }
    }
