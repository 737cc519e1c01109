package jobs.rg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calbeza.component.components.slots.slot_spain_edittext.SlotEditText;
import com.calbeza.component.components.slots.slotspinner.SlotCustomSpinner;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.eltatix.EltaTixFragment;
import app.session.dialog.GameSessionDialog;
import start.AppHarness;

/** With SlotsGamingSession on: the slots session that a real-money game asks the user to set up. */
@RunWith(RobolectricTestRunner.class)
public class SlotsSessionTest {

    private static final String SPAIN = "gamingservices/gam-client-spain-svcv1/api/";

    @After
    public void flagsOff() {
        Device.disable();
    }

    /** The check asks for a session; the user picks its length, reminder, cool-off and amount; it starts, the game opens and the session is polled. */
    @Test
    public void sessionIsSetUpBeforeTheGame() {
        Device.enableModules(HardcodedFeaturesProvider.RegulatedFeature.SlotsGamingSession);
        MainActivity activity = AppHarness.startApp();
        GameLaunchTest.launchToLimits(activity, "player1").findViewById(app.R.id.bttContinue).performClick();
        assertTrue(AppHarness.idleUntil(() -> GameLaunchTest.find(activity, GameSessionDialog.class) != null
                && GameLaunchTest.find(activity, GameSessionDialog.class).getView() != null, 20000));
        assertEquals(1, AppHarness.backend().requests(SPAIN + "startsessioncheck"));
        View dialog = GameLaunchTest.find(activity, GameSessionDialog.class).getView();
        SlotCustomSpinner length = dialog.findViewById(app.R.id.sessionLengthSpinner);
        SlotCustomSpinner reminder = dialog.findViewById(app.R.id.activityReminderSpinner);
        length.setSelectedRow(2);
        reminder.setSelectedRow(3);
        ((SlotCustomSpinner) dialog.findViewById(app.R.id.restrictTimeSpinner)).setSelectedRow(0);
        ((SlotEditText) dialog.findViewById(app.R.id.maximumBalance)).getEditText().setText("20");
        assertTrue(AppHarness.idleUntil(() -> length.getSelectedItem() == SlotCustomSpinner.SessionValue.ONE_HOUR
                && reminder.getSelectedItem() == SlotCustomSpinner.SessionValue.THIRTY_MINUTE, 5000));
        dialog.findViewById(app.R.id.startSessionBtn).performClick();
        assertTrue(AppHarness.idleUntil(() -> GameLaunchTest.find(activity, EltaTixFragment.class) != null, 20000));
        assertEquals(1, AppHarness.backend().requests(SPAIN + "startsession"));
        assertTrue(AppHarness.idleUntil(() -> AppHarness.backend().requests(SPAIN + "pollsession") > 0, 15000));
    }
}
