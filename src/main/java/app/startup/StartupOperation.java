/*
 * Base for startup steps. It exposes the pipeline context as an AppLaunchContext and maps
 * completion to finish. A failure with an error passes it to the base operation, stores it on the
 * context and finishes. The no-argument failure only passes null to the superclass method.
 * Timeouts do nothing unless overridden.
 */
package app.startup;

import app.pipeline.AppLaunchContext;
import app.pipeline.PipelineCallback;
import app.config.ErrorDictionary;
import pipeline.AbstractOperation;

abstract public class StartupOperation extends AbstractOperation implements PipelineCallback
{
    public AppLaunchContext getAppLaunchContext()
    {
        // The cast requires the pipeline to run with an AppLaunchContext.
        return (AppLaunchContext)getContext();
    }

    @Override
    abstract public void execute();

    @Override
    public void onComplete()
    {
        finish();
    }

    @Override
    public void onTimeout()
    {
    }

    @Override
    public void onFailure()
    {
        super.onFailure(null);
    }

    @Override
    public void onFailure(ErrorDictionary error)
    {
        super.onFailure(error);
        getContext().setError(error);
        finish();
    }
}
