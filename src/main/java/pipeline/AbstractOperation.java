package pipeline;

import app.config.ErrorDictionary;

import app.logging.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/**
 * A pipeline step. call() blocks the executor thread until finish() counts down the latch, so a
 * subclass must call finish when its work is done.
 */
public abstract class AbstractOperation implements Callable, PipelineOperation {
    private static final String TAG = "a";

    private List<AbstractOperation> dependencies = new ArrayList<>();
    private PipelineContext context;
    private CountDownLatch latch;

    public AbstractOperation() {
        AppLogger.onCreateOperation(this);
        this.latch = new CountDownLatch(1);
    }

    @Override
    public Object call() throws InterruptedException {
        // Takes the context from the previous step when none was set. Only the first enqueued step
        // gets it directly.
        if (!dependencies.isEmpty()) {
            AbstractOperation dep = dependencies.get(dependencies.size() - 1);
            if (context == null && dep != null) {
                setContext(dep.getContext());
            }
        }
        // Throws NullPointerException if no context was set or inherited.
        Objects.requireNonNull(this.context, "Pipeline Context is Null");

        // The delay applies only to steps with a dependency, so the first step starts immediately.
        if (context.getTaskDelay() > 0 && !dependencies.isEmpty()) {
            try {
                Thread.sleep(context.getTaskDelay());
            } catch (InterruptedException ignored) {
            }
        }

        start();
        latch.await();

        return null;
    }

    @Override
    public void start() {
        // Once any step records an error, later steps skip execute and finish at once, and the
        // chain moves on to the listener.
        if (context.getError() == null) {
            AppLogger.onExecuteOperation(this);
            execute();
        } else {
            AppLogger.onSkipOperation(this);
            finish();
        }
    }

    public void finish() {
        latch.countDown();
    }

    public abstract void execute();

    public void onFailure(ErrorDictionary errorId) {
        AppLogger.onError(errorId);
    }

    public void setContext(PipelineContext context) {
        this.context = context;
    }
    public PipelineContext getContext() {
        return this.context;
    }

    public List<AbstractOperation> getDependencies() {
        return this.dependencies;
    }


}
