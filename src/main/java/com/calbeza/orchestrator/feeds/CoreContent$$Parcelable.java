/*
 * Carries a CoreContent across an Android Parcel. writeToParcel writes its four link and header
 * lists with writeValue, and the private constructor, reached through CREATOR, reads them back
 * into a fresh instance in the same order. Only these four lists are written, so the rest of the
 * received object keeps whatever its no-argument constructor sets.
 */
package com.calbeza.orchestrator.feeds;

public class CoreContent$$Parcelable implements android.os.Parcelable, com.calbeza.notabene.ParcelWrapper<com.calbeza.orchestrator.feeds.CoreContent> {
  private com.calbeza.orchestrator.feeds.CoreContent target;

  private CoreContent$$Parcelable(android.os.Parcel parcel) {
    com.calbeza.orchestrator.feeds.CoreContent target = new com.calbeza.orchestrator.feeds.CoreContent();
    // readValue(null) returns each list using a null class loader, and the result is cast to a raw
    // List, so element types are not checked at this point.
    target.menuLinksDictionaryElements = (java.util.List) parcel.readValue(null);
    target.menuRegulatoryLinksDictionaryElements = (java.util.List) parcel.readValue(null);
    target.positionedMenuLinksDictionaryElements = (java.util.List) parcel.readValue(null);
    target.regulatoryHeaderList = (java.util.List) parcel.readValue(null);
    this.target = target;
  }

  public CoreContent$$Parcelable(com.calbeza.orchestrator.feeds.CoreContent target) {
    this.target = target;
  }

  @Override
  public com.calbeza.orchestrator.feeds.CoreContent getTarget() {
    return target;
  }

  public static final android.os.Parcelable.Creator<CoreContent$$Parcelable> CREATOR = new android.os.Parcelable.Creator<CoreContent$$Parcelable>() {
    @Override
    public CoreContent$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.calbeza.orchestrator.feeds.CoreContent$$Parcelable(parcel);
    }

    @Override
    public CoreContent$$Parcelable[] newArray(int size) {
      return new com.calbeza.orchestrator.feeds.CoreContent$$Parcelable[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // Must stay in the constructor's read order; a reordered or added write would shift every
    // later read.
    parcel.writeValue(target.menuLinksDictionaryElements);
    parcel.writeValue(target.menuRegulatoryLinksDictionaryElements);
    parcel.writeValue(target.positionedMenuLinksDictionaryElements);
    parcel.writeValue(target.regulatoryHeaderList);
  }
}
