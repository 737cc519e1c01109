/*
 * Parcels a NavOauthEvaluateJavascript event message and restores it. writeToParcel writes the
 * event type, the data object through Parcels.writeGeneric, and the generic, persistent and
 * transient flags, in that order. CREATOR calls the private Parcel constructor, which builds an
 * empty message and reads the same five values back in that same order straight into its fields.
 * The object constructor only stores a message for later writing, and getTarget returns the held
 * message.
 */
package com.calbeza.component.components.webviews.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_NavOauthEvaluateJavascript$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.webviews.uiEvents.UIEventMessage_NavOauthEvaluateJavascript> {
	/**
	 * Holds either the message given for sending or the one rebuilt from a Parcel.
	 */
	private com.calbeza.component.components.webviews.uiEvents.UIEventMessage_NavOauthEvaluateJavascript target;

	public static final Creator<com.calbeza.component.components.webviews.uiEvents.UIEventMessage_NavOauthEvaluateJavascript$$Parcelable> CREATOR = new Creator<com.calbeza.component.components.webviews.uiEvents.UIEventMessage_NavOauthEvaluateJavascript$$Parcelable>() {
		@Override
		public com.calbeza.component.components.webviews.uiEvents.UIEventMessage_NavOauthEvaluateJavascript$$Parcelable createFromParcel(Parcel in) {
			return new com.calbeza.component.components.webviews.uiEvents.UIEventMessage_NavOauthEvaluateJavascript$$Parcelable(in);
		}

		@Override
		public com.calbeza.component.components.webviews.uiEvents.UIEventMessage_NavOauthEvaluateJavascript$$Parcelable[] newArray(int size) {
			return new com.calbeza.component.components.webviews.uiEvents.UIEventMessage_NavOauthEvaluateJavascript$$Parcelable[size];
		}
	};

	/**
	 * The order of these reads is fixed by writeToParcel: the type first, the generic data object
	 * next, then the three flags.
	 */
	private UIEventMessage_NavOauthEvaluateJavascript$$Parcelable(Parcel in) {
		target = new UIEventMessage_NavOauthEvaluateJavascript();
		target._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) in.readValue(null);
		target._dataObject = Parcels.readGeneric(in);
		target._isGeneric = (Boolean) in.readValue(null);
		target._isPersistent = (Boolean) in.readValue(null);
		target._isTransient = (Boolean) in.readValue(null);
	}

	public UIEventMessage_NavOauthEvaluateJavascript$$Parcelable(com.calbeza.component.components.webviews.uiEvents.UIEventMessage_NavOauthEvaluateJavascript object) {
		target = object;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(target._uiEventType);
		// The data object's type is decided from its current value each time the message is
		// written.
		Parcels.writeGeneric(out, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
		out.writeValue(target._isGeneric);
		out.writeValue(target._isPersistent);
		out.writeValue(target._isTransient);
	}

	@Override
	public com.calbeza.component.components.webviews.uiEvents.UIEventMessage_NavOauthEvaluateJavascript getTarget() {
		return target;
	}

}
