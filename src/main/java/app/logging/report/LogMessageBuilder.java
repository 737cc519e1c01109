/*
 * Contract for formatting a message, an optional throwable and parameters into one string.
 */
package app.logging.report;

import java.util.Map;

public interface LogMessageBuilder {
   String build(String message, Throwable throwable, Map<String, String> params);
}
