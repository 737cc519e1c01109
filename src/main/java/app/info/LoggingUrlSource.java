/*
 * Supplies two logging URLs, one of which takes a partial URL argument.
 */
package app.info;

public interface LoggingUrlSource {
    String getCompleteLoggingUrl(String logPartUrl);

    String getMonocleLoggingUrl();
}
