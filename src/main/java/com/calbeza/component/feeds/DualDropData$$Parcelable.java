/*
 * Sends a DualDropData through an Android Parcel. writeToParcel emits its twenty fields with
 * writeValue, and the private parcel constructor reads them back in the identical order into a new
 * DualDropData. CREATOR is what Android calls to recreate the wrapper, and getTarget returns the
 * held object. The public constructor wraps an existing instance for sending.
 */
package com.calbeza.component.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

import java.util.List;

public class DualDropData$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.feeds.DualDropData> {

	public static final Parcelable.Creator<com.calbeza.component.feeds.DualDropData$$Parcelable> CREATOR = new Creator<com.calbeza.component.feeds.DualDropData$$Parcelable>() {

		@Override
		public com.calbeza.component.feeds.DualDropData$$Parcelable createFromParcel(final Parcel parcel) {
			return new com.calbeza.component.feeds.DualDropData$$Parcelable(parcel);
		}

		@Override
		public com.calbeza.component.feeds.DualDropData$$Parcelable[] newArray(final int size) {
			return new com.calbeza.component.feeds.DualDropData$$Parcelable[size];
		}
	};

	private DualDropData target;

	private DualDropData$$Parcelable(final Parcel parcel) {
		// The new instance starts with empty-string and EmptyList defaults, but every one is
		// overwritten by the value read. A null written for a string field therefore comes back as
		// null, not "".
		this.target = new DualDropData();
		target.id = (Integer) parcel.readValue(null);
		// The list is rebuilt by the parcel as a new list, not the shared EmptyList or the list
		// object that was written.
		target.gamesList = (List<Integer>) parcel.readValue(null);
		target.communityDescriptionText = (String) parcel.readValue(null);
		target.communityJackpotHeader = (String) parcel.readValue(null);
		target.communityPaysOutText = (String) parcel.readValue(null);
		target.image = (String) parcel.readValue(null);
		target.displayOrder = (Integer) parcel.readValue(null);
		target.gamesTitle = (String) parcel.readValue(null);
		target.header = (String) parcel.readValue(null);
		target.moreDetailsLink = (String) parcel.readValue(null);
		target.moreDetailsText = (String) parcel.readValue(null);
		target.paidOutText = (String) parcel.readValue(null);
		target.weeklyPaysInText = (String) parcel.readValue(null);
		// payOutDay and payOutHour were written as boxed Integer and are unboxed here.
		target.payOutDay = (Integer) parcel.readValue(null);
		target.payOutHour = (Integer) parcel.readValue(null);
		target.subHeaderText = (String) parcel.readValue(null);
		target.takingPlaceText = (String) parcel.readValue(null);
		target.ticketsPluralText = (String) parcel.readValue(null);
		target.weeklyDescriptionText = (String) parcel.readValue(null);
		target.weeklyHeader = (String) parcel.readValue(null);
	}

	public DualDropData$$Parcelable(final DualDropData target) {
		this.target = target;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public DualDropData getTarget() {
		return target;
	}

	@Override
	public void writeToParcel(final Parcel parcel, final int flags) {
		// Position is the only link to the constructor: id is first, gamesList second, and so on.
		// Inserting a String field after image would make the read at displayOrder's slot get a
		// String and throw ClassCastException on the Integer cast.
		parcel.writeValue(target.id);
		parcel.writeValue(target.gamesList);
		parcel.writeValue(target.communityDescriptionText);
		parcel.writeValue(target.communityJackpotHeader);
		parcel.writeValue(target.communityPaysOutText);
		parcel.writeValue(target.image);
		parcel.writeValue(target.displayOrder);
		parcel.writeValue(target.gamesTitle);
		parcel.writeValue(target.header);
		parcel.writeValue(target.moreDetailsLink);
		parcel.writeValue(target.moreDetailsText);
		parcel.writeValue(target.paidOutText);
		parcel.writeValue(target.weeklyPaysInText);
		parcel.writeValue(target.payOutDay);
		parcel.writeValue(target.payOutHour);
		parcel.writeValue(target.subHeaderText);
		parcel.writeValue(target.takingPlaceText);
		parcel.writeValue(target.ticketsPluralText);
		parcel.writeValue(target.weeklyDescriptionText);
		parcel.writeValue(target.weeklyHeader);
	}
}
