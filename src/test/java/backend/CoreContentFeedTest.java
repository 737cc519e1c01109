/*
 * Runs a real core content download against the harness backend, then checks the first game
 * category of the parsed SiteConfig. The callback stores the parcelable kept under "DataObject"
 * only on the data-carrying success, but counts the latch down on every outcome. A failure
 * therefore ends the wait early and shows as null content rather than as a timeout.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;

import com.calbeza.orchestrator.feeds.CoreContent;
import com.calbeza.orchestrator.services.ServiceMessageType;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.comms.ServiceCallback;
import app.config.SiteConfig;
import start.AppHarness;

/** The app's own core content feed fetches core content from the backend stand-in and parses it. */
@RunWith(RobolectricTestRunner.class)
public class CoreContentFeedTest {

    @Test
    public void coreContentNamesTheDataFilesCategories() throws Exception {
        AppHarness.backend();
        CountDownLatch done = new CountDownLatch(1);
        // Held in an AtomicReference so a value set in the callback is read safely by the test
        // thread.
        AtomicReference<SiteConfig> content = new AtomicReference<>();
        CoreContent.performDownload(new ServiceCallback() {
            @Override
            public void success(ServiceMessageType eventType) {
                done.countDown();
            }

            @Override
            public void success(ServiceMessageType eventType, Bundle data) {
                content.set((SiteConfig) data.getParcelable("DataObject"));
                done.countDown();
            }

            @Override
            public void failure(ServiceMessageType eventType) {
                done.countDown();
            }

            @Override
            public void failure(ServiceMessageType eventType, Bundle data) {
                done.countDown();
            }
        });
        long end = System.currentTimeMillis() + 30000;
        // Idles the main looper between 50 ms waits so work posted to it can run under
        // Robolectric. The loop ends when the latch opens or after 30 seconds, and the assertions
        // then report what arrived.
        while (!done.await(50, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }

        assertNotNull("core content arrived", content.get());
        assertEquals("Slots", content.get().getGameCategoryDictionaryElements().get(0).getDescription());
    }
}
