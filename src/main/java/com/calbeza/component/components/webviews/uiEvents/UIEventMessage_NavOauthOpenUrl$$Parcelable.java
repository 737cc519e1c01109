/*
 * Carries a NavOauthOpenUrl event message through a Parcel. Outgoing, the wrapper holds an
 * existing message and writes its type, generic data object and three Boolean flags in sequence.
 * Incoming, CREATOR builds a new message with the empty constructor and reads those values back in
 * the same sequence into its fields. getTarget returns the message in either case.
 */
package com.calbeza.component.components.webviews.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_NavOauthOpenUrl$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.webviews.uiEvents.UIEventMessage_NavOauthOpenUrl> {
	/**
	 * The message this wrapper writes out or has read in.
	 */
	private com.calbeza.component.components.webviews.uiEvents.UIEventMessage_NavOauthOpenUrl target;

	public static final Creator<com.calbeza.component.components.webviews.uiEvents.UIEventMessage_NavOauthOpenUrl$$Parcelable> CREATOR = new Creator<com.calbeza.component.components.webviews.uiEvents.UIEventMessage_NavOauthOpenUrl$$Parcelable>() {
		@Override
		public com.calbeza.component.components.webviews.uiEvents.UIEventMessage_NavOauthOpenUrl$$Parcelable createFromParcel(Parcel in) {
			return new com.calbeza.component.components.webviews.uiEvents.UIEventMessage_NavOauthOpenUrl$$Parcelable(in);
		}

		@Override
		public com.calbeza.component.components.webviews.uiEvents.UIEventMessage_NavOauthOpenUrl$$Parcelable[] newArray(int size) {
			return new com.calbeza.component.components.webviews.uiEvents.UIEventMessage_NavOauthOpenUrl$$Parcelable[size];
		}
	};

	/**
	 * Mirrors writeToParcel exactly; any field added to one side must go in at the same position
	 * on the other.
	 */
	private UIEventMessage_NavOauthOpenUrl$$Parcelable(Parcel in) {
		target = new UIEventMessage_NavOauthOpenUrl();
		target._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) in.readValue(null);
		target._dataObject = Parcels.readGeneric(in);
		target._isGeneric = (Boolean) in.readValue(null);
		target._isPersistent = (Boolean) in.readValue(null);
		target._isTransient = (Boolean) in.readValue(null);
	}

	public UIEventMessage_NavOauthOpenUrl$$Parcelable(com.calbeza.component.components.webviews.uiEvents.UIEventMessage_NavOauthOpenUrl object) {
		target = object;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(target._uiEventType);
		// writeGeneric is handed the data type found for the value as it is when written, together
		// with the value.
		Parcels.writeGeneric(out, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
		out.writeValue(target._isGeneric);
		out.writeValue(target._isPersistent);
		out.writeValue(target._isTransient);
	}

	@Override
	public com.calbeza.component.components.webviews.uiEvents.UIEventMessage_NavOauthOpenUrl getTarget() {
		return target;
	}

}
