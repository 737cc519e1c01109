/*
 * Initialises the geolocation client and completes at once. Its no-argument failure reports the
 * geolocation-init error through the restartable base.
 */
package app.startup;

import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.error.StartupPipelineErrorCode;

public class GeoLocationInitOperation extends RestartableStartupOperation
{
    @Override
    public void execute()
    {
        AppDep.getDep().getGeoLocationApi().initClient();
        onComplete();
    }

    @Override
    public void onFailure()
    {
        super.onFailure(StartupPipelineErrorCode.geoLocationInitClientError());
    }
}
