/*
 * Robolectric tests that start the app through AppHarness, open the featured page or the Games
 * tab, and wait on the main looper until feed content shows. They then check visible text,
 * navigation, and the per-path request counts that AppHarness.backend() reports. The system
 * property backend.freeSpins is shared state: one test sets it before startApp and the @After
 * method clears it after every test. The jackpot helpers look their views up again on each call,
 * so repeated waits see rebound rows. The last two tests call the game dictionary provider and the
 * weekly countdown directly instead of going through the screen.
 */
package jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.component.components.categories.CategoriesPageFragment;
import com.calbeza.component.components.topics.TopicDetailFragment;
import com.calbeza.component.widgets.DualDropTextView;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.activities.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import app.elleria.ElleRiaFragment;
import app.events.GameDictionaryProvider;
import app.gameinfo.GameInfoSubFragment;
import app.jackpot2.JackpotDataSource;
import start.AppHarness;

/** Featured page, promo header, games tab, topics, jackpots, dual-drop banner, game dictionary. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /**
     * Runs after each test, pass or fail, so a later test in the same JVM never inherits a
     * free-spins setting; clearing a property that was never set does nothing.
     */
    @After
    public void freeSpinsBack() {
        System.clearProperty("backend.freeSpins");
    }

    @Test
    public void featuredPageShowsPromoHeaderAndSlidersFromTheHomePageFeed() {
        // Set before startApp so it is in place when the home-page feed is served; the wait below
        // then looks for the promo header's "Fruit Reels: 20 free spins" line.
        System.setProperty("backend.freeSpins", "false");
        MainActivity a = AppHarness.startApp();
        // The fragment's view is taken once; the queries below search inside it while rows keep
        // binding as feeds arrive.
        View page = Screen.opens(a, ElleRiaFragment.class).getView();
        // the page fills as its feeds come in (on the comms thread, in no fixed order): wait for what the user sees
        assertTrue(Screen.all(page), AppHarness.idleUntil(() -> Screen.text(page, "Fruit Reels: 20 free spins") != null && Screen.text(page, "Popular") != null, 30000));

        // The promo header's Play button leads to game info; back plus a short idle returns to the
        // featured page before its list is scrolled.
        Screen.tap(page, "Play");
        Screen.opens(a, GameInfoSubFragment.class);
        a.onBackPressed();
        AppHarness.idleFor(500);

        RecyclerView rows = page.findViewById(R.id.elleRiaRecyclerView);
        // Rows bind lazily, so "New" and "Lucky Sevens" can only be found after position 2 is
        // brought into view.
        rows.scrollToPosition(2);
        assertTrue(AppHarness.idleUntil(() -> Screen.shows(a, "New") && Screen.shows(a, "Lucky Sevens"), 30000));
    }

    @Test
    public void gamesTabShowsTheCategoriesAndEachCategorysGamesFromItsFeed() {
        MainActivity a = AppHarness.startApp();
        // The bottom bar's Games item swaps the categories page in; the same steps open the page
        // in the next three tests.
        a.findViewById(R.id.navBarItemGames).performClick();
        View page = Screen.opens(a, CategoriesPageFragment.class).getView();
        assertTrue(AppHarness.idleUntil(() -> Screen.text(page, "Gold Mine") != null && Screen.text(page, "Lucky Sevens") != null, 20000));
        // Not waited for: once the feed's games show, the "Jackpots" and "More" labels are
        // expected to be there already.
        assertTrue(Screen.text(page, "Jackpots") != null && Screen.text(page, "More") != null);
        // At least one request on this path shows the category games came from their feed.
        assertTrue(AppHarness.backend().requests("categorygames/games") >= 1);
    }

    @Test
    public void topicsListOpensATopicWithItsGames() {
        MainActivity a = AppHarness.startApp();
        a.findViewById(R.id.navBarItemGames).performClick();
        View page = Screen.opens(a, CategoriesPageFragment.class).getView();
        Screen.tap(page, "More");
        assertTrue(AppHarness.idleUntil(() -> Screen.text(page, "Fruity Favourites") != null, 20000));
        Screen.tap(page, "Fruity Favourites");
        View topic = Screen.opens(a, TopicDetailFragment.class).getView();
        // The topic's list is scrolled until "Lucky Sevens" is found; "Roulette" must be absent,
        // so the topic shows only its own games.
        assertTrue(Screen.scrollsTo(topic.findViewById(R.id.topicRecyclerView), topic, "Lucky Sevens"));
        assertTrue(Screen.text(topic, "Fruit Reels") != null);
        assertNull(Screen.text(topic, "Roulette"));
    }

    @Test
    public void jackpotValueOnATileFollowsTheJackpotPoll() {
        MainActivity a = AppHarness.startApp();
        a.findViewById(R.id.navBarItemGames).performClick();
        View page = Screen.opens(a, CategoriesPageFragment.class).getView();
        // jackpot() stays null until the Gold Mine tile exists and its value is visible, so this
        // one wait covers both.
        assertTrue(AppHarness.idleUntil(() -> jackpot(page) != null, 20000));
        String first = jackpot(page).getText().toString();
        assertTrue(first, first.startsWith("€ 25."));
        // Counted before the clock moves, so the next wait needs a new poll rather than any
        // earlier one.
        int polls = AppHarness.backend().requests("game/prisatia/poll");
        // Advances the paused main looper's clock by 31 seconds and runs the tasks due in that
        // span, so a timer-driven poll comes due without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(AppHarness.idleUntil(() -> AppHarness.backend().requests("game/prisatia/poll") > polls, 10000));
        // The tile must show a different value after the poll; first doubles as the message on
        // failure.
        assertTrue(AppHarness.idleUntil(() -> !first.equals(jackpot(page).getText().toString()), 10000));
    }

    @Test
    public void dualDropBannerShowsTheJackpotClubsTwoJackpotsAndFollowsItsPoll() {
        MainActivity a = AppHarness.startApp();
        View page = Screen.opens(a, ElleRiaFragment.class).getView();
        // The scroll's result is kept so that the assertion message below describes the screen
        // after the scroll.
        boolean shown = Screen.scrollsTo(page.findViewById(R.id.elleRiaRecyclerView), page, "Jackpot Club");
        // read after the wait (an argument is read before the call): what the page shows then, and whether it is still in front
        assertTrue(Screen.all(page) + "in front: " + AppHarness.front(a) + ", page attached: " + page.isAttachedToWindow(), shown);
        // communityJackpot returns "" while the pod is unbound, so startsWith stays false until a
        // euro value starting with 990 shows.
        assertTrue(AppHarness.idleUntil(() -> communityJackpot(page).startsWith("\u20ac 990."), 20000));
        View community = page.findViewById(R.id.communityJackpotPod);
        // Labels are looked up inside each pod, so a label in the wrong pod fails the check.
        assertTrue(Screen.text(community, "Community jackpot") != null && Screen.text(community, "Must drop before \u20ac 1.000.000") != null);
        assertTrue(Screen.text(page.findViewById(R.id.weeklyJackpotPod), "Weekly jackpot") != null);
        // the next poll that the stand-in answers (its jackpot grows by the second) changes what the banner shows
        String first = communityJackpot(page);
        // Unlike the tile test, the clock is not advanced here; the wait alone must see a further
        // poll on this path.
        int polls = AppHarness.backend().requests("jackpotclub/poll");
        assertTrue(AppHarness.idleUntil(() -> AppHarness.backend().requests("jackpotclub/poll") > polls, 20000));
        // first is the message, so a failure shows the value that never changed.
        assertTrue(first, AppHarness.idleUntil(() -> !first.equals(communityJackpot(page)), 10000));
    }

    /** The community jackpot's value as the banner shows it now (its row's views are looked up anew: the list may rebind it). */
    private static String communityJackpot(View page) {
        // The pod is null while its row is scrolled off or not yet bound.
        View pod = page.findViewById(R.id.communityJackpotPod);
        DualDropTextView value = pod == null ? null : pod.findViewById(R.id.textViewJackpotValue);
        // An empty string rather than null lets callers call startsWith and equals without a null
        // check.
        return value == null ? "" : String.valueOf(value.getText());
    }

    /**
     * Finds the view showing "Gold Mine", looks in its parent for the bonus value, and returns it
     * only when visible, else null.
     */
    static TextView jackpot(View page) {
        View tile = Screen.text(page, "Gold Mine");
        TextView value = tile == null ? null : ((View) tile.getParent()).findViewById(R.id.txtBonusValue);
        return value != null && value.getVisibility() == View.VISIBLE ? value : null;
    }

    @Test
    public void gameDictionaryFindsGamesByTokenOrIdAndTellsTheLobby() {
        AppHarness.startApp();
        GameDictionaryProvider games = AppDep.getDep().getGamesDictionaryProvider();
        assertEquals("Gold Mine", games.getGameDictionaryFromToken("GOLDMINE").getGameName());
        assertEquals("goldmine", games.getGameDictionaryFromGameId(103).getGameToken());
        // An unknown token yields null rather than an exception.
        assertNull(games.getGameDictionaryFromToken("nosuchgame"));
        // An ordinary game entry such as id 103 is not a lobby.
        assertTrue(games.isLobby(games.getGameDictionaryFromGameId(103)) == false);
        assertNotEquals(0, games.getGamesDictionaries().size());
    }

    /** The weekly jackpot's countdown on its last day shows hours and minutes, and in its last hour minutes and seconds. */
    @Test
    public void weeklyCountdownOnThePayoutDayNamesItsUnits() {
        // WeeklyCountdown.INSTANCE is a single shared object, so these setters carry over to any
        // later reader in the process.
        JackpotDataSource.WeeklyCountdown.INSTANCE.setDaysLeftTillPayout(0);
        JackpotDataSource.WeeklyCountdown.INSTANCE.setTimeInSeconds(3725);
        // 3725 s is 1 h 2 min 5 s; with zero days left the text shows hours and minutes only, so
        // the 5 s are dropped.
        assertEquals("01h 02m", JackpotDataSource.JackpotDataDefaults.tickWeeklyCountdown(null));
        JackpotDataSource.WeeklyCountdown.INSTANCE.setTimeInSeconds(125);
        // 125 s is under an hour: 2 min 5 s shows as minutes and seconds, both zero-padded.
        assertEquals("02m 05s", JackpotDataSource.JackpotDataDefaults.tickWeeklyCountdown(null));
    }
}
