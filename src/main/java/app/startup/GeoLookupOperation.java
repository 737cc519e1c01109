/*
 * Resolves a country code from the device's stored coordinates using the Android Geocoder. execute
 * runs the lookup only when the location has not been checked and is not overridden; otherwise it
 * logs a skip and finishes. doGeoLookupCheck returns null on success or when there is no location,
 * and returns a logged ErrorDictionary on failure. execute tags either result for analytics and
 * completes in both cases. onComplete writes the countryCode field, which may still be null, to
 * the client constants provider as the geo lookup country code.
 */
package app.startup;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.enums.LogLevel;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.analytics.AnalyticsTags$AttributeKeys;
import com.calbeza.orchestrator.analytics.AnalyticsTags$AttributeValues;
import com.calbeza.orchestrator.analytics.AnalyticsTags$Events;
import com.calbeza.orchestrator.error.StartupPipelineErrorCode;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.logging.AppLogger;
import app.config.ErrorDictionary;

public class GeoLookupOperation extends RestartableStartupOperation
{
    private static final int REQUIRED_MAXIMUM_RESULTS = 1;
    /**
     * Set by doGeoLookupCheck from the first geocoder address. It stays null when no address or
     * country code is found.
     */
    private String countryCode = null;

    private ErrorDictionary logError(LogLevel logLevel, ErrorDictionary error)
    {
        return logError(logLevel, error, null);
    }

    private ErrorDictionary logError(LogLevel logLevel, ErrorDictionary error, Throwable thrown)
    {
        AppLogger.onError(error);
        // When no exception was caught, a fresh Throwable is logged, so the logger always receives
        // one.
        AppDep.getDep().getLogger().log(logLevel, error.getErrorDescription(), (thrown == null ? new Throwable() : thrown));
        return error;
    }

    private void tagFailure(ErrorDictionary error)
    {
        // The status value is the error code and description joined by ": ".
        tagResult(AnalyticsTags$AttributeKeys.STATUS, error.getErrorCode() + ": " + error.getErrorDescription());
    }

    private void tagResult(AnalyticsTags$AttributeKeys key, String value)
    {
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put(key.toString(), value);

        AppDepComponent.getComponentDep().getAnalyticsHandler().tagEvent(AnalyticsTags$Events.GEOLOOKUP_GEOCODER.toString(), attributes);
    }

    private void tagSuccess()
    {
        tagResult(AnalyticsTags$AttributeKeys.STATUS, AnalyticsTags$AttributeValues.SUCCESS.toString());
    }

    public ErrorDictionary doGeoLookupCheck()
    {
        Geocoder geocoder = new Geocoder(AppDep.getDep().getAppContext(), Locale.getDefault());
        Location location = AppDep.getDep().getClientConstantsProvider().getLatLngLocation();

        // With no stored location the lookup is skipped and null is returned, which execute tags
        // as a success.
        if (location != null)
        {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();

            List<Address> addresses;

            try
            {
                // At most one address is requested.
                addresses = geocoder.getFromLocation(latitude, longitude, REQUIRED_MAXIMUM_RESULTS);
            }
            catch (IOException e)
            {
                // IO and argument failures return different error codes, and both are logged at
                // ERROR level with the caught exception.
                return logError(LogLevel.ERROR, StartupPipelineErrorCode.geoLookupServiceProblemError(), e);
            }
            catch (IllegalArgumentException e)
            {
                return logError(LogLevel.ERROR, StartupPipelineErrorCode.geoLookupArgumentProblemError(), e);
            }

            // Handle case where Geocoder returns no addresses
            if (addresses != null && addresses.size() > 0)
            {
                countryCode = addresses.get(0).getCountryCode();
            }

            // No country code could be resolved
            if (countryCode == null || countryCode.isEmpty())
            {
                // A missing or empty country code is logged at WARN level rather than ERROR.
                return logError(LogLevel.WARN, StartupPipelineErrorCode.geoLookupError());
            }
        }
        else
        {
            AppLogger.onSkipOperation(this);
        }

        return null;
    }

    @Override
    public void execute()
    {
        AppLogger.logcatLocationInfo(this);

        // Only look up when the location is neither checked nor overridden; a failed lookup is tagged but doesn't stop the pipeline
        if (!AppDep.getDep().getClientConstantsProvider().getLocationChecked()
                && !AppDep.getDep().getClientConstantsProvider().isLocationOverridden())
        {
            ErrorDictionary officialCountryCheckError = doGeoLookupCheck();
            if (officialCountryCheckError == null)
            {
                tagSuccess();
            }
            else
            {
                tagFailure(officialCountryCheckError);
            }
            // Completion runs even after a failed lookup, so the pipeline continues without a
            // geocoded country.
            onComplete();
        }
        else
        {
            AppLogger.onSkipOperation(this);
            // finish is called directly, bypassing onComplete, so the stored geo lookup country
            // code is not overwritten when the step is skipped.
            finish();
        }
    }

    @Override
    public void onComplete()
    {
        AppDep.getDep().getClientConstantsProvider().setGeoLookupCountryCode(countryCode);
        AppLogger.logcatInfo("Set Location " + countryCode + " (from GeoLookup)");
        super.onComplete();
    }
}
