/*
 * Checks the location permission at startup and completes or fails the operation according to the
 * result. doPermissionsCheck picks precise or approximate location from the GeoLocation feature
 * flag and hands the provider a result receiver. When the check returns true, execute returns and
 * leaves completion to that receiver. The receiver completes the operation if the returned
 * permissions are granted and otherwise fails it with the permissions error code. A false return
 * completes the operation at once.
 */
package app.startup;

import android.os.Bundle;
import android.os.ResultReceiver;

import com.calbeza.component.components.permissions.PermissionsProvider;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.error.StartupPipelineErrorCode;

public class PermissionsCheckOperation extends RestartableStartupOperation
{

    public PermissionsProvider permissionsProvider = AppDep.getDep().getPermissionsProvider();

    private final ResultReceiver myResultReceiver = new ResultReceiver(null)
    {
        @Override
        public void onReceiveResult(int resultCode, Bundle resultData)
        {

            // Reads the permission names that the sender placed under the "permissionsArray" key.
            final String[] grantedPermissions = resultData.getStringArray("permissionsArray");

            if(permissionsProvider.isPermissionsGranted(grantedPermissions))
                onComplete();
            else
                onFailure();
        }
    };

    //checks the precise or approximate location permission, depending on the GeoLocation feature
    public boolean doPermissionsCheck()
    {
        if(AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.GeoLocation))
        {
            //Fine location required
            return permissionsProvider.checkPermissions(PermissionsProvider.Permission.PRECISE_LOCATION, myResultReceiver);
        }
        else
        {
            //Coarse Location required
            return permissionsProvider.checkPermissions(PermissionsProvider.Permission.APPROXIMATE_LOCATION, myResultReceiver);
        }
    }

    @Override
    public void execute()
    {
        if(doPermissionsCheck())
            return;

        onComplete();
    }

    @Override
    public void onFailure()
    {
        super.onFailure(StartupPipelineErrorCode.permissionsFailError());
    }
}
