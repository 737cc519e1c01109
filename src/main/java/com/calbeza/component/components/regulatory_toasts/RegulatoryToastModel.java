/*
 * Holds the text and countdown start of a regulatory toast and moves the model through an Android
 * Bundle. createBundle wraps the model with Parcels.wrap and stores it under a private key. The
 * Companion reads it back with getRegulatoryToastModelFromBundle using the same key, so both sides
 * must stay on that key for a round trip to work.
 */
package com.calbeza.component.components.regulatory_toasts;

import android.os.Bundle;
import android.os.Parcelable;

import com.calbeza.notabene.Parcel;
import com.calbeza.notabene.Parcels;

@Parcel
public final class RegulatoryToastModel {

    /**
     * The companion's constructor is private, so outside code reaches the bundle helpers through
     * this shared field.
     */
    public static final RegulatoryToastModelCompanion Companion = new RegulatoryToastModelCompanion();
    private static final String REGULATORY_TOAST_MODEL_KEY = "REGULATORY_TOAST_MODEL_KEY";
    private String title;
    private String closingIn;
    private int countDownStart;
    private String detail;
    private String detailValue;

    public RegulatoryToastModel() {
    }

    /**
     * Nothing is checked here: null strings and any int, including a negative countdown, are
     * stored as given.
     */
    public RegulatoryToastModel(String title,
                                String closingIn,
                                int countDownStart,
                                String detail,
                                String detailValue) {
        this.title = title;
        this.closingIn = closingIn;
        this.countDownStart = countDownStart;
        this.detail = detail;
        this.detailValue = detailValue;
    }

    public final String getClosingIn() {
        return closingIn;
    }

    public final int getCountDownStart() {
        return countDownStart;
    }

    public final String getDetail() {
        return detail;
    }

    public final String getDetailValue() {
        return detailValue;
    }

    public final String getTitle() {
        return title;
    }

    public final void setClosingIn(String closingIn) {
        this.closingIn = closingIn;
    }

    public final void setCountDownStart(int countDownStart) {
        this.countDownStart = countDownStart;
    }

    public final void setDetail(String detail) {
        this.detail = detail;
    }

    public final void setDetailValue(String detailValue) {
        this.detailValue = detailValue;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * The Bundle holds the Parcelable returned by Parcels.wrap, so only what that wrapper writes
     * survives the trip.
     */
    public final Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(REGULATORY_TOAST_MODEL_KEY, Parcels.wrap(this));
        return bundle;
    }

    public static final class RegulatoryToastModelCompanion {
        private RegulatoryToastModelCompanion() {
        }

        public final RegulatoryToastModel getRegulatoryToastModelFromBundle(Bundle bundle) {
            // A null bundle gives a null Parcelable instead of throwing, and so does a bundle
            // without the key; what Parcels.unwrap returns for that null decides the result.
            Parcelable parcelable = bundle == null ? null : bundle.getParcelable(getREGULATORY_TOAST_MODEL_KEY());
            RegulatoryToastModel unwrap = Parcels.unwrap(parcelable);
            return unwrap;
        }

        public final String getREGULATORY_TOAST_MODEL_KEY() {
            return RegulatoryToastModel.REGULATORY_TOAST_MODEL_KEY;
        }
    }

}
