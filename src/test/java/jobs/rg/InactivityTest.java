/*
 * Logs in as "idleplayer", waits for the inactivity warning, and checks that "remain logged in"
 * closes it. The test also checks that the tap sends exactly one continue request and that the
 * user is still logged in.
 */
package jobs.rg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.calbeza.component.components.inactivity_dialog.InactivityDialogFragment;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppHarness;

/** A minute before the session's inactivity end (3 s after login for "idleplayer") the warning shows. */
@RunWith(RobolectricTestRunner.class)
public class InactivityTest {
    /**
     * Prefix of the inactivity warning service; the endpoint name is added to it to count
     * requests.
     */
    private static final String API = "gamingservices/gam-client-inactivity-warning-svcv1/api/";

    /**
     * Null while the warning is not shown; the waits test for null before dereferencing.
     */
    private static InactivityDialogFragment dialog(MainActivity activity) {
        return AppHarness.find(activity.getSupportFragmentManager(), InactivityDialogFragment.class);
    }

    /** The warning tells when the user will be logged out; "remain logged in" continues the session. */
    @Test
    public void inactivityWarningContinuesTheSession() {
        MainActivity activity = AppHarness.startApp();
        Device.logIn(activity, "idleplayer");
        assertTrue(AppHarness.idleUntil(() -> dialog(activity) != null && dialog(activity).isResumed(), 20000));
        View warning = dialog(activity).getView();
        assertTrue(((TextView) warning.findViewById(app.R.id.textViewYouWillBeLoggedOutAt)).getText().length() > 0);
        // Counts the continue requests before the tap, so the assertion needs exactly one more,
        // made by the tap.
        int continued = AppHarness.backend().requests(API + "continue");
        warning.findViewById(app.R.id.buttonRemainLoggedIn).performClick();
        assertTrue(AppHarness.idleUntil(() -> dialog(activity) == null, 10000));
        assertEquals(continued + 1, AppHarness.backend().requests(API + "continue"));
        assertTrue(AppDep.getDep().getAuthenticationProvider().isAuthenticated());
    }
}
