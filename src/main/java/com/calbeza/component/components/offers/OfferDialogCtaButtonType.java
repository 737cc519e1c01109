/*
 * Names the kind of call-to-action button on an offer dialog, with each constant tied to a fixed
 * integer type. getByValue turns a stored integer back into its constant by way of the Companion
 * instance.
 */
package com.calbeza.component.components.offers;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum OfferDialogCtaButtonType {

    Undetermined(0),
    NotInterested(1),
    Continue(2),
    Claim(3);

    public static final Companion Companion = new Companion(null);

    private final int type;


    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker argument is ignored; the static Companion field passes null here.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Linear search over the four constants: getByValue(3) returns Claim, and any value
         * outside 0 to 3 throws NoSuchElementException rather than falling back to Undetermined.
         */
        public final OfferDialogCtaButtonType getByValue(int n) {
            OfferDialogCtaButtonType[] offerDialogCtaButtonTypeArrValues = OfferDialogCtaButtonType.values();
            int length = offerDialogCtaButtonTypeArrValues.length;
            for (int i = 0; i < length; i++) {
                OfferDialogCtaButtonType offerDialogCtaButtonType = offerDialogCtaButtonTypeArrValues[i];
                if (offerDialogCtaButtonType.getType() == n) {
                    return offerDialogCtaButtonType;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }

    OfferDialogCtaButtonType(int i2) {
        this.type = i2;
    }

    public static final OfferDialogCtaButtonType getByValue(int n) {
        return Companion.getByValue(n);
    }

    public final int getType() {
        return this.type;
    }

}
