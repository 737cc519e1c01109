/*
 * Final pipeline step: reports the shared context's error to the listener as a failure, or success
 * when no error is set, and logs completion even without a listener.
 */
package pipeline;

import app.logging.AppLogger;

public class ListenerOperation extends AbstractOperation {
    private final PipelineListener pipelineListener;

    public ListenerOperation(PipelineListener pipelineListener) {
        this.pipelineListener = pipelineListener;
    }

    @Override
    public void execute() {
        if (this.pipelineListener != null) {
            if (getContext().getError() != null) {
                pipelineListener.failure(getContext().getError());
            } else {
                pipelineListener.success();
            }
        }
        AppLogger.onComplete(getContext().getError());
    }

    @Override
    public void start() {
        AppLogger.onExecuteOperation(this);
        // start logs the operation and then runs execute directly.
        execute();
    }
}
