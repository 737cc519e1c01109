/*
 * Checks network availability once, then completes the operation or fails it with the connectivity
 * error code when no network is reported.
 */
package app.startup;

import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.error.StartupPipelineErrorCode;

public class NetworkCheckOperation extends StartupOperation
{

    @Override
    public void execute()
    {
        if(isNetworkAvailable())
            onComplete();
        else
            onFailure();
    }

    public boolean isNetworkAvailable()
    {
        return AppDep.getDep().getUtility().isNetworkAvailable();
    }

    @Override
    public void onFailure()
    {
        super.onFailure(StartupPipelineErrorCode.connectivityFailError());
    }
}
