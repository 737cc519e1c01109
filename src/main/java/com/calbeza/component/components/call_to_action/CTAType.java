/*
 * Lists call-to-action kinds, each with the integer code used in data and a display label, and
 * resolves a code to its constant through getByValue. Unknown codes never fail: they fall back to
 * NONE, whose code is 99.
 */
package com.calbeza.component.components.call_to_action;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CTAType {
    /**
     * Codes 0 to 9 are contiguous and NONE sits apart at 99, so a new kind can take 10 without
     * clashing.
     */
    JOIN(0, "Join"),
    DEPOSIT(1, "Deposit"),
    OPT_IN(2, "OptIn"),
    LAUNCH_GAME(3, "Launch Game"),
    LAUNCH_APP(4, "Launch App"),
    OPEN_LINK(5, "Launch Link"),
    LAUNCH_LOBBY(6, "Launch Lobby"),
    LAUNCH_GAME_WITH_TOKEN(7, "Launch Game With Token"),
    LAUNCH_EXTERNAL_LINK(8, "Launch External Link"),
    LAUNCH_LINK_IN_APP(9, "Launch Link In App"),
    NONE(99, "None");

    public static final Companion Companion = new Companion(null);
    private final String type;
    private final int value;

    public static final CTAType getByValue(int value) {
        return Companion.getByValue(value);
    }

    private CTAType(int value, String type) {
        this.value = value;
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Linear search over values(). For example, getByValue(5) yields OPEN_LINK, whose label
         * reads Launch Link, while getByValue(42) finds nothing and returns NONE.
         */
        public final CTAType getByValue(int value) {
            CTAType ctaType;
            CTAType[] values = CTAType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    ctaType = null;
                    break;
                }
                CTAType it = values[i];
                if (!(it.getValue() == value)) {
                    i++;
                } else {
                    ctaType = it;
                    break;
                }
            }
            if (ctaType == null) {
                return CTAType.NONE;
            }
            return ctaType;
        }
    }
}
