/*
 * Pipeline context carrying one flag, set at construction, that tells whether this run is a
 * restart.
 */
package app.pipeline;

import com.calbeza.orchestrator.AppDep;

import pipeline.PipelineContext;

public class AppLaunchContext extends PipelineContext {

    private boolean restart;
    private static final boolean DEBUG_PIPELINE_DELAY_TASKS = false;
    private static final int DEBUG_PIPELINE_DELAY_TASKS_MS = 5000;


    public AppLaunchContext(boolean restart){
        super();
        this.restart = restart;

        AppDep.getDep().isDebug();
    }

    /**
     * AppPipelineManager builds it with true for the restart procedure and false for normal
     * startup.
     */
    public boolean isRestartPipeline() {
        return restart;
    }

}
