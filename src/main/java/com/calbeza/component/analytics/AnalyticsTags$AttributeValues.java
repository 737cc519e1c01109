package com.calbeza.component.analytics;

public enum AnalyticsTags$AttributeValues {
    DEFAULT(""),
    TAP("Tap"),
    SWIPE("Swipe");

    private String value;

    AnalyticsTags$AttributeValues(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Enum constants are single shared instances, so this changes the value for every user of the
     * constant.
     */
    public final void setValue(String str) {
        this.value = str;
    }

    public String toString() {
        return this.value;
    }
}
