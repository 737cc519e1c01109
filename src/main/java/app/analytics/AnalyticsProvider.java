/*
 * Contract supplying an analytics attribute map, an analytics tag and an orientation flag.
 */
package app.analytics;

import java.util.Map;

public interface AnalyticsProvider {

    Map<String, String> getAnalyticsAttributes();

    String getAnalyticsTag();

    boolean isOrientationCalm();
}
