package jobs.rg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.eltatix.EltaTixFragment;
import app.netherlands.limits.SessionLimitDialog;
import limits.dialog.LossLimitDialogFragment;
import start.AppHarness;

/** The checks of a real-money game launch ("luckysevens" has no pre-game offer). */
@RunWith(RobolectricTestRunner.class)
public class GameLaunchTest {

    @After
    public void flagsOff() {
        Device.disable();
    }

    static <T extends Fragment> T find(MainActivity activity, Class<T> type) {
        return AppHarness.find(activity.getSupportFragmentManager(), type);
    }

    private static String amount(int value) {
        return AppDepComponent.getComponentDep().getCurrencyFormatterProvider().getFormattedAmount(value);
    }

    /** Logs in, asks for the game and waits for the limits dialog that the launch shows first. */
    static View launchToLimits(MainActivity activity, String user) {
        Device.logIn(activity, user);
        AppDep.getDep().getGamePlayManager().presentGame(AppDep.getDep().getGamesDictionaryProvider().getGameDictionaryFromToken("luckysevens"), false);
        assertTrue(AppHarness.idleUntil(() -> find(activity, SessionLimitDialog.class) != null && find(activity, SessionLimitDialog.class).isResumed(), 20000));
        return find(activity, SessionLimitDialog.class).getView();
    }

    /** The limits dialog shows the user's deposit limit and maximum balance; "continue" opens the game. */
    @Test
    public void limitsDialogShowsBeforeTheGameOpens() {
        MainActivity activity = AppHarness.startApp();
        View limits = launchToLimits(activity, "player1");
        assertEquals(amount(100), ((TextView) limits.findViewById(app.R.id.txtTwentyForHour)).getText().toString());
        assertEquals(amount(5000), ((TextView) limits.findViewById(app.R.id.txtCurrentMaximumBalance)).getText().toString());
        assertNull(find(activity, EltaTixFragment.class));
        limits.findViewById(app.R.id.bttContinue).performClick();
        assertTrue(AppHarness.idleUntil(() -> find(activity, EltaTixFragment.class) != null, 20000));
    }

    /** With LossLimitCheck on: a user whose loss limit is zero gets the loss-limit dialog instead of the game. */
    @Test
    public void zeroLossLimitStopsTheLaunch() {
        Device.enableModules(HardcodedFeaturesProvider.RegulatedFeature.LossLimitCheck);
        MainActivity activity = AppHarness.startApp();
        launchToLimits(activity, "rgplayer").findViewById(app.R.id.bttContinue).performClick();
        assertTrue(AppHarness.idleUntil(() -> find(activity, LossLimitDialogFragment.class) != null, 20000));
        AppHarness.idleFor(1000);
        assertNull(find(activity, EltaTixFragment.class));
    }
}
