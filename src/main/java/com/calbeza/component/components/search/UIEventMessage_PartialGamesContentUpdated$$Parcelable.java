/*
 * Serializes a UIEventMessage_PartialGamesContentUpdated into an Android Parcel as five
 * consecutive values: the message type, the payload, then the generic, persistent and transient
 * flags. The private constructor reads the same five back in the same order and assigns the
 * inherited fields directly rather than through setters. The payload goes out through
 * Parcels.writeGeneric, with a type chosen by Parcels.determineDataType, and comes back through
 * Parcels.readGeneric.
 */
package com.calbeza.component.components.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_PartialGamesContentUpdated$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.search.UIEventMessage_PartialGamesContentUpdated> {
        private com.calbeza.component.components.search.UIEventMessage_PartialGamesContentUpdated target;

            /**
             * Android locates this creator by name; createFromParcel rebuilds the wrapper and its
             * target from the parcel.
             */
            public static final Parcelable.Creator<com.calbeza.component.components.search.UIEventMessage_PartialGamesContentUpdated$$Parcelable> CREATOR = new Parcelable.Creator<com.calbeza.component.components.search.UIEventMessage_PartialGamesContentUpdated$$Parcelable>() {
                        public com.calbeza.component.components.search.UIEventMessage_PartialGamesContentUpdated$$Parcelable createFromParcel(android.os.Parcel parcel) {
                                    return new com.calbeza.component.components.search.UIEventMessage_PartialGamesContentUpdated$$Parcelable(parcel);
                                }

                        public com.calbeza.component.components.search.UIEventMessage_PartialGamesContentUpdated$$Parcelable[] newArray(int size) {
                                    return new com.calbeza.component.components.search.UIEventMessage_PartialGamesContentUpdated$$Parcelable[size];
                                }
                    };

                    private UIEventMessage_PartialGamesContentUpdated$$Parcelable(android.os.Parcel parcel) {
                                // The target starts from the no-argument constructor, and each
                                // field is then overwritten from the parcel. The three flags come
                                // back as boxed Boolean objects and are unboxed by the casts, so
                                // each must have been written as a value.
                                target = new com.calbeza.component.components.search.UIEventMessage_PartialGamesContentUpdated();
                                        ((com.calbeza.component.components.search.UIEventMessage_PartialGamesContentUpdated)target)._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType)parcel.readValue(null);
                                                ((com.calbeza.component.components.search.UIEventMessage_PartialGamesContentUpdated)target)._dataObject = Parcels.readGeneric(parcel);
                                                ((com.calbeza.component.components.search.UIEventMessage_PartialGamesContentUpdated)target)._isGeneric = (boolean)parcel.readValue(null);
                                                ((com.calbeza.component.components.search.UIEventMessage_PartialGamesContentUpdated)target)._isPersistent = (boolean)parcel.readValue(null);
                                                ((com.calbeza.component.components.search.UIEventMessage_PartialGamesContentUpdated)target)._isTransient = (boolean)parcel.readValue(null);
                                            }
                
    /**
     * Wraps an existing message for writing; the reference is kept, not copied.
     */
    public UIEventMessage_PartialGamesContentUpdated$$Parcelable(com.calbeza.component.components.search.UIEventMessage_PartialGamesContentUpdated target) {
                this.target = target;
            }
                
    public com.calbeza.component.components.search.UIEventMessage_PartialGamesContentUpdated getTarget() { return target; }
    
    @Override
    public int describeContents() {
                return 0;
            }
        
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
                // The type is written first because the reading constructor reads it first.
                parcel.writeValue(((com.calbeza.component.components.search.UIEventMessage_PartialGamesContentUpdated)target)._uiEventType);
                // The payload's data type is determined at write time and passed along with flags,
                // so whatever determineDataType picks must be something readGeneric can read back
                // at this same position.
                Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
                 // Boolean.valueOf boxes each flag, so writeValue records it with a type tag that
                 // readValue later returns as a Boolean.
                 parcel.writeValue(Boolean.valueOf(((com.calbeza.component.components.search.UIEventMessage_PartialGamesContentUpdated)target)._isGeneric));
                 parcel.writeValue(Boolean.valueOf(((com.calbeza.component.components.search.UIEventMessage_PartialGamesContentUpdated)target)._isPersistent));
                 parcel.writeValue(Boolean.valueOf(((com.calbeza.component.components.search.UIEventMessage_PartialGamesContentUpdated)target)._isTransient));
                }
    }
