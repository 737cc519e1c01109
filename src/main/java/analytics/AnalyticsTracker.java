/*
 * Merges two analytics supertypes into one tracker type, and the overridden declarations restate
 * their setup, event, screen, game and customer-ID methods. It adds logger setup driven by a
 * debuggable flag, and a lookup that returns the AnalyticsProvider for a given provider type.
 */
package analytics;

import android.app.Application;

import com.calbeza.component.AppDepComponent.AnalyticsInterface;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.orchestrator.analytics.AnalyticsHandler;

import java.util.Map;

public interface AnalyticsTracker extends AnalyticsInterface, app.api.AnalyticsTracker {
  void initLogger(boolean isDebuggable);

  @Override
  void setupAnalytics(Application application);

  @Override
  void tagEvent(String eventName);

  @Override
  void tagEvent(String eventName, Map<String, String> eventParams);

  @Override
  void tagEvent(String eventName, Map<String, String> eventParams, int type);

  @Override
  void tagScreen(String screenName, Map<String, String> screenParams);

  @Override
  void tagGame(String screenName, GameDictionary gameDictionary);

  @Override
  void setCustomerID(String CID);

  AnalyticsProvider getAnalyticsProvider(AnalyticsHandler.AnalyticsProvidersType providerType);
}
