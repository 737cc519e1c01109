package jobs.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.component.components.casino.gamespage.CasinoGamesPageFragment;
import com.calbeza.component.components.casino.homepage.CasinoHomePageFragment;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.R;
import app.config3.AppConstants;
import start.AppHarness;
import start.FreshProcessApplication;

/** U25 the casino-type home page: its flags (off in this build) on in the market's features, its class in the app's meta-data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CasinoHomeTest.CasinoOn.class)
public class CasinoHomeTest {

    public static class CasinoOn extends FreshProcessApplication {
        @Override
        public void onCreate() {
            AppConstants.MARKET_FEATURES.getMarketFeatures().get("(null)").add(HardcodedFeaturesProvider.InDevelopmentFeature.CasinoTypeHomePage);
            AppConstants.MARKET_FEATURES.getMarketFeatures().get("(null)").add(HardcodedFeaturesProvider.InDevelopmentFeature.GamesAllProvider);
            Bundle meta = shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).applicationInfo.metaData;
            meta.putString("HomePageClass", CasinoHomePageFragment.class.getName());
            super.onCreate();
        }
    }

    @After
    public void casinoOff() {
        AppConstants.MARKET_FEATURES.getMarketFeatures().get("(null)").remove(HardcodedFeaturesProvider.InDevelopmentFeature.CasinoTypeHomePage);
        AppConstants.MARKET_FEATURES.getMarketFeatures().get("(null)").remove(HardcodedFeaturesProvider.InDevelopmentFeature.GamesAllProvider);
    }

    @Test
    public void theCasinoHomePageShowsItsGames() {
        MainActivity a = AppHarness.launch();
        Screen.opens(a, CasinoHomePageFragment.class);
        RecyclerView games = Screen.opens(a, CasinoGamesPageFragment.class).getView().findViewById(R.id.casinoGamesPageRecyclerView);
        assertTrue(AppHarness.idleUntil(() -> games.getAdapter() != null && games.getAdapter().getItemCount() > 0, 20000));
    }
}
