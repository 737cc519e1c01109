/*
 * Lets a CustomSchemesSupported event message cross a Parcel and be rebuilt on the other side.
 * writeToParcel copies five inherited fields from the held message in a fixed order: event type,
 * data object, then the generic, persistent and transient flags. CREATOR rebuilds the message
 * through the private constructor, which makes a fresh message with its no-argument constructor
 * and fills the same fields back in the same order. getTarget returns whichever message the
 * wrapper holds, whether it was passed in or rebuilt from a Parcel.
 */
package com.calbeza.component.components.webviews.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_CustomSchemesSupported$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.webviews.uiEvents.UIEventMessage_CustomSchemesSupported> {
	/**
	 * The message being carried; each constructor sets it and no method in this class replaces it.
	 */
	private com.calbeza.component.components.webviews.uiEvents.UIEventMessage_CustomSchemesSupported target;

	public static final Creator<com.calbeza.component.components.webviews.uiEvents.UIEventMessage_CustomSchemesSupported$$Parcelable> CREATOR = new Creator<com.calbeza.component.components.webviews.uiEvents.UIEventMessage_CustomSchemesSupported$$Parcelable>() {
		@Override
		public com.calbeza.component.components.webviews.uiEvents.UIEventMessage_CustomSchemesSupported$$Parcelable createFromParcel(Parcel in) {
			return new com.calbeza.component.components.webviews.uiEvents.UIEventMessage_CustomSchemesSupported$$Parcelable(in);
		}

		@Override
		public com.calbeza.component.components.webviews.uiEvents.UIEventMessage_CustomSchemesSupported$$Parcelable[] newArray(int size) {
			return new com.calbeza.component.components.webviews.uiEvents.UIEventMessage_CustomSchemesSupported$$Parcelable[size];
		}
	};

	/**
	 * A Parcel is read in sequence, so these reads must follow writeToParcel step for step;
	 * swapping two of them would shift every later field onto the wrong value.
	 */
	private UIEventMessage_CustomSchemesSupported$$Parcelable(Parcel in) {
		target = new UIEventMessage_CustomSchemesSupported();
		target._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) in.readValue(null);
		target._dataObject = Parcels.readGeneric(in);
		// The flags are read as nullable Boolean objects through readValue, so a null written on
		// one side comes back as null, not false.
		target._isGeneric = (Boolean) in.readValue(null);
		target._isPersistent = (Boolean) in.readValue(null);
		target._isTransient = (Boolean) in.readValue(null);
	}

	public UIEventMessage_CustomSchemesSupported$$Parcelable(com.calbeza.component.components.webviews.uiEvents.UIEventMessage_CustomSchemesSupported object) {
		target = object;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(target._uiEventType);
		// The data type is taken from the value at write time and passed to writeGeneric with it;
		// the read side calls readGeneric with no type argument.
		Parcels.writeGeneric(out, Parcels.determineDataType(target._dataObject), flags, target._dataObject);
		out.writeValue(target._isGeneric);
		out.writeValue(target._isPersistent);
		out.writeValue(target._isTransient);
	}

	@Override
	public com.calbeza.component.components.webviews.uiEvents.UIEventMessage_CustomSchemesSupported getTarget() {
		return target;
	}

}
