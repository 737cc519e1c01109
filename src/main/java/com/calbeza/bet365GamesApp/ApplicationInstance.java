/*
 * Supplies fixed build, flavour, version and product values to the app through the AppDefaults,
 * BuildInfo and AppInfoProvider interfaces, and starts the shared AppDep container. In onCreate it
 * first installs a geolocation instance, then registers AppDep callbacks, then initialises AppDep,
 * so getGeoLocationApi already returns an object while AppDep.init runs. The enforced locale is
 * applied when the base context is attached and again on every configuration change, and each
 * change is also passed on to AppDep. initDynamicConstants gathers many of the same values into
 * one ComponentConfig.
 */
package com.calbeza.bet365GamesApp;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.calbeza.bet365GamesApp.netherlands.R;
import com.calbeza.orchestrator.AppDep;

import build.AppDefaults;
import build.BuildInfo;
import app.config2.AppInfoProvider;
import app.config2.ComponentConfig;
import app.config3.AppConstants;
import app.device2.DisplayUtilsKt;
import app.core2.MarketFeatures;
import geolocation.NoOpGeolocationManager;
import app.geolocation.GeoLocationApi;

@SuppressLint("Registered")
public class ApplicationInstance extends Application implements AppDefaults, BuildInfo, AppInfoProvider {
    private static final boolean IS_APPSFLYER_ENABLED = true;
    private static final int PRODUCT_ID = 33;
    private static final String PUSH_MESSAGE_PRODUCT_CODE = "GAMES";
    private static final int PRODUCT_TYPE = 5;
    private static final String MARS_PATH = "";
    /**
     * Holds the same value as PRODUCT_ID (33), but as its own constant so the two ids can differ
     * without touching getProductId.
     */
    private static final int GAME_MANAGEMENT_PRODUCT_ID = 33;
    private static final String REGEX_LETTERS = "";
    private static final String WEB_PRODUCT_TARGET = "games";
    private GeoLocationApi geoLocationApi;

    @Override
    public void attachBaseContext(Context base) {
        // The base context goes through filterLocale with the enforced locale before the
        // superclass stores it, so later lookups on this application use the returned context.
        super.attachBaseContext(DisplayUtilsKt.filterLocale(base, AppConstants.ENFORCED_LOCALE));
    }

    @Override
    public String getApkSource() {
        return BuildInfo.APK_SOURCE;
    }

    @Override
    public int getChangeLogPollIntervalDefault() {
        return 300;
    }

    @Override
    public int getAppLaunchIconResourceId() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public int getAppVersionCode() {
        return 28706;
    }

    @Override
    public String getAppVersionName() {
        return "3.0.32".replaceAll("", "");
    }

    @Override
    public Application getApplication() {
        return this;
    }

    @Override
    public String getApplicationId() {
        return "";
    }

    @Override
    public String getAscDefault() {
        return "";
    }

    @Override
    public String getAscWebProduct() {
        // Delegates to getAscDefault, so a change there changes both values.
        return getAscDefault();
    }

    @Override
    public String getAscHelp() {
        return "";
    }

    @Override
    public String getBuildType() {
        return "release";
    }

    @Override
    public String getDeveloper() {
        return "";
    }

    @Override
    public String getDomainDefault() {
        return AppDefaults.DOMAIN;
    }

    @Override
    public String getFlavor() {
        return "acmeNetherlandsLive";
    }

    @Override
    public String getFlavorEnvironment() {
        return "live";
    }

    @Override
    public String getFlavorMarket() {
        return "netherlands";
    }

    @Override
    public String getFlavorStore() {
        return "";
    }

    @Override
    public int getGameManagementProductId() {
        return GAME_MANAGEMENT_PRODUCT_ID;
    }

    @Override
    public String getGitBranch() {
        return "HEAD";
    }

    @Override
    public AppDep.Modules[] getModules() {
        // Not fixed in this class; the list comes from the AppDep singleton at call time.
        return AppDep.getDep().getModules();
    }

    @Override
    public GeoLocationApi getGeoLocationApi() {
        // Null until onCreate has run setupGeoLocationAPI, unless setGeoLocationApi was called
        // earlier.
        return geoLocationApi;
    }

    @Override
    public long getTimestamp() {
        return 1689075184010L;
    }

    @Override
    public int getProductId() {
        return PRODUCT_ID;
    }

    @Override
    public int getProductType() {
        return PRODUCT_TYPE;
    }

    @Override
    public boolean getShouldWebChromeClient_useLegacyOnCreateWindow() {
        return false;
    }

    @Override
    public ComponentConfig initDynamicConstants() {
        // Arguments are positional and must follow ComponentConfig's constructor order. Version
        // name and code are read through the getters so they stay in step with getAppVersionName
        // and getAppVersionCode, and 300 matches getChangeLogPollIntervalDefault.
        return new ComponentConfig(
                "",
                AppConstants.DOMAIN_MARKET_DEFAULT,
                94,
                128,
                getAppVersionName(),
                getAppVersionCode(),
                AppConstants.ENFORCED_LOCALE,
                "",
                AppDefaults.DOMAIN,
                "",
                300,
                1,
                WEB_PRODUCT_TARGET,
                "responsiblegambling",
                "",
                "",
                AppConstants.AUTHENTICATION_PARAMETERS,
                new MarketFeatures(AppConstants.MARKET_FEATURES),
                PUSH_MESSAGE_PRODUCT_CODE,
                null,
                AppDefaults.EXTRA,
                null
        );
    }

    @Override
    public boolean isAppsFlyerEnabled() {
        return IS_APPSFLYER_ENABLED;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs after the superclass has processed the new configuration, so the enforced locale is
        // applied on top of it before AppDep reacts.
        DisplayUtilsKt.filterLocale(this, AppConstants.ENFORCED_LOCALE);
        AppDep.getDep().onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before AppDep starts, so anything AppDep reads through getGeoLocationApi gets
        // an instance instead of null.
        setupGeoLocationAPI();
        // Callbacks are registered before init, so they are in place while AppDep.init runs.
        AppDep.getDep().initCallbacks(this);
        AppDep.getDep().init(this);
    }

    public void setGeoLocationApi(GeoLocationApi geoLocationApi) {
        // A value set before onCreate is overwritten by setupGeoLocationAPI; call this afterwards
        // to replace the default.
        this.geoLocationApi = geoLocationApi;
    }

    public void setupGeoLocationAPI() {
        // Replaces whatever instance was held before with a new no-op manager.
        geoLocationApi = new NoOpGeolocationManager();
    }
}
