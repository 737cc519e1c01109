package app.core2;

import android.content.Context;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import app.config2.LocationCallback;

/**
 * Gets one current location fix for the startup location check. The result arrives on the main
 * thread; error() is reported when no provider is enabled, the location permission is missing or
 * no fix can be had.
 */
public class LocationProvider {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private final LocationManager locationManager;

    public LocationProvider(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void getCurrentLocation(final LocationCallback callback) {
        String provider = getEnabledProvider();
        if (provider == null) {
            callback.error();
            return;
        }
        try {
            LocationManagerCompat.getCurrentLocation(locationManager, provider, null, ContextCompat.getMainExecutor(context), location -> {
                if (location != null) {
                    callback.location(location);
                } else {
                    callback.error();
                }
            });
        } catch (SecurityException e) {
            callback.error();
        }
    }

    private String getEnabledProvider() {
        if (locationManager == null) {
            return null;
        }
        for (String provider : PROVIDERS) {
            if (locationManager.isProviderEnabled(provider)) {
                return provider;
            }
        }
        return null;
    }
}
