/*
 * Link types identified by integer codes. fromInt maps a code to its constant through a map filled
 * at class load, returning LINK_TYPE_UNKNOWN for unlisted codes.
 */
package com.calbeza.component.enums;

import java.util.LinkedHashMap;
import java.util.Map;

public enum LinkType {
    LINK_TYPE_UNKNOWN(0),
    LINK_TYPE_HELP(1),
    LINK_TYPE_MEMBERS(2),
    LINK_TYPE_RESPONSIBLE_GAMBLING(3),
    LINK_TYPE_EXTERNAL(4),
    LINK_TYPE_LOGOUT(10),
    LINK_TYPE_USER_DATA(11),
    LINK_TYPE_ALT_LOGIN(13),
    LINK_TYPE_MENU_TABS(15),
    LINK_TYPE_SHOW_BALANCE(16);

    private final Number value;

    public static final Companion Companion = new Companion();

    public final Number getValue() {
        return this.value;
    }

    LinkType(Number value) {
        this.value = value;
    }

    private static final Map<Number, LinkType> map;

    public static final class Companion {

        private Companion() {
        }

        public final LinkType fromInt(int type) {
            // The int is boxed to an Integer, which matches the keys because each constructor
            // argument was boxed from an int literal. For example, fromInt(10) gives
            // LINK_TYPE_LOGOUT, while fromInt(5) falls back to LINK_TYPE_UNKNOWN because codes 5
            // to 9, 12 and 14 have no constant.
            LinkType linkType = map.get(type);
            return linkType == null ? LINK_TYPE_UNKNOWN : linkType;
        }
    }

    static {
        LinkType[] linkTypes = LinkType.values();
        int capacity = kotlin.collections.MapsKt.mapCapacity(linkTypes.length);
        // Capacity is never below 16.
        map = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
        for (LinkType linkType : linkTypes) {
            map.put(linkType.getValue(), linkType);
        }
    }
}
