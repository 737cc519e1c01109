/*
 * Drives passcode login end to end against the backend. setPasscode takes the post-login offer
 * through the setup dialog, checks that a weak PIN is refused and that exactly one setaltauth
 * request is sent, then logs out. openPasscodeLogin then opens the passcode dialog from the nav
 * bar. The tests count lp/default.aspx requests to show that each typed passcode, right or wrong,
 * reaches the login endpoint. They also check the attempts-left messages, the lockout alert after
 * three wrong ones and the return to the password dialog.
 */
package jobs.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.calbeza.orchestrator.activities.MainActivity;
import com.calbeza.component.components.login.passcode.PasscodeSetupDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import passcode.PasscodeDialog;
import start.AppHarness;

/**
 * A passcode offered after login (the methods feed allows PIN), set with the stand-in's
 * rules, then used to log in (a wrong one counted), forgotten and replaced, and locked out.
 */
@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {

    /**
     * Backend path of the passcode-setting call; its request count before and after setup shows
     * the PIN was sent exactly once.
     */
    public static final String SET = "gamingservices/gam-client-auth-svcv1/api/setaltauth";

    /**
     * Only sets the text and presses nothing: the passcode login dialog must react to the text
     * change by itself, while the setup dialog is also sent its Next button.
     */
    static void type(Fragment f, String pin) {
        EditText field = f.getView().findViewById(R.id.editTextPin);
        field.setText(pin);
    }

    /** After a login, takes the passcode offer and sets the PIN (a too-weak one refused first), then logs out. */
    static void setPasscode(MainActivity a, String pin) {
        assertTrue(AppHarness.idleUntil(() -> Screen.text(a, "Create passcode") != null, 20000));
        Screen.tap(a, "Create passcode");
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(a.getSupportFragmentManager(), PasscodeSetupDialogFragment.class) != null
                && AppHarness.find(a.getSupportFragmentManager(), PasscodeSetupDialogFragment.class).getView() != null, 20000));
        PasscodeSetupDialogFragment setup = AppHarness.find(a.getSupportFragmentManager(), PasscodeSetupDialogFragment.class);
        // Counted before any typing, so the wait below for sets + 1 (for example 3 before, 4
        // after) proves one request for this setup.
        int sets = AppHarness.backend().requests(SET);
        // "1111" goes in first to exercise the strength rule: the stronger-passcode message must
        // show before the real PIN is typed.
        type(setup, "1111");
        assertTrue(AppHarness.idleUntil(() -> Screen.text(a, a.getString(R.string.please_choose_a_stronger_passcode)) != null, 20000));
        type(setup, pin);
        setup.getView().findViewById(R.id.buttonNext).performClick();
        // The second entry is the confirmation step; the same PIN is typed again before Next.
        assertTrue(AppHarness.idleUntil(() -> Screen.text(a, a.getString(R.string.please_reenter_passcode)) != null, 20000));
        type(setup, pin);
        setup.getView().findViewById(R.id.buttonNext).performClick();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.backend().requests(SET) == sets + 1, 20000));
        assertTrue(AppHarness.idleUntil(() -> Screen.text(a, "Your 4 digit passcode is now set") != null, 20000));
        Screen.tap(a, "Continue");
        // Ending logged out with a passcode set is what lets openPasscodeLogin get the passcode
        // dialog rather than the password dialog.
        Auth.logOut(a);
    }

    /** Taps the nav bar's login button and waits for the passcode dialog. */
    static PasscodeDialog openPasscodeLogin(MainActivity a) {
        a.findViewById(R.id.navBarLoggedOutContainer).findViewById(R.id.btnLogin).performClick();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(a.getSupportFragmentManager(), PasscodeDialog.class) != null
                && AppHarness.find(a.getSupportFragmentManager(), PasscodeDialog.class).getView() != null, 20000));
        return AppHarness.find(a.getSupportFragmentManager(), PasscodeDialog.class);
    }

    @Test
    public void setAPasscodeThenLogInWithIt() {
        MainActivity a = AppHarness.startApp();
        AppHarness.logIn(a);
        // after the logged-in dialog, the post-login chain offers a passcode
        setPasscode(a, "1357");
        PasscodeDialog login = openPasscodeLogin(a);
        // Counted after the dialog opens, so the wrong "2468" and the right "1357" both show up,
        // giving logins + 2.
        int logins = AppHarness.backend().requests("lp/default.aspx");
        type(login, "2468");
        assertTrue(AppHarness.idleUntil(() -> Screen.text(a, a.getString(R.string.incorrect_passcode_2_attempts_left)) != null, 20000));
        type(login, "1357");
        assertTrue(AppHarness.idleUntil(() -> Screen.loggedIn(a), 20000));
        assertEquals(logins + 2, AppHarness.backend().requests("lp/default.aspx"));
    }

    /**
     * "Forgotten" asks to log in with the password, after which a new passcode is offered;
     * three wrong passcodes end passcode login with the auth-failed alert, and the next login asks
     * for the password.
     */
    @Test
    public void aForgottenPasscodeIsReplacedAndThreeWrongOnesEndPasscodeLogin() {
        MainActivity a = AppHarness.startApp();
        AppHarness.logIn(a);
        setPasscode(a, "1357");
        // The forgotten button on the passcode dialog must lead to the password login, whose
        // success brings a new passcode offer.
        openPasscodeLogin(a).getView().findViewById(R.id.buttonForgotPasscode).performClick();
        assertTrue(AppHarness.idleUntil(() -> Screen.text(a, a.getString(R.string.you_need_to_log_in_to_set_a_new_passcode)) != null, 20000));
        Screen.tap(a, a.getString(R.string.log_in_using_password));
        assertTrue(AppHarness.idleUntil(() -> Auth.dialog(a) != null && Auth.dialog(a).getView() != null, 20000));
        Auth.submit(Auth.dialog(a), "player1", "Secret123");
        // The new passcode "2468" replaces "1357", so every "1357" typed below is wrong.
        setPasscode(a, "2468");

        int logins = AppHarness.backend().requests("lp/default.aspx");
        PasscodeDialog login = openPasscodeLogin(a);
        type(login, "1357");
        assertTrue(AppHarness.idleUntil(() -> Screen.text(a, a.getString(R.string.incorrect_passcode_2_attempts_left)) != null, 20000));
        type(login, "1357");
        assertTrue(AppHarness.idleUntil(() -> Screen.text(a, a.getString(R.string.incorrect_passcode_1_attempt_left)) != null, 20000));
        type(login, "1357");
        assertTrue(AppHarness.idleUntil(() -> Screen.text(a, a.getString(R.string.auth_alert_auth_failed_title)) != null
                && AppHarness.find(a.getSupportFragmentManager(), PasscodeDialog.class) == null, 20000));
        // Each of the three wrong attempts reached the login endpoint; the messages went from two
        // attempts left to one, then to the alert with the dialog closed.
        assertEquals(logins + 3, AppHarness.backend().requests("lp/default.aspx"));
        Screen.tap(a, a.getString(R.string.auth_alert_auth_failed_button));
        assertTrue(AppHarness.idleUntil(() -> Screen.text(a, a.getString(R.string.auth_alert_auth_failed_title)) == null, 20000));
        assertTrue(Screen.loggedOut(a));
        // Auth.openLogin gives the standard password dialog here, and no PasscodeDialog is found,
        // which shows passcode login has ended for this device.
        Auth.openLogin(a).loginCloseBtn.performClick();
        assertNull(AppHarness.find(a.getSupportFragmentManager(), PasscodeDialog.class));
        assertTrue(AppHarness.idleUntil(() -> Auth.dialog(a) == null, 20000));
    }
}
