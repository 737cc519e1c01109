/*
 * Contract for supplying build flavor, version, domain and product settings, along with app-wide
 * services such as geolocation and the Application instance. Implementers expose fixed build facts
 * through plain getters, while initDynamicConstants builds a ComponentConfig from them. Only
 * setupImageProvider has a body: unless an implementer overrides it, each call creates a new
 * GlideImageLoader, so callers that want a single loader must keep the first one.
 */
package app.config2;

import android.app.Application;

import com.calbeza.orchestrator.AppDep;

import app.core2.GlideImageLoader;
import app.geolocation.GeoLocationApi;
import app.navigation.ImageLoader;

/**
 * This interface provides access to app-specific information and configuration settings
 */

public interface AppInfoProvider {



    int getProductId();

    String getApplicationId();
    String getFlavorMarket();
    String getFlavorEnvironment();
    String getFlavorStore();
    String getAppVersionName();
    int getAppVersionCode();
    String getDomainDefault();
    int getProductType();
    ComponentConfig initDynamicConstants();
    String getApkSource();
    GeoLocationApi getGeoLocationApi();
    String getDeveloper();
    int getGameManagementProductId();
    String getAscDefault();
    String getAscWebProduct();
    String getAscHelp();
    String getGitBranch();
    String getFlavor();
    String getBuildType();
    AppDep.Modules[] getModules();
    int getChangeLogPollIntervalDefault();
    boolean getShouldWebChromeClient_useLegacyOnCreateWindow();
    long getTimestamp();
    int getAppLaunchIconResourceId();
    boolean isAppsFlyerEnabled();
    Application getApplication();
    default ImageLoader setupImageProvider() {
        return new GlideImageLoader();
    }
}
