package jobs.home;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.elleria.ElleRiaFragment;
import start.AppHarness;

/** U21 free-spins banner, in a process of its own: the featured page that CatalogueTest's first start cached has none. */
@RunWith(RobolectricTestRunner.class)
public class FreeSpinsBannerTest {

    @Test
    public void freeSpinsBannerTakesThePromoHeadersPlace() {
        MainActivity a = AppHarness.startApp();
        View page = Screen.opens(a, ElleRiaFragment.class).getView();
        assertTrue(Screen.all(page), AppHarness.idleUntil(() -> Screen.text(page, "Free spins") != null, 20000));
    }
}
