/*
 * Logs a message at a level, with a throwable and extra string key-value parameters.
 */
package app.navigation;

import com.calbeza.component.enums.LogLevel;

import java.util.Map;

public interface Logger2 {

    void log(LogLevel level, String message, Throwable throwable, Map<String, String> additionalParams);
}
