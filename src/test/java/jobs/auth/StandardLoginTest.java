/*
 * Covers the standard login dialog. A correct password closes it and shows the balance. A wrong
 * one shows the not-recognised layout, leaves the login button enabled and keeps the app logged
 * out. An empty password sends no lp/default.aspx request. The last test invalidates the
 * authentication methods, holds their backend path and asks for GB and then IE while the first
 * request waits. After release, it expects both callbacks in call order, each with its own
 * country, from two requests.
 */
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.R;
import app.auth2.AuthMethodsApi;
import app.authentication.Authentication;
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
        // The not-recognised layout starts gone, so its later visibility can only come from the
        // refused login.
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
        // assertSame ties the text on screen to the dialog's own fields, not to some other view
        // with the same words.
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
        // A request that must not happen has nothing to wait for, so a fixed idle gives any
        // request time to show in the count.
        AppHarness.idleFor(500);
        assertEquals(logins, AppHarness.backend().requests("lp/default.aspx"));
        assertEquals(View.GONE, d.notRecognisedLayout.getVisibility());
        assertFalse(Screen.loggedIn(a));
    }

    /** The sign-in methods asked for two countries while the first answer is under way: each caller hears back, for its own country. */
    @Test
    public void methodsAskedForAnotherCountryWhileARequestIsUnderWayAnswerBothCallers() {
        AppHarness.startApp();
        String path = "gamingservices/gam-client-auth-svcv1/api/getauthenticationmethods";
        AuthMethodsApi methods = Authentication.getDep().getManagementInterface().getMembersServiceManager();
        int asked = AppHarness.backend().requests(path);
        List<String> answered = new ArrayList<>();
        // Invalidating first makes both calls below go to the backend rather than use an earlier
        // answer.
        methods.invalidate();
        AppHarness.backend().hold(path);
        // The path is held, so the GB request is still under way when IE is asked for.
        methods.updateAuthenticationMethods("GB", m -> answered.add("GB:" + m.getCountryCode()));
        methods.updateAuthenticationMethods("IE", m -> answered.add("IE:" + m.getCountryCode()));
        AppHarness.backend().release(path);
        assertTrue(answered.toString(), AppHarness.idleUntil(() -> answered.size() == 2, 10000));
        // Order and content both count: GB's callback gets GB methods and IE's gets IE, even
        // though IE was asked while GB was pending.
        assertEquals(Arrays.asList("GB:GB", "IE:IE"), answered);
        // Two requests show the IE call was sent on its own, not folded into the pending GB one.
        assertEquals(asked + 2, AppHarness.backend().requests(path));
    }
}
