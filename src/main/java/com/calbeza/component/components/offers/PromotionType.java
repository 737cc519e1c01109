/*
 * Maps promotion kinds to fixed integer codes and, for some kinds, to string keys, and answers
 * lookups in both directions through the Companion object. fromType turns a code into the enum
 * constant. fromTypeV2 turns a string key into the code rather than the constant. isBonus
 * classifies a constant. Both lookups scan values() in declaration order and return null when
 * nothing matches.
 */
package com.calbeza.component.components.offers;

import kotlin.jvm.internal.Intrinsics;

public enum PromotionType {
    /**
     * Unknown, CashAcknowledged and CashAcceptDecline are built without a string key, so their
     * typeV2 is null.
     */
    Unknown(0),
    LanmeNo(1, "free_spin"),
    GoldenChips(2, "golden_chip"),
    Cash(3, "cash"),
    AfterWager(4, "after_wager"),
    PreWager(5, "pre_wager"),
    CashAcknowledged(6),
    CashAcceptDecline(7);

    public static final PromotionTypeLookup Companion = new PromotionTypeLookup();

    private final int type;
    private final String typeV2;

    PromotionType(int type, String typeV2) {
        this.type = type;
        this.typeV2 = typeV2;
    }

    PromotionType(int type) {
        this(type, null);
    }

    public final int getType() {
        return this.type;
    }

    public final String getTypeV2() {
        return this.typeV2;
    }

    public static final class PromotionTypeLookup {
        private PromotionTypeLookup() {
        }

        /**
         * Codes are distinct, so the first match is the only one. An unlisted code such as 9
         * yields null, not Unknown.
         */
        public final PromotionType fromType(int type) {
            for (PromotionType value : PromotionType.values()) {
                if (value.getType() == type) {
                    return value;
                }
            }
            return null;
        }

        public final Integer fromTypeV2(String typeV2) {
            Integer num;
            PromotionType[] values = PromotionType.values();
            int length = values.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    num = null;
                    break;
                }
                PromotionType promotionType = values[index];
                // areEqual treats two nulls as equal, so fromTypeV2(null) matches Unknown, the
                // first constant with a null key, and returns 0. fromTypeV2("cash") returns 3.
                if (Intrinsics.areEqual(promotionType.getTypeV2(), typeV2)) {
                    num = Integer.valueOf(promotionType.type);
                    break;
                }
                index++;
            }
            if (num != null) {
                return num;
            }
            return null;
        }
    }

    /**
     * Cash, AfterWager, PreWager, CashAcknowledged and CashAcceptDecline count as bonuses.
     * LanmeNo, GoldenChips and Unknown do not.
     */
    public final boolean isBonus() {
        return this == PromotionType.Cash || this == PromotionType.AfterWager || this == PromotionType.PreWager || this == PromotionType.CashAcknowledged || this == PromotionType.CashAcceptDecline;
    }

    /**
     * Returns the promotion type corresponding to the given type int.
     */
    public static final PromotionType fromType(int type) {
        // Delegates to Companion, so it also returns null for a code that has no constant.
        return Companion.fromType(type);
    }
}
