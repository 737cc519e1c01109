/*
 * Builds the full startup list, returning each step as a Callable in the order run by the
 * pipeline. It covers network and permissions checks, the location chain, the country check and
 * geolocation init, then features and SDK setup. App version, changelog, session validation and
 * core content come next, followed by splash completion, cyclic events, the main screen and the
 * validated and completed flags. Only clearing the stored location depends on configuration, added
 * for Google Play builds or when regulated geolocation is enabled. Unlike the reduced pipeline,
 * every other location and country step is always queued.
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

public class StartupPipeline extends BaseOperationEnqueuer
{
    @Override
    public List<Callable<PipelineOperation>> getOperations(final PipelineContext context)
    {
        AppConfigProvider configProvider = AppDep.getDep().getClientConstantsProvider();
        boolean isGooglePlayStore = configProvider.isAPKSource(Store.GooglePlay);
        boolean isGeoLocationEnabled = AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.GeoLocation);
        List<Callable<PipelineOperation>> ops = new ArrayList<>();
        enqueueOperation(ops, context, new NetworkCheckOperation());
        enqueueOperation(ops, context, new PermissionsCheckOperation());
        if (isGooglePlayStore || isGeoLocationEnabled)
        {
            // Example: a build from another store with geolocation off still runs
            // LocationServicesOperation and the later location steps, but without first clearing
            // the stored location.
            enqueueOperation(ops, context, new ClearLocationStep());
        }
        enqueueOperation(ops, context, new LocationServicesOperation());
        enqueueOperation(ops, context, new LocationMockStep());
        enqueueOperation(ops, context, new LocationCheckOperation());
        enqueueOperation(ops, context, new GeoLookupOperation());
        enqueueOperation(ops, context, new TelephonyLocationStep());
        enqueueOperation(ops, context, new CountryAllowedOperation());
        enqueueOperation(ops, context, new GeoLocationInitOperation());
        enqueueOperation(ops, context, new FeaturesEnabledOperation());
        enqueueOperation(ops, context, new SdkInitOperation());
        enqueueOperation(ops, context, new AppVersionCheckOperation());
        enqueueOperation(ops, context, new ChangelogOperation());
        enqueueOperation(ops, context, new SessionValidationOperation());
        enqueueOperation(ops, context, new CoreContentOperation());
        enqueueOperation(ops, context, new SplashCompletedOperation());
        enqueueOperation(ops, context, new ServiceCyclicEventsOperation());
        // The main screen is queued after splash completion and cyclic events, and before the
        // validated and pipeline-completed flags are set.
        enqueueOperation(ops, context, new ShowMainScreenOperation());
        enqueueOperation(ops, context, new SetValidatedOperation());
        enqueueOperation(ops, context, new SetPipelineCompletedOperation());
        return ops;
    }
}
