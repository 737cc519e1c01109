package com.calbeza.component.enums;

public enum LogLevel {
    DEBUG(0),
    WARN(1),
    ERROR(2),
    FATAL(3);

    /**
     * Rises with severity, from DEBUG 0 to FATAL 3, so numeric comparison orders the levels.
     */
    private final int intRepresentation;

    LogLevel(int intRepresentation) {
        this.intRepresentation = intRepresentation;
    }

    public final int getIntRepresentation() {
        return this.intRepresentation;
    }
}
