/*
 * Maps each revenue event parameter to the string key AppsFlyer expects, read back through
 * getParameterName.
 */
package com.calbeza.component.components.appsflyer;

public enum AppsFlyerEventParameters {
    CURRENCY("af_currency"),
    REVENUE("af_revenue");

    private final String parameterName;

    private AppsFlyerEventParameters(String parameterName) {
        this.parameterName = parameterName;
    }

    public final String getParameterName() {
        return this.parameterName;
    }
}
