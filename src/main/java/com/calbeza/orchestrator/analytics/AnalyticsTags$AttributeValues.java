/*
 * Analytics attribute values. toString returns the value text, which may contain spaces, for
 * example "Bingo Widget".
 */
package com.calbeza.orchestrator.analytics;

public enum AnalyticsTags$AttributeValues {

    DEFAULT(""),
    SUCCESS("Success"),
    FAILURE("Failure"),
    BANNER_PRIMARY("BannerPrimary"),
    BANNER_SECONDARY("BannerSecondary"),
    BINGO_WIDGET("Bingo Widget");

    /**
     * DEFAULT holds an empty string.
     */
    private final String value;
    AnalyticsTags$AttributeValues(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
