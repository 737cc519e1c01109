/*
 * Wraps another AppInfoSource and forwards every interface method to it. It adds device, OS,
 * locale, memory and uptime readings taken from Build, Locale and Runtime. Uptime counts from the
 * moment this wrapper is constructed, not from process start.
 */
package app.info;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

public class DeviceInfoProvider implements AppInfoSource {
    /**
     * Captured once at construction, and getUptimeDuration measures from this value.
     */
    private long startTimeMs = System.currentTimeMillis();
    private AppInfoSource provider;

    /**
     * Each forwarding getter dereferences the wrapped source, so it must be non-null before any of
     * them is called.
     */
    public DeviceInfoProvider(AppInfoSource info) {
        provider = info;
    }

    /**
     * Converts bytes to megabytes with two decimals, so 3145728 bytes gives "3.00 MB". Locale.US
     * keeps the decimal separator a dot whatever the device locale.
     */
    private String getMemoryAsStr(long memory) {
        return String.format(Locale.US, "%.2f", (float) memory / 1048576.0f) + " MB";
    }

    @Override
    public Context getAppContext() {
        return provider.getAppContext();
    }

    @Override
    public String getAppVariant() {
        return provider.getAppVariant();
    }

    @Override
    public int getAppVersionCode() {
        return provider.getAppVersionCode();
    }

    /**
     * Reads versionName for this app's own package from the package manager. Any exception,
     * including one from a null context, yields the fixed "0.0.1".
     */
    public String getAppVersionName() {
        try {
            Context context = getAppContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception err) {
            return "0.0.1";
        }
    }

    @Override
    public String getApplicationID() {
        return provider.getApplicationID();
    }

    @Override
    public String getBuildType() {
        return provider.getBuildType();
    }

    @Override
    public String getCompleteLoggingUrl(String suffix) {
        return provider.getCompleteLoggingUrl(suffix);
    }

    @Override
    public String getDeveloperName() {
        return provider.getDeveloperName();
    }

    public String getDeviceBrand() {
        return Build.BRAND;
    }

    public String getDeviceId() {
        return Build.ID;
    }

    public String getDeviceIncrementalVersion() {
        return Build.VERSION.INCREMENTAL;
    }

    public String getDeviceLocale() {
        return Locale.getDefault().toString();
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker: manufacturer "Maker" with model "Maker One" gives "Maker
        // One", and with model "One" also gives "Maker One". If either value is null, the
        // concatenation branch runs and the text "null" appears.
        return model != null && manufacturer != null && model.startsWith(manufacturer) ? model : manufacturer + " " + model;
    }

    public String getDeviceProduct() {
        return Build.PRODUCT;
    }

    public String getDeviceReleaseVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getDeviceSDKVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public String getFreeMemory() {
        return getMemoryAsStr(Runtime.getRuntime().freeMemory());
    }

    @Override
    public String getMarketName() {
        return provider.getMarketName();
    }

    public String getMaxMemory() {
        return getMemoryAsStr(Runtime.getRuntime().maxMemory());
    }

    @Override
    public String getMonocleLoggingUrl() {
        return provider.getMonocleLoggingUrl();
    }

    /**
     * Returns the same value as getDeviceReleaseVersion.
     */
    public String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getProductID() {
        return provider.getProductID();
    }

    @Override
    public String getSessionToken() {
        return provider.getSessionToken();
    }

    public String getTotalMemory() {
        return getMemoryAsStr(Runtime.getRuntime().totalMemory());
    }

    public String getUptimeDuration() {
        // Reports whole seconds since construction, truncated, so 2500 ms elapsed gives "2
        // seconds".
        return (System.currentTimeMillis() - startTimeMs) / 1000L + " seconds";
    }
}
