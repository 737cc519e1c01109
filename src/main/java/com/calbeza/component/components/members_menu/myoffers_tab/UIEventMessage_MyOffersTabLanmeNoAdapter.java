/*
 * Carries a my-offers tab event whose payload is a PromotionItem, a string or nothing. Each
 * payload constructor wraps its value in a new single-entry Bundle under its own key and passes
 * that Bundle to the base message as the data object. getMyOffersDictionary and getStringData
 * unwrap it again by key. The no-argument constructor is the one the parcel wrapper uses, because
 * it then fills the fields directly.
 */
package com.calbeza.component.components.members_menu.myoffers_tab;

import android.os.Bundle;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import offers.PromotionItem;

@Parcel
public final class UIEventMessage_MyOffersTabLanmeNoAdapter extends UIEventMessage<Object> {

    private static final String MY_OFFERS_DICTIONARY = "MY_OFFERS_DICTIONARY";
    private static final String STRING_DATA = "STRING_DATA";

    public static final UIEventMessageLanmeNoAdapterCompanion Companion =
            new UIEventMessageLanmeNoAdapterCompanion(null);

    public UIEventMessage_MyOffersTabLanmeNoAdapter() {
        super();
    }

    public static final class UIEventMessageLanmeNoAdapterCompanion {
        private UIEventMessageLanmeNoAdapterCompanion() {
        }

        public /* synthetic */ UIEventMessageLanmeNoAdapterCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Each call makes a new Bundle, so no two messages share a payload Bundle.
         */
        private final Bundle setMyOffersDictionary(PromotionItem myOffersTabDictionary) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(UIEventMessage_MyOffersTabLanmeNoAdapter.MY_OFFERS_DICTIONARY, myOffersTabDictionary);
            return bundle;
        }

        private final Bundle setStringData(String urlPath) {
            Bundle bundle = new Bundle();
            bundle.putString(UIEventMessage_MyOffersTabLanmeNoAdapter.STRING_DATA, urlPath);
            return bundle;
        }

    }

    public UIEventMessage_MyOffersTabLanmeNoAdapter(UIEventMessageType messageType,
                                                      PromotionItem myOffersTabDictionary) {
        // The Bundle is built before the not-null checks run, because super must come first; a
        // null argument still ends in an exception from the checks.
        super(messageType, Companion.setMyOffersDictionary(myOffersTabDictionary), true);
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        Intrinsics.checkNotNullParameter(myOffersTabDictionary, "myOffersTabDictionary");
    }

    public UIEventMessage_MyOffersTabLanmeNoAdapter(UIEventMessageType
                                                       messageType, String url) {
        super(messageType, Companion.setStringData(url), true);
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        Intrinsics.checkNotNullParameter(url, "url");
    }

    public UIEventMessage_MyOffersTabLanmeNoAdapter(UIEventMessageType messageType) {
        // Passes null as the data object, so both getters return null for a message built this
        // way.
        super(messageType, null, true);
        Intrinsics.checkNotNullParameter(messageType, "messageType");
    }

    /**
     * Returns null unless the data object is a Bundle with a PromotionItem under
     * MY_OFFERS_DICTIONARY; a message built from a url holds only STRING_DATA, so it gives null
     * here.
     */
    public final PromotionItem getMyOffersDictionary() {
        Object dataObject = getDataObject();
        PromotionItem promotionItem = null;
        Bundle bundle = dataObject instanceof Bundle ? (Bundle) dataObject : null;
        if (bundle != null) {
            promotionItem = bundle.getParcelable(MY_OFFERS_DICTIONARY);
        }
        return promotionItem;
    }

    /**
     * Works like getMyOffersDictionary for the other key: a message built from a PromotionItem, or
     * from the event type alone, gives null.
     */
    public final String getStringData() {
        Object dataObject = getDataObject();
        Bundle bundle = dataObject instanceof Bundle ? (Bundle) dataObject : null;
        return bundle != null ? bundle.getString(STRING_DATA) : null;
    }
}
