/*
 * Works the two toggles on the members menu's preferences tab for a logged-in user. The passcode
 * toggle, off and enabled for a user without a passcode, opens the passcode setup dialog. Under
 * FreshProcessApplication.FingerprintDevice the fingerprint toggle shows too: turning it on sends
 * one request counted under PasscodeTest.SET and disables the passcode toggle, and turning it off
 * enables the passcode toggle again without a further request. Every switch is looked up again in
 * the menu's current view through toggle.
 */
package jobs.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.resources2.ViewIds;
import com.calbeza.component.components.login.passcode.PasscodeSetupDialogFragment;
import jobs.auth.PasscodeTest;
import start.AppHarness;
import start.FreshProcessApplication;

/** The preferences tab of the members menu. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTabTest {

    /** The preferences tab's passcode toggle, off for a user without a passcode, starts the passcode setup. */
    @Test
    public void passcodeToggleStartsThePasscodeSetup() {
        MainActivity a = AppHarness.startApp();
        Screen.logIn(a);
        Screen.openMenu(a);
        Screen.tapInMenu(a, "Members tab preferences");
        // The switch is searched for only once the tab is up: the wait needs it both found and
        // shown, up to 5 seconds.
        assertTrue(AppHarness.idleUntil(() -> Screen.menu(a).getView().findViewById(ViewIds.membersMenuPasscodeSwitch) != null
                && Screen.menu(a).getView().findViewById(ViewIds.membersMenuPasscodeSwitch).isShown(), 5000));
        CompoundButton passcode = Screen.menu(a).getView().findViewById(ViewIds.membersMenuPasscodeSwitch);
        // Precondition for the click: the new user has no passcode, and the toggle can be used.
        assertTrue(!passcode.isChecked() && passcode.isEnabled());
        passcode.performClick();
        assertTrue(AppHarness.idleUntil(() -> Screen.shown(a, PasscodeSetupDialogFragment.class) != null, 10000));
        // The setup dialog's text must ask for a 4 digit passcode.
        assertTrue(Screen.text(Screen.shown(a, PasscodeSetupDialogFragment.class).getView()).contains("Create your 4 digit passcode"));
    }

    /** On a device with a fingerprint sensor the tab shows the fingerprint toggle; on sets fingerprint login up (the passcode toggle is then locked), off ends it. */
    @Test
    @Config(application = FreshProcessApplication.FingerprintDevice.class)
    public void fingerprintToggleTurnsFingerprintLoginOnAndOff() {
        MainActivity a = AppHarness.startApp();
        Screen.logIn(a);
        Screen.openMenu(a);
        Screen.tapInMenu(a, "Members tab preferences");
        assertTrue(AppHarness.idleUntil(() -> Screen.menu(a).getView().findViewById(ViewIds.membersMenuFingerprintSwitch) != null
                && Screen.menu(a).getView().findViewById(ViewIds.membersMenuFingerprintSwitch).isShown(), 5000));
        assertTrue(!toggle(a, ViewIds.membersMenuFingerprintSwitch).isChecked() && toggle(a, ViewIds.membersMenuFingerprintSwitch).isEnabled()
                && toggle(a, ViewIds.membersMenuPasscodeSwitch).isEnabled());
        // Counted before the click, so requests sent earlier, such as during login, don't affect
        // the check below.
        int sets = AppHarness.backend().requests(PasscodeTest.SET);
        toggle(a, ViewIds.membersMenuFingerprintSwitch).performClick();
        // All three must hold at the same poll: one more request, the fingerprint switch on, and
        // the passcode switch locked.
        assertTrue(AppHarness.idleUntil(() -> AppHarness.backend().requests(PasscodeTest.SET) == sets + 1 && toggle(a, ViewIds.membersMenuFingerprintSwitch).isChecked()
                && !toggle(a, ViewIds.membersMenuPasscodeSwitch).isEnabled(), 20000));
        toggle(a, ViewIds.membersMenuFingerprintSwitch).performClick();
        // Turning off must unlock the passcode switch again.
        assertTrue(AppHarness.idleUntil(() -> !toggle(a, ViewIds.membersMenuFingerprintSwitch).isChecked()
                && toggle(a, ViewIds.membersMenuPasscodeSwitch).isEnabled(), 20000));
        // Turning off adds no request: the count stays at one more than before the first click.
        assertEquals(sets + 1, AppHarness.backend().requests(PasscodeTest.SET));
    }

    /**
     * Looks the switch up afresh on every call, so whatever view the menu shows at that moment is
     * the one read.
     */
    private static CompoundButton toggle(MainActivity a, int id) {
        return Screen.menu(a).getView().findViewById(id);
    }
}
