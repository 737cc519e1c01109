/*
 * Checks what follows a login and in what order. The first login and logout make the second login
 * offer a passcode, which is declined. The logged-in dialog must show "Last login" with a value
 * that starts like a date. While it stays open, neither an offer dialog nor a new zap request may
 * appear; only continuing brings both.
 */
package jobs.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.calbeza.component.components.offers.OfferDialogFragment;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import app.modal.LoggedInDialog;
import start.AppHarness;

/** After a login the logged-in dialog shows the last login; continuing it brings the offers and the push socket. */
@RunWith(RobolectricTestRunner.class)
public class PostLoginTest {

    @Test
    public void theLoggedInDialogShowsTheLastLoginThenOffersAndPushFollow() {
        MainActivity a = AppHarness.startApp();
        AppHarness.logIn(a);
        Auth.logOut(a);
        // Baseline taken before the second login, so the later comparison shows whether that login
        // opened a socket.
        int sockets = AppHarness.backend().requests("zap");
        Auth.submit(Auth.openLogin(a), "player1", "Secret123");
        // a second login on this device first offers a passcode
        assertTrue(AppHarness.idleUntil(() -> Screen.text(a, "Not now") != null, 20000));
        Screen.tap(a, "Not now");
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(a.getSupportFragmentManager(), LoggedInDialog.class) != null
                && AppHarness.find(a.getSupportFragmentManager(), LoggedInDialog.class).getView() != null, 10000));
        LoggedInDialog dialog = AppHarness.find(a.getSupportFragmentManager(), LoggedInDialog.class);
        assertEquals("Last login", ((TextView) dialog.getView().findViewById(R.id.textViewHeader)).getText().toString());
        String last = ((TextView) dialog.getView().findViewById(R.id.textViewHeaderValue)).getText().toString();
        // The regex needs four digits, a dash, two digits, a dash and two digits at the start,
        // with anything after, such as a time.
        assertTrue(last, last.matches("\\d{4}-\\d\\d-\\d\\d.*"));
        // A fixed idle with the dialog still open gives any early offer or socket request time to
        // happen, so the null and equal checks below mean something.
        AppHarness.idleFor(1000);
        assertNull(AppHarness.find(a.getSupportFragmentManager(), OfferDialogFragment.class));
        assertEquals(sockets, AppHarness.backend().requests("zap"));
        dialog.getView().findViewById(R.id.buttonContinue).performClick();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(a.getSupportFragmentManager(), OfferDialogFragment.class) != null, 10000));
        assertTrue(AppHarness.idleUntil(() -> AppHarness.backend().requests("zap") > sockets, 10000));
    }
}
