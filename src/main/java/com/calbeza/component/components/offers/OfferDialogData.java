/*
 * Wraps one nullable PromotionOffer as a Parcelable so an offer dialog can carry it through a
 * Bundle. The factory makes an empty instance, attaches the offer, stores that instance in a
 * Bundle under the "OFFER_DIALOG_MODEL_KEY" string and hands the Bundle to the DialogBuilder from
 * StackingDialogModel. The Bundle constructor later pulls the same entry back out. Parcel writes
 * and reads use a presence flag followed by the offer's own fields. Each getter forwards to the
 * held offer and returns null while none is set.
 */
package com.calbeza.component.components.offers;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.providers.StackingDialogModel;

import app.config.GameTokenImage;

import app.navigation.DialogBuilder;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import offers2.OfferCallToAction;

import offers2.PromotionOffer;

public final class OfferDialogData implements Parcelable {
    /**
     * Static holder for create(), the entry point that builds a dialog around an offer.
     */
    public static final OfferDialogFactory Companion =
            new OfferDialogFactory(null);
    /**
     * Assigned in the static block below; Android looks up this field by name when it rebuilds
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<OfferDialogData> CREATOR;
    private static final String OFFER_DIALOG_MODEL_KEY = "OFFER_DIALOG_MODEL_KEY";
    /**
     * Changed through setOfferDictionary and withOfferDictionary; null means no offer, and every
     * delegating getter then returns null.
     */
    private PromotionOffer offerDictionary;

    public OfferDialogData() {
        // A mask of 1 sets bit 0, so the offer starts as null.
        this(null, 1, (DefaultConstructorMarker)null);
    }

    /**
     * The key written here must match the one read by the Bundle constructor, or the restored
     * instance ends up with no offer.
     */
    private final Bundle build() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("OFFER_DIALOG_MODEL_KEY", this);
        return bundle;
    }

    public static final class OfferDialogFactory {
        private OfferDialogFactory() {
        }

        public OfferDialogFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final DialogBuilder create(String tag, PromotionOffer offersDictionary) {
            // The chain creates an empty instance, attaches the offer in place, then wraps the
            // instance in a Bundle and passes it as dialog data. A null offer is accepted and
            // gives a dialog whose getters all return null.
            return StackingDialogModel.Companion.create(tag).withDialogData((new OfferDialogData((PromotionOffer)null, 1, (DefaultConstructorMarker)null)).withOfferDictionary(offersDictionary).build());
        }
    }

    // Restores the offer dictionary from a model stored in the bundle, if there is one
    public OfferDialogData(Bundle offerDialogModelBundle) {
        // Starts from a null offer, so a missing entry leaves nothing set.
        this((PromotionOffer)null, 1, (DefaultConstructorMarker)null);
        OfferDialogData storedModel = null;
        // A null bundle throws NullPointerException here; an absent key gives null.
        Parcelable parcelable = offerDialogModelBundle.getParcelable("OFFER_DIALOG_MODEL_KEY");
        // An entry of any other type is ignored, which leaves the offer null.
        if (parcelable instanceof OfferDialogData) {
            storedModel = (OfferDialogData)parcelable;
        }

        // Copies only the offer reference out of the stored instance, not the instance itself.
        this.offerDictionary = storedModel != null ? storedModel.offerDictionary : null;
    }

    static {
        OfferDialogData.OfferDialogDataCreator localCreator = new OfferDialogDataCreator();
        CREATOR = localCreator;
    }

    public OfferDialogData(PromotionOffer offerDictionary) {
        this.offerDictionary = offerDictionary;
    }

    // Default-argument constructor: bit 0 of the mask selects a null offer dictionary
    public OfferDialogData(PromotionOffer offerDictionary, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : offerDictionary);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The getters below follow the same pattern: each reads the field once into a local and
     * forwards the call only when an offer is present.
     */
    public final List<OfferCallToAction> getCTADictionaryList() {
        PromotionOffer offerDictionary = this.offerDictionary;
        return offerDictionary != null ? offerDictionary.getCTADictionaryList() : null;
    }

    public final String getDescription() {
        PromotionOffer offerDictionary = this.offerDictionary;
        return offerDictionary != null ? offerDictionary.getDescription() : null;
    }

    public final List<GameTokenImage> getEligibleGames() {
        PromotionOffer offerDictionary = this.offerDictionary;
        return offerDictionary != null ? offerDictionary.getEligibleGames() : null;
    }

    public final String getEligibleGamesTitle() {
        PromotionOffer offerDictionary = this.offerDictionary;
        return offerDictionary != null ? offerDictionary.getEligibleGamesTitle() : null;
    }

    public final String getImagePath() {
        PromotionOffer offerDictionary = this.offerDictionary;
        return offerDictionary != null ? offerDictionary.getImagePath() : null;
    }

    public final String getOfferClaimedText() {
        PromotionOffer offerDictionary = this.offerDictionary;
        return offerDictionary != null ? offerDictionary.getOfferClaimedText() : null;
    }

    public final PromotionOffer getOfferDictionary() {
        return this.offerDictionary;
    }

    public final List<String> getTermsConditionsList() {
        PromotionOffer offerDictionary = this.offerDictionary;
        return offerDictionary != null ? offerDictionary.getTermsConditionsList() : null;
    }

    public final String getTermsConditionsTitle() {
        PromotionOffer offerDictionary = this.offerDictionary;
        return offerDictionary != null ? offerDictionary.getTermsConditionsTitle() : null;
    }

    public final String getTitle() {
        PromotionOffer offerDictionary = this.offerDictionary;
        return offerDictionary != null ? offerDictionary.getTitle() : null;
    }

    public final String getViewAllTitle() {
        PromotionOffer offerDictionary = this.offerDictionary;
        return offerDictionary != null ? offerDictionary.getViewAllTitle() : null;
    }

    /**
     * Returns this so the factory can set the offer and call build() in one expression.
     */
    private final OfferDialogData withOfferDictionary(PromotionOffer offerDictionary) {
        this.offerDictionary = offerDictionary;
        return this;
    }

    public final void setOfferDictionary(PromotionOffer offerDictionary) {
        this.offerDictionary = offerDictionary;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        PromotionOffer offerDictionary = this.offerDictionary;
        // The int written first tells the reader whether offer fields follow: 0 means none, 1
        // means the offer's own data comes next.
        if (offerDictionary == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            offerDictionary.writeToParcel(out, flags);
        }

    }

    private static final class OfferDialogDataCreator implements Parcelable.Creator<OfferDialogData> {
        @Override
        public OfferDialogData createFromParcel(Parcel parcel) {
            // Reads the flag in the same order writeToParcel wrote it, and on 1 hands the
            // remaining bytes to PromotionOffer.CREATOR. A change to one side needs the same
            // change to the other.
            return new OfferDialogData(parcel.readInt() == 0 ? (PromotionOffer) null : (PromotionOffer) PromotionOffer.CREATOR.createFromParcel(parcel));
        }

        @Override
        public OfferDialogData[] newArray(int size) {
            // Array factory required by Parcelable.Creator; the slots start null.
            return new OfferDialogData[size];
        }
    }
}
