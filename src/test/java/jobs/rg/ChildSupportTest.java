package jobs.rg;

import static jobs.rg.GameLaunchTest.find;
import static jobs.rg.GameLaunchTest.launchToLimits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.eltatix.EltaTixFragment;
import start.AppHarness;

/** In a process of its own: the modules the other launch tests turn on stay for the process. */
@RunWith(RobolectricTestRunner.class)
public class ChildSupportTest {

    @After
    public void flagsOff() {
        Device.disable();
    }

    /** With ChildSupport and GeoLocation on: the launch passes the no-op location check; in play the child-support notice shows and is accepted. */
    @Test
    public void childSupportNoticeIsAcceptedDuringPlay() {
        Device.enable(HardcodedFeaturesProvider.RegulatedFeature.ChildSupport, HardcodedFeaturesProvider.RegulatedFeature.GeoLocation);
        MainActivity activity = AppHarness.startApp();
        launchToLimits(activity, "rgplayer").findViewById(app.R.id.bttContinue).performClick();
        assertTrue(AppHarness.idleUntil(() -> find(activity, EltaTixFragment.class) != null, 20000));
        assertTrue(AppDep.getDep().getGeoLocationConfigurationProvider().isLastGeolocationStateValid());
        String notice = activity.getString(app.R.string.childsupport_dialog_text);
        assertTrue(AppHarness.idleUntil(() -> Device.text(activity).contains(notice), 20000));
        Device.tap(activity, activity.getString(app.R.string.simple_dialog_close));
        assertTrue(AppHarness.idleUntil(() -> !Device.text(activity).contains(notice), 10000));
        assertEquals(1, AppHarness.backend().requests("gamingservices/gam-client-new-jersey-svcv1/api/acceptchildsupport"));
    }
}
