/*
 * Analytics contract that sets a customer ID, tags named events with optional string attributes
 * and an integer, and tags screens.
 */
package app.api;

import java.util.Map;

public interface AnalyticsTracker {
    void setCustomerID(String customerID);

    void tagEvent(String tag);

    void tagEvent(String tag, Map<String, String> map);

    void tagEvent(String tag, Map<String, String> map, int intValue);

    void tagScreen(String tag, Map<String, String> map);
}
