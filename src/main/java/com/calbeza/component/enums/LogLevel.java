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

    /**
     * The level's name, as a log record's level field carries it.
     */
    public final String getTextRepresentation() {
        return name();
    }
}
