package jobs.auth;

import static org.junit.Assert.assertEquals;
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
 * A4, A3, A2: a passcode offered after login (the methods feed allows PIN), set with the stand-in's
 * rules, then used to log in (a wrong one counted).
 */
@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {

    static final String SET = "gamingservices/gam-client-auth-svcv1/api/setaltauth";

    static void type(Fragment f, String pin) {
        EditText field = f.getView().findViewById(R.id.editTextPin);
        field.setText(pin);
    }

    @Test
    public void setAPasscodeThenLogInWithIt() {
        MainActivity a = AppHarness.startApp();
        AppHarness.logIn(a);
        // after the logged-in dialog, the post-login chain offers a passcode
        assertTrue(AppHarness.idleUntil(() -> Screen.text(a, "Create passcode") != null, 20000));
        Screen.tap(a, "Create passcode");
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(a.getSupportFragmentManager(), PasscodeSetupDialogFragment.class) != null
                && AppHarness.find(a.getSupportFragmentManager(), PasscodeSetupDialogFragment.class).getView() != null, 10000));
        PasscodeSetupDialogFragment setup = AppHarness.find(a.getSupportFragmentManager(), PasscodeSetupDialogFragment.class);
        int sets = AppHarness.backend().requests(SET);
        type(setup, "1111");
        assertTrue(AppHarness.idleUntil(() -> Screen.text(a, a.getString(R.string.please_choose_a_stronger_passcode)) != null, 10000));
        type(setup, "1357");
        setup.getView().findViewById(R.id.buttonNext).performClick();
        assertTrue(AppHarness.idleUntil(() -> Screen.text(a, a.getString(R.string.please_reenter_passcode)) != null, 10000));
        type(setup, "1357");
        setup.getView().findViewById(R.id.buttonNext).performClick();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.backend().requests(SET) == sets + 1, 10000));
        assertTrue(AppHarness.idleUntil(() -> Screen.text(a, "Your 4 digit passcode is now set") != null, 10000));
        Screen.tap(a, "Continue");
        Auth.logOut(a);
        a.findViewById(R.id.navBarLoggedOutContainer).findViewById(R.id.btnLogin).performClick();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(a.getSupportFragmentManager(), PasscodeDialog.class) != null
                && AppHarness.find(a.getSupportFragmentManager(), PasscodeDialog.class).getView() != null, 20000));
        PasscodeDialog login = AppHarness.find(a.getSupportFragmentManager(), PasscodeDialog.class);
        int logins = AppHarness.backend().requests("lp/default.aspx");
        type(login, "2468");
        assertTrue(AppHarness.idleUntil(() -> Screen.text(a, a.getString(R.string.incorrect_passcode_2_attempts_left)) != null, 10000));
        type(login, "1357");
        assertTrue(AppHarness.idleUntil(() -> Screen.loggedIn(a), 10000));
        assertEquals(logins + 2, AppHarness.backend().requests("lp/default.aspx"));
    }
}
