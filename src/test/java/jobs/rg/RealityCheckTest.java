/*
 * Logs a user in, waits for the reality-check dialog fragment to come due and resume, then drives
 * each of its two exits: staying logged in and logging out. Each exit is checked against the
 * request counts the harness backend keeps per path under the API prefix, and against the
 * authentication provider's state. A flag enabled by a test is turned off again after each test.
 */
package jobs.rg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.calbeza.component.components.reality_check_dialog.AlraDorDialogFragment;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppHarness;

/** The reality check comes due after its interval (3 s for the stand-in's user "quickcheck"). */
@RunWith(RobolectricTestRunner.class)
public class RealityCheckTest {

    /**
     * JUnit runs this after every test, passed or failed, so a Device.enable call in one test is
     * always matched by Device.disable before the next.
     */
    @After
    public void flagsOff() {
        Device.disable();
    }
    /**
     * Path prefix shared by the continue and logout request counts; each endpoint name is appended
     * to it.
     */
    private static final String API = "gamingservices/gam-client-reality-check-svcv1/api/";

    /**
     * Returns the dialog fragment if the activity's fragment manager holds one, otherwise null,
     * which the callers test for.
     */
    private static AlraDorDialogFragment dialog(MainActivity activity) {
        return AppHarness.find(activity.getSupportFragmentManager(), AlraDorDialogFragment.class);
    }

    /**
     * Waits until the dialog is resumed, not merely added, so its view exists and takes taps; the
     * test fails if that takes longer than the wait.
     */
    private static View due(MainActivity activity) {
        assertTrue(AppHarness.idleUntil(() -> dialog(activity) != null && dialog(activity).isResumed(), 20000));
        return dialog(activity).getView();
    }

    /** The dialog shows the session time, win/loss and its buttons' words; "Stay logged in" continues the session and closes it. */
    @Test
    public void realityCheckShowsWinLossAndContinues() {
        // Enabled before startApp so that the dialog shown later includes the win/loss container.
        Device.enable(HardcodedFeaturesProvider.RegulatedFeature.WinLoss);
        MainActivity activity = AppHarness.startApp();
        Device.logIn(activity, "quickcheck");
        View check = due(activity);
        assertTrue(AppHarness.idleUntil(() -> check.findViewById(app.R.id.winLossContainer).getVisibility() == View.VISIBLE, 5000));
        assertTrue(((TextView) check.findViewById(app.R.id.txtViewSessionMessage)).getText().length() > 0);
        TextView stay = AppHarness.findText(check, "Stay logged in");
        // The first argument is the failure message: the dialog's shown text is printed if the
        // button is missing or has no text size.
        assertTrue(AppHarness.shownText(check), stay != null && stay.getTextSize() > 0);
        // The count is taken just before the tap, so the check afterwards proves exactly one more
        // continue request, whatever was sent earlier.
        int continued = AppHarness.backend().requests(API + "continue");
        AppHarness.tap(check, "Stay logged in");
        // A null lookup means the fragment has been removed from the manager, not just hidden.
        assertTrue(AppHarness.idleUntil(() -> dialog(activity) == null, 10000));
        assertEquals(continued + 1, AppHarness.backend().requests(API + "continue"));
        assertTrue(AppDep.getDep().getAuthenticationProvider().isAuthenticated());
    }

    /** "Log out" ends the session at the server, through the members logout notification, and tells the user. */
    @Test
    public void realityCheckLogsOut() {
        MainActivity activity = AppHarness.startApp();
        Device.logIn(activity, "quickcheck");
        AppHarness.tap(due(activity), "Log out");
        // The logout runs through the notifications page, which is closed here before the
        // unauthenticated state is awaited.
        AppHarness.closeNotificationsPage(activity);
        assertTrue(AppHarness.idleUntil(() -> !AppDep.getDep().getAuthenticationProvider().isAuthenticated(), 15000));
        assertEquals(1, AppHarness.backend().requests(API + "logout"));
        // The notice string is formatted with "1" as its argument, so the shown text must match
        // that formatted form.
        String notice = activity.getString(app.R.string.rc_you_are_now_logged_out_of_your_account, "1");
        assertTrue(AppHarness.idleUntil(() -> Device.text(activity).contains(notice), 10000));
    }
}
