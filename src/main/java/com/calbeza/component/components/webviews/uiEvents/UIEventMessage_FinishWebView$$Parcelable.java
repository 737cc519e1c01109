/*
 * Moves a FinishWebView event message through a Parcel and back. Writing and reading go over the
 * same five inherited fields in the same order: type, data object, then three Boolean flags. On
 * arrival, CREATOR calls the private constructor, which starts from the message's empty
 * constructor and assigns each field directly. The public constructor wraps an existing message
 * for sending, and getTarget returns it.
 */
package com.calbeza.component.components.webviews.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_FinishWebView$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView> {
	/**
	 * The wrapped message, shared by writeToParcel and getTarget.
	 */
	private com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView target;

	public static final Creator<com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView$$Parcelable> CREATOR = new Creator<com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView$$Parcelable>() {
		@Override
		public com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView$$Parcelable createFromParcel(Parcel in) {
			return new com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView$$Parcelable(in);
		}

		@Override
		public com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView$$Parcelable[] newArray(int size) {
			return new com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView$$Parcelable[size];
		}
	};

	/**
	 * The field order here is the wire format; it has to match writeToParcel exactly, or every
	 * value after the first mismatch lands in the wrong field.
	 */
	private UIEventMessage_FinishWebView$$Parcelable(Parcel in) {
		target = new UIEventMessage_FinishWebView();
		target._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) in.readValue(null);
		target._dataObject = Parcels.readGeneric(in);
		target._isGeneric = (Boolean) in.readValue(null);
		target._isPersistent = (Boolean) in.readValue(null);
		target._isTransient = (Boolean) in.readValue(null);
	}

	public UIEventMessage_FinishWebView$$Parcelable(com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView object) {
		target = object;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(target._uiEventType);
		// writeGeneric receives both the value and the type Parcels.determineDataType works out
		// for it, so the data object can be a type the message class does not fix.
		Parcels.writeGeneric(out, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
		out.writeValue(target._isGeneric);
		out.writeValue(target._isPersistent);
		out.writeValue(target._isTransient);
	}

	@Override
	public com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView getTarget() {
		return target;
	}

}
