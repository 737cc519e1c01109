package jobs.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.calbeza.orchestrator.activities.MainActivity;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import start.AppHarness;

/**
 * The standard login dialog, opened from the nav bar's login button. A wrong password is refused
 * by the app's login path.
 */
@RunWith(RobolectricTestRunner.class)
public class StandardLoginTest {

    @Test
    public void logsInFromTheNavBarAndShowsTheBalance() {
        MainActivity a = AppHarness.startApp();
        StandardLoginDialogFragment d = Auth.openLogin(a);
        assertEquals(View.GONE, d.notRecognisedLayout.getVisibility());
        Auth.submit(d, "player1", "Secret123");
        assertTrue(AppHarness.idleUntil(() -> Auth.dialog(a) == null && Screen.loggedIn(a), 20000));
        assertEquals("€ 250,00", ((TextView) a.findViewById(R.id.txtViewAccountBalanceValue)).getText().toString());
    }

    @Test
    public void aWrongPasswordIsRefusedAndShowsTheError() {
        MainActivity a = AppHarness.startApp();
        StandardLoginDialogFragment d = Auth.openLogin(a);
        Auth.submit(d, "player1", "not-the-password");
        assertTrue(AppHarness.idleUntil(() -> d.notRecognisedLayout.getVisibility() == View.VISIBLE, 20000));
        assertSame(d.notRecognisedTitle, Screen.text(a, "Login unsuccessful"));
        assertSame(d.notRecognisedDescription, Screen.text(a, "Your username or password was not recognised. Please try again."));
        assertTrue("the form is usable again", d.loginButton.isEnabled());
        assertTrue(Screen.loggedOut(a));
        d.loginCloseBtn.performClick();
        assertTrue(AppHarness.idleUntil(() -> Auth.dialog(a) == null, 5000));
    }

    @Test
    public void anEmptyPasswordIsCaughtBeforeAnyRequest() {
        MainActivity a = AppHarness.startApp();
        int logins = AppHarness.backend().requests("lp/default.aspx");
        StandardLoginDialogFragment d = Auth.openLogin(a);
        Auth.submit(d, "player1", "");
        AppHarness.idleFor(500);
        assertEquals(logins, AppHarness.backend().requests("lp/default.aspx"));
        assertEquals(View.GONE, d.notRecognisedLayout.getVisibility());
        assertFalse(Screen.loggedIn(a));
    }
}
