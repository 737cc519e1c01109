/*
 * Marks the user profile's pipeline as fully completed, then completes the operation.
 */
package app.startup;

import com.calbeza.orchestrator.AppDep;

public final class SetPipelineCompletedOperation extends StartupOperation
{
    @Override
    public void execute() {
        AppDep.Companion.getDep().getUserProfileProvider().setPipelineFullyCompleted();
        onComplete();
    }

}
