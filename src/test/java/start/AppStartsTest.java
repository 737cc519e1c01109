package start;

import static org.junit.Assert.assertTrue;

import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S5: the launcher start reaches the home page against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartsTest {

    @Test
    public void launcherStartReachesTheHomePage() {
        MainActivity activity = AppHarness.startApp();
        assertTrue(AppHarness.isHomePageShowing(activity));
    }
}
