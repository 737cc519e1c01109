/*
 * Runs the whole fingerprint flow in one app session on the FingerprintDevice application: a
 * password login, accepting the fingerprint offer, logging out, then logging back in with the
 * simulated sensor. Backend request counts are read before each step, so the assertions check only
 * the change that step made, not totals left by earlier logins.
 */
package jobs.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.fingerprint.FingerprintManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import app.R;
import app.dialog2.ImageTitleDialog;
import app.fingerprint2.FingerprintDialog;
import start.AppHarness;
import start.FreshProcessApplication;

/**
 * On a device with a fingerprint sensor, fingerprint login is offered after a password
 * login, set up, and then used to log in (a finger that doesn't match is refused first).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApplication.FingerprintDevice.class)
public class FingerprintTest {

    @Test
    public void fingerprintLoginIsSetUpAfterAPasswordLoginThenLogsIn() {
        MainActivity a = AppHarness.startApp();
        AppHarness.logIn(a);
        // after the logged-in dialog, the post-login chain offers fingerprint login
        assertTrue(AppHarness.idleUntil(() -> Screen.text(a, "Use fingerprint") != null, 20000));
        // Enabling fingerprint login must send exactly one request to the PasscodeTest.SET path.
        int sets = AppHarness.backend().requests(PasscodeTest.SET);
        Screen.tap(a, "Use fingerprint");
        assertTrue(AppHarness.idleUntil(() -> shown(a, ImageTitleDialog.class)
                && Screen.text(a, a.getString(R.string.fingerprint_log_in_is_now_enabled)) != null, 20000));
        // The enabled dialog must show its image as well as its text.
        ImageView image = AppHarness.find(a.getSupportFragmentManager(), ImageTitleDialog.class).getView().findViewById(R.id.imageViewTitle);
        assertTrue(image.isShown() && image.getDrawable() != null);
        assertEquals(sets + 1, AppHarness.backend().requests(PasscodeTest.SET));
        Screen.tap(a, "Continue");
        // Logs out so that the next tap on the login button meets the fingerprint dialog.
        Auth.logOut(a);

        int logins = AppHarness.backend().requests("lp/default.aspx");
        // This is the same nav-bar tap as Auth.openLogin. With fingerprint login enabled it must
        // open FingerprintDialog, so openLogin's wait for the standard login dialog is not used.
        a.findViewById(R.id.navBarLoggedOutContainer).findViewById(R.id.btnLogin).performClick();
        assertTrue(AppHarness.idleUntil(() -> shown(a, FingerprintDialog.class)
                && Screen.text(a, a.getString(R.string.use_your_fingerprint_to_log_in)) != null, 20000));
        ShadowFingerprintManager sensor = Shadow.extract(a.getSystemService(FingerprintManager.class));
        // A failed match must show the retry text, and by the final count it sends no login
        // request.
        sensor.authenticationFails();
        assertTrue(AppHarness.idleUntil(() -> Screen.text(a, a.getString(R.string.please_try_again)) != null, 20000));
        sensor.authenticationSucceeds();
        // The balance text shows that the login finished with the account loaded, not just that
        // the nav bar changed.
        assertTrue(AppHarness.idleUntil(() -> Screen.loggedIn(a)
                && "€ 250,00".equals(((TextView) a.findViewById(R.id.txtViewAccountBalanceValue)).getText().toString()), 20000));
        // the finger that didn't match sent nothing: one login, the enrolled finger's
        assertEquals(logins + 1, AppHarness.backend().requests("lp/default.aspx"));
    }

    private static boolean shown(MainActivity a, Class<? extends androidx.fragment.app.Fragment> dialog) {
        androidx.fragment.app.Fragment f = AppHarness.find(a.getSupportFragmentManager(), dialog);
        // Requiring the fragment to be resumed with a view rules out a dialog that is still being
        // added or being torn down.
        return f != null && f.isResumed() && f.getView() != null;
    }
}
