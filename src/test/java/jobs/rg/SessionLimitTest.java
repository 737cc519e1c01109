package jobs.rg;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppHarness;

/** The session limit counts down ("limitedplayer" has 12 s) and logs the user out 3 s before its end. */
@RunWith(RobolectricTestRunner.class)
public class SessionLimitTest {

    @After
    public void flagsOff() {
        Device.disable();
    }

    /** At the limit the members session-limit notification shows, the user is logged out and told so (PostLogoutDialog turned on). */
    @Test
    public void sessionLimitLogsOutAndTellsTheUser() {
        Device.enable(HardcodedFeaturesProvider.RegulatedFeature.PostLogoutDialog);
        MainActivity activity = AppHarness.startApp();
        Device.logIn(activity, "limitedplayer");
        String reached = activity.getString(app.R.string.Your_requested_session_limit_is_about_to_be_reached);
        // Both dialogs are queued at the limit; the members notification (priority LOW) shows first,
        // the limit-reached dialog (SYSTEM_DEFAULT) only once it has gone.
        assertTrue(AppHarness.idleUntil(() -> Device.page(activity) != null, 20000));
        AppHarness.idleFor(1000);
        assertFalse(Device.text(activity).contains(reached));
        AppHarness.closeNotificationsPage(activity);
        assertTrue(AppHarness.idleUntil(() -> !AppDep.getDep().getAuthenticationProvider().isAuthenticated(), 10000));
        assertTrue(AppHarness.idleUntil(() -> Device.text(activity).contains(reached), 10000));
    }
}
