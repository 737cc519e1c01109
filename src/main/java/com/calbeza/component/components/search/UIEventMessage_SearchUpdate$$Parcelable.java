/*
 * Moves a UIEventMessage_SearchUpdate through an Android Parcel as an ordered sequence: message
 * type, payload, then the generic, persistent and transient flags. Writing and reading walk that
 * sequence identically, so a change to one side must be made to the other. Fields are read
 * straight into the inherited members, so the no-argument constructor's values are all
 * overwritten.
 */
package com.calbeza.component.components.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_SearchUpdate$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.search.UIEventMessage_SearchUpdate> {
        private com.calbeza.component.components.search.UIEventMessage_SearchUpdate target;

            /**
             * The CREATOR name is what Android looks up; newArray backs typed array reads.
             */
            public static final Parcelable.Creator<com.calbeza.component.components.search.UIEventMessage_SearchUpdate$$Parcelable> CREATOR = new Parcelable.Creator<com.calbeza.component.components.search.UIEventMessage_SearchUpdate$$Parcelable>() {
                        public com.calbeza.component.components.search.UIEventMessage_SearchUpdate$$Parcelable createFromParcel(android.os.Parcel parcel) {
                                    return new com.calbeza.component.components.search.UIEventMessage_SearchUpdate$$Parcelable(parcel);
                                }

                        public com.calbeza.component.components.search.UIEventMessage_SearchUpdate$$Parcelable[] newArray(int size) {
                                    return new com.calbeza.component.components.search.UIEventMessage_SearchUpdate$$Parcelable[size];
                                }
                    };

                    private UIEventMessage_SearchUpdate$$Parcelable(android.os.Parcel parcel) {
                                // The message type comes from the parcel, not from this
                                // constructor, so a rebuilt message carries whatever type the
                                // sender wrote.
                                target = new com.calbeza.component.components.search.UIEventMessage_SearchUpdate();
                                        ((com.calbeza.component.components.search.UIEventMessage_SearchUpdate)target)._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType)parcel.readValue(null);
                                                ((com.calbeza.component.components.search.UIEventMessage_SearchUpdate)target)._dataObject = Parcels.readGeneric(parcel);
                                                ((com.calbeza.component.components.search.UIEventMessage_SearchUpdate)target)._isGeneric = (boolean)parcel.readValue(null);
                                                ((com.calbeza.component.components.search.UIEventMessage_SearchUpdate)target)._isPersistent = (boolean)parcel.readValue(null);
                                                ((com.calbeza.component.components.search.UIEventMessage_SearchUpdate)target)._isTransient = (boolean)parcel.readValue(null);
                                            }
                
    /**
     * Keeps the sender's message as is for writeToParcel.
     */
    public UIEventMessage_SearchUpdate$$Parcelable(com.calbeza.component.components.search.UIEventMessage_SearchUpdate target) {
                this.target = target;
            }
                
    public com.calbeza.component.components.search.UIEventMessage_SearchUpdate getTarget() { return target; }
    
    /**
     * Zero: no file descriptors are flagged.
     */
    @Override
    public int describeContents() {
                return 0;
            }
        
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
                // First slot: readValue on the other side casts it back to UIEventMessageType.
                parcel.writeValue(((com.calbeza.component.components.search.UIEventMessage_SearchUpdate)target)._uiEventType);
                // Only the payload uses the Parcels helpers, since its runtime type is not fixed
                // by the class; determineDataType is given the object each time it is written.
                Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
                 // The flags follow in generic, persistent, transient order, and the reader
                 // unboxes each with a (boolean) cast.
                 parcel.writeValue(Boolean.valueOf(((com.calbeza.component.components.search.UIEventMessage_SearchUpdate)target)._isGeneric));
                 parcel.writeValue(Boolean.valueOf(((com.calbeza.component.components.search.UIEventMessage_SearchUpdate)target)._isPersistent));
                 parcel.writeValue(Boolean.valueOf(((com.calbeza.component.components.search.UIEventMessage_SearchUpdate)target)._isTransient));
                }
    }
