package jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.HttpUrl;

import app.R;
import app.elleria.ElleRiaFragment;
import start.AppHarness;

/** Incentive banner and its game's status (IncentiveMercenaries, off in this build: on through the market's feature set). */
@RunWith(RobolectricTestRunner.class)
public class IncentiveBannerTest {

    @Test
    public void aLoggedInUserSeesTheIncentiveBannerAndTheAppAsksForItsGamesStatus() {
        View page = bannerPage(false);
        View banner = (View) Screen.text(page, "One free spin of the wheel every day").getParent();
        assertTrue(Screen.text(banner, "Spin now") != null);
        assertTrue(AppHarness.idleUntil(() -> AppHarness.backend().requests("gamingservices/gam-client-offers-svcv1/api/banner/game") >= 1, 20000));
    }

    /** The banner's logo, whose path on the CDN has several segments, is fetched from that path. */
    @Test
    public void theBannersLogoIsFetchedFromItsPathOnTheCdn() {
        bannerPage(false);
        String logo = HttpUrl.get(AppDepComponent.getComponentDep().getClientConstantsInterface().getCdnUrl() + "incentive/logo.png").encodedPath();
        assertTrue(logo, AppHarness.idleUntil(() -> AppHarness.backend().requests(logo.substring(1).toLowerCase()) >= 1, 20000));
    }

    /** The game's status came before the banner was scrolled into view: the banner shows it, its play button and no countdown. */
    @Test
    public void aBannerScrolledToAfterItsGamesStatusCameShowsIt() {
        View banner = (View) Screen.text(bannerPage(true), "One free spin of the wheel every day").getParent();
        assertEquals(View.INVISIBLE, banner.findViewById(R.id.layoutTextViewPlayAgain).getVisibility());
    }

    /** Turns the banner on, logs in and scrolls the featured page to the banner, once its game's status came if afterStatus; returns the page. */
    private static View bannerPage(boolean afterStatus) {
        AppHarness.turnOn(HardcodedFeaturesProvider.RegulatedFeature.IncentiveMercenaries);
        AppDep.getDep().getDynamicConstants().updateApplicationFeatures("(null)");
        MainActivity a = AppHarness.startApp();
        AppHarness.logIn(a);
        AppHarness.closeDialogs(a);
        View page = Screen.opens(a, ElleRiaFragment.class).getView();
        assertTrue(!afterStatus || AppHarness.idleUntil(() -> AppDepComponent.getComponentDep().getIncentiveProvider().getIncentiveBannerStatusData().getCanPlay(), 20000));
        assertTrue(Screen.all(page), Screen.scrollsTo(page.findViewById(R.id.elleRiaRecyclerView), page, "One free spin of the wheel every day"));
        return page;
    }
}
