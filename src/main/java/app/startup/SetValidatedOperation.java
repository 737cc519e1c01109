/*
 * Sets the user profile's validated flag to true, then completes the operation.
 */
package app.startup;

import com.calbeza.orchestrator.AppDep;

public final class SetValidatedOperation extends StartupOperation
{
    @Override
    public void execute() {
        AppDep.Companion.getDep().getUserProfileProvider().setValidated(true);
        onComplete();
    }

}
