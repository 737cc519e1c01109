/*
 * Runs one pipeline at a time. runPipeline cancels any earlier run, builds the operation list from
 * the enqueuer and appends a ListenerOperation so the listener learns the result. It then submits
 * every operation to a fresh single-thread executor, which runs them in submission order.
 */
package pipeline;

import app.core2.BaseUIEventHandler;

import app.logging.AppLogger;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PipelineRunner extends BaseUIEventHandler {
    private ExecutorService executor;

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    @Override
    public void handleIncomingEvents() {

    }

    private void shutdownPipeline() {
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
            // shutdownNow after shutdown discards queued operations of an earlier pipeline instead
            // of running them, and interrupts the one in progress.
            executor.shutdownNow();
        }
    }

    public ExecutorService getExecutor() {
        return Executors.newSingleThreadExecutor();
    }

    public void runPipeline(
            PipelineContext pipelineContext,
            OperationEnqueuer enqueuer,
            PipelineListener pipelineListener) {
        AppLogger.onCreatePipeline(enqueuer);
        shutdownPipeline();
        executor = getExecutor();
        final List<Callable<PipelineOperation>> operations =
                enqueuer.getOperations(pipelineContext);
        enqueuer.enqueueOperation(
                operations,
                pipelineContext,
                new ListenerOperation(pipelineListener));
        for (Callable<PipelineOperation> callable : operations) {
            executor.submit(callable);
        }
    }

}
