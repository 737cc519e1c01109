package com.miui.referrer.api;

/**
 * Stand-in for the listener type of Xiaomi's GetApps install-referrer library, which no registry
 * serves. The AppsFlyer SDK implements it in a class that the JVM must be able to load when the
 * SDK starts; the SDK uses the library only when its client class (absent here) is present, as on
 * a device without the library.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
