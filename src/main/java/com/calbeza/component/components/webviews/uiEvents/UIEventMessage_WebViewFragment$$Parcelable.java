/*
 * Parcel wrapper for UIEventMessage_WebViewFragment, moving the message's base fields through a
 * Parcel. CREATOR hands a parcel to the private constructor, which builds an empty message and
 * fills the event type, data object and three Boolean flags in the order writeToParcel wrote them.
 * The public constructor wraps an existing message for writing, and getTarget returns whichever
 * message the wrapper holds.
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
public class UIEventMessage_WebViewFragment$$Parcelable implements Parcelable, ParcelWrapper<UIEventMessage_WebViewFragment> {
    /**
     * Set once by one of the two constructors and never replaced.
     */
    private UIEventMessage_WebViewFragment target;

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<UIEventMessage_WebViewFragment$$Parcelable> CREATOR = new Parcelable.Creator<UIEventMessage_WebViewFragment$$Parcelable>() {
        @Override
        public UIEventMessage_WebViewFragment$$Parcelable createFromParcel(Parcel p) {
            return new UIEventMessage_WebViewFragment$$Parcelable(p);
        }

        @Override
        public UIEventMessage_WebViewFragment$$Parcelable[] newArray(int size) {
            return new UIEventMessage_WebViewFragment$$Parcelable[size];
        }
    };

    @SuppressWarnings("unused")
    private UIEventMessage_WebViewFragment$$Parcelable(Parcel p) {
        // Starts from the empty constructor; every base field is then overwritten from the parcel,
        // so nothing from the message's own setup survives.
        target = new UIEventMessage_WebViewFragment();
        ((UIEventMessage)target)._uiEventType = (UIEventMessageType)p.readValue(null);
        ((UIEventMessage)target)._dataObject = Parcels.readGeneric(p);
        ((UIEventMessage)target)._isGeneric = (Boolean)p.readValue(null);
        ((UIEventMessage)target)._isPersistent = (Boolean)p.readValue(null);
        ((UIEventMessage)target)._isTransient = (Boolean)p.readValue(null);
    }

    @SuppressWarnings("unused")
    public UIEventMessage_WebViewFragment$$Parcelable(UIEventMessage_WebViewFragment target) {
        this.target = target;
    }

    @Override
    @SuppressWarnings("unused")
    public void writeToParcel(Parcel p, int flags) {
        p.writeValue(((UIEventMessage)this.target)._uiEventType);
        // The type passed here comes from the data object's runtime value, so an Object-typed
        // payload can still be rebuilt by readGeneric.
        Parcels.writeGeneric(p, Parcels.determineDataType(((UIEventMessage)this.target)._dataObject), flags, ((UIEventMessage)this.target)._dataObject);
        p.writeValue(((UIEventMessage)this.target)._isGeneric);
        p.writeValue(((UIEventMessage)this.target)._isPersistent);
        p.writeValue(((UIEventMessage)this.target)._isTransient);
    }

    @Override
    @SuppressWarnings("unused")
    public int describeContents() {
        // Zero: no special contents are flagged.
        return 0;
    }

    @Override
    @SuppressWarnings("unused")
    public UIEventMessage_WebViewFragment getTarget() {
        return target;
    }

}
