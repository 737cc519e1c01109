package jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calbeza.component.components.rooms.RoomsPageFragment;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import start.AppHarness;

/** Rooms page and its poll (PragmaticBingo, off in this build: on through the market's feature set). */
@RunWith(RobolectricTestRunner.class)
public class RoomsTest {

    @Test
    public void roomsTabShowsTheRoomsAndPollsThem() {
        AppHarness.turnOn(HardcodedFeaturesProvider.ProductFeature.PragmaticBingo);
        // the market's feature set applies as the app applies a changed one: its modules start again
        AppDep.getDep().getDynamicConstants().updateApplicationFeatures("(null)");
        MainActivity a = AppHarness.startApp();
        View tab = a.findViewById(R.id.navBarItemRooms);
        assertEquals(View.VISIBLE, tab.getVisibility());
        tab.performClick();
        View page = Screen.opens(a, RoomsPageFragment.class).getView();
        assertTrue(Screen.all(page), AppHarness.idleUntil(() -> Screen.text(page, "Bingo 90") != null, 20000));
        int polls = AppHarness.backend().requests("gamingservices/gam-client-bingo-svcv1/api/getrooms");
        assertTrue(AppHarness.idleUntil(() -> AppHarness.backend().requests("gamingservices/gam-client-bingo-svcv1/api/getrooms") > polls, 15000));
    }
}
