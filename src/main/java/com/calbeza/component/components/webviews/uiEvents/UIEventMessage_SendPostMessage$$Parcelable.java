/*
 * Wraps a UIEventMessage_SendPostMessage so it can travel through an Android Parcel by copying the
 * five base UIEventMessage fields out and back in. writeToParcel writes them in a fixed order:
 * event type, data object, then the generic, persistent and transient flags. The private Parcel
 * constructor, reached through CREATOR, reads them back in that same order into a fresh message.
 * Changing either sequence on its own would assign every later value to the wrong field. getTarget
 * returns the wrapped or rebuilt message.
 */
package com.calbeza.component.components.webviews.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

/**
 * NoTaBeNe.
 * <br/>
 * @see com.calbeza.notabene.Parcel
 * <br/>
 * @see com.calbeza.notabene.Parcels
 * <br/>
 */
@SuppressWarnings("unused")
public class UIEventMessage_SendPostMessage$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_SendPostMessage> {
    /**
     * The message being written, or the one rebuilt from a parcel; whichever constructor runs sets
     * it once.
     */
    private UIEventMessage_SendPostMessage target;

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<UIEventMessage_SendPostMessage$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_SendPostMessage$$Parcelable>() {
        @Override
        public UIEventMessage_SendPostMessage$$Parcelable createFromParcel(Parcel p) {
            return new UIEventMessage_SendPostMessage$$Parcelable(p);
        }

        @Override
        public UIEventMessage_SendPostMessage$$Parcelable[] newArray(int size) {
            return new UIEventMessage_SendPostMessage$$Parcelable[size];
        }
    };

    @SuppressWarnings("unused")
    private UIEventMessage_SendPostMessage$$Parcelable(Parcel p) {
        // The no-argument constructor makes no dispatch call, unlike the response constructor, so
        // the fields can be filled straight from the parcel.
        target = new UIEventMessage_SendPostMessage<>();
        ((UIEventMessage)target)._uiEventType = (UIEventMessageType)p.readValue(null);
        ((UIEventMessage)target)._dataObject = Parcels.readGeneric(p);
        ((UIEventMessage)target)._isGeneric = (Boolean)p.readValue(null);
        ((UIEventMessage)target)._isPersistent = (Boolean)p.readValue(null);
        ((UIEventMessage)target)._isTransient = (Boolean)p.readValue(null);
    }

    @SuppressWarnings("unused")
    public UIEventMessage_SendPostMessage$$Parcelable(UIEventMessage_SendPostMessage target) {
        this.target = target;
    }

    @Override
    @SuppressWarnings("unused")
    public void writeToParcel(Parcel p, int flags) {
        p.writeValue(((UIEventMessage)this.target)._uiEventType);
        // The data object's type is worked out from its current value and written with it, so
        // readGeneric needs no type from the caller.
        Parcels.writeGeneric(p, Parcels.determineDataType(((UIEventMessage)this.target)._dataObject), flags, ((UIEventMessage)this.target)._dataObject);
        p.writeValue(((UIEventMessage)this.target)._isGeneric);
        p.writeValue(((UIEventMessage)this.target)._isPersistent);
        p.writeValue(((UIEventMessage)this.target)._isTransient);
    }

    @Override
    @SuppressWarnings("unused")
    public int describeContents() {
        // No special contents such as file descriptors are flagged.
        return 0;
    }

    @Override
    @SuppressWarnings("unused")
    public UIEventMessage_SendPostMessage getTarget() {
        return target;
    }

}
