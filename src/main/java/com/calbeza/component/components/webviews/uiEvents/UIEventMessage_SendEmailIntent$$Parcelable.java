/*
 * Lets a SendEmailIntent event message travel in a Parcel. writeToParcel records the type, the
 * data object through Parcels.writeGeneric and the three Boolean flags, one after another. CREATOR
 * calls the private constructor, which restores a message from its empty constructor by reading
 * those values back in the same order. The public constructor wraps a message for sending;
 * getTarget returns it.
 */
package com.calbeza.component.components.webviews.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_SendEmailIntent$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.webviews.uiEvents.UIEventMessage_SendEmailIntent> {
	/**
	 * The wrapped message; getTarget returns this reference.
	 */
	private com.calbeza.component.components.webviews.uiEvents.UIEventMessage_SendEmailIntent target;

	public static final Creator<com.calbeza.component.components.webviews.uiEvents.UIEventMessage_SendEmailIntent$$Parcelable> CREATOR = new Creator<com.calbeza.component.components.webviews.uiEvents.UIEventMessage_SendEmailIntent$$Parcelable>() {
		@Override
		public com.calbeza.component.components.webviews.uiEvents.UIEventMessage_SendEmailIntent$$Parcelable createFromParcel(Parcel in) {
			return new com.calbeza.component.components.webviews.uiEvents.UIEventMessage_SendEmailIntent$$Parcelable(in);
		}

		@Override
		public com.calbeza.component.components.webviews.uiEvents.UIEventMessage_SendEmailIntent$$Parcelable[] newArray(int size) {
			return new com.calbeza.component.components.webviews.uiEvents.UIEventMessage_SendEmailIntent$$Parcelable[size];
		}
	};

	/**
	 * Reads follow the write order one to one, since a Parcel is consumed from front to back.
	 */
	private UIEventMessage_SendEmailIntent$$Parcelable(Parcel in) {
		target = new UIEventMessage_SendEmailIntent();
		target._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) in.readValue(null);
		target._dataObject = Parcels.readGeneric(in);
		target._isGeneric = (Boolean) in.readValue(null);
		target._isPersistent = (Boolean) in.readValue(null);
		target._isTransient = (Boolean) in.readValue(null);
	}

	public UIEventMessage_SendEmailIntent$$Parcelable(com.calbeza.component.components.webviews.uiEvents.UIEventMessage_SendEmailIntent object) {
		target = object;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(target._uiEventType);
		// Whatever Bundle the caller supplied is written here through writeGeneric, along with the
		// type determined for it at write time.
		Parcels.writeGeneric(out, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
		out.writeValue(target._isGeneric);
		out.writeValue(target._isPersistent);
		out.writeValue(target._isTransient);
	}

	@Override
	public com.calbeza.component.components.webviews.uiEvents.UIEventMessage_SendEmailIntent getTarget() {
		return target;
	}

}
