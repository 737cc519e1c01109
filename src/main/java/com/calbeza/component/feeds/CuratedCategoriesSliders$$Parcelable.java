/*
 * Carries a CuratedCategoriesSliders across an Android Parcel. writeToParcel writes its five
 * fields in a fixed order with writeValue, and the private parcel constructor reads them back in
 * the same order into a fresh instance. CREATOR is the entry point Android calls to rebuild the
 * wrapper, and getTarget hands back the object it holds.
 */
package com.calbeza.component.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.components.melnevel.TileSize;
import com.calbeza.notabene.ParcelWrapper;

import java.util.List;

public class CuratedCategoriesSliders$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.feeds.CuratedCategoriesSliders> {

	public static final Parcelable.Creator<com.calbeza.component.feeds.CuratedCategoriesSliders$$Parcelable> CREATOR = new Creator<com.calbeza.component.feeds.CuratedCategoriesSliders$$Parcelable>() {

		@Override
		public com.calbeza.component.feeds.CuratedCategoriesSliders$$Parcelable createFromParcel(final Parcel parcel) {
			return new com.calbeza.component.feeds.CuratedCategoriesSliders$$Parcelable(parcel);
		}

		@Override
		public com.calbeza.component.feeds.CuratedCategoriesSliders$$Parcelable[] newArray(final int size) {
			return new com.calbeza.component.feeds.CuratedCategoriesSliders$$Parcelable[size];
		}
	};

	private CuratedCategoriesSliders target;

	private CuratedCategoriesSliders$$Parcelable(final Parcel parcel) {
		this.target = new CuratedCategoriesSliders();
		// Each readValue must match the writeValue at the same position in writeToParcel, and the
		// int fields arrive as boxed Integer. Adding or reordering a field on only one side shifts
		// every later read.
		target.id = (Integer) parcel.readValue(null);
		target.displayOrder = (Integer) parcel.readValue(null);
		target.description = (String) parcel.readValue(null);
		target.tileSize = (TileSize) parcel.readValue(null);
		// The list is rebuilt by the parcel as a new list, not the object that was written.
		target.gameIdsList = (List<Integer>) parcel.readValue(null);
	}

	/**
	 * Wraps the given object without copying it, so writeToParcel reads whatever its fields hold
	 * at write time.
	 */
	public CuratedCategoriesSliders$$Parcelable(final CuratedCategoriesSliders target) {
		this.target = target;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public CuratedCategoriesSliders getTarget() {
		return target;
	}

	@Override
	public void writeToParcel(final Parcel parcel, final int flags) {
		parcel.writeValue(target.id);
		parcel.writeValue(target.displayOrder);
		parcel.writeValue(target.description);
		parcel.writeValue(target.tileSize);
		parcel.writeValue(target.gameIdsList);
	}
}
