/*
 * Parcel wrapper for SearchUiUpdate that transfers no fields. writeToParcel is empty, and reading
 * creates an instance through the no-argument constructor, so both event and data arrive as null.
 */
package com.calbeza.component.components.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class SearchUiUpdate$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.search.SearchUiUpdate> {
        private com.calbeza.component.components.search.SearchUiUpdate target;

            /**
             * Android reads this field by name to rebuild wrappers and to allocate wrapper arrays.
             */
            public static final Parcelable.Creator<com.calbeza.component.components.search.SearchUiUpdate$$Parcelable> CREATOR = new Parcelable.Creator<com.calbeza.component.components.search.SearchUiUpdate$$Parcelable>() {
                        public com.calbeza.component.components.search.SearchUiUpdate$$Parcelable createFromParcel(android.os.Parcel parcel) {
                                    return new com.calbeza.component.components.search.SearchUiUpdate$$Parcelable(parcel);
                                }

                        public com.calbeza.component.components.search.SearchUiUpdate$$Parcelable[] newArray(int size) {
                                    return new com.calbeza.component.components.search.SearchUiUpdate$$Parcelable[size];
                                }
                    };

                    /**
                     * Nothing is read, matching the empty write.
                     */
                    private SearchUiUpdate$$Parcelable(android.os.Parcel parcel) {
                                target = new com.calbeza.component.components.search.SearchUiUpdate();
                }
                
    /**
     * Keeps the given instance for getTarget and for writing.
     */
    public SearchUiUpdate$$Parcelable(com.calbeza.component.components.search.SearchUiUpdate target) {
                this.target = target;
            }
                
    /**
     * Returns whichever instance the wrapper holds, sent or rebuilt.
     */
    public com.calbeza.component.components.search.SearchUiUpdate getTarget() { return target; }
    
    /**
     * Zero marks no file descriptors among the contents.
     */
    @Override
    public int describeContents() {
                return 0;
            }
        
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
            }
    }
