package jobs.rg;

import static org.junit.Assert.assertTrue;

import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import regulatorytoast.RegulatoryToastDialog;
import start.AppHarness;

/** R7 (AccountLimits on): a limit breach that the poll reports shows as a regulatory toast, acknowledged as seen and then complete. */
@RunWith(RobolectricTestRunner.class)
public class AccountLimitsTest {

    @After
    public void flagsOff() {
        Device.disable();
    }
    private static final String API = "gamingservices/gam-client-responsible-gambling-limit-svcv1/api/";

    private static RegulatoryToastDialog toast(MainActivity activity) {
        return AppHarness.find(activity.getSupportFragmentManager(), RegulatoryToastDialog.class);
    }

    @Test
    public void limitBreachToastIsShownAndAcknowledged() {
        Device.enableModules(HardcodedFeaturesProvider.RegulatedFeature.AccountLimits);
        MainActivity activity = AppHarness.startApp();
        Device.logIn(activity, "rgplayer");
        assertTrue(AppHarness.idleUntil(() -> toast(activity) != null && toast(activity).getView() != null, 20000));
        StringBuilder text = new StringBuilder();
        Device.collect(toast(activity).getView(), text);
        assertTrue(text.toString(), text.toString().contains("You have reached your daily deposit limit."));
        assertTrue(AppHarness.backend().requests(API + "marklimitbreachnotificationsasseen") > 0);
        assertTrue(AppHarness.idleUntil(() -> AppHarness.backend().requests(API + "marklimitbreachnotificationsascomplete") > 0, 20000));
    }
}
