/*
 * Carries a PartialGameDictionary across an Android Parcel as six values written in a fixed order:
 * id, token, name, image path, awesome image path, exclusive image path. The private constructor
 * reads them back in exactly that order through the setters. Adding, removing or reordering a
 * field must therefore be done identically in writeToParcel and in the reading constructor;
 * otherwise every later value lands in the wrong property.
 */
package com.calbeza.component.components.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class PartialGameDictionary$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.search.PartialGameDictionary> {
        private com.calbeza.component.components.search.PartialGameDictionary target;

            /**
             * Android finds this field by name; createFromParcel builds a fresh target from the
             * parcel contents.
             */
            public static final Parcelable.Creator<com.calbeza.component.components.search.PartialGameDictionary$$Parcelable> CREATOR = new Parcelable.Creator<com.calbeza.component.components.search.PartialGameDictionary$$Parcelable>() {
                        public com.calbeza.component.components.search.PartialGameDictionary$$Parcelable createFromParcel(android.os.Parcel parcel) {
                                    return new com.calbeza.component.components.search.PartialGameDictionary$$Parcelable(parcel);
                                }

                        public com.calbeza.component.components.search.PartialGameDictionary$$Parcelable[] newArray(int size) {
                                    return new com.calbeza.component.components.search.PartialGameDictionary$$Parcelable[size];
                                }
                    };

                    private PartialGameDictionary$$Parcelable(android.os.Parcel parcel) {
                                // Starts from a new instance whose defaults are replaced field by
                                // field. Each readValue result is cast to the setter's type: for
                                // example, a written id of 42 comes back as Integer 42 and is
                                // unboxed to int.
                                target = new com.calbeza.component.components.search.PartialGameDictionary();
                                        ((com.calbeza.component.components.search.PartialGameDictionary)target).setGameId((int)parcel.readValue(null));
                                                ((com.calbeza.component.components.search.PartialGameDictionary)target).setGameToken((String)parcel.readValue(null));
                                                ((com.calbeza.component.components.search.PartialGameDictionary)target).setGameName((String)parcel.readValue(null));
                                                ((com.calbeza.component.components.search.PartialGameDictionary)target).setImagePath((String)parcel.readValue(null));
                                                ((com.calbeza.component.components.search.PartialGameDictionary)target).setAwesomeImagePath((String)parcel.readValue(null));
                                                ((com.calbeza.component.components.search.PartialGameDictionary)target).setExclusiveImagePath((String)parcel.readValue(null));
                                            }
                
    /**
     * Wraps an existing instance for writing; the object is held, not copied.
     */
    public PartialGameDictionary$$Parcelable(com.calbeza.component.components.search.PartialGameDictionary target) {
                this.target = target;
            }
                
    public com.calbeza.component.components.search.PartialGameDictionary getTarget() { return target; }
    
    @Override
    public int describeContents() {
                return 0;
            }
        
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
                // writeValue boxes the int id to Integer and tags it with its type, which is what
                // lets the reading side use readValue and a cast.
                parcel.writeValue(((com.calbeza.component.components.search.PartialGameDictionary)target).getGameId());
                parcel.writeValue(((com.calbeza.component.components.search.PartialGameDictionary)target).getGameToken());
                parcel.writeValue(((com.calbeza.component.components.search.PartialGameDictionary)target).getGameName());
                parcel.writeValue(((com.calbeza.component.components.search.PartialGameDictionary)target).getImagePath());
                parcel.writeValue(((com.calbeza.component.components.search.PartialGameDictionary)target).getAwesomeImagePath());
                // Last value written; it must stay last on the reading side as well.
                parcel.writeValue(((com.calbeza.component.components.search.PartialGameDictionary)target).getExclusiveImagePath());
            }
    }
