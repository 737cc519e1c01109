/*
 * Drives a game launch the way a user does, from the game info page through the launch checks into
 * the game page, and checks what each step shows. The static helpers are shared with
 * NetPositionTest. game finds the game fragment, and web, loadedUrl and lastScript read the
 * Robolectric shadow of its WebView to see what the app asked the page to load or run. Each test
 * waits with AppHarness.idleUntil under a timeout before asserting, because the launch steps
 * finish over several loop turns. The info page must be resumed before its buttons are clicked.
 */
package jobs.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;

import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.components.webviews.inappbrowser.InAppBrowserWebViewFragment;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.activities.MainActivity;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginDialogFragment;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.R;
import app.eltatix.EltaTixFragment;
import app.gameinfo.GameInfoSubFragment;
import app.netherlands.limits.SessionLimitDialog;
import app.session.SessionHeaderFragment2;
import start.AppHarness;

/** A game is presented from its game info page, through the launch pipeline, into the game web view. */
@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

    /**
     * Returns null while no game fragment is attached. web, loadedUrl and lastScript dereference
     * it directly, so callers test game(a) != null first.
     */
    public static EltaTixFragment game(MainActivity a) {
        return AppHarness.find(a.getSupportFragmentManager(), EltaTixFragment.class);
    }

    static WebView web(MainActivity a) {
        return game(a).getWebViewInstance();
    }

    /**
     * Null until the app has called loadUrl on the page; the tests treat a non-null value as the
     * sign that the launch reached the web view.
     */
    static String loadedUrl(MainActivity a) {
        return shadowOf(web(a)).getLastLoadedUrl();
    }

    /**
     * The last script the app passed to evaluateJavascript; the tests look in it for the page
     * commands, such as "pause" or "p2s.game.resume".
     */
    static String lastScript(MainActivity a) {
        return shadowOf(web(a)).getLastEvaluatedJavascript();
    }

    /** Opens the game info page of the stand-in's game with this token, as a tap on its tile does. */
    public static GameInfoSubFragment openGameInfo(MainActivity a, String token) {
        // Resolves the token through the games dictionary provider and hands the result to the
        // presentation layer, the same path a tile tap takes.
        GameDictionary game = AppDep.getDep().getGamesDictionaryProvider().getGameDictionaryFromToken(token);
        a.getPresentationLayer().showGameInfoPage(game);
        FragmentManager fm = a.getSupportFragmentManager();
        // Waits up to 20 seconds for the fragment to be resumed and not just added, so that its
        // view exists and button clicks reach it.
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(fm, GameInfoSubFragment.class) != null
                && AppHarness.find(fm, GameInfoSubFragment.class).isResumed(), 20000));
        return AppHarness.find(fm, GameInfoSubFragment.class);
    }

    /** Starts the app and plays the demo of a game from its game info page, until the game page is loading. */
    static MainActivity playDemo(String token) {
        MainActivity a = AppHarness.startApp();
        // openGameInfo has already waited for the view, so the demo button can be clicked at once.
        openGameInfo(a, token).getView().findViewById(R.id.buttonPlayDemo).performClick();
        // Both conditions are needed: a loaded URL alone would also hold for a game that is
        // preloaded but still hidden.
        assertTrue(AppHarness.idleUntil(() -> game(a) != null && game(a).isDisplayed() && loadedUrl(a) != null, 20000));
        return a;
    }

    /**
     * Hands the URL to the game fragment's own WebViewClient as if the page had navigated to it.
     * True means the app dealt with the link itself instead of letting the web view load it.
     */
    static boolean intercepted(MainActivity a, String url) {
        return game(a).getWebviewClient().shouldOverrideUrlLoading(web(a), AppHarness.request(url));
    }

    @Test
    public void demoButtonOpensTheDemoLaunchUrlAndBackClosesTheGame() {
        MainActivity a = playDemo("fruitreels");
        // The demo launch URL carries mode=demo; the message argument prints the actual URL if the
        // check fails.
        assertTrue(loadedUrl(a), loadedUrl(a).startsWith("https://games.games-backend.nl/play/fruitreels?mode=demo&t="));

        // Back removes the game fragment, and the info page it was opened from must still be
        // there.
        a.onBackPressed();
        assertTrue(AppHarness.idleUntil(() -> game(a) == null, 10000));
        assertNotNull(AppHarness.find(a.getSupportFragmentManager(), GameInfoSubFragment.class));
    }

    /** Logs in, then closes what the app shows after a login: the offer, the PIN set-up offer, the last-login notice. */
    public static MainActivity startLoggedIn() {
        MainActivity a = AppHarness.startApp();
        AppHarness.logIn(a);
        AppHarness.closeDialogs(a);
        return a;
    }

    /**
     * Counts a fragment as shown only when it is attached and its view has been created; a
     * fragment that is added but has no view yet does not count.
     */
    public static boolean shown(FragmentManager fm, Class<? extends androidx.fragment.app.Fragment> dialog) {
        return AppHarness.find(fm, dialog) != null && AppHarness.find(fm, dialog).getView() != null;
    }

    @Test
    public void playRunsTheLaunchStepsPausesForTheirDialogsAndBringsThePreloadedGameToTheFrontWithItsSessionHeader() {
        MainActivity a = startLoggedIn();
        GameInfoSubFragment info = openGameInfo(a, "goldmine");
        // Logged in, the info page preloads the game before Play is tapped, so the page already
        // has a real-mode URL while the fragment is hidden.
        assertTrue(AppHarness.idleUntil(() -> game(a) != null && loadedUrl(a) != null, 20000));
        EltaTixFragment preloaded = game(a);
        WebView page = web(a);
        assertFalse(preloaded.isDisplayed());
        assertTrue(loadedUrl(a), loadedUrl(a).startsWith("https://games.games-backend.nl/play/goldmine?mode=real&t="));
        // Play starts the launch steps, and the first one stops at the session limit dialog.
        info.getView().findViewById(R.id.buttonPlay).performClick();
        FragmentManager fm = a.getSupportFragmentManager();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(fm, SessionLimitDialog.class) != null
                && AppHarness.find(fm, SessionLimitDialog.class).getView() != null, 20000));
        // While that dialog is up, the game page has been sent a pause script.
        assertTrue(lastScript(a), lastScript(a).contains("pause"));
        AppHarness.find(fm, SessionLimitDialog.class).getView().findViewById(R.id.bttContinue).performClick();

        assertTrue(AppHarness.idleUntil(() -> game(a) != null && game(a).isDisplayed(), 20000));
        // The same WebView instance proves that the preloaded page is brought forward instead of
        // being built and loaded again.
        assertSame(page, web(a));
        assertTrue(loadedUrl(a), loadedUrl(a).startsWith("https://games.games-backend.nl/play/goldmine?mode=real&t="));
        AppHarness.closeDialogs(a); // the notices queued by the login show over the game, which stays paused until the last goes
        assertTrue(AppHarness.idleUntil(() -> lastScript(a).contains("p2s.game.resume"), 10000));

        // The game shows the Netherlands session header inline, with its running session timer
        assertTrue(AppHarness.idleUntil(() -> shown(game(a).getChildFragmentManager(), SessionHeaderFragment2.class), 5000));
        SessionHeaderFragment2 header = AppHarness.find(game(a).getChildFragmentManager(), SessionHeaderFragment2.class);
        // The header's view sits in the inline header bar of the game, not in a separate dialog.
        assertEquals(R.id.sessionHeaderBarInline, ((View) header.getView().getParent()).getId());
        // Waits for a time that ends in two digits, a colon and two digits, such as "00:05". It
        // then keeps that text and waits for a different one, which shows that the timer is
        // running.
        assertTrue(AppHarness.idleUntil(() -> header.getElapsedTimeTextView().getText().toString().matches(".*\\d\\d:\\d\\d"), 5000));
        String before = header.getElapsedTimeTextView().getText().toString();
        assertTrue(AppHarness.idleUntil(() -> !header.getElapsedTimeTextView().getText().toString().equals(before), 5000));
    }

    @Test
    public void aLaunchStopsWhenTheUserCancelsTheLoginItAsksFor() {
        // Not logged in, so Play has to ask for a login before it can continue.
        MainActivity a = AppHarness.startApp();
        GameInfoSubFragment info = openGameInfo(a, "goldmine");
        info.getView().findViewById(R.id.buttonPlay).performClick();
        FragmentManager fm = a.getSupportFragmentManager();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(fm, StandardLoginDialogFragment.class) != null
                && AppHarness.find(fm, StandardLoginDialogFragment.class).getView() != null, 20000));
        // Closing the dialog cancels the login, and that cancels the launch too.
        AppHarness.find(fm, StandardLoginDialogFragment.class).loginCloseBtn.performClick();
        View progress = info.getView().findViewById(R.id.progressBarButtonPlay);
        // The spinner on the Play button must also go, which shows that the launch ended and is
        // not still waiting.
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(fm, StandardLoginDialogFragment.class) == null
                && progress.getVisibility() != View.VISIBLE, 20000));
        // Gives a late launch 500 ms to show up before the check that no game fragment was opened.
        AppHarness.idleFor(500);
        assertNull(game(a));
    }

    @Test
    public void gamePageLinksAreIntercepted() {
        MainActivity a = playDemo("roulette");

        // An outside link is taken by the app and sent to another activity; getNextStartedActivity
        // returns the intent that was started.
        assertTrue(intercepted(a, "https://www.example.org/rules"));
        Intent external = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://www.example.org/rules", external.getDataString());

        // A link to the help host is taken too, and opens in the in-app browser fragment.
        assertTrue(intercepted(a, "https://help.games-backend.nl/roulette"));
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(a.getSupportFragmentManager(), InAppBrowserWebViewFragment.class) != null, 10000));

        // A link on the game host is left to the web view, so the page can go on playing.
        assertFalse(intercepted(a, "https://games.games-backend.nl/play/roulette/next"));
        // The custom close scheme is taken by the app and closes the game.
        assertTrue(intercepted(a, "gaming://close"));
        assertTrue(AppHarness.idleUntil(() -> game(a) == null, 10000));
    }
}
