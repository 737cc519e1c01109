/*
 * A process-wide singleton that forwards analytics calls to an app.api.AnalyticsTracker supplied
 * through setAnalyticsManager. Until a manager is set, or after it is set to null, every tagging
 * call does nothing.
 */
package app.auth2;

import java.util.Map;


public class AnalyticsTracker {

	private AnalyticsTracker(){
	}

	private app.api.AnalyticsTracker analyticsManager;
	/**
	 * Created eagerly when the class loads, so get() never returns null.
	 */
	private static AnalyticsTracker instance = new AnalyticsTracker();

	public static AnalyticsTracker get(){
		return instance;
	}

	/**
	 * Returns this so the call can be chained after get().
	 */
	public AnalyticsTracker setAnalyticsManager(app.api.AnalyticsTracker analyticsManager) {
		this.analyticsManager = analyticsManager;
		return this;
	}

	public app.api.AnalyticsTracker getAnalyticsManager() {
		return analyticsManager;
	}

	public void setCustomerID(String flsCustomerId) {
		if ( analyticsManager != null ) {
			analyticsManager.setCustomerID(flsCustomerId);
		}
	}

	public void tagEvent(String eventName) {
		if ( analyticsManager != null ) {
			analyticsManager.tagEvent(eventName);
		}
	}

	public void tagEvent(String eventName, Map<String,String> eventInformation){
		if ( analyticsManager != null ) {
			analyticsManager.tagEvent(eventName, eventInformation);
		}
	}

	/**
	 * The sub-event count is passed to the manager unchanged.
	 */
	public void tagEvent(String eventName, Map<String,String> eventInformation, int countOfSubEventCall){
		if ( analyticsManager != null ) {
			analyticsManager.tagEvent(eventName, eventInformation, countOfSubEventCall);
		}
	}

	public void tagScreen(String screenName, Map<String,String> screenData) {
		if ( analyticsManager != null ) {
			analyticsManager.tagScreen(screenName, screenData);
		}
	}
}
