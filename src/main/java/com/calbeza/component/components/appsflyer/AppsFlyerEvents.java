/*
 * Maps each tracked event to the name sent to AppsFlyer; two use the SDK's af_ prefix and one a
 * custom name.
 */
package com.calbeza.component.components.appsflyer;

public enum AppsFlyerEvents {
    LOGIN("af_login"),
    COMPLETE_REGISTRATION("af_complete_registration"),
    FIRST_DEPOSIT_COMPLETED("FirstDepositCompleted");

    private final String eventName;

    private AppsFlyerEvents(String eventName) {
        this.eventName = eventName;
    }

    public final String getEventName() {
        return this.eventName;
    }
}
