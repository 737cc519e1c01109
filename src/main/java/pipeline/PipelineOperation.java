/*
 * Defines an operation's lifecycle calls, its shared pipeline context and the operations it
 * depends on.
 */
package pipeline;

import java.util.List;

public interface PipelineOperation {

    void start();

    void finish();

    void execute();

    void setContext(PipelineContext context);

    PipelineContext getContext();

    List<AbstractOperation> getDependencies();
}
