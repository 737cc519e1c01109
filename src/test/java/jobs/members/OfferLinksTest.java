package jobs.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.calbeza.orchestrator.activities.DeepLinkActivity;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import app.offers.OffersWebViewFragment;
import start.AppHarness;

/** Links to an offer open it on the offers page. */
@RunWith(RobolectricTestRunner.class)
public class OfferLinksTest {

    @Before
    public void framesAtTheDisplaysPace() {
        // Frames come at the display's pace, as on a device: by default Robolectric runs the next frame
        // at once and moves the clock on by a frame, so a spinner that never stops (the page loading
        // after the restart) keeps the main looper from ever going idle.
        ShadowChoreographer.setPaused(true);
    }

    /** A tapped link, through DeepLinkActivity and the app's restart, to the offers page that it opens. */
    private static String offersPageOf(String link) {
        AppHarness.startApp();
        DeepLinkActivity tapped = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        MainActivity a = AppHarness.relaunch(shadowOf(tapped).getNextStartedActivity());
        assertTrue(AppHarness.idleUntil(() -> Screen.shown(a, OffersWebViewFragment.class) != null
                && Screen.url(Screen.shown(a, OffersWebViewFragment.class).getWebViewInstance()) != null, 30000));
        return Screen.url(Screen.shown(a, OffersWebViewFragment.class).getWebViewInstance());
    }

    /** An offers link opens the offer that its url names on the offers page. */
    @Test
    public void offersLinkOpensTheOffer() {
        assertEquals("https://games.games-backend.nl/offers/5001?bottompadding=8&gn=1",
                offersPageOf("appscheme://offers?action=showoffer&url=%2Foffers%2F5001"));
    }

    /** An offer link of the mobile host is resolved by the members host to the app's offer link. */
    @Test
    public void mobileHostOfferLinkIsResolvedToTheOffer() {
        assertEquals("https://games.games-backend.nl/offers/5001?bottompadding=8&gn=1", offersPageOf("https://mobile.games-backend.nl/5001"));
    }

    /** A mobile-host link to an offer the members host doesn't know opens nothing: the home page stays. */
    @Test
    public void unknownOfferLinkLeavesTheHomePage() {
        AppHarness.startApp();
        DeepLinkActivity tapped = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://mobile.games-backend.nl/9999"))).setup().get();
        MainActivity a = AppHarness.relaunch(shadowOf(tapped).getNextStartedActivity());
        assertTrue(AppHarness.idleUntil(() -> AppHarness.isHomePageShowing(a), 30000));
        AppHarness.idleFor(3000);
        assertNull(Screen.shown(a, OffersWebViewFragment.class));
        assertTrue(AppHarness.isHomePageShowing(a));
    }
}
