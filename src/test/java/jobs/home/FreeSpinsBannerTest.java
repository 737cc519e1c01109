package jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.calbeza.component.components.featured_page.UIEventMessage_GamesHomePageContentUpdate;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import app.elleria.ElleRiaFragment;
import start.AppHarness;

/** Free-spins banner, in a process of its own: the featured page that CatalogueTest's first start cached has none. */
@RunWith(RobolectricTestRunner.class)
public class FreeSpinsBannerTest {

    /** The banner takes the promo header's place; a logged-in user claims the spins from it and what was won shows. */
    @Test
    public void freeSpinsAreClaimedFromTheBanner() {
        MainActivity a = AppHarness.startApp();
        View page = Screen.opens(a, ElleRiaFragment.class).getView();
        assertTrue(Screen.all(page), AppHarness.idleUntil(() -> Screen.text(page, "Free spins") != null, 20000));
        AppHarness.logIn(a);
        AppHarness.closeDialogs(a);
        View banner = Screen.opens(a, ElleRiaFragment.class).getView();
        // the Claim button fades in once the reels' pre-spin has settled; a tap on it before does nothing
        assertTrue(Screen.all(banner), AppHarness.idleUntil(() -> shown(banner, "Claim"), 20000));
        Screen.tap(banner, "Claim");
        assertTrue(AppHarness.idleUntil(() -> AppHarness.backend().requests("freespinsbanner/claim") > 0, 10000));
        assertTrue(Screen.all(banner), AppHarness.idleUntil(() -> shown(banner, "You won"), 20000));
        TextView won = banner.findViewById(R.id.resultNumberTextView);
        assertEquals("10", won.getText().toString());
        assertEquals(1f, won.getAlpha(), 0f);
        assertEquals(1, AppHarness.backend().requests("freespinsbanner/claim"));
    }

    /** Each home-page update asks for the content anew, also right after a reply: the banner goes with the content and comes back with it. */
    @Test
    public void contentIsAskedForAgainAfterAReply() {
        MainActivity a = AppHarness.startApp();
        View page = Screen.opens(a, ElleRiaFragment.class).getView();
        assertTrue(Screen.all(page), AppHarness.idleUntil(() -> Screen.text(page, "Free spins") != null, 20000));
        System.setProperty("backend.freeSpins", "false");
        try {
            new UIEventMessage_GamesHomePageContentUpdate(UIEventMessageType.GAMES_HOME_PAGE_UPDATED_REQUEST_LANMENO);
            assertTrue(Screen.all(page), AppHarness.idleUntil(() -> Screen.text(page, "Free spins") == null, 10000));
        } finally {
            System.clearProperty("backend.freeSpins");
        }
        new UIEventMessage_GamesHomePageContentUpdate(UIEventMessageType.GAMES_HOME_PAGE_UPDATED_REQUEST_LANMENO);
        assertTrue(Screen.all(page), AppHarness.idleUntil(() -> Screen.text(page, "Free spins") != null, 10000));
    }

    /** The text is on screen and not faded out (the banner's states show and hide their views by alpha). */
    private static boolean shown(View root, String text) {
        return Screen.text(root, text) != null && Screen.text(root, text).getAlpha() == 1f;
    }
}
