/*
 * Declares the app identity, build, market, session and logging-URL values that a provider
 * supplies, and re-declares the two logging-URL methods it inherits from LoggingUrlSource.
 */
package app.info;

import android.content.Context;

public interface AppInfoSource extends LoggingUrlSource {

    Context getAppContext();

    String getAppVariant();

    int getAppVersionCode();

    String getApplicationID();

    String getBuildType();

    @Override
    String getCompleteLoggingUrl(String logPartUrl);

    String getDeveloperName();

    String getMarketName();

    @Override
    String getMonocleLoggingUrl();

    String getProductID();

    String getSessionToken();
}
