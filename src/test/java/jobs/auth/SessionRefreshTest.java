/*
 * Logs in, then relaunches the app with its launcher intent while the session still lives. It
 * expects the new activity to reach the home page logged in, after at least one more session/data
 * request, showing the balance "€ 250,00".
 */
package jobs.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import start.AppHarness;

/** An app started again while the session lives refreshes the session data and starts logged in. */
@RunWith(RobolectricTestRunner.class)
public class SessionRefreshTest {

    @Test
    public void aRestartRefreshesTheSessionAndStaysLoggedIn() {
        MainActivity a = AppHarness.startApp();
        AppHarness.logIn(a);
        // Baseline taken after the first login, so the later greater-than shows the relaunch
        // itself fetched session data.
        int sessions = AppHarness.backend().requests("session/data");
        Intent launcher = a.getPackageManager().getLaunchIntentForPackage(a.getPackageName());
        MainActivity b = AppHarness.relaunch(launcher);
        assertTrue(AppHarness.idleUntil(() -> AppHarness.isHomePageShowing(b) && Screen.loggedIn(b), 30000));
        assertTrue(AppHarness.backend().requests("session/data") > sessions);
        assertEquals("€ 250,00", ((TextView) b.findViewById(R.id.txtViewAccountBalanceValue)).getText().toString());
    }
}
