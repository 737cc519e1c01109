/*
 * Builds the shorter startup list, returning each step as a Callable in list order. The ten
 * location steps, from the permissions check to splash completion, are included only for Google
 * Play builds or when regulated geolocation is enabled. Features, SDK init and session validation
 * always follow. Gaming-session polling is added only when the SlotsGamingSession feature is on,
 * and the app version, changelog and cyclic-events steps close the list. Unlike the full pipeline,
 * it has no network check, core content or main-screen step.
 */
package app.startup;

import com.calbeza.component.enums.Store;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.AppDep;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.core2.AppConfigProvider;
import pipeline.BaseOperationEnqueuer;
import pipeline.PipelineContext;
import pipeline.PipelineOperation;

public class ReducedStartupPipeline extends BaseOperationEnqueuer
{
    @Override
    public List<Callable<PipelineOperation>> getOperations(final PipelineContext context)
    {
        AppConfigProvider configProvider = AppDep.getDep().getClientConstantsProvider();
        boolean isGooglePlayStore = configProvider.isAPKSource(Store.GooglePlay);
        boolean isGeoLocationEnabled = AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.GeoLocation);
        boolean isBCA = AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SlotsGamingSession);
        List<Callable<PipelineOperation>> ops = new ArrayList<>();

        // Example: a build from another store with geolocation off skips all ten location steps
        // and starts at the features-enabled step.
        if (isGooglePlayStore || isGeoLocationEnabled)
        {
            enqueueOperation(ops, context, new PermissionsCheckOperation());
            enqueueOperation(ops, context, new ClearLocationStep());
            enqueueOperation(ops, context, new LocationServicesOperation());
            enqueueOperation(ops, context, new LocationMockStep());
            enqueueOperation(ops, context, new LocationCheckOperation());
            enqueueOperation(ops, context, new GeoLookupOperation());
            enqueueOperation(ops, context, new TelephonyLocationStep());
            enqueueOperation(ops, context, new CountryAllowedOperation());
            enqueueOperation(ops, context, new GeoLocationInitOperation());
            enqueueOperation(ops, context, new SplashCompletedOperation());
        }
        enqueueOperation(ops, context, new FeaturesEnabledOperation());
        enqueueOperation(ops, context, new SdkInitOperation());
        enqueueOperation(ops, context, new SessionValidationOperation());
        if (isBCA)
        {
            enqueueOperation(ops, context, new GamingSessionPollingOperation());
        }

        enqueueOperation(ops, context, new AppVersionCheckOperation());
        enqueueOperation(ops, context, new ChangelogOperation());
        enqueueOperation(ops, context, new ServiceCyclicEventsOperation());
        return ops;
    }
}
