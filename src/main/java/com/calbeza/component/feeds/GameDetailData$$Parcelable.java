/*
 * Parcels a GameDetailData in this order: the base-class error dictionary and version, then the
 * game dictionary wrapped by Parcels.wrap as a nested Parcelable, then the offer flag and the
 * request source as plain values. The private constructor reads the same sequence into a new
 * instance and unwraps the game dictionary. CREATOR rebuilds the wrapper, and getTarget returns
 * the held object.
 */
package com.calbeza.component.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import app.config.ErrorDictionary;

import com.calbeza.component.components.melnevel.GameDictionary$$Parcelable;
import com.calbeza.component.enums.GameInfoRequestSource;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class GameDetailData$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.feeds.GameDetailData> {

	public static final Parcelable.Creator<com.calbeza.component.feeds.GameDetailData$$Parcelable> CREATOR = new Creator<com.calbeza.component.feeds.GameDetailData$$Parcelable>() {

		@Override
		public com.calbeza.component.feeds.GameDetailData$$Parcelable createFromParcel(final Parcel parcel) {
			return new com.calbeza.component.feeds.GameDetailData$$Parcelable(parcel);
		}

		@Override
		public com.calbeza.component.feeds.GameDetailData$$Parcelable[] newArray(final int size) {
			return new com.calbeza.component.feeds.GameDetailData$$Parcelable[size];
		}
	};

	private GameDetailData target;

	private GameDetailData$$Parcelable(final Parcel parcel) {
		this.target = new GameDetailData();
		target.setErrorDictionary((ErrorDictionary) parcel.readParcelable(ErrorDictionary.class.getClassLoader()));
		target.setVersion((Integer) parcel.readValue(null));
		// Loaded with the class loader of GameDictionary$$Parcelable, the wrapper type the write
		// side produces through Parcels.wrap; Parcels.unwrap then yields the GameDictionary
		// itself.
		target.gameDictionary = Parcels.unwrap(parcel.readParcelable(GameDictionary$$Parcelable.class.getClassLoader()));
		// The primitive boolean was written boxed, so it comes back as Boolean and is unboxed.
		target.isFromOffer = (Boolean) parcel.readValue(null);
		// Neither GameDetailData constructor sets this field, so a null may be written and read
		// back here.
		target.gameInfoRequestSource = (GameInfoRequestSource) parcel.readValue(null);
	}

	public GameDetailData$$Parcelable(final GameDetailData target) {
		this.target = target;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public GameDetailData getTarget() {
		return target;
	}

	@Override
	public void writeToParcel(final Parcel parcel, final int flags) {
		parcel.writeParcelable(target.getErrorDictionary(), flags);
		parcel.writeValue(target.getVersion());
		// The order here must stay aligned with the reads in the private constructor, including
		// the nested wrapper in third place.
		parcel.writeParcelable(Parcels.wrap(target.gameDictionary), flags);
		parcel.writeValue(target.isFromOffer);
		parcel.writeValue(target.gameInfoRequestSource);
	}
}
