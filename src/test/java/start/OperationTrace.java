package start;

import static org.robolectric.util.reflector.Reflector.reflector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

import pipeline.AbstractOperation;

/**
 * Robolectric shadow of the pipeline's operation base (robolectric.properties names it, with
 * instrumentedPackages=pipeline): notes each operation as it finishes, as it is passed over once an
 * earlier one failed, or as an exception ends it, then lets it finish as the app does. The start
 * runner prints the notes; the start tests read them.
 */
@Implements(AbstractOperation.class)
public class OperationTrace {
    private static final List<String> finished = new ArrayList<>();
    static boolean print;
    private static final long STARTED = System.currentTimeMillis();

    @RealObject
    private AbstractOperation operation;

    @Implementation
    public void finish() {
        String name = operation.getClass().getSimpleName();
        synchronized (finished) {
            finished.add(name);
        }
        if (print) {
            String outcome = operation.getContext().getError() == null ? "done" : "stopped (error " + operation.getContext().getError().getErrorCode() + ")";
            System.out.println("  operation " + name + ": " + outcome + " (" + (System.currentTimeMillis() - STARTED) / 1000.0 + " s)");
        }
        reflector(Finisher.class, operation).finish();
    }

    /**
     * An exception that ends an operation is swallowed by the pipeline's executor, which then
     * runs the next one: it is noted (and printed) here too.
     */
    @Implementation
    public Object call() throws Exception {
        try {
            return reflector(Finisher.class, operation).call();
        } catch (RuntimeException e) {
            String name = operation.getClass().getSimpleName();
            synchronized (finished) {
                finished.add(name);
            }
            if (print) {
                System.out.println("  operation " + name + ": ended by " + e);
            }
            throw e;
        }
    }

    /** The operations finished since the last call, in order. */
    static List<String> take() {
        synchronized (finished) {
            List<String> names = new ArrayList<>(finished);
            finished.clear();
            return names;
        }
    }

    @ForType(AbstractOperation.class)
    interface Finisher {
        @Direct
        void finish();

        @Direct
        Object call();
    }
}
