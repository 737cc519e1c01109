/*
 * Parcel-annotated data holder for one suggested search, with an id, a numeric order and display
 * text read from the short JSON keys "ID", "O" and "T". Every field may be null and has a getter
 * and a setter. The constructor with the mask argument picks a default of null for each argument
 * whose bit is set.
 */
package com.calbeza.component.feeds;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcel
public final class SuggestedSearch {
   @SerializedName(value = "ID")
   private String id;
   @SerializedName(value = "O")
   private Integer order;
   @SerializedName(value = "T")
   private String text;

   public SuggestedSearch() {
      // Mask 7 is binary 111, so all three arguments take their null default.
      this(null, null, null, 7, null);
   }

   public SuggestedSearch(String id, Integer order, String text) {
      this.id = id;
      this.order = order;
      this.text = text;
   }

   // Bits set in mask select the default value for the matching argument
   public SuggestedSearch(String id, Integer order, String text, int mask, DefaultConstructorMarker marker) {
      // Bit 1 controls id, bit 2 order and bit 4 text; for example, mask 2 nulls only order and
      // keeps the passed id and text.
      this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : order, (mask & 4) != 0 ? null : text);
   }

   public final String getId() {
      return this.id;
   }

   public final Integer getOrder() {
      return this.order;
   }

   public final String getText() {
      return this.text;
   }

   public final void setId(String id) {
      this.id = id;
   }

   public final void setOrder(Integer order) {
      this.order = order;
   }

   public final void setText(String text) {
      this.text = text;
   }
}
