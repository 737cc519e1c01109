/*
 * Analytics attribute keys as enum constants. toString returns the key, so string concatenation
 * gives "IsFeatured" rather than "FEATURED".
 */
package com.calbeza.orchestrator.analytics;

public enum AnalyticsTags$AttributeKeys {
    DEFAULT(""),
    STATUS("Status"),
    SOURCE("Source"),
    DESTINATION("Destination"),
    GAME_TOKEN("GameToken"),
    FEATURED("IsFeatured"),
    NEW("IsNew"),
    SOURCE_ID("ID");

    /**
     * DEFAULT holds an empty key.
     */
    private final String key;
    AnalyticsTags$AttributeKeys(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return key;
    }
}
