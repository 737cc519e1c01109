/*
 * Feeds links to DeepLinkActivity through tap, which builds the activity with a VIEW intent,
 * checks that it finishes at once and returns the activity it started. The first test checks the
 * intents it chooses for an OAuth callback and for any other link. The others hand the restart
 * intent to AppHarness.relaunch and wait for the pages each link selects, and route then sets a
 * new pending link on the handler of the running app to test more hosts.
 */
package jobs.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import com.calbeza.component.components.categories.CategoriesPageFragment;
import com.calbeza.component.components.favourites.FavouritesPageFragment;
import com.calbeza.component.components.search.SearchFragment;
import com.calbeza.component.components.topics.TopicDetailFragment;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_HandlePendingDeepLink;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.activities.DeepLinkActivity;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import app.elleria.ElleRiaFragment;
import app.gameinfo.GameInfoFragment;
import start.AppHarness;

/** A tapped link reaches DeepLinkActivity, which restarts the app; the home page then routes it by its host. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /**
     * setup runs the activity's create, start and resume; it must already be finishing by then,
     * and getNextStartedActivity returns the intent it started.
     */
    private static Intent tap(String link) {
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void oauthCallbackGoesToTheRunningAppAndOtherLinksRestartIt() {
        AppHarness.startApp();
        Intent callback = tap("appscheme://oauth/external/callback?code=42");
        // The callback is sent to MainActivity with the link as its data and SINGLE_TOP set, so a
        // running MainActivity gets the link rather than a new instance.
        assertEquals(MainActivity.class.getName(), callback.getComponent().getClassName());
        assertEquals("appscheme://oauth/external/callback?code=42", callback.getDataString());
        assertTrue((callback.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);

        Intent restart = tap("appscheme://favourites");
        // Any other link starts MainActivity with no data and exactly these three flags, clearing
        // the task, and leaves the link on the deep-link handler as the pending string for the
        // restarted app.
        assertEquals(null, restart.getData());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.getFlags());
        assertEquals("appscheme://favourites", AppDep.getDep().getDeepLinkHandler().getPendingDeepLinkString());
    }

    @Test
    public void bareCategoryLinkRestartsTheAppOnThatCategorysPage() {
        // A frame waits for the clock, which the harness moves with real time. By default each frame moves the clock on
        // by itself, and the featured page's free-spins reels, replaced mid-spin by the category page, spin on for good.
        ShadowChoreographer.setPaused(true);
        AppHarness.startApp();
        MainActivity a = AppHarness.relaunch(tap("appscheme://games/Table-Games"));
        assertTrue(shows(a, CategoriesPageFragment.class));
        CategoriesPageFragment games = AppHarness.find(a.getSupportFragmentManager(), CategoriesPageFragment.class);
        // The Table-Games link must leave the category pager on tab index 1, with "Roulette" shown
        // on that page.
        assertTrue(AppHarness.idleUntil(() -> games.getFragmentViewPager().getCurrentItem() == 1
                && AppHarness.findText(games.getView(), "Roulette") != null, 30000));
    }

    /** The home page routes a pending link again, as it does after each home page update. */
    private static void route(String link) {
        // The pending link is set first because handling reads it from the handler.
        AppDep.getDep().getDeepLinkHandler().setPendingDeepLink(Uri.parse(link));
        // The message object is created and not kept; the test relies on its construction alone to
        // start the handling of the pending link.
        new UIEventMessage_HandlePendingDeepLink(UIEventMessageType.HANDLE_DEEPLINK);
    }

    /**
     * True once a fragment of the given type is both found and resumed; each call has its own
     * 30-second wait.
     */
    private static boolean shows(MainActivity a, Class<? extends androidx.fragment.app.Fragment> page) {
        FragmentManager fm = a.getSupportFragmentManager();
        return AppHarness.idleUntil(() -> AppHarness.find(fm, page) != null && AppHarness.find(fm, page).isResumed(), 30000);
    }

    @Test
    public void homePageRoutesEachHostToItsPage() {
        // no free-spins banner: its reels spin on for good once the featured page is replaced mid-spin
        System.setProperty("backend.freeSpins", "false");
        // The property is cleared in the finally block, so a failing assertion does not leave the
        // free-spins banner off for later tests.
        try {
            AppHarness.startApp();
            // A games link with action=showtopic and a topic name must open that topic's detail
            // page.
            MainActivity a = AppHarness.relaunch(tap("appscheme://games/More?action=showtopic&topic=Fruity-Favourites"));
            assertTrue(shows(a, TopicDetailFragment.class));
            // The categories fragment is kept so the test can later check that routing elsewhere
            // removes it.
            CategoriesPageFragment games = AppHarness.find(a.getSupportFragmentManager(), CategoriesPageFragment.class);
            // Routing consumes the pending link: the handler's string is empty once the page is
            // shown.
            assertEquals("", AppDep.getDep().getDeepLinkHandler().getPendingDeepLinkString());

            // A favourites link with a search path must show both the favourites page and the
            // search fragment on it, while the earlier categories page is removed.
            route("appscheme://favourites/search");
            assertTrue(shows(a, FavouritesPageFragment.class));
            assertTrue(shows(a, SearchFragment.class));
            assertTrue(AppHarness.idleUntil(() -> !games.isAdded(), 10000));

            // A featured link with showgameinfo and a game id must show the featured page and the
            // game info fragment.
            route("appscheme://featured?action=showgameinfo&gameid=101");
            assertTrue(shows(a, ElleRiaFragment.class));
            assertTrue(shows(a, GameInfoFragment.class));
        } finally {
            System.clearProperty("backend.freeSpins");
        }
    }
}
