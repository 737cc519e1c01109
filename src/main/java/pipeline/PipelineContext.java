/*
 * Holds state shared by a pipeline's operations: an error, null until set, whose presence makes
 * ListenerOperation report failure, and a task delay starting at zero.
 */
package pipeline;

import app.config.ErrorDictionary;

public class PipelineContext {
    private ErrorDictionary error;

    private int taskDelay;

    public PipelineContext() {
        this.error = null;
        this.taskDelay = 0;
    }

    public ErrorDictionary getError() {
        return this.error;
    }

    public void setError(ErrorDictionary error) {
        this.error = error;
    }

    public int getTaskDelay() {
        return this.taskDelay;
    }

    public void setTaskDelay(int taskDelay) {
        this.taskDelay = taskDelay;
    }
}
