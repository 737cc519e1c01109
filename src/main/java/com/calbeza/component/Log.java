/*
 * Static logging facade: both log overloads forward to the one Logger2 installed by setLogger, and
 * calls made while no logger is set are dropped without error. createExtraParam builds the map
 * that the four-argument log accepts.
 */
package com.calbeza.component;

import com.calbeza.component.enums.LogLevel;

import app.navigation.Logger2;

import java.util.HashMap;
import java.util.Map;

public final class Log {
    public enum ExtraParam {
        statusCode,
        statusMessage,
        url,
        jsonMessage,

        code,
        reason,
        connectionId,

        data,

        className,

        errorCode,
        description,
    }

    private static Logger2 logger;

    public static void setLogger(Logger2 logger) {
        Log.logger = logger;
    }

    public static void log(LogLevel logLevel, String message, Throwable throwable) {
        log(logLevel, message, throwable, null);
    }

    public static void log(LogLevel logLevel, String message, Throwable throwable, Map<String, String> extraParams) {
        // Reading the static field once means the null check and the call use the same logger,
        // even if setLogger runs in between.
        Logger2 logger = Log.logger;
        if (logger != null) {
            logger.log(logLevel, message, throwable, extraParams);
        }
    }

    public static Map<String, String> createExtraParam(ExtraParam extraParam, String value) {
        Map<String, String> extraParams = new HashMap<>();
        // The key is the enum constant's name, e.g. ExtraParam.statusCode becomes "statusCode".
        extraParams.put(extraParam.name(), value);
        return extraParams;
    }
}
