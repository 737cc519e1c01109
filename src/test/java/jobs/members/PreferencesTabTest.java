package jobs.members;

import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.resources2.ViewIds;
import com.calbeza.component.components.login.passcode.PasscodeSetupDialogFragment;
import start.AppHarness;

/** M5: the preferences tab of the members menu. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTabTest {

    /** M5: the preferences tab's passcode toggle, off for a user without a passcode, starts the passcode setup. */
    @Test
    public void passcodeToggleStartsThePasscodeSetup() {
        MainActivity a = AppHarness.startApp();
        Screen.logIn(a);
        Screen.openMenu(a);
        Screen.tapInMenu(a, "Members tab preferences");
        assertTrue(AppHarness.idleUntil(() -> Screen.menu(a).getView().findViewById(ViewIds.membersMenuPasscodeSwitch) != null
                && Screen.menu(a).getView().findViewById(ViewIds.membersMenuPasscodeSwitch).isShown(), 5000));
        CompoundButton passcode = Screen.menu(a).getView().findViewById(ViewIds.membersMenuPasscodeSwitch);
        assertTrue(!passcode.isChecked() && passcode.isEnabled());
        passcode.performClick();
        assertTrue(AppHarness.idleUntil(() -> Screen.shown(a, PasscodeSetupDialogFragment.class) != null, 10000));
        assertTrue(Screen.text(Screen.shown(a, PasscodeSetupDialogFragment.class).getView()).contains("Create your 4 digit passcode"));
    }
}
