/*
 * Link positions keyed by a one-letter code. fromString looks the code up in a map built once at
 * class load and returns LINK_POSITION_UNKNOWN for any code not listed.
 */
package com.calbeza.component.enums;

import java.util.LinkedHashMap;
import java.util.Map;

public enum LinkPosition {
    LINK_POSITION_UNKNOWN(null),
    LINK_POSITION_REGULATORY("R"),
    LINK_POSITION_GRID("G"),
    LINK_POSITION_LIST("L");


    private final String value;

    public static final Companion Companion;

    private static final Map<String, LinkPosition> map;

    public final String getValue() {
        return this.value;
    }

    LinkPosition(String value) {
        this.value = value;
    }

    static {
        Companion = new Companion();
        LinkPosition[] linkPositions = LinkPosition.values();
        int capacity = kotlin.collections.MapsKt.mapCapacity(linkPositions.length);
        // Capacity is floored at 16 whatever mapCapacity returns.
        map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (LinkPosition linkPosition : linkPositions) {
            // The unknown constant's null value goes in as the null key, so fromString(null) also
            // resolves to LINK_POSITION_UNKNOWN.
            map.put(linkPosition.getValue(), linkPosition);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final LinkPosition fromString(String type) {
            LinkPosition linkPosition = map.get(type);
            return linkPosition == null ? LINK_POSITION_UNKNOWN : linkPosition;
        }
    }
}
