/*
 * Chains operations into a list so each one depends on the one added before it; only the first
 * operation receives the pipeline context directly.
 */
package pipeline;

import java.util.List;
import java.util.concurrent.Callable;

public abstract class BaseOperationEnqueuer implements OperationEnqueuer {
    @Override
    public void enqueueOperation(
            List<Callable<PipelineOperation>> operations,
            PipelineContext context,
            AbstractOperation op) {
        if (operations.isEmpty()) {
            op.setContext(context);
        } else {
            final Callable<PipelineOperation> dep = operations.get(operations.size() - 1);
            // The cast assumes every list entry is an AbstractOperation.
            op.getDependencies().add((AbstractOperation) dep);
        }
        operations.add(op);
    }

    public abstract List<Callable<PipelineOperation>> getOperations(PipelineContext context);
}
