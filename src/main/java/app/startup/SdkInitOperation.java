/*
 * Initialises the authentication SDK with the client constants, the authentication provider and
 * the analytics handler unless it is already initialised, then finishes at once.
 */
package app.startup;

import com.calbeza.orchestrator.AppDep;

import app.authentication.Authentication;

public class SdkInitOperation extends StartupOperation
{
    @Override
    public void execute()
    {
        if( !Authentication.getDep().isInitialised())
            Authentication.getDep().init(AppDep.getDep().getClientConstantsProvider(), AppDep.getDep().getAuthenticationProvider(), AppDep.getDep().getAnalyticsHandler());
        finish();
    }
}
