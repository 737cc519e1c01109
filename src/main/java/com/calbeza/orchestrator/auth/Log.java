/*
 * Static logging facade for authentication code that forwards to a single Logger set through
 * setLogger. Until a logger is set, every log call is silently dropped. logError attaches class
 * name, error code and description as extra parameters, uses the MethodName as the message, and
 * picks the level from the error code.
 */
package com.calbeza.orchestrator.auth;

import com.calbeza.component.enums.LogLevel;
import com.calbeza.orchestrator.auth.error.AuthErrorCode;
import com.calbeza.orchestrator.logging.Logger;

import java.util.Map;

public final class Log {
    private static Logger logger;

    public enum MethodName {
        loginDidFail,
        handleLoginDidFail,
        onAuthenticationError
    }

    /**
     * PinGenerationError's code maps to WARN, LibraryNotInitialised's code maps to ERROR, and any
     * other code stays DEBUG.
     */
    private static LogLevel getLogLevel(int errorCode) {
        LogLevel logLevel = LogLevel.DEBUG;

        if(errorCode == AuthErrorCode.PinGenerationError.getErrorCode()) {
            logLevel = LogLevel.WARN;
        } else if(errorCode == AuthErrorCode.LibraryNotInitialised.getErrorCode()) {
            logLevel = LogLevel.ERROR;
        }

        return logLevel;
    }

    public static void log(LogLevel level, String message, Throwable throwable) {
        // Passes null extra parameters through to the logger.
        log(level, message, throwable, (Map<String, String>) null);
    }

    public static void log(LogLevel level, String message, Throwable throwable, Map<String, String> extraParams) {
        if(null != logger) {
            logger.log(level, message, throwable, extraParams);
        }
    }

    public static void logError(Class clazz, MethodName methodName, int errorCode, String errorDescription, Throwable throwable) {
        // The map returned by createExtraParam starts with the canonical class name, then receives
        // the code and description under the ExtraParam names.
        Map<String, String> extraParams = Logger.createExtraParam(Logger.ExtraParam.className, clazz.getCanonicalName());
        extraParams.put(Logger.ExtraParam.errorCode.name(), String.valueOf(errorCode));
        extraParams.put(Logger.ExtraParam.description.name(), errorDescription);

        log(getLogLevel(errorCode), methodName.name(), throwable, extraParams);
    }

    public static void logError(Class clazz, MethodName methodName, com.calbeza.orchestrator.auth.error.Error error, Throwable throwable) {
        // Takes the code and description from the Error, so its level follows the same code-based
        // rule.
        logError(clazz, methodName, error.getErrorCode(), error.getErrorDescription(), throwable);
    }

    public static void setLogger(Logger logger) {
        Log.logger = logger;
    }
}
