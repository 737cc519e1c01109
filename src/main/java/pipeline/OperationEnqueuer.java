/*
 * Builds the operation list for a pipeline context and appends extra operations to it in
 * dependency order.
 */
package pipeline;

import java.util.List;
import java.util.concurrent.Callable;

public interface OperationEnqueuer {
    List<Callable<PipelineOperation>> getOperations(PipelineContext context);

    void enqueueOperation(
            List<Callable<PipelineOperation>> operations,
            PipelineContext context,
            AbstractOperation op);
}
