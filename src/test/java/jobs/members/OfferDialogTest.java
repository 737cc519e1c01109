/*
 * Logs in, waits for the offer dialog that follows the login, and checks its text before working
 * it: a tap opens the terms, and a claim must reach the backend once and start the offer's game in
 * real-money mode. The helper offerDialog does the login and the text check, so the test starts
 * from an open dialog.
 */
package jobs.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calbeza.component.components.offers.OfferDialogFragment;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.eltatix.EltaTixFragment;
import app.resources2.ViewIds;
import start.AppHarness;

/** The offer dialog that follows the login. */
@RunWith(RobolectricTestRunner.class)
public class OfferDialogTest {

    /**
     * Returns the dialog's view once it shows; startsWith pins only the title, description and
     * terms label, leaving the buttons and any text after them free.
     */
    private static View offerDialog(MainActivity a) {
        Screen.logIn(a);
        assertTrue(AppHarness.idleUntil(() -> Screen.shown(a, OfferDialogFragment.class) != null, 10000));
        View dialog = Screen.shown(a, OfferDialogFragment.class).getView();
        String text = Screen.text(dialog);
        assertTrue(text, text.startsWith("10 Euro bonus\nPlay Fruit Reels with a 10 Euro bonus.\nTerms and conditions\n"));
        return dialog;
    }

    /** The terms open on a tap; a claim goes to the server and starts the offer's game. */
    @Test
    public void claimStartsTheOffersGame() {
        MainActivity a = AppHarness.startApp();
        View dialog = offerDialog(a);
        dialog.findViewById(ViewIds.layoutTermsConditions).performClick();
        // Read right after the click with no wait, so the terms must show at once.
        assertTrue(Screen.text(dialog).contains("1. Wager the bonus 10 times within 7 days."));
        Screen.tap(dialog, "Claim");
        assertTrue(AppHarness.idleUntil(() -> Screen.shown(a, EltaTixFragment.class) != null, 20000));
        // Exactly one claim request: none or two fails.
        assertEquals(1, AppHarness.backend().requests("myoffers/claimbonus"));
        String game = Shadows.shadowOf(Screen.shown(a, EltaTixFragment.class).getWebViewInstance()).getLastLoadedUrl();
        // A prefix check, so query parameters after mode=real can vary.
        assertTrue(game, game.startsWith("https://games.games-backend.nl/play/fruitreels?mode=real"));
    }
}
