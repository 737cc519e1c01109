/*
 * Wraps a CategoryGames so it can travel in an Android Parcel, carrying only its ErrorDictionary
 * and version. CREATOR rebuilds a new CategoryGames from a parcel, and getTarget returns the
 * wrapped object.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

public class CategoryGames$$Parcelable
    implements Parcelable, ParcelWrapper<com.calbeza.orchestrator.feeds.CategoryGames>
{

  private com.calbeza.orchestrator.feeds.CategoryGames target;

  @SuppressWarnings("unused")
  public static final android.os.Parcelable.Creator<CategoryGames$$Parcelable>
    CREATOR
      = new  android.os.Parcelable.Creator<CategoryGames$$Parcelable>() {

            @Override
            public CategoryGames$$Parcelable createFromParcel(android.os.Parcel in)
            {
                return (new CategoryGames$$Parcelable(in));
            }

            @Override
            public CategoryGames$$Parcelable[] newArray(int size) {
                return (new CategoryGames$$Parcelable[size]);
            }

  };

  /**
   * Reads the fields in the same order writeToParcel writes them, error dictionary first and then
   * version. Changing the order on only one side would misread the parcel.
   */
  private  CategoryGames$$Parcelable(android.os.Parcel parcel)
  {
      target = new com.calbeza.orchestrator.feeds.CategoryGames();
      app.config.ErrorDictionary errorDictionary;
      errorDictionary = ((app.config.ErrorDictionary) parcel .readParcelable((app.config.ErrorDictionary.class .getClassLoader())));
      Integer version;
      // readValue returns the boxed Integer written by writeValue, and a null version written
      // there reads back as null.
      version = ((Integer) parcel .readValue(null));
      target.setErrorDictionary(errorDictionary);
      target.setVersion(version);
  }

  public  CategoryGames$$Parcelable(com.calbeza.orchestrator.feeds.CategoryGames data)
  {
    super();
    target = data;
  }

  @Override
  public com.calbeza.orchestrator.feeds.CategoryGames getTarget()
  {
    return target;
  }

  public int describeContents()
  {
      // Zero means the parcel holds no file descriptors.
      return 0;
  }

  public void writeToParcel(android.os.Parcel parcel, int flags)
  {
      parcel .writeParcelable(target.getErrorDictionary(), flags);
      parcel .writeValue(target.getVersion());
  }

}
