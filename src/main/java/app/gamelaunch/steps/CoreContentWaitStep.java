/*
 * Holds a game launch until the core content feed is available, and completes at once when the
 * event cache already has it. Otherwise execute() blocks its calling thread on a one-shot latch
 * for up to 15 seconds. Meanwhile a core content event, handled on the looper of the thread that
 * delivers it, completes the step once the provider reports content. finish() and onTimeout() both
 * release the latch, and if the wait runs out first the step fails with a content validation
 * timeout.
 */
package app.gamelaunch.steps;

import android.os.Handler;
import android.os.Looper;

import app.core2.CoreContentController;
import app.gamelaunch.base.GameLaunchStep;
import app.config.SiteConfig;
import app.logging.AppLogger;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.pipeline.gamelaunch.GameLaunchPipelineErrorCode;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_CoreContent;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.Subscribe;

public final class CoreContentWaitStep extends GameLaunchStep {

    /**
     * Set only in execute(). Core content events are ignored unless it is true, so events that
     * arrive when content was already cached do nothing.
     */
    private boolean awaitingCoreContent;

    /**
     * A count of one means the first countDown from cleanup() releases any waiter, and later calls
     * have no further effect.
     */
    private final CountDownLatch latch = new CountDownLatch(1);

    private static final long DEFAULT_CORE_CONTENT_DOWNLOAD_WAIT_TIME = 15;//seconds

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() { }

    }

    private void cleanup() {
        latch.countDown();
    }

    @Override
    public void execute() {
        awaitingCoreContent = !AppDep.Companion.getDep().getEventCache().checkForContent(UIEventMessageType.CORE_CONTENT_FEED_API);
        if(!awaitingCoreContent) {
            onComplete();
        }else {
            AppLogger.logcatInfo("waiting for CoreContent");
            boolean result = false;
            try {
                // await returns false only when the 15 seconds pass without a countDown, so result
                // marks a timeout. An interrupt leaves it false and reports nothing.
                result = !latch.await(DEFAULT_CORE_CONTENT_DOWNLOAD_WAIT_TIME, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
                // ignored
            }
            if(result) {
                onTimeout();
            }
        }
    }

    @Override
    public void finish() {
        cleanup();
        super.finish();
    }

    @Subscribe
    public final void onEventMessage(final UIEventMessage_CoreContent<SiteConfig> event) {
        Looper mainLooper = Looper.myLooper();
        Handler handler = new Handler(mainLooper);
        handler.post(() -> checkCoreContentReady(this));
    }

    private static void checkCoreContentReady(CoreContentWaitStep step) {
        if(step.awaitingCoreContent) {
            CoreContentController coreContentProvider = AppDep.Companion.getDep().getCoreContentProvider();
            // A null provider counts as not ready, which leaves the step waiting for a later event
            // or the timeout.
            boolean result = coreContentProvider != null && coreContentProvider.hasCoreContent();
            if(result) {
                step.onComplete();
            }
        }
    }

    @Override
    public void onTimeout() {
        cleanup();
        onFailure(GameLaunchPipelineErrorCode.Companion.contentValidationTimeoutError());
    }

}
