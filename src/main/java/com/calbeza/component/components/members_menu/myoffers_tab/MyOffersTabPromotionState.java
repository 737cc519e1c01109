/*
 * Maps the my-offers tab promotion states to integer codes, from ERRORED at -1 to EXPIRED at 4. A
 * state can be resolved from its code or from a lowercase status string. Both lookups scan
 * values() in declaration order and take the first match, and the static getByValue only forwards
 * to the companion. Because setState can change any constant's code, both lookups use whatever
 * codes the constants hold at call time.
 */
package com.calbeza.component.components.members_menu.myoffers_tab;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum MyOffersTabPromotionState {
    ERRORED(-1),
    EMPTY(0),
    UNCLAIMED(1),
    CLAIMED(2),
    COMPLETED(3),
    EXPIRED(4);

    /**
     * Mutable and shared: calling setState on a constant changes its code for every user of that
     * constant, including both companion lookups.
     */
    private int state;

    public static final MyOffersTabPromotionStateCompanion Companion =
            new MyOffersTabPromotionStateCompanion(null);

    private MyOffersTabPromotionState(int i) {
        this.state = i;
    }

    public final int getState() {
        return this.state;
    }

    public final void setState(int i) {
        this.state = i;
    }

    public static final MyOffersTabPromotionState getByValue(int i) {
        return Companion.getByValue(i);
    }

    public static final class MyOffersTabPromotionStateCompanion {
        private MyOffersTabPromotionStateCompanion() {
        }

        public /* synthetic */ MyOffersTabPromotionStateCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the code of the constant whose lowercased name equals status exactly, or null
         * when none does; "claimed" gives 2, while "Claimed" or a null status gives null, because
         * status itself is not lowercased.
         */
        public final Integer fromStatus(String status) {
            MyOffersTabPromotionState promotionStateByStatus = null;
            MyOffersTabPromotionState[] activePromotionItemStatusArray = MyOffersTabPromotionState.values();
            int i = 0;
            int length = activePromotionItemStatusArray.length;
            while (true) {
                if (i < length) {
                    MyOffersTabPromotionState promotion = activePromotionItemStatusArray[i];
                    if (Intrinsics.areEqual((Object) promotion.name().toLowerCase(Locale.ROOT), (Object) status)) {
                        promotionStateByStatus = promotion;
                        break;
                    } else {
                        i++;
                    }
                } else {
                    break;
                }
            }
            return promotionStateByStatus != null ? Integer.valueOf(promotionStateByStatus.getState()) : null;
        }

        /**
         * Returns the first constant whose code equals i and falls back to ERRORED when none
         * matches; 3 gives COMPLETED, 9 gives ERRORED, and -1 gives ERRORED through a direct
         * match.
         */
        public final MyOffersTabPromotionState getByValue(int i) {
            MyOffersTabPromotionState promotionState = null;
            MyOffersTabPromotionState[] activePromotionItemStatusArray =
                    MyOffersTabPromotionState.values();
            int i2 = 0;
            int length = activePromotionItemStatusArray.length;

            while (true) {
                if (i2 < length) {
                    MyOffersTabPromotionState promotion = activePromotionItemStatusArray[i2];
                    boolean matches;
                    if (promotion.getState() == i) {
                        matches = true;
                    } else {
                        matches = false;
                    }
                    if (!matches) {
                        i2++;
                    } else {
                        promotionState = promotion;
                        break;
                    }
                } else {
                    break;
                }
            }
            return promotionState == null ? MyOffersTabPromotionState.ERRORED : promotionState;
        }
    }
}
