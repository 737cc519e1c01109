package com.calbeza.orchestrator.feeds;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.config.FeedResponseBase;

/**
 * Data model for the withholding tax feed.
 * Indicates whether withholding tax is applied.
 */
@Parcel
public class WithholdingTaxFeedData extends FeedResponseBase {
    
    /**
     * Whether withholding tax is applied (true) or not (false).
     */
    @SerializedName("ita")
    public boolean isTaxApplied;

    /**
     * The parcel wrapper builds instances through this no-argument constructor and only then fills
     * the fields from the parcel.
     */
    public WithholdingTaxFeedData() {
        super(null, null, 3, null);
    }
}
