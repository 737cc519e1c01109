/*
 * Contract for an analytics backend: setup with the Application, then screen tags, event tags with
 * an optional parameter map and int type, and a customer ID.
 */
package analytics;

import android.app.Activity;
import android.app.Application;

import java.util.Map;

public interface AnalyticsProvider {
  void setupAnalytics(Application application);

  void tagScreen(String screenName);

  void tagScreen(Activity activity, String screenName);

  void tagEvent(String event);

  void tagEvent(String event, Map<String, String> eventParams);

  void tagEvent(String event, Map<String, String> eventParams, int type);

  void setCustomerID(String CID);
}
