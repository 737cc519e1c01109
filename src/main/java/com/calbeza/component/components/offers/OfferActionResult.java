/*
 * Represents an offer action's outcome as one of three constants with fixed integer values, and
 * carries it in an Android Bundle under one private key. asBundle stores the value, and fromBundle
 * reads it back and maps it to a constant through getByValue. The static methods on the enum
 * forward to the Companion instance.
 */
package com.calbeza.component.components.offers;

import android.os.Bundle;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public enum OfferActionResult {

    CONTINUE_GAME_LAUNCH(0),
    RELOAD_GAME(1),
    ABORT(2);

    private static final String BUNDLE_KEY_PREGAME_DIALOG_OFFER_ACTION_RESULT_VALUE = "BUNDLE_KEY_PREGAME_DIALOG_OFFER_ACTION_RESULT_VALUE";

    private final int value;

    public static final Companion Companion = new Companion(null);


    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans the constants in declaration order and returns the first whose value equals n; for
         * example 1 gives RELOAD_GAME, while 3 or -1 throws NoSuchElementException.
         */
        public final OfferActionResult getByValue(int n) {
            OfferActionResult[] offerActionResultArrValues = OfferActionResult.values();
            int length = offerActionResultArrValues.length;
            for (int i = 0; i < length; i++) {
                OfferActionResult offerActionResult = offerActionResultArrValues[i];
                if (offerActionResult.getValue() == n) {
                    return offerActionResult;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        public final OfferActionResult fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Bundle.getInt returns 0 when the key is missing, so a bundle not produced by
            // asBundle yields CONTINUE_GAME_LAUNCH instead of failing.
            return getByValue(bundle.getInt(OfferActionResult.BUNDLE_KEY_PREGAME_DIALOG_OFFER_ACTION_RESULT_VALUE));
        }
    }

    OfferActionResult(int i2) {
        this.value = i2;
    }

    public static final OfferActionResult fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public static final OfferActionResult getByValue(int n) {
        return Companion.getByValue(n);
    }

    public final int getValue() {
        return this.value;
    }

    public final Bundle asBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_PREGAME_DIALOG_OFFER_ACTION_RESULT_VALUE, this.value);
        return bundle;
    }

}
