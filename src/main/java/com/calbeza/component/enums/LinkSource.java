/*
 * Sources of link data, the known ones keyed by a string equal to their own name. fromString
 * resolves a string through a map filled in the static block and yields LINK_SOURCE_UNKNOWN when
 * nothing matches.
 */
package com.calbeza.component.enums;

import java.util.LinkedHashMap;
import java.util.Map;

public enum LinkSource {
    LINK_SOURCE_UNKNOWN(null),
    LINK_SOURCE_MEMBERS_LINKS("LINK_SOURCE_MEMBERS_LINKS"),
    LINK_SOURCE_MEMBERS_REGULATORY_LINKS("LINK_SOURCE_MEMBERS_REGULATORY_LINKS");


    private final String value;

    public static final Companion Companion;

    private static final Map<String, LinkSource> map;

    public final String getValue() {
        return this.value;
    }

    LinkSource(String value) {
        this.value = value;
    }

    static {
        Companion = new Companion();
        LinkSource[] linkSources = LinkSource.values();
        int capacity = kotlin.collections.MapsKt.mapCapacity(linkSources.length);
        // Capacity is floored at 16 however few constants there are.
        map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (LinkSource linkSource : linkSources) {
            // Entries keep declaration order, and the unknown constant's null value becomes a null
            // key, so fromString(null) lands on LINK_SOURCE_UNKNOWN through the map itself.
            map.put(linkSource.getValue(), linkSource);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final LinkSource fromString(String type) {
            LinkSource linkSource = map.get(type);
            return linkSource == null ? LINK_SOURCE_UNKNOWN : linkSource;
        }
    }
}
