package com.calbeza.orchestrator.geolocation.api;

/**
 * An enum to show the reason why a geolocation check is performed.
 */
public enum CheckReason {

    background("Background"),
    gameRoundStart("Game Round Start");

    public String value;

    CheckReason(String value) {
        this.value = value;
    }

    /**
     * Matches the display text exactly and case-sensitively, not the constant name. Returns null
     * for unknown or null input.
     */
    public static CheckReason parse(String value) {
        for (CheckReason reason : values()) {
            if(reason.value.equals(value)) {
                return reason;
            }
        }

        return null;
    }
}
