/*
 * Enumerates the bonus-dialog message kinds, each tagged with a numeric code from 1 to 6. The
 * static fromType turns an incoming code back into its constant by delegating to the Companion's
 * linear search.
 */
package com.calbeza.component.components.bonus_dialog;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum BelleRioType {
    WageringCompletion(1),
    RedeemedByThreshold(2),
    NowPlayingWithBonusFunds(3),
    LostBonusFunds(4),
    MaxAllowedBetExceeded(5),
    SubsequentBonusAvailable(6);

    public static final Companion Companion = new Companion(null);
    private final int messageType;

    public static final BelleRioType fromType(int messageType) {
        return Companion.fromType(messageType);
    }

    private BelleRioType(int messageType) {
        this.messageType = messageType;
    }

    public final int getMessageType() {
        return this.messageType;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans values() in declaration order and returns the first constant whose code equals
         * value; for example, fromType(4) gives LostBonusFunds.
         */
        public final BelleRioType fromType(int value) {
            BelleRioType belleRioType;
            BelleRioType[] values = BelleRioType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    belleRioType = null;
                    break;
                }
                BelleRioType it = values[i];
                if (!(it.getMessageType() == value)) {
                    i++;
                } else {
                    belleRioType = it;
                    break;
                }
            }
            if (belleRioType != null) {
                return belleRioType;
            }
            // Codes outside 1 to 6, such as 0 or 7, end up here, so callers get
            // NoSuchElementException rather than null.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
