/*
 * Parcel-annotated data holder for a search response, holding the list of suggested searches read
 * from the JSON key "SS". The constructor with the mask argument lets callers fall back to default
 * argument values.
 */
package com.calbeza.component.feeds;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcel
public final class Search {
   @SerializedName(value = "SS")
   private List<SuggestedSearch> suggestedSearch;

   public Search() {
      // Mask 1 selects the default for the only argument, so a new Search starts with a null list.
      this(null, 1, null);
   }

   public Search(List<SuggestedSearch> suggestedSearch) {
      this.suggestedSearch = suggestedSearch;
   }

   // Bits set in mask select the default value for the matching argument
   public Search(List suggestedSearch, int mask, DefaultConstructorMarker marker) {
      // For example, mask 1 gives a null list whatever was passed, and mask 0 keeps the passed
      // list.
      this((mask & 1) != 0 ? null : suggestedSearch);
   }

   public final List<SuggestedSearch> getSuggestedSearch() {
      return this.suggestedSearch;
   }

   public final void setSuggestedSearch(List<SuggestedSearch> suggestedSearch) {
      this.suggestedSearch = suggestedSearch;
   }

}
