/*
 * Thin wrapper around a Logger2 built from the app info source. Callers run init once to set
 * console echoing and the network threshold, then log through the two log overloads, which pass
 * straight through, or through logUncaughtException for raw fatal records. createExtraParam builds
 * the single-entry maps used as extra parameters.
 */
package com.calbeza.orchestrator.logging;

import com.calbeza.component.enums.Environment;
import com.calbeza.component.enums.LogLevel;
import com.calbeza.orchestrator.utilities.logcat.LogcatProvider;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import app.logging.LogData;
import app.logging.Logger2;

import app.info.AppInfoSource;

public class Logger {

    private Logger2 loggerLib;

    public Logger(AppInfoSource appInfoSource) {
        this.loggerLib = new Logger2(appInfoSource);
    }

    /**
     * The key is the enum constant's name, so ExtraParam.url with "x" gives the map {url=x}. A new
     * mutable map is returned on each call.
     */
    public static Map<String, String> createExtraParam(ExtraParam name, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(name.name(), value);
        return map;
    }

    public Logger2 getLoggerLib() {
        return loggerLib;
    }

    public void init() {
        getLoggerLib().setLogAlsoToConsole(LogcatProvider.Features.SplunkLogcatLogger.isEnabled());
        // Live sends only WARN and above over the network, while any other environment sends DEBUG
        // and above.
        getLoggerLib().setMinNetworkLogLevel(Environment.Live.isCurrentEnvironment() ? LogLevel.WARN : LogLevel.DEBUG);
    }

    public void log(LogLevel level, String message, Throwable throwable) {
        log(level, message, throwable, null);
    }

    public void log(LogLevel level, String message, Throwable throwable, @Nullable Map<String, String> extraParams) {
        getLoggerLib().log(level, message, throwable, extraParams);
    }

    public void logUncaughtException(LogData logData) {
        getLoggerLib().logRaw( LogLevel.FATAL, logData);
    }

    public enum ExtraParam {
        className,
        url,
        gameToken,
        source,
        promotionName,
        reason,
        responseCode,
        errorCode,
        description,
        glideException
    }
}
