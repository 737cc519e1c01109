/*
 * Lets a GameNotFoundDictionary, which has no fields, pass through an Android Parcel: the wrapper
 * writes nothing, and the reading side just constructs a new instance.
 */
package com.calbeza.component.components.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class GameNotFoundDictionary$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.search.GameNotFoundDictionary> {
        private com.calbeza.component.components.search.GameNotFoundDictionary target;

            /**
             * Android looks this up under the name CREATOR; createFromParcel hands the parcel to
             * the private constructor, and newArray sizes arrays for typed array reads.
             */
            public static final Parcelable.Creator<com.calbeza.component.components.search.GameNotFoundDictionary$$Parcelable> CREATOR = new Parcelable.Creator<com.calbeza.component.components.search.GameNotFoundDictionary$$Parcelable>() {
                        public com.calbeza.component.components.search.GameNotFoundDictionary$$Parcelable createFromParcel(android.os.Parcel parcel) {
                                    return new com.calbeza.component.components.search.GameNotFoundDictionary$$Parcelable(parcel);
                                }

                        public com.calbeza.component.components.search.GameNotFoundDictionary$$Parcelable[] newArray(int size) {
                                    return new com.calbeza.component.components.search.GameNotFoundDictionary$$Parcelable[size];
                                }
                    };

                    /**
                     * Consumes no bytes, mirroring writeToParcel, so any values after this object
                     * in the same parcel are still read from the right position.
                     */
                    private GameNotFoundDictionary$$Parcelable(android.os.Parcel parcel) {
                                target = new com.calbeza.component.components.search.GameNotFoundDictionary();
                }
                
    public GameNotFoundDictionary$$Parcelable(com.calbeza.component.components.search.GameNotFoundDictionary target) {
                this.target = target;
            }
                
    /**
     * Returns the wrapped instance, either the one passed in or the one built on reading.
     */
    public com.calbeza.component.components.search.GameNotFoundDictionary getTarget() { return target; }
    
    /**
     * Zero means no file descriptors are flagged in the contents.
     */
    @Override
    public int describeContents() {
                return 0;
            }
        
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
            }
    }
