/*
 * Wraps an AllGamesDictionary so it can travel through an Android Parcel. A Creator rebuilds the
 * wrapper, and writeToParcel serializes it. Writing stores nothing, and reading builds a brand-new
 * AllGamesDictionary. After a round trip the games list is therefore the constructor's empty
 * default, whatever the sender held.
 */
package com.calbeza.component.components.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class AllGamesDictionary$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.search.AllGamesDictionary> {
        private com.calbeza.component.components.search.AllGamesDictionary target;

            /**
             * Android locates this static field by its name CREATOR to recreate the wrapper;
             * createFromParcel delegates to the private parcel constructor.
             */
            public static final Parcelable.Creator<com.calbeza.component.components.search.AllGamesDictionary$$Parcelable> CREATOR = new Parcelable.Creator<com.calbeza.component.components.search.AllGamesDictionary$$Parcelable>() {
                        public com.calbeza.component.components.search.AllGamesDictionary$$Parcelable createFromParcel(android.os.Parcel parcel) {
                                    return new com.calbeza.component.components.search.AllGamesDictionary$$Parcelable(parcel);
                                }

                        public com.calbeza.component.components.search.AllGamesDictionary$$Parcelable[] newArray(int size) {
                                    return new com.calbeza.component.components.search.AllGamesDictionary$$Parcelable[size];
                                }
                    };

                    /**
                     * Reads nothing from the parcel, matching writeToParcel, which writes nothing,
                     * so the parcel position is left where it was.
                     */
                    private AllGamesDictionary$$Parcelable(android.os.Parcel parcel) {
                                target = new com.calbeza.component.components.search.AllGamesDictionary();
                }
                
    public AllGamesDictionary$$Parcelable(com.calbeza.component.components.search.AllGamesDictionary target) {
                this.target = target;
            }
                
    public com.calbeza.component.components.search.AllGamesDictionary getTarget() { return target; }
    
    @Override
    public int describeContents() {
                return 0;
            }
        
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
            }
    }
