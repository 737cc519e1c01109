/*
 * Sends an ErrorFeed through an Android Parcel. The inherited error dictionary goes first as a
 * nested Parcelable, then the inherited version and errorCode as plain values. The private
 * constructor reads them back in that order and assigns the base fields through their setters.
 * CREATOR lets Android rebuild the wrapper, and getTarget returns the wrapped feed.
 */
package com.calbeza.component.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import app.config.ErrorDictionary;

import com.calbeza.notabene.ParcelWrapper;

public class ErrorFeed$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.feeds.ErrorFeed> {
	
	public static final Parcelable.Creator<com.calbeza.component.feeds.ErrorFeed$$Parcelable> CREATOR = new Parcelable.Creator<com.calbeza.component.feeds.ErrorFeed$$Parcelable>() {

		@Override
		public com.calbeza.component.feeds.ErrorFeed$$Parcelable createFromParcel(final Parcel parcel) {
			return new com.calbeza.component.feeds.ErrorFeed$$Parcelable(parcel);
		}

		@Override
		public com.calbeza.component.feeds.ErrorFeed$$Parcelable[] newArray(final int size) {
			return new com.calbeza.component.feeds.ErrorFeed$$Parcelable[size];
		}
	};

	private ErrorFeed target;

	private ErrorFeed$$Parcelable(final Parcel parcel) {
		this.target = new ErrorFeed();
		// The nested Parcelable is read with ErrorDictionary's class loader so its creator can be
		// found. A null dictionary written by writeParcelable reads back as null.
		target.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
		target.setVersion((Integer) parcel.readValue(null));
		target.errorCode = (String) parcel.readValue(null);
	}

	public ErrorFeed$$Parcelable(final ErrorFeed target) {
		this.target = target;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public ErrorFeed getTarget() {
		return target;
	}

	@Override
	public void writeToParcel(final Parcel parcel, final int flags) {
		parcel.writeParcelable(target.getErrorDictionary(), flags);
		parcel.writeValue(target.getVersion());
		parcel.writeValue(target.errorCode);
	}
}
