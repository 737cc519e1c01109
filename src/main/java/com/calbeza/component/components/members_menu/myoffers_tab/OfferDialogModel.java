/*
 * Marks a parcelable model for the offer dialog whose behaviour lives entirely in its companion.
 * The companion stores a PromotionItem in a new Bundle under a private key and reads it back from
 * a Bundle under that same key. The static getMyOffersTabDictionaryAsBundle forwards to the
 * companion, so callers can use either form.
 */
package com.calbeza.component.components.members_menu.myoffers_tab;

import android.os.Bundle;

import com.calbeza.notabene.Parcel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import offers.PromotionItem;

@Parcel
public final class OfferDialogModel {

    private static final String REQUEST_DICTIONARY_KEY = "REQUEST_DICTIONARY";

    public static final OfferDialogModelCompanion Companion = new OfferDialogModelCompanion(null);

    public static final class OfferDialogModelCompanion {
        private OfferDialogModelCompanion() {
        }

        public /* synthetic */ OfferDialogModelCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Bundle getMyOffersTabDictionaryAsBundle(PromotionItem dictionary) {
            Intrinsics.checkNotNullParameter(dictionary, "dictionary");
            Bundle bundle = new Bundle();
            bundle.putParcelable(OfferDialogModel.REQUEST_DICTIONARY_KEY, dictionary);
            return bundle;
        }

        /**
         * Returns null when the bundle holds nothing under the key; a null bundle throws from the
         * not-null check.
         */
        public final PromotionItem getMyOffersTabDictionaryFromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            return bundle.getParcelable(OfferDialogModel.REQUEST_DICTIONARY_KEY);
        }
    }

    public static final Bundle getMyOffersTabDictionaryAsBundle(PromotionItem promotionItem) {
        return Companion.getMyOffersTabDictionaryAsBundle(promotionItem);
    }
}
