package jobs.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.activities.DeepLinkActivity;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.AppHarness;

/** E3: a tapped link reaches DeepLinkActivity, which hands the OAuth callback to the running app and restarts it for any other. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private static Intent tap(String link) {
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void oauthCallbackGoesToTheRunningAppAndOtherLinksRestartIt() {
        AppHarness.startApp();
        Intent callback = tap("appscheme://oauth/external/callback?code=42");
        assertEquals(MainActivity.class.getName(), callback.getComponent().getClassName());
        assertEquals("appscheme://oauth/external/callback?code=42", callback.getDataString());
        assertTrue((callback.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);

        Intent restart = tap("appscheme://favourites");
        assertEquals(null, restart.getData());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.getFlags());
        assertEquals("appscheme://favourites", AppDep.getDep().getDeepLinkHandler().getPendingDeepLinkString());
    }
}
